// Stand-in for the host API (1.12.2): the base class of all blocks.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.RegistryManager;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    public static final AxisAlignedBB field_185506_k = null;

    /** The vanilla numeric ids by name; other blocks get 256 + their index in the loader's block registry. */
    private static final Map<ResourceLocation, Integer> VANILLA_IDS = new HashMap<ResourceLocation, Integer>();
    private static final Map<Integer, ResourceLocation> VANILLA_NAMES = new HashMap<Integer, ResourceLocation>();
    private static boolean registered;
    protected static final Random RANDOM = new Random();

    private CreativeTabs field_149772_a;
    protected boolean field_149787_q;
    protected int field_149786_r;
    protected boolean field_149785_s;
    protected int field_149784_t;
    protected boolean field_149783_u;
    protected float field_149782_v;
    protected float field_149781_w;
    protected boolean field_149791_x = true;
    protected boolean field_149789_z;
    protected boolean field_149758_A;
    protected SoundType field_149762_H;
    public float field_149763_I;
    protected final Material field_149764_J;
    protected final MapColor field_181083_K;
    public float field_149765_K;
    protected final BlockStateContainer field_176227_L;
    private IBlockState field_176228_M;
    private String field_149770_b;
    protected ThreadLocal<EntityPlayer> harvesters = new ThreadLocal<EntityPlayer>();
    private final Map<IBlockState, String> harvestTools = new HashMap<IBlockState, String>();
    private final Map<IBlockState, Integer> harvestLevels = new HashMap<IBlockState, Integer>();

    public Block(Material material, MapColor mapColor) {
        this.field_149791_x = true;
        this.field_149762_H = SoundType.field_185851_d;
        this.field_149763_I = 1.0F;
        this.field_149765_K = 0.6F;
        this.field_149764_J = material;
        this.field_181083_K = mapColor;
        this.field_176227_L = func_180661_e();
        func_180632_j(field_176227_L.func_177621_b());
        this.field_149787_q = func_176223_P().func_185914_p();
        this.field_149786_r = field_149787_q ? 255 : 0;
        this.field_149785_s = !material.func_76228_b();
    }

    public Block(Material material) {
        this(material, material.func_151565_r());
    }

    // ---- ids and lookups ----

    public static int func_149682_b(Block block) {
        if (block == null) {
            return 0;
        }
        Integer id = block.getRegistryName() == null ? null : VANILLA_IDS.get(block.getRegistryName());
        if (id != null) {
            return id;
        }
        int index = RegistryManager.ACTIVE.<Block>getRegistry(Block.class).getID(block);
        // In the game, Forge's block registry supplies the numeric id directly, so ids for
        // non-vanilla blocks there need not follow this stub's 256 offset.
        return index < 0 ? -1 : 256 + index;
    }

    public static int func_176210_f(IBlockState state) {
        Block block = state.func_177230_c();
        return func_149682_b(block) + (block.func_176201_c(state) << 12);
    }

    public static Block func_149729_e(int id) {
        Block block;
        if (id < 256) {
            ResourceLocation name = VANILLA_NAMES.get(id);
            block = name == null ? null : ForgeRegistries.BLOCKS.getValue(name);
        } else {
            block = RegistryManager.ACTIVE.<Block>getRegistry(Block.class).getValue(id - 256);
        }
        return block == null ? Blocks.field_150350_a : block;
    }

    public static Block func_149684_b(String name) {
        ResourceLocation key = new ResourceLocation(name);
        if (ForgeRegistries.BLOCKS.containsKey(key)) {
            return ForgeRegistries.BLOCKS.getValue(key);
        }
        try {
            return func_149729_e(Integer.parseInt(name));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Block func_149634_a(Item item) {
        return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : Blocks.field_150350_a;
    }

    /** Creates the vanilla blocks that the mod names and registers them under their names and ids (once). */
    public static void func_149671_p() {
        if (registered) {
            return;
        }
        registered = true;
        // Vanilla ids left out of this list, such as 25 to 28, get no block here, so func_149729_e
        // gives air for them. The game registers a block under every vanilla id. It then runs a
        // pass that sets field_149783_u for slabs, stairs, farmland and some others. No such pass
        // runs here, so func_149710_n stays false unless a subclass sets the field.
        Block air = new BlockAir();
        func_176215_a(0, "air", air);
        Block stone = new BlockStone().func_149711_c(1.5F).func_149752_b(10.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("stone");
        func_176215_a(1, "stone", stone);
        Block grass = new BlockGrass().func_149711_c(0.6F).func_149672_a(SoundType.field_185850_c).func_149663_c("grass");
        func_176215_a(2, "grass", grass);
        Block dirt = new BlockDirt().func_149711_c(0.5F).func_149672_a(SoundType.field_185849_b).func_149663_c("dirt");
        func_176215_a(3, "dirt", dirt);
        Block cobblestone = new Block(Material.field_151576_e).func_149711_c(2.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("stonebrick");
        func_176215_a(4, "cobblestone", cobblestone);
        Block planks = new BlockPlanks().func_149711_c(2.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("wood");
        func_176215_a(5, "planks", planks);
        Block sapling = new BlockSapling().func_149711_c(0.0F).func_149672_a(SoundType.field_185850_c).func_149663_c("sapling");
        func_176215_a(6, "sapling", sapling);
        Block bedrock = new BlockEmptyDrops(Material.field_151576_e).func_149722_s().func_149752_b(6000000.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("bedrock").func_149649_H();
        func_176215_a(7, "bedrock", bedrock);
        Block flowingWater = new BlockDynamicLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149713_g(3).func_149663_c("water");
        func_176215_a(8, "flowing_water", flowingWater);
        Block water = new BlockStaticLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149713_g(3).func_149663_c("water");
        func_176215_a(9, "water", water);
        Block flowingLava = new BlockDynamicLiquid(Material.field_151587_i).func_149711_c(100.0F).func_149715_a(1.0F).func_149663_c("lava");
        func_176215_a(10, "flowing_lava", flowingLava);
        Block lava = new BlockStaticLiquid(Material.field_151587_i).func_149711_c(100.0F).func_149715_a(1.0F).func_149663_c("lava");
        func_176215_a(11, "lava", lava);
        Block sand = new BlockSand().func_149711_c(0.5F).func_149672_a(SoundType.field_185855_h).func_149663_c("sand");
        func_176215_a(12, "sand", sand);
        Block gravel = new BlockGravel().func_149711_c(0.6F).func_149672_a(SoundType.field_185849_b).func_149663_c("gravel");
        func_176215_a(13, "gravel", gravel);
        Block goldOre = new BlockOre().func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("oreGold");
        func_176215_a(14, "gold_ore", goldOre);
        Block ironOre = new BlockOre().func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("oreIron");
        func_176215_a(15, "iron_ore", ironOre);
        Block coalOre = new BlockOre().func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("oreCoal");
        func_176215_a(16, "coal_ore", coalOre);
        Block log = new BlockOldLog().func_149663_c("log");
        func_176215_a(17, "log", log);
        Block leaves = new BlockOldLeaf().func_149663_c("leaves");
        func_176215_a(18, "leaves", leaves);
        Block sponge = new BlockSponge().func_149711_c(0.6F).func_149672_a(SoundType.field_185850_c).func_149663_c("sponge");
        func_176215_a(19, "sponge", sponge);
        Block glass = new BlockGlass(Material.field_151592_s, false).func_149711_c(0.3F).func_149672_a(SoundType.field_185853_f).func_149663_c("glass");
        func_176215_a(20, "glass", glass);
        Block lapisOre = new BlockOre().func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("oreLapis");
        func_176215_a(21, "lapis_ore", lapisOre);
        Block lapisBlock = new Block(Material.field_151573_f, MapColor.field_151652_H).func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("blockLapis");
        func_176215_a(22, "lapis_block", lapisBlock);
        Block dispenser = new BlockDispenser().func_149711_c(3.5F).func_149672_a(SoundType.field_185851_d).func_149663_c("dispenser");
        func_176215_a(23, "dispenser", dispenser);
        Block sandstone = new BlockSandStone().func_149672_a(SoundType.field_185851_d).func_149711_c(0.8F).func_149663_c("sandStone");
        func_176215_a(24, "sandstone", sandstone);
        Block stickyPiston = new BlockPistonBase(true).func_149663_c("pistonStickyBase");
        func_176215_a(29, "sticky_piston", stickyPiston);
        Block web = new BlockWeb().func_149713_g(1).func_149711_c(4.0F).func_149663_c("web");
        func_176215_a(30, "web", web);
        Block tallgrass = new BlockTallGrass().func_149711_c(0.0F).func_149672_a(SoundType.field_185850_c).func_149663_c("tallgrass");
        func_176215_a(31, "tallgrass", tallgrass);
        Block deadbush = new BlockDeadBush().func_149711_c(0.0F).func_149672_a(SoundType.field_185850_c).func_149663_c("deadbush");
        func_176215_a(32, "deadbush", deadbush);
        Block piston = new BlockPistonBase(false).func_149663_c("pistonBase");
        func_176215_a(33, "piston", piston);
        Block wool = new BlockColored(Material.field_151580_n).func_149711_c(0.8F).func_149672_a(SoundType.field_185854_g).func_149663_c("cloth");
        func_176215_a(35, "wool", wool);
        Block brownMushroom = new BlockMushroom().func_149711_c(0.0F).func_149672_a(SoundType.field_185850_c).func_149715_a(0.125F).func_149663_c("mushroom");
        func_176215_a(39, "brown_mushroom", brownMushroom);
        Block redMushroom = new BlockMushroom().func_149711_c(0.0F).func_149672_a(SoundType.field_185850_c).func_149663_c("mushroom");
        func_176215_a(40, "red_mushroom", redMushroom);
        Block goldBlock = new Block(Material.field_151573_f, MapColor.field_151647_F).func_149711_c(3.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e).func_149663_c("blockGold");
        func_176215_a(41, "gold_block", goldBlock);
        Block ironBlock = new Block(Material.field_151573_f, MapColor.field_151668_h).func_149711_c(5.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e).func_149663_c("blockIron");
        func_176215_a(42, "iron_block", ironBlock);
        Block stoneSlab = new BlockHalfStoneSlab().func_149711_c(2.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("stoneSlab");
        func_176215_a(44, "stone_slab", stoneSlab);
        Block brickBlock = new Block(Material.field_151576_e, MapColor.field_151645_D).func_149711_c(2.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("brick");
        func_176215_a(45, "brick_block", brickBlock);
        Block tnt = new BlockTNT().func_149711_c(0.0F).func_149672_a(SoundType.field_185850_c).func_149663_c("tnt");
        func_176215_a(46, "tnt", tnt);
        Block bookshelf = new BlockBookshelf().func_149711_c(1.5F).func_149672_a(SoundType.field_185848_a).func_149663_c("bookshelf");
        func_176215_a(47, "bookshelf", bookshelf);
        Block mossyCobblestone = new Block(Material.field_151576_e).func_149711_c(2.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("stoneMoss");
        func_176215_a(48, "mossy_cobblestone", mossyCobblestone);
        Block obsidian = new BlockObsidian().func_149711_c(50.0F).func_149752_b(2000.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("obsidian");
        func_176215_a(49, "obsidian", obsidian);
        Block torch = new BlockTorch().func_149711_c(0.0F).func_149715_a(0.9375F).func_149672_a(SoundType.field_185848_a).func_149663_c("torch");
        func_176215_a(50, "torch", torch);
        Block fire = new BlockFire().func_149711_c(0.0F).func_149715_a(1.0F).func_149672_a(SoundType.field_185854_g).func_149663_c("fire");
        func_176215_a(51, "fire", fire);
        Block mobSpawner = new BlockMobSpawner().func_149711_c(5.0F).func_149672_a(SoundType.field_185852_e).func_149663_c("mobSpawner");
        func_176215_a(52, "mob_spawner", mobSpawner);
        Block chest = new BlockChest(BlockChest.Type.BASIC).func_149711_c(2.5F).func_149672_a(SoundType.field_185848_a).func_149663_c("chest");
        func_176215_a(54, "chest", chest);
        Block diamondOre = new BlockOre().func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("oreDiamond");
        func_176215_a(56, "diamond_ore", diamondOre);
        Block diamondBlock = new Block(Material.field_151573_f, MapColor.field_151648_G).func_149711_c(5.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e).func_149663_c("blockDiamond");
        func_176215_a(57, "diamond_block", diamondBlock);
        Block wheat = new BlockCrops().func_149663_c("crops");
        func_176215_a(59, "wheat", wheat);
        Block farmland = new BlockFarmland().func_149711_c(0.6F).func_149672_a(SoundType.field_185849_b).func_149663_c("farmland");
        func_176215_a(60, "farmland", farmland);
        Block furnace = new BlockFurnace(false).func_149711_c(3.5F).func_149672_a(SoundType.field_185851_d).func_149663_c("furnace");
        func_176215_a(61, "furnace", furnace);
        Block litFurnace = new BlockFurnace(true).func_149711_c(3.5F).func_149672_a(SoundType.field_185851_d).func_149715_a(0.875F).func_149663_c("furnace");
        func_176215_a(62, "lit_furnace", litFurnace);
        Block woodenDoor = new BlockDoor(Material.field_151575_d).func_149711_c(3.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("doorOak");
        func_176215_a(64, "wooden_door", woodenDoor);
        Block ladder = new BlockLadder().func_149711_c(0.4F).func_149672_a(SoundType.field_185857_j).func_149663_c("ladder");
        func_176215_a(65, "ladder", ladder);
        Block stoneStairs = new BlockStairs(cobblestone.func_176223_P()).func_149663_c("stairsStone");
        func_176215_a(67, "stone_stairs", stoneStairs);
        Block lever = new BlockLever().func_149711_c(0.5F).func_149672_a(SoundType.field_185848_a).func_149663_c("lever");
        func_176215_a(69, "lever", lever);
        Block ironDoor = new BlockDoor(Material.field_151573_f).func_149711_c(5.0F).func_149672_a(SoundType.field_185852_e).func_149663_c("doorIron");
        func_176215_a(71, "iron_door", ironDoor);
        Block redstoneOre = new BlockRedstoneOre(false).func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("oreRedstone");
        func_176215_a(73, "redstone_ore", redstoneOre);
        Block litRedstoneOre = new BlockRedstoneOre(true).func_149715_a(0.625F).func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("oreRedstone");
        func_176215_a(74, "lit_redstone_ore", litRedstoneOre);
        Block redstoneTorch = new BlockRedstoneTorch(true).func_149711_c(0.0F).func_149715_a(0.5F).func_149672_a(SoundType.field_185848_a).func_149663_c("notGate");
        func_176215_a(76, "redstone_torch", redstoneTorch);
        Block snowLayer = new BlockSnow().func_149711_c(0.1F).func_149672_a(SoundType.field_185856_i).func_149663_c("snow").func_149713_g(0);
        func_176215_a(78, "snow_layer", snowLayer);
        Block ice = new BlockIce().func_149711_c(0.5F).func_149713_g(3).func_149672_a(SoundType.field_185853_f).func_149663_c("ice");
        func_176215_a(79, "ice", ice);
        Block snow = new BlockSnowBlock().func_149711_c(0.2F).func_149672_a(SoundType.field_185856_i).func_149663_c("snow");
        func_176215_a(80, "snow", snow);
        Block cactus = new BlockCactus().func_149711_c(0.4F).func_149672_a(SoundType.field_185854_g).func_149663_c("cactus");
        func_176215_a(81, "cactus", cactus);
        Block clay = new BlockClay().func_149711_c(0.6F).func_149672_a(SoundType.field_185849_b).func_149663_c("clay");
        func_176215_a(82, "clay", clay);
        Block reeds = new BlockReed().func_149711_c(0.0F).func_149672_a(SoundType.field_185850_c).func_149663_c("reeds");
        func_176215_a(83, "reeds", reeds);
        Block fence = new BlockFence(Material.field_151575_d, BlockPlanks.EnumType.OAK.func_181070_c()).func_149711_c(2.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("fence");
        func_176215_a(85, "fence", fence);
        Block pumpkin = new BlockPumpkin().func_149711_c(1.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("pumpkin");
        func_176215_a(86, "pumpkin", pumpkin);
        Block netherrack = new BlockNetherrack().func_149711_c(0.4F).func_149672_a(SoundType.field_185851_d).func_149663_c("hellrock");
        func_176215_a(87, "netherrack", netherrack);
        Block glowstone = new BlockGlowstone().func_149711_c(0.3F).func_149672_a(SoundType.field_185853_f).func_149715_a(1.0F).func_149663_c("lightgem");
        func_176215_a(89, "glowstone", glowstone);
        Block litPumpkin = new BlockPumpkin().func_149711_c(1.0F).func_149672_a(SoundType.field_185848_a).func_149715_a(1.0F).func_149663_c("litpumpkin");
        func_176215_a(91, "lit_pumpkin", litPumpkin);
        Block trapdoor = new BlockTrapDoor(Material.field_151575_d).func_149711_c(3.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("trapdoor");
        func_176215_a(96, "trapdoor", trapdoor);
        Block stonebrick = new BlockStoneBrick().func_149711_c(1.5F).func_149752_b(10.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("stonebricksmooth");
        func_176215_a(98, "stonebrick", stonebrick);
        Block brownMushroomBlock = new BlockHugeMushroom(Material.field_151575_d, MapColor.field_151664_l, brownMushroom).func_149711_c(0.2F).func_149672_a(SoundType.field_185848_a).func_149663_c("mushroom");
        func_176215_a(99, "brown_mushroom_block", brownMushroomBlock);
        Block redMushroomBlock = new BlockHugeMushroom(Material.field_151575_d, MapColor.field_151645_D, redMushroom).func_149711_c(0.2F).func_149672_a(SoundType.field_185848_a).func_149663_c("mushroom");
        func_176215_a(100, "red_mushroom_block", redMushroomBlock);
        Block ironBars = new BlockPane(Material.field_151573_f, true).func_149711_c(5.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e).func_149663_c("fenceIron");
        func_176215_a(101, "iron_bars", ironBars);
        Block glassPane = new BlockPane(Material.field_151592_s, false).func_149711_c(0.3F).func_149672_a(SoundType.field_185853_f).func_149663_c("thinGlass");
        func_176215_a(102, "glass_pane", glassPane);
        Block melonBlock = new BlockMelon().func_149711_c(1.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("melon");
        func_176215_a(103, "melon_block", melonBlock);
        Block pumpkinStem = new BlockStem(pumpkin).func_149711_c(0.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("pumpkinStem");
        func_176215_a(104, "pumpkin_stem", pumpkinStem);
        Block melonStem = new BlockStem(melonBlock).func_149711_c(0.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("pumpkinStem");
        func_176215_a(105, "melon_stem", melonStem);
        Block fenceGate = new BlockFenceGate(BlockPlanks.EnumType.OAK).func_149711_c(2.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("fenceGate");
        func_176215_a(107, "fence_gate", fenceGate);
        Block brickStairs = new BlockStairs(brickBlock.func_176223_P()).func_149663_c("stairsBrick");
        func_176215_a(108, "brick_stairs", brickStairs);
        Block stoneBrickStairs = new BlockStairs(stonebrick.func_176223_P()).func_149663_c("stairsStoneBrickSmooth");
        func_176215_a(109, "stone_brick_stairs", stoneBrickStairs);
        Block mycelium = new BlockMycelium().func_149711_c(0.6F).func_149672_a(SoundType.field_185850_c).func_149663_c("mycel");
        func_176215_a(110, "mycelium", mycelium);
        Block waterlily = new BlockLilyPad().func_149711_c(0.0F).func_149672_a(SoundType.field_185850_c).func_149663_c("waterlily");
        func_176215_a(111, "waterlily", waterlily);
        Block netherBrick = new Block(Material.field_151576_e, MapColor.field_151655_K).func_149711_c(2.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("netherBrick");
        func_176215_a(112, "nether_brick", netherBrick);
        Block netherBrickFence = new BlockFence(Material.field_151576_e, MapColor.field_151655_K).func_149711_c(2.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("netherFence");
        func_176215_a(113, "nether_brick_fence", netherBrickFence);
        Block netherBrickStairs = new BlockStairs(netherBrick.func_176223_P()).func_149663_c("stairsNetherBrick");
        func_176215_a(114, "nether_brick_stairs", netherBrickStairs);
        Block enchantingTable = new BlockEnchantmentTable().func_149711_c(5.0F).func_149752_b(2000.0F).func_149663_c("enchantmentTable");
        func_176215_a(116, "enchanting_table", enchantingTable);
        Block cauldron = new BlockCauldron().func_149711_c(2.0F).func_149663_c("cauldron");
        func_176215_a(118, "cauldron", cauldron);
        Block redstoneLamp = new BlockRedstoneLight(false).func_149711_c(0.3F).func_149672_a(SoundType.field_185853_f).func_149663_c("redstoneLight");
        func_176215_a(123, "redstone_lamp", redstoneLamp);
        Block woodenSlab = new BlockHalfWoodSlab().func_149711_c(2.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("woodSlab");
        func_176215_a(126, "wooden_slab", woodenSlab);
        Block sandstoneStairs = new BlockStairs(sandstone.func_176223_P()).func_149663_c("stairsSandStone");
        func_176215_a(128, "sandstone_stairs", sandstoneStairs);
        Block emeraldOre = new BlockOre().func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("oreEmerald");
        func_176215_a(129, "emerald_ore", emeraldOre);
        Block enderChest = new BlockEnderChest().func_149711_c(22.5F).func_149752_b(1000.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("enderChest").func_149715_a(0.5F);
        func_176215_a(130, "ender_chest", enderChest);
        Block emeraldBlock = new Block(Material.field_151573_f, MapColor.field_151653_I).func_149711_c(5.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e).func_149663_c("blockEmerald");
        func_176215_a(133, "emerald_block", emeraldBlock);
        Block spruceStairs = new BlockStairs(planks.func_176223_P().func_177226_a(BlockPlanks.field_176383_a, BlockPlanks.EnumType.SPRUCE)).func_149663_c("stairsWoodSpruce");
        func_176215_a(134, "spruce_stairs", spruceStairs);
        Block beacon = new BlockBeacon().func_149663_c("beacon").func_149715_a(1.0F);
        func_176215_a(138, "beacon", beacon);
        Block cobblestoneWall = new BlockWall(cobblestone).func_149663_c("cobbleWall");
        func_176215_a(139, "cobblestone_wall", cobblestoneWall);
        Block carrots = new BlockCarrot().func_149663_c("carrots");
        func_176215_a(141, "carrots", carrots);
        Block potatoes = new BlockPotato().func_149663_c("potatoes");
        func_176215_a(142, "potatoes", potatoes);
        Block anvil = new BlockAnvil().func_149711_c(5.0F).func_149672_a(SoundType.field_185858_k).func_149752_b(2000.0F).func_149663_c("anvil");
        func_176215_a(145, "anvil", anvil);
        Block redstoneBlock = new BlockCompressedPowered().func_149711_c(5.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e).func_149663_c("blockRedstone");
        func_176215_a(152, "redstone_block", redstoneBlock);
        Block hopper = new BlockHopper().func_149711_c(3.0F).func_149752_b(8.0F).func_149672_a(SoundType.field_185852_e).func_149663_c("hopper");
        func_176215_a(154, "hopper", hopper);
        Block quartzBlock = new BlockQuartz().func_149672_a(SoundType.field_185851_d).func_149711_c(0.8F).func_149663_c("quartzBlock");
        func_176215_a(155, "quartz_block", quartzBlock);
        Block quartzStairs = new BlockStairs(quartzBlock.func_176223_P()).func_149663_c("stairsQuartz");
        func_176215_a(156, "quartz_stairs", quartzStairs);
        Block dropper = new BlockDropper().func_149711_c(3.5F).func_149672_a(SoundType.field_185851_d).func_149663_c("dropper");
        func_176215_a(158, "dropper", dropper);
        Block stainedHardenedClay = new BlockStainedHardenedClay().func_149711_c(1.25F).func_149752_b(7.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("clayHardenedStained");
        func_176215_a(159, "stained_hardened_clay", stainedHardenedClay);
        Block leaves2 = new BlockNewLeaf().func_149663_c("leaves");
        func_176215_a(161, "leaves2", leaves2);
        Block log2 = new BlockNewLog().func_149663_c("log");
        func_176215_a(162, "log2", log2);
        Block ironTrapdoor = new BlockTrapDoor(Material.field_151573_f).func_149711_c(5.0F).func_149672_a(SoundType.field_185852_e).func_149663_c("ironTrapdoor");
        func_176215_a(167, "iron_trapdoor", ironTrapdoor);
        Block seaLantern = new BlockSeaLantern().func_149711_c(0.3F).func_149672_a(SoundType.field_185853_f).func_149715_a(1.0F).func_149663_c("seaLantern");
        func_176215_a(169, "sea_lantern", seaLantern);
        Block hayBlock = new BlockHay().func_149711_c(0.5F).func_149672_a(SoundType.field_185850_c).func_149663_c("hayBlock");
        func_176215_a(170, "hay_block", hayBlock);
        Block hardenedClay = new BlockHardenedClay().func_149711_c(1.25F).func_149752_b(7.0F).func_149672_a(SoundType.field_185851_d).func_149663_c("clayHardened");
        func_176215_a(172, "hardened_clay", hardenedClay);
        Block doublePlant = new BlockDoublePlant().func_149663_c("doublePlant");
        func_176215_a(175, "double_plant", doublePlant);
        Block spruceFence = new BlockFence(Material.field_151575_d, BlockPlanks.EnumType.SPRUCE.func_181070_c()).func_149711_c(2.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("spruceFence");
        func_176215_a(188, "spruce_fence", spruceFence);
        Block spruceDoor = new BlockDoor(Material.field_151575_d).func_149711_c(3.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("doorSpruce");
        func_176215_a(193, "spruce_door", spruceDoor);
        Block birchDoor = new BlockDoor(Material.field_151575_d).func_149711_c(3.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("doorBirch");
        func_176215_a(194, "birch_door", birchDoor);
        Block jungleDoor = new BlockDoor(Material.field_151575_d).func_149711_c(3.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("doorJungle");
        func_176215_a(195, "jungle_door", jungleDoor);
        Block acaciaDoor = new BlockDoor(Material.field_151575_d).func_149711_c(3.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("doorAcacia");
        func_176215_a(196, "acacia_door", acaciaDoor);
        Block darkOakDoor = new BlockDoor(Material.field_151575_d).func_149711_c(3.0F).func_149672_a(SoundType.field_185848_a).func_149663_c("doorDarkOak");
        func_176215_a(197, "dark_oak_door", darkOakDoor);
        Block grassPath = new BlockGrassPath().func_149711_c(0.65F).func_149672_a(SoundType.field_185850_c).func_149663_c("grassPath");
        func_176215_a(208, "grass_path", grassPath);
    }

    private static void func_176215_a(int id, String name, Block block) {
        func_176219_a(id, new ResourceLocation(name), block);
    }

    private static void func_176219_a(int id, ResourceLocation name, Block block) {
        block.setRegistryName(name);
        VANILLA_IDS.put(name, id);
        VANILLA_NAMES.put(id, name);
        ForgeRegistries.BLOCKS.register(block);
    }

    // ---- state ----

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this);
    }

    public BlockStateContainer func_176194_O() {
        return field_176227_L;
    }

    protected final void func_180632_j(IBlockState state) {
        this.field_176228_M = state;
    }

    public final IBlockState func_176223_P() {
        return field_176228_M;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    public int func_176201_c(IBlockState state) {
        if (state.func_177228_b().isEmpty()) {
            return 0;
        }
        throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state;
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state;
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rotation) {
        return state;
    }

    public IBlockState func_185471_a(IBlockState state, Mirror mirror) {
        return state;
    }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176203_a(meta);
    }

    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        return func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    // ---- settings ----

    public Block func_149672_a(SoundType sound) {
        this.field_149762_H = sound;
        return this;
    }

    public Block func_149713_g(int opacity) {
        this.field_149786_r = opacity;
        return this;
    }

    public Block func_149715_a(float level) {
        this.field_149784_t = (int) (15.0F * level);
        return this;
    }

    public Block func_149752_b(float resistance) {
        this.field_149781_w = resistance * 3.0F;
        return this;
    }

    public Block func_149711_c(float hardness) {
        this.field_149782_v = hardness;
        if (field_149781_w < hardness * 5.0F) {
            this.field_149781_w = hardness * 5.0F;
        }
        return this;
    }

    public Block func_149722_s() {
        func_149711_c(-1.0F);
        return this;
    }

    public Block func_149675_a(boolean tick) {
        this.field_149789_z = tick;
        return this;
    }

    public boolean func_149653_t() {
        return field_149789_z;
    }

    public Block func_149663_c(String name) {
        this.field_149770_b = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + field_149770_b;
    }

    protected Block func_149649_H() {
        this.field_149791_x = false;
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.field_149772_a = tab;
        return this;
    }

    public CreativeTabs func_149708_J() {
        return field_149772_a;
    }

    public SoundType func_185467_w() {
        return field_149762_H;
    }

    public SoundType getSoundType(IBlockState state, World world, BlockPos pos, Entity entity) {
        return func_185467_w();
    }

    public void setHarvestLevel(String toolClass, int level) {
        for (IBlockState state : field_176227_L.func_177619_a()) {
            setHarvestLevel(toolClass, level, state);
        }
    }

    public void setHarvestLevel(String toolClass, int level, IBlockState state) {
        // Tools and levels are keyed by the state object itself. Forge stores them in arrays
        // indexed by func_176201_c's meta, so states that share a meta also share a tool there but
        // not here.
        harvestTools.put(state, toolClass);
        harvestLevels.put(state, level);
    }

    public String getHarvestTool(IBlockState state) {
        return harvestTools.get(state);
    }

    public int getHarvestLevel(IBlockState state) {
        Integer level = harvestLevels.get(state);
        return level == null ? -1 : level;
    }

    public boolean isToolEffective(String type, IBlockState state) {
        // Forge also answers false for a pickaxe on redstone ore, lit redstone ore and obsidian
        // before this comparison. This stub has no such exception.
        return type != null && type.equals(getHarvestTool(state));
    }

    // ---- per-state properties ----

    @Deprecated
    public Material func_149688_o(IBlockState state) {
        return field_149764_J;
    }

    @Deprecated
    public MapColor func_180659_g(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_181083_K;
    }

    @Deprecated
    public boolean func_149730_j(IBlockState state) {
        return field_149787_q;
    }

    @Deprecated
    public boolean func_185481_k(IBlockState state) {
        return state.func_185904_a().func_76218_k() && state.func_185917_h();
    }

    @Deprecated
    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    @Deprecated
    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    @Deprecated
    public int func_149717_k(IBlockState state) {
        return field_149786_r;
    }

    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185891_c();
    }

    @Deprecated
    public boolean func_149751_m(IBlockState state) {
        return field_149785_s;
    }

    @Deprecated
    public int func_149750_m(IBlockState state) {
        return field_149784_t;
    }

    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185906_d();
    }

    @Deprecated
    public boolean func_149710_n(IBlockState state) {
        return field_149783_u;
    }

    @Deprecated
    public boolean func_149721_r(IBlockState state) {
        return state.func_185904_a().func_76230_c() && state.func_185917_h();
    }

    @Deprecated
    public boolean func_149637_q(IBlockState state) {
        return state.func_185904_a().func_76218_k() && state.func_185917_h() && !state.func_185897_m();
    }

    public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185915_l();
    }

    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        if (state.func_185896_q() && side == EnumFacing.UP) {
            return true;
        }
        // Forge has further cases for slabs, farmland, stairs, snow, hoppers and powered blocks,
        // and otherwise falls back to isNormalCube. Here every other side falls to func_149662_c,
        // which this class answers true.
        return func_149662_c(state);
    }

    public boolean func_176205_b(IBlockAccess world, BlockPos pos) {
        return !field_149764_J.func_76230_c();
    }

    @Deprecated
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return field_149764_J.func_76222_j();
    }

    @Deprecated
    public float func_176195_g(IBlockState state, World world, BlockPos pos) {
        return field_149782_v;
    }

    public float func_149638_a(Entity exploder) {
        return field_149781_w / 5.0F;
    }

    @Deprecated
    public boolean func_149744_f(IBlockState state) {
        return false;
    }

    @Deprecated
    public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return 0;
    }

    @Deprecated
    public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return 0;
    }

    @Deprecated
    public boolean func_149740_M(IBlockState state) {
        return false;
    }

    @Deprecated
    public int func_180641_l(IBlockState state, World world, BlockPos pos) {
        return 0;
    }

    @Deprecated
    public float func_180647_a(IBlockState state, EntityPlayer player, World world, BlockPos pos) {
        // The player is ignored. With hardness 1.5 the result is 1 / 1.5 / 30 ≈ 0.0222 per tick
        // whatever is held. Forge divides the player's dig speed by the hardness and by 30 or 100,
        // depending on whether the player can harvest the block.
        float hardness = state.func_185887_b(world, pos);
        if (hardness < 0.0F) {
            return 0.0F;
        }
        return 1.0F / hardness / 30.0F;
    }

    @Deprecated
    public int func_185484_c(IBlockState state, IBlockAccess world, BlockPos pos) {
        int light = state.getLightValue(world, pos);
        // Only the block's own light is packed, into both the low and the high half. Light 15
        // gives 15 << 4 | 15 << 20 = 240 | 15728640 = 15728880. The game instead asks the world
        // for the combined light at pos, so sky and neighbour light count there but not here.
        return light << 4 | light << 20;
    }

    @Deprecated
    public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        // The game first returns true when the state's bounding box stops short of that side. It
        // then asks the neighbour whether its facing side blocks rendering, rather than checking
        // whether the neighbour is an opaque cube.
        return !world.func_180495_p(pos.func_177972_a(side)).func_185914_p();
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer) {
        return func_180664_k() == layer;
    }

    // ---- boxes ----

    @Deprecated
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185505_j;
    }

    @Deprecated
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185900_c(world, pos);
    }

    @Deprecated
    public AxisAlignedBB func_180640_a(IBlockState state, World world, BlockPos pos) {
        return state.func_185900_c(world, pos).func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    @Deprecated
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, Entity entity, boolean actualState) {
        AxisAlignedBB box = state.func_185890_d(world, pos);
        if (box != field_185506_k) {
            AxisAlignedBB placed = box.func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            if (entityBox.func_72326_a(placed)) {
                boxes.add(placed);
            }
        }
    }

    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
        return func_149703_v();
    }

    public boolean func_149703_v() {
        return true;
    }

    @Deprecated
    public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end) {
        return func_185503_a(pos, start, end, state.func_185900_c(world, pos));
    }

    protected RayTraceResult func_185503_a(BlockPos pos, Vec3d start, Vec3d end, AxisAlignedBB box) {
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        Vec3d from = new Vec3d(start.field_72450_a - x, start.field_72448_b - y, start.field_72449_c - z);
        Vec3d to = new Vec3d(end.field_72450_a - x, end.field_72448_b - y, end.field_72449_c - z);
        RayTraceResult hit = box.func_72327_a(from, to);
        if (hit == null) {
            return null;
        }
        Vec3d at = new Vec3d(hit.field_72307_f.field_72450_a + x, hit.field_72307_f.field_72448_b + y, hit.field_72307_f.field_72449_c + z);
        return new RayTraceResult(at, hit.field_178784_b, pos);
    }

    // ---- behaviour hooks (do nothing by default) ----

    public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random) {
        func_180650_b(world, pos, state, random);
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
    }

    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random random) {
    }

    public void func_176206_d(World world, BlockPos pos, IBlockState state) {
    }

    @Deprecated
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
    }

    public int func_149738_a(World world) {
        return 10;
    }

    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
    }

    /**
     * This stub leaves the body empty. Forge's version removes the tile entity at pos when the
     * block has one and is not a BlockContainer.
     */
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_176199_a(World world, BlockPos pos, Entity entity) {
    }

    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
    }

    @Deprecated
    public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int param) {
        return false;
    }

    public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) {
        return func_176196_c(world, pos);
    }

    public boolean func_176196_c(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
    }

    public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor) {
    }

    public boolean isStickyBlock(IBlockState state) {
        return new ResourceLocation("slime").equals(getRegistryName());
    }

    public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185904_a() == Material.field_151579_a;
    }

    public boolean isWood(IBlockAccess world, BlockPos pos) {
        return false;
    }

    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return Blocks.field_150480_ab.getFlammability(this);
    }

    public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return Blocks.field_150480_ab.getEncouragement(this);
    }

    // ---- tile entities ----

    @Deprecated
    public boolean func_149716_u() {
        return field_149758_A;
    }

    public boolean hasTileEntity(IBlockState state) {
        return func_149716_u();
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        if (this instanceof ITileEntityProvider) {
            return ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state));
        }
        return null;
    }

    // ---- drops ----

    public int func_149745_a(Random random) {
        return 1;
    }

    public int func_149679_a(int fortune, Random random) {
        return func_149745_a(random);
    }

    public int quantityDropped(IBlockState state, int fortune, Random random) {
        return func_149679_a(fortune, random);
    }

    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_180651_a(IBlockState state) {
        return 0;
    }

    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Random random = world instanceof World ? ((World) world).field_73012_v : RANDOM;
        int count = quantityDropped(state, fortune, random);
        for (int i = 0; i < count; i++) {
            Item item = func_180660_a(state, random, fortune);
            if (item != null) {
                ItemStack stack = new ItemStack(item, 1, func_180651_a(state));
                if (!stack.func_190926_b()) {
                    drops.add(stack);
                }
            }
        }
    }

    @Deprecated
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        getDrops(drops, world, pos, state, fortune);
        return drops;
    }

    public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
        func_180653_a(world, pos, state, 1.0F, fortune);
    }

    public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
        if (world.field_72995_K) {
            return;
        }
        List<ItemStack> drops = new ArrayList<ItemStack>();
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        getDrops(list, world, pos, state, fortune);
        drops.addAll(list);
        BlockEvent.HarvestDropsEvent event = new BlockEvent.HarvestDropsEvent(world, pos, state, fortune, chance, drops, harvesters.get(), false);
        MinecraftForge.EVENT_BUS.post(event);
        for (ItemStack drop : drops) {
            if (world.field_73012_v.nextFloat() <= event.getDropChance()) {
                func_180635_a(world, pos, drop);
            }
        }
    }

    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // The game also skips the spawn when the doTileDrops rule is off or while block snapshots
        // are being restored. It also gives the item its default pickup delay. None of this
        // happens here, so the item can be picked up at once. Each offset of 0.25 + r * 0.5 keeps
        // the item between 0.25 and 0.75 inside the block.
        if (!world.field_72995_K && stack != null && !stack.func_190926_b()) {
            double x = pos.func_177958_n() + 0.25D + world.field_73012_v.nextFloat() * 0.5D;
            double y = pos.func_177956_o() + 0.25D + world.field_73012_v.nextFloat() * 0.5D;
            double z = pos.func_177952_p() + 0.25D + world.field_73012_v.nextFloat() * 0.5D;
            world.func_72838_d(new EntityItem(world, x, y, z, stack));
        }
    }

    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity tile, ItemStack stack) {
        harvesters.set(player);
        // The game also adds a block stat and some exhaustion to the player, and takes a
        // silk-touch branch that drops the block itself. This stub always goes through the normal
        // drop path.
        func_176226_b(world, pos, state, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack));
        harvesters.set(null);
    }

    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        func_176208_a(world, pos, state, player);
        return world.func_175698_g(pos);
    }

    public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
        IBlockState state = world.func_180495_p(pos);
        // The player and the held item are ignored. A block whose material needs a tool and which
        // has a harvest tool set gives false whatever is held. When no harvest tool is set the
        // result is true. Forge compares the held tool's level with getHarvestLevel and otherwise
        // asks the player.
        return state.func_185904_a().func_76229_l() || getHarvestTool(state) == null;
    }

    protected boolean func_149700_E() {
        return func_176223_P().func_185917_h() && !hasTileEntity(func_176223_P());
    }

    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state));
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return func_185473_a(world, pos, state);
    }

    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        items.add(new ItemStack(this));
    }

    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
