// Stand-in for the host API (1.12.2): an item type.
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = GameData.getWrapper(Item.class);
    public static final Map<Block, Item> field_179220_a = new IdentityHashMap<Block, Item>();

    static {
        // The vanilla items exist as soon as items are in use, as after the game's start-up.
        Item air = Items.field_190931_a;
    }

    private CreativeTabs field_77701_a;
    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77789_bW;
    protected boolean field_77787_bX;
    private Item field_77700_c;
    private String field_77774_bZ;
    protected boolean canRepair = true;
    private final Map<String, Integer> toolClasses = new java.util.HashMap<String, Integer>();
    private net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer teisr;

    /**
     * Empty in this stub. The game's constructor registers the lefthanded and cooldown model
     * property getters, so models that read them find nothing here.
     */
    public Item() {
    }

    public static int func_150891_b(Item item) {
        return item == null ? 0 : field_150901_e.func_148757_b(item);
    }

    public static Item func_150899_d(int id) {
        return field_150901_e.func_148754_a(id);
    }

    public static Item func_150898_a(Block block) {
        Item air = Items.field_190931_a;
        Item item = field_179220_a.get(block);
        return item == null ? air : item;
    }

    @Nullable
    public static Item func_111206_d(String id) {
        Item item = field_150901_e.func_82594_a(new ResourceLocation(id));
        if (item == null) {
            try {
                return func_150899_d(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return item;
    }

    public Item func_77625_d(int maxStackSize) {
        this.field_77777_bU = maxStackSize;
        return this;
    }

    @Deprecated
    public int func_77639_j() {
        return this.field_77777_bU;
    }

    public int getItemStackLimit(ItemStack stack) {
        return this.func_77639_j();
    }

    public Item func_77656_e(int maxDamage) {
        this.field_77699_b = maxDamage;
        if (maxDamage > 0) {
            this.func_77627_a(false);
        }
        return this;
    }

    @Deprecated
    public int func_77612_l() {
        return this.field_77699_b;
    }

    public int getMaxDamage(ItemStack stack) {
        return this.func_77612_l();
    }

    public boolean func_77645_m() {
        return this.field_77699_b > 0 && (!this.field_77787_bX || this.field_77777_bU == 1);
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.field_77787_bX = hasSubtypes;
        return this;
    }

    public boolean func_77614_k() {
        return this.field_77787_bX;
    }

    public int func_77647_b(int damage) {
        return 0;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.field_77701_a = tab;
        return this;
    }

    @Nullable
    public CreativeTabs func_77640_w() {
        return this.field_77701_a;
    }

    protected boolean func_194125_a(CreativeTabs tab) {
        CreativeTabs own = this.func_77640_w();
        return own != null && (tab == CreativeTabs.field_78027_g || tab == own);
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.func_194125_a(tab)) {
            items.add(new ItemStack(this));
        }
    }

    public Item func_77655_b(String name) {
        this.field_77774_bZ = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + this.field_77774_bZ;
    }

    public String func_77667_c(ItemStack stack) {
        return "item." + this.field_77774_bZ;
    }

    public String func_77653_i(ItemStack stack) {
        return net.minecraft.util.text.translation.I18n.func_74838_a(this.func_77667_c(stack) + ".name").trim();
    }

    public Item func_77664_n() {
        this.field_77789_bW = true;
        return this;
    }

    public boolean func_77662_d() {
        return this.field_77789_bW;
    }

    @Nullable
    public Item func_77668_q() {
        return this.field_77700_c;
    }

    public boolean func_77634_r() {
        return this.field_77700_c != null;
    }

    public ItemStack getContainerItem(ItemStack stack) {
        return this.func_77634_r() ? new ItemStack(this.func_77668_q()) : ItemStack.field_190927_a;
    }

    public boolean hasContainerItem(ItemStack stack) {
        return this.func_77634_r();
    }

    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        return false;
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        return stack;
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.NONE;
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos,
            EntityLivingBase entity) {
        return false;
    }

    public boolean onEntityItemUpdate(EntityItem entityItem) {
        return false;
    }

    public boolean doesSneakBypassUse(ItemStack stack, IBlockAccess world, BlockPos pos, EntityPlayer player) {
        return false;
    }

    public float func_150893_a(ItemStack stack, IBlockState state) {
        return 1.0F;
    }

    public boolean func_150897_b(IBlockState state) {
        return false;
    }

    public void setHarvestLevel(String toolClass, int level) {
        if (level < 0) {
            this.toolClasses.remove(toolClass);
        } else {
            this.toolClasses.put(toolClass, level);
        }
    }

    public java.util.Set<String> getToolClasses(ItemStack stack) {
        return java.util.Collections.unmodifiableSet(this.toolClasses.keySet());
    }

    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player,
            @Nullable IBlockState state) {
        Integer level = this.toolClasses.get(toolClass);
        return level == null ? -1 : level;
    }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
    }

    public int func_77619_b() {
        return 0;
    }

    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        return null;
    }

    public void setTileEntityItemStackRenderer(
            @Nullable net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer renderer) {
        this.teisr = renderer;
    }

    protected RayTraceResult func_77621_a(World world, EntityPlayer player, boolean useLiquids) {
        float pitch = player.field_70125_A;
        float yaw = player.field_70177_z;
        Vec3d eye = new Vec3d(player.field_70165_t, player.field_70163_u + (double) player.func_70047_e(),
                player.field_70161_v);
        // Exact double-precision sine and cosine are used here, where the game uses its float
        // lookup-table versions. The end point can therefore differ slightly from the game's.
        double yawRad = -yaw * (Math.PI / 180.0) - Math.PI;
        double pitchRad = -pitch * (Math.PI / 180.0);
        double horizontal = -Math.cos(pitchRad);
        double dx = Math.sin(yawRad) * horizontal;
        double dy = Math.sin(pitchRad);
        double dz = Math.cos(yawRad) * horizontal;
        // Fixed at five blocks in this stub. Forge's class reads the player's reach distance
        // instead, so longer or shorter reach is ignored here.
        double reach = 5.0D;
        Vec3d end = new Vec3d(eye.field_72450_a + dx * reach, eye.field_72448_b + dy * reach,
                eye.field_72449_c + dz * reach);
        return world.func_147447_a(eye, end, useLiquids, !useLiquids, false);
    }

    /**
     * Registers only part of the game's items: painting, sign, saddle, boat, potion, clock and
     * others are absent. Numeric ids are handed out in order from 256 with no gaps for the skipped
     * entries. The loop's non-block items also take ids first, so ids need not match the game's
     * fixed ones.
     */
    public static void func_150900_l() {
        int id = 256;
        func_179214_a(Blocks.field_150350_a, new ItemAir(Blocks.field_150350_a));
        Map<String, String> doubles = new java.util.HashMap<String, String>();
        doubles.put("stone_slab", "double_stone_slab");
        doubles.put("wooden_slab", "double_wooden_slab");
        doubles.put("stone_slab2", "double_stone_slab2");
        doubles.put("purpur_slab", "purpur_double_slab");
        java.util.Set<String> noItem = new java.util.HashSet<String>(java.util.Arrays.asList(
                "air", "flowing_water", "water", "flowing_lava", "lava", "piston_head", "piston_extension",
                "double_stone_slab", "fire", "redstone_wire", "wheat", "lit_furnace", "standing_sign", "wall_sign",
                "lit_redstone_ore", "unlit_redstone_torch", "reeds", "portal", "cake", "unpowered_repeater",
                "powered_repeater", "pumpkin_stem", "melon_stem", "nether_wart", "brewing_stand", "cauldron",
                "end_portal", "lit_redstone_lamp", "double_wooden_slab", "cocoa", "tripwire", "flower_pot",
                "carrots", "potatoes", "skull", "unpowered_comparator", "powered_comparator",
                "daylight_detector_inverted", "standing_banner", "wall_banner", "double_stone_slab2",
                "end_gateway", "purpur_double_slab", "beetroots", "frosted_ice", "bed"));
        java.util.Set<String> colored = new java.util.HashSet<String>(java.util.Arrays.asList(
                "wool", "carpet", "stained_glass", "stained_glass_pane", "stained_hardened_clay", "concrete",
                "concrete_powder"));
        for (java.lang.reflect.Field field : Blocks.class.getFields()) {
            if (!Block.class.isAssignableFrom(field.getType())) {
                continue;
            }
            Block block;
            try {
                block = (Block) field.get(null);
            } catch (IllegalAccessException e) {
                continue;
            }
            ResourceLocation name = block == null ? null : block.getRegistryName();
            if (name == null || !"minecraft".equals(name.func_110624_b()) || noItem.contains(name.func_110623_a())
                    || field_179220_a.containsKey(block) || field_150901_e.func_148741_d(name)) {
                continue;
            }
            String path = name.func_110623_a();
            Item item;
            // Most blocks get a plain ItemBlock here. The game uses subclasses with variants for
            // blocks such as logs, saplings, leaves, stone and planks, so metadata variants are
            // not set up the same way.
            if (block instanceof BlockDoor) {
                item = new ItemDoor(block);
            } else if (block instanceof BlockSnow) {
                item = new ItemSnow(block);
            } else if (block instanceof BlockSlab && doubles.containsKey(path)
                    && ForgeRegistries.BLOCKS.getValue(new ResourceLocation(doubles.get(path))) instanceof BlockSlab) {
                item = new ItemSlab(block, (BlockSlab) block,
                        (BlockSlab) ForgeRegistries.BLOCKS.getValue(new ResourceLocation(doubles.get(path))));
            } else if (colored.contains(path)) {
                item = new ItemCloth(block);
            } else {
                item = new ItemBlock(block);
            }
            if (item instanceof ItemBlock) {
                func_179214_a(block, item);
            } else {
                func_179217_a(id++, name.toString(), item);
            }
        }
        func_179217_a(id++, "iron_shovel", (new ItemSpade(Item.ToolMaterial.IRON)).func_77655_b("shovelIron"));
        func_179217_a(id++, "iron_pickaxe", (new ItemPickaxe(Item.ToolMaterial.IRON)).func_77655_b("pickaxeIron"));
        func_179217_a(id++, "iron_axe", (new ItemAxe(Item.ToolMaterial.IRON, 9.0F, -3.1F)).func_77655_b("hatchetIron"));
        // A plain Item here, so using it does nothing. The game registers an ItemFlintAndSteel.
        func_179217_a(id++, "flint_and_steel", (new Item().func_77625_d(1).func_77656_e(64).func_77637_a(CreativeTabs.field_78040_i)).func_77655_b("flintAndSteel"));
        func_179217_a(id++, "apple", (new ItemFood(4, 0.3F, false)).func_77655_b("apple"));
        func_179217_a(id++, "bow", (new ItemBow()).func_77655_b("bow"));
        func_179217_a(id++, "arrow", (new ItemArrow()).func_77655_b("arrow"));
        // A plain Item with subtypes. The game uses ItemCoal, which names charcoal and coal apart.
        func_179217_a(id++, "coal", (new Item().func_77627_a(true).func_77656_e(0).func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("coal"));
        func_179217_a(id++, "diamond", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("diamond"));
        func_179217_a(id++, "iron_ingot", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("ingotIron"));
        func_179217_a(id++, "gold_ingot", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("ingotGold"));
        func_179217_a(id++, "iron_sword", (new ItemSword(Item.ToolMaterial.IRON)).func_77655_b("swordIron"));
        func_179217_a(id++, "wooden_sword", (new ItemSword(Item.ToolMaterial.WOOD)).func_77655_b("swordWood"));
        func_179217_a(id++, "wooden_shovel", (new ItemSpade(Item.ToolMaterial.WOOD)).func_77655_b("shovelWood"));
        func_179217_a(id++, "wooden_pickaxe", (new ItemPickaxe(Item.ToolMaterial.WOOD)).func_77655_b("pickaxeWood"));
        func_179217_a(id++, "wooden_axe", (new ItemAxe(Item.ToolMaterial.WOOD, 6.0F, -3.2F)).func_77655_b("hatchetWood"));
        func_179217_a(id++, "stone_sword", (new ItemSword(Item.ToolMaterial.STONE)).func_77655_b("swordStone"));
        func_179217_a(id++, "stone_shovel", (new ItemSpade(Item.ToolMaterial.STONE)).func_77655_b("shovelStone"));
        func_179217_a(id++, "stone_pickaxe", (new ItemPickaxe(Item.ToolMaterial.STONE)).func_77655_b("pickaxeStone"));
        func_179217_a(id++, "stone_axe", (new ItemAxe(Item.ToolMaterial.STONE, 9.0F, -3.2F)).func_77655_b("hatchetStone"));
        func_179217_a(id++, "diamond_sword", (new ItemSword(Item.ToolMaterial.DIAMOND)).func_77655_b("swordDiamond"));
        func_179217_a(id++, "diamond_shovel", (new ItemSpade(Item.ToolMaterial.DIAMOND)).func_77655_b("shovelDiamond"));
        func_179217_a(id++, "diamond_pickaxe", (new ItemPickaxe(Item.ToolMaterial.DIAMOND)).func_77655_b("pickaxeDiamond"));
        func_179217_a(id++, "diamond_axe", (new ItemAxe(Item.ToolMaterial.DIAMOND, 9.0F, -3.0F)).func_77655_b("hatchetDiamond"));
        func_179217_a(id++, "stick", (new Item().func_77664_n().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("stick"));
        func_179217_a(id++, "bowl", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("bowl"));
        func_179217_a(id++, "mushroom_stew", (new ItemSoup(6)).func_77655_b("mushroomStew"));
        func_179217_a(id++, "golden_sword", (new ItemSword(Item.ToolMaterial.GOLD)).func_77655_b("swordGold"));
        func_179217_a(id++, "golden_shovel", (new ItemSpade(Item.ToolMaterial.GOLD)).func_77655_b("shovelGold"));
        func_179217_a(id++, "golden_pickaxe", (new ItemPickaxe(Item.ToolMaterial.GOLD)).func_77655_b("pickaxeGold"));
        func_179217_a(id++, "golden_axe", (new ItemAxe(Item.ToolMaterial.GOLD, 6.0F, -3.0F)).func_77655_b("hatchetGold"));
        func_179217_a(id++, "string", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("string"));
        func_179217_a(id++, "feather", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("feather"));
        func_179217_a(id++, "gunpowder", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("sulphur"));
        func_179217_a(id++, "wooden_hoe", (new ItemHoe(Item.ToolMaterial.WOOD)).func_77655_b("hoeWood"));
        func_179217_a(id++, "stone_hoe", (new ItemHoe(Item.ToolMaterial.STONE)).func_77655_b("hoeStone"));
        func_179217_a(id++, "iron_hoe", (new ItemHoe(Item.ToolMaterial.IRON)).func_77655_b("hoeIron"));
        func_179217_a(id++, "diamond_hoe", (new ItemHoe(Item.ToolMaterial.DIAMOND)).func_77655_b("hoeDiamond"));
        func_179217_a(id++, "golden_hoe", (new ItemHoe(Item.ToolMaterial.GOLD)).func_77655_b("hoeGold"));
        func_179217_a(id++, "wheat_seeds", (new ItemSeeds(Blocks.field_150464_aj, Blocks.field_150458_ak)).func_77655_b("seeds"));
        func_179217_a(id++, "wheat", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("wheat"));
        func_179217_a(id++, "bread", (new ItemFood(5, 0.6F, false)).func_77655_b("bread"));
        func_179217_a(id++, "leather_helmet", (new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.HEAD)).func_77655_b("helmetCloth"));
        func_179217_a(id++, "leather_chestplate", (new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.CHEST)).func_77655_b("chestplateCloth"));
        func_179217_a(id++, "leather_leggings", (new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.LEGS)).func_77655_b("leggingsCloth"));
        func_179217_a(id++, "leather_boots", (new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.FEET)).func_77655_b("bootsCloth"));
        func_179217_a(id++, "chainmail_helmet", (new ItemArmor(ItemArmor.ArmorMaterial.CHAIN, 1, EntityEquipmentSlot.HEAD)).func_77655_b("helmetChain"));
        func_179217_a(id++, "chainmail_chestplate", (new ItemArmor(ItemArmor.ArmorMaterial.CHAIN, 1, EntityEquipmentSlot.CHEST)).func_77655_b("chestplateChain"));
        func_179217_a(id++, "chainmail_leggings", (new ItemArmor(ItemArmor.ArmorMaterial.CHAIN, 1, EntityEquipmentSlot.LEGS)).func_77655_b("leggingsChain"));
        func_179217_a(id++, "chainmail_boots", (new ItemArmor(ItemArmor.ArmorMaterial.CHAIN, 1, EntityEquipmentSlot.FEET)).func_77655_b("bootsChain"));
        func_179217_a(id++, "iron_helmet", (new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.HEAD)).func_77655_b("helmetIron"));
        func_179217_a(id++, "iron_chestplate", (new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.CHEST)).func_77655_b("chestplateIron"));
        func_179217_a(id++, "iron_leggings", (new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.LEGS)).func_77655_b("leggingsIron"));
        func_179217_a(id++, "iron_boots", (new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.FEET)).func_77655_b("bootsIron"));
        func_179217_a(id++, "diamond_helmet", (new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 3, EntityEquipmentSlot.HEAD)).func_77655_b("helmetDiamond"));
        func_179217_a(id++, "diamond_chestplate", (new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 3, EntityEquipmentSlot.CHEST)).func_77655_b("chestplateDiamond"));
        func_179217_a(id++, "diamond_leggings", (new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 3, EntityEquipmentSlot.LEGS)).func_77655_b("leggingsDiamond"));
        func_179217_a(id++, "diamond_boots", (new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 3, EntityEquipmentSlot.FEET)).func_77655_b("bootsDiamond"));
        func_179217_a(id++, "golden_helmet", (new ItemArmor(ItemArmor.ArmorMaterial.GOLD, 4, EntityEquipmentSlot.HEAD)).func_77655_b("helmetGold"));
        func_179217_a(id++, "golden_chestplate", (new ItemArmor(ItemArmor.ArmorMaterial.GOLD, 4, EntityEquipmentSlot.CHEST)).func_77655_b("chestplateGold"));
        func_179217_a(id++, "golden_leggings", (new ItemArmor(ItemArmor.ArmorMaterial.GOLD, 4, EntityEquipmentSlot.LEGS)).func_77655_b("leggingsGold"));
        func_179217_a(id++, "golden_boots", (new ItemArmor(ItemArmor.ArmorMaterial.GOLD, 4, EntityEquipmentSlot.FEET)).func_77655_b("bootsGold"));
        func_179217_a(id++, "flint", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("flint"));
        func_179217_a(id++, "porkchop", (new ItemFood(3, 0.3F, true)).func_77655_b("porkchopRaw"));
        func_179217_a(id++, "cooked_porkchop", (new ItemFood(8, 0.8F, true)).func_77655_b("porkchopCooked"));
        // An ItemFood marked always edible. The game uses ItemAppleGold, which also gives the
        // enchanted variant its own effects.
        func_179217_a(id++, "golden_apple", (new ItemFood(4, 1.2F, false).func_77848_i().func_77627_a(true)).func_77655_b("appleGold"));
        // The three buckets and the milk bucket are plain Items here, so they neither pick up nor
        // place fluid. The milk bucket does not clear effects either, unlike the game's ItemBucket
        // and ItemBucketMilk.
        func_179217_a(id++, "bucket", (new Item().func_77625_d(16).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("bucket"));
        func_179217_a(id++, "water_bucket", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("bucketWater"));
        func_179217_a(id++, "lava_bucket", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("bucketLava"));
        // A plain Item, so it places no minecart, unlike the game's ItemMinecart.
        func_179217_a(id++, "minecart", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78029_e)).func_77655_b("minecart"));
        // A plain Item, so it places no dust, unlike the game's ItemRedstone.
        func_179217_a(id++, "redstone", (new Item().func_77637_a(CreativeTabs.field_78028_d)).func_77655_b("redstone"));
        // Snowball and egg are plain Items here and throw nothing, unlike the game's ItemSnowball
        // and ItemEgg.
        func_179217_a(id++, "snowball", (new Item().func_77625_d(16).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("snowball"));
        func_179217_a(id++, "leather", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("leather"));
        func_179217_a(id++, "milk_bucket", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("milk"));
        func_179217_a(id++, "brick", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("brick"));
        func_179217_a(id++, "clay_ball", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("clay"));
        // Reeds, cake, repeater, brewing stand and comparator are plain Items here. The game uses
        // block-placing items for them, so here they place no block.
        func_179217_a(id++, "reeds", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("reeds"));
        func_179217_a(id++, "paper", (new Item().func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("paper"));
        func_179217_a(id++, "book", (new Item().func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("book"));
        func_179217_a(id++, "slime_ball", (new Item().func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("slimeball"));
        func_179217_a(id++, "egg", (new Item().func_77625_d(16).func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("egg"));
        // A plain Item, unlike the game's ItemCompass.
        func_179217_a(id++, "compass", (new Item().func_77637_a(CreativeTabs.field_78040_i)).func_77655_b("compass"));
        // A plain Item, so it casts no bobber, unlike the game's ItemFishingRod.
        func_179217_a(id++, "fishing_rod", (new Item().func_77625_d(1).func_77656_e(64).func_77637_a(CreativeTabs.field_78040_i)).func_77655_b("fishingRod"));
        func_179217_a(id++, "glowstone_dust", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("yellowDust"));
        func_179217_a(id++, "fish", (new ItemFishFood(false)).func_77655_b("fish"));
        func_179217_a(id++, "cooked_fish", (new ItemFishFood(true)).func_77655_b("fish"));
        // A plain Item with subtypes, unlike the game's ItemDye.
        func_179217_a(id++, "dye", (new Item().func_77627_a(true).func_77656_e(0).func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("dyePowder"));
        func_179217_a(id++, "bone", (new Item().func_77664_n().func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("bone"));
        func_179217_a(id++, "sugar", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("sugar"));
        func_179217_a(id++, "cake", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78039_h)).func_77655_b("cake"));
        func_179217_a(id++, "repeater", (new Item().func_77637_a(CreativeTabs.field_78028_d)).func_77655_b("diode"));
        func_179217_a(id++, "cookie", (new ItemFood(2, 0.1F, false)).func_77655_b("cookie"));
        // A plain Item, unlike the game's ItemShears.
        func_179217_a(id++, "shears", (new Item().func_77625_d(1).func_77656_e(238).func_77637_a(CreativeTabs.field_78040_i)).func_77655_b("shears"));
        func_179217_a(id++, "melon", (new ItemFood(2, 0.3F, false)).func_77655_b("melon"));
        func_179217_a(id++, "pumpkin_seeds", (new ItemSeeds(Blocks.field_150393_bb, Blocks.field_150458_ak)).func_77655_b("seeds_pumpkin"));
        func_179217_a(id++, "melon_seeds", (new ItemSeeds(Blocks.field_150394_bc, Blocks.field_150458_ak)).func_77655_b("seeds_melon"));
        func_179217_a(id++, "beef", (new ItemFood(3, 0.3F, true)).func_77655_b("beefRaw"));
        func_179217_a(id++, "cooked_beef", (new ItemFood(8, 0.8F, true)).func_77655_b("beefCooked"));
        func_179217_a(id++, "chicken", (new ItemFood(2, 0.3F, true).func_185070_a(new PotionEffect(MobEffects.field_76438_s, 600, 0), 0.3F)).func_77655_b("chickenRaw"));
        func_179217_a(id++, "cooked_chicken", (new ItemFood(6, 0.6F, true)).func_77655_b("chickenCooked"));
        func_179217_a(id++, "rotten_flesh", (new ItemFood(4, 0.1F, true).func_185070_a(new PotionEffect(MobEffects.field_76438_s, 600, 0), 0.8F)).func_77655_b("rottenFlesh"));
        func_179217_a(id++, "blaze_rod", (new Item().func_77664_n().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("blazeRod"));
        func_179217_a(id++, "gold_nugget", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("goldNugget"));
        func_179217_a(id++, "spider_eye", (new ItemFood(2, 0.8F, false).func_185070_a(new PotionEffect(MobEffects.field_76436_u, 100, 0), 1.0F)).func_77655_b("spiderEye"));
        func_179217_a(id++, "fermented_spider_eye", (new Item().func_77637_a(CreativeTabs.field_78038_k)).func_77655_b("fermentedSpiderEye"));
        func_179217_a(id++, "brewing_stand", (new Item().func_77637_a(CreativeTabs.field_78038_k)).func_77655_b("brewingStand"));
        func_179217_a(id++, "ender_eye", (new Item().func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("eyeOfEnder"));
        func_179217_a(id++, "experience_bottle", (new Item().func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("expBottle"));
        // A plain Item, unlike the game's ItemWrittenBook.
        func_179217_a(id++, "written_book", (new Item().func_77625_d(16)).func_77655_b("writtenBook"));
        func_179217_a(id++, "emerald", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("emerald"));
        func_179217_a(id++, "carrot", (new ItemSeedFood(3, 0.6F, Blocks.field_150459_bM, Blocks.field_150458_ak)).func_77655_b("carrots"));
        func_179217_a(id++, "potato", (new ItemSeedFood(1, 0.3F, Blocks.field_150469_bN, Blocks.field_150458_ak)).func_77655_b("potato"));
        func_179217_a(id++, "baked_potato", (new ItemFood(5, 0.6F, false)).func_77655_b("potatoBaked"));
        func_179217_a(id++, "poisonous_potato", (new ItemFood(2, 0.3F, false).func_185070_a(new PotionEffect(MobEffects.field_76436_u, 100, 0), 0.6F)).func_77655_b("potatoPoisonous"));
        func_179217_a(id++, "golden_carrot", (new ItemFood(6, 1.2F, false)).func_77655_b("carrotGolden"));
        // A plain Item, so it places no head, unlike the game's ItemSkull.
        func_179217_a(id++, "skull", (new Item().func_77627_a(true).func_77656_e(0).func_77637_a(CreativeTabs.field_78031_c)).func_77655_b("skull"));
        func_179217_a(id++, "nether_star", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("netherStar"));
        func_179217_a(id++, "pumpkin_pie", (new ItemFood(8, 0.3F, false)).func_77655_b("pumpkinPie"));
        func_179217_a(id++, "comparator", (new Item().func_77637_a(CreativeTabs.field_78028_d)).func_77655_b("comparator"));
        func_179217_a(id++, "netherbrick", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("netherbrick"));
        func_179217_a(id++, "quartz", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("netherquartz"));
        // A plain Item, so it spawns nothing, unlike the game's ItemArmorStand.
        func_179217_a(id++, "armor_stand", (new Item().func_77625_d(16).func_77637_a(CreativeTabs.field_78031_c)).func_77655_b("armorStand"));
        func_179217_a(id++, "prismarine_crystals", (new Item().func_77637_a(CreativeTabs.field_78035_l)).func_77655_b("prismarineCrystals"));
        // The records are plain Items with no sound attached, unlike the game's ItemRecord.
        func_179217_a(id++, "record_13", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("record"));
        func_179217_a(id++, "record_cat", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("record"));
        func_179217_a(id++, "record_blocks", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("record"));
        func_179217_a(id++, "record_chirp", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("record"));
        func_179217_a(id++, "record_far", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("record"));
        func_179217_a(id++, "record_mall", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("record"));
        func_179217_a(id++, "record_mellohi", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("record"));
        func_179217_a(id++, "record_stal", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("record"));
        func_179217_a(id++, "record_strad", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("record"));
        func_179217_a(id++, "record_ward", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("record"));
        func_179217_a(id++, "record_11", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("record"));
        func_179217_a(id++, "record_wait", (new Item().func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)).func_77655_b("record"));
        func_179217_a(id++, "beetroot", (new ItemFood(1, 0.6F, false)).func_77655_b("beetroot"));
        func_179217_a(id++, "beetroot_soup", (new ItemSoup(6)).func_77655_b("beetroot_soup"));
    }

    private static void func_179214_a(Block block, Item item) {
        field_179220_a.put(block, item);
        if (block.getRegistryName() != null && !field_150901_e.func_148741_d(block.getRegistryName())) {
            field_150901_e.func_177775_a(Block.func_149682_b(block), block.getRegistryName(), item);
        }
    }

    private static void func_179217_a(int id, String name, Item item) {
        field_150901_e.func_177775_a(id, new ResourceLocation(name), item);
    }

    public enum ToolMaterial {
        WOOD(0, 59, 2.0F, 0.0F, 15),
        STONE(1, 131, 4.0F, 1.0F, 5),
        IRON(2, 250, 6.0F, 2.0F, 14),
        DIAMOND(3, 1561, 8.0F, 3.0F, 10),
        GOLD(0, 32, 12.0F, 0.0F, 22);

        private final int harvestLevel;
        private final int maxUses;
        private final float efficiency;
        private final float attackDamage;
        private final int enchantability;
        private ItemStack repairMaterial = ItemStack.field_190927_a;

        ToolMaterial(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.attackDamage = attackDamage;
            this.enchantability = enchantability;
        }

        public int func_77997_a() {
            return this.maxUses;
        }

        public float func_77998_b() {
            return this.efficiency;
        }

        public float func_78000_c() {
            return this.attackDamage;
        }

        public int func_77996_d() {
            return this.harvestLevel;
        }

        public int func_77995_e() {
            return this.enchantability;
        }

        /**
         * Forge's class also refuses to change the repair item of the built-in materials and
         * throws for those. This stub only refuses a second call.
         */
        public ToolMaterial setRepairItem(ItemStack stack) {
            if (!this.repairMaterial.func_190926_b()) {
                throw new RuntimeException("Repair material has already been set");
            }
            this.repairMaterial = stack;
            return this;
        }

        public ItemStack getRepairItemStack() {
            if (!this.repairMaterial.func_190926_b()) {
                return this.repairMaterial;
            }
            Item material = null;
            switch (this) {
                case WOOD:
                    material = Item.func_150898_a(net.minecraft.init.Blocks.field_150344_f);
                    break;
                case STONE:
                    material = Item.func_150898_a(net.minecraft.init.Blocks.field_150347_e);
                    break;
                case GOLD:
                    material = Items.field_151043_k;
                    break;
                case IRON:
                    material = Items.field_151042_j;
                    break;
                case DIAMOND:
                    material = Items.field_151045_i;
                    break;
                default:
                    break;
            }
            this.repairMaterial = material == null ? ItemStack.field_190927_a : new ItemStack(material, 1, 32767);
            return this.repairMaterial;
        }
    }
}
