/*
 * Static helpers that let block, item, sound and particle code written for numeric metadata,
 * coordinate triples and string names run on the state, BlockPos and SoundEvent calls. Block
 * metadata always passes through state(), which keeps only the low four bits, and meta() reads it
 * back from the block itself. Bounds are kept per thread on top of a process-wide first-set
 * default, so setBounds or updateBounds must run on a thread before bounds() reflects them there;
 * LegacyBlock takes its box from here. One sound table is used in both directions, so LegacyEvents
 * can turn a SoundEvent into an old name and back.
 */
package ru.belvoro.rbod.compat;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.FoodStats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class Legacy {
    /**
     * Keyed by identity, so only the exact block or item instance passed to texture() finds its
     * name again; textureName() returns null for anything never tagged.
     */
    private static final Map<Object, String> TEXTURES = Collections.synchronizedMap(new IdentityHashMap<>());
    // First bounds ever set per block, used when the current thread has none of its own.
    private static final Map<Block, AxisAlignedBB> DEFAULT_BOUNDS = Collections.synchronizedMap(new IdentityHashMap<>());
    /**
     * Each thread's latest box per block; it shadows DEFAULT_BOUNDS in bounds() and starts empty
     * on every new thread.
     */
    private static final ThreadLocal<Map<Block, AxisAlignedBB>> BOUNDS = ThreadLocal.withInitial(IdentityHashMap::new);

    /**
     * A null stack and a stack whose func_190926_b() is true both count as empty.
     */
    public static boolean empty(ItemStack stack) { return stack == null || stack.func_190926_b(); }
    /**
     * Never returns null: any empty stack, null included, is swapped for the shared
     * ItemStack.field_190927_a.
     */
    public static ItemStack stack(ItemStack value) { return empty(value) ? ItemStack.field_190927_a : value; }
    /**
     * ReflectionHelper tries each listed field name in turn, so either name on the running
     * FoodStats class works.
     */
    public static void setSaturation(FoodStats stats, float value) {
        ReflectionHelper.setPrivateValue(FoodStats.class, stats, value, "foodSaturationLevel", "field_75125_b");
    }

    /**
     * Only the low four bits reach the block, so 17 becomes 1 and -1 becomes 15; LegacyBlock
     * applies the same mask.
     */
    public static IBlockState state(Block block, int meta) { return block.func_176203_a(meta & 15); }
    /**
     * Reads the state at the position and asks that state's own block to turn it into a number, so
     * the range depends on that block.
     */
    public static int meta(IBlockAccess world, int x, int y, int z) {
        IBlockState state = world.func_180495_p(new BlockPos(x,y,z));
        return state.func_177230_c().func_176201_c(state);
    }
    public static int meta(Chunk chunk, int x, int y, int z) {
        IBlockState state = chunk.func_177435_g(new BlockPos(x,y,z));
        return state.func_177230_c().func_176201_c(state);
    }
    /**
     * Sets the private sound field by reflection and returns the same block so it can be chained
     * while the block is built.
     */
    public static <T extends Block> T soundType(T block, SoundType sound) {
        ReflectionHelper.setPrivateValue(Block.class, block, sound, "blockSoundType", "field_149762_H");
        return block;
    }
    /**
     * Keeps whichever block is already at the position and only swaps its metadata, passing flags
     * through and returning the world's result.
     */
    public static boolean setMeta(World world, int x, int y, int z, int meta, int flags) {
        BlockPos pos = new BlockPos(x,y,z);
        return world.func_180501_a(pos, state(world.func_180495_p(pos).func_177230_c(), meta), flags);
    }
    /**
     * Passes the current state as both the old and the new state, so nothing at the position is
     * altered.
     */
    public static void notifyBlock(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        world.func_184138_a(pos, state, state, 3);
    }

    /**
     * Returns the block for chaining; tagging the same block again replaces its name.
     */
    public static <T extends Block> T texture(T block, String name) { TEXTURES.put(block, name); return block; }
    public static <T extends Item> T texture(T item, String name) { TEXTURES.put(item, name); return item; }
    public static String textureName(Object object) { return TEXTURES.get(object); }

    /**
     * The first box ever set for a block becomes its default for every thread, while each call
     * also replaces this thread's own box; setting a full cube then a half slab leaves the cube as
     * default and the slab for this thread only.
     */
    public static void setBounds(Block block, double x0, double y0, double z0, double x1, double y1, double z1) {
        AxisAlignedBB box = new AxisAlignedBB(x0,y0,z0,x1,y1,z1); DEFAULT_BOUNDS.putIfAbsent(block,box); BOUNDS.get().put(block,box);
    }
    /**
     * Looks at this thread's map first, then the default, and finally Block.field_185505_j for a
     * block never given bounds.
     */
    public static AxisAlignedBB bounds(Block block) { AxisAlignedBB local = BOUNDS.get().get(block); return local != null ? local : DEFAULT_BOUNDS.getOrDefault(block, Block.field_185505_j); }
    /**
     * Stores in this thread's map whatever the block reports for the state at the position; for a
     * LegacyBlock that report itself comes from bounds(), so the stored box is the one this thread
     * already saw.
     */
    public static void updateBounds(Block block, IBlockAccess world, int x, int y, int z) {
        BlockPos pos = new BlockPos(x,y,z); BOUNDS.get().put(block, block.func_185496_a(world.func_180495_p(pos), world, pos));
    }

    /**
     * Returns null rather than throwing when nothing rides the entity.
     */
    public static Entity firstPassenger(Entity entity) {
        return entity.func_184188_bt().isEmpty() ? null : entity.func_184188_bt().get(0);
    }
    /**
     * Tests only the upward face, as isSideSolid reports it for the state at the position.
     */
    public static boolean solidTop(IBlockAccess world, int x, int y, int z) {
        BlockPos pos = new BlockPos(x,y,z); return world.func_180495_p(pos).isSideSolid(world,pos,EnumFacing.UP);
    }
    /**
     * Blocks that do not implement LegacyVisual always report 0.
     */
    public static int renderType(Block block) { return block instanceof LegacyVisual ? ((LegacyVisual)block).getLegacyRenderType() : 0; }
    /**
     * The state is rebuilt from the metadata stored in the world, so the block sees it after a
     * round trip through state(); a null box stays null, any other is passed through func_72317_d
     * with the block coordinates.
     */
    public static AxisAlignedBB collisionBounds(Block block, IBlockAccess world, int x, int y, int z) {
        BlockPos pos = new BlockPos(x,y,z); AxisAlignedBB box = block.func_180646_a(state(block, meta(world,x,y,z)), world, pos);
        return box == null ? null : box.func_72317_d(x,y,z);
    }
    /**
     * Client-only; like collisionBounds it rebuilds the state from stored metadata, but returns
     * the block's box without further change.
     */
    @SideOnly(Side.CLIENT)
    public static AxisAlignedBB selectionBounds(Block block, World world, int x, int y, int z) {
        return block.func_180640_a(state(block, meta(world,x,y,z)), world, new BlockPos(x,y,z));
    }
    /**
     * When world.func_175667_e(pos) is false the state is never read and fallback is returned as
     * given.
     */
    public static boolean normalCube(World world, int x, int y, int z, boolean fallback) {
        BlockPos pos = new BlockPos(x,y,z); return world.func_175667_e(pos) ? world.func_180495_p(pos).func_185915_l() : fallback;
    }
    /**
     * BlockBush subclasses are asked with the state rebuilt from current metadata; every other
     * block gets the position-only check.
     */
    public static boolean canStay(Block block, World world, int x, int y, int z) {
        BlockPos pos = new BlockPos(x,y,z);
        return block instanceof BlockBush
                ? ((BlockBush)block).func_180671_f(world,pos,state(block,meta(world,x,y,z)))
                : block.func_176196_c(world,pos);
    }
    // Maps old armor slot indices (1 = feet .. 4 = head) to equipment slots.
    public static EntityEquipmentSlot slot(int legacySlot) {
        // Anything outside 1 to 4, such as 0 or 5, falls back to MAINHAND instead of failing.
        switch (legacySlot) {
            case 1: return EntityEquipmentSlot.FEET;
            case 2: return EntityEquipmentSlot.LEGS;
            case 3: return EntityEquipmentSlot.CHEST;
            case 4: return EntityEquipmentSlot.HEAD;
            default: return EntityEquipmentSlot.MAINHAND;
        }
    }
    /**
     * The state comes from state(), so meta above 15 wraps the same way, 18 acting as 2.
     */
    public static boolean canHarvest(Block block, EntityPlayer player, int meta) {
        IBlockState state = state(block, meta);
        // When the material's func_76229_l is true the player can harvest whatever is held.
        if (state.func_185904_a().func_76229_l()) return true;
        String tool = block.getHarvestTool(state); ItemStack held = player.func_184614_ca();
        // With no harvest tool the player's func_184823_b decides; otherwise the stack from
        // func_184614_ca must be non-empty and its level for that tool at least the block's, so
        // level 1 against a block needing 2 gives false.
        return tool == null ? player.func_184823_b(state)
                : !held.func_190926_b() && held.func_77973_b().getHarvestLevel(held,tool,player,state) >= block.getHarvestLevel(state);
    }

    // Old sound names mapped to their current registry paths.
    private static final Map<String, String> SOUND_NAMES = new HashMap<>();
    static {
        // Each pair is old name then current path; the path carries no namespace, so
        // ResourceLocation later places it under the default one.
        String[][] pairs = {
            {"mob.villager.idle","entity.villager.ambient"},{"mob.villager.hit","entity.villager.hurt"},
            {"mob.villager.death","entity.villager.death"},{"mob.villager.haggle","entity.villager.trading"},
            {"mob.villager.yes","entity.villager.yes"},{"mob.villager.no","entity.villager.no"},
            {"game.player.hurt","entity.player.hurt"},{"game.player.die","entity.player.death"},
            {"random.pop","entity.item.pickup"},{"random.orb","entity.experience_orb.pickup"},
            {"random.click","ui.button.click"},{"random.bow","entity.arrow.shoot"},{"random.bowhit","entity.arrow.hit"},
            {"random.explode","entity.generic.explode"},{"random.fizz","block.fire.extinguish"},
            {"random.splash","entity.generic.splash"},{"random.break","entity.item.break"},
            {"random.anvil_land","block.anvil.land"},{"random.anvil_use","block.anvil.use"},
            {"random.anvil_break","block.anvil.break"},{"random.door_open","block.wooden_door.open"},
            {"random.door_close","block.wooden_door.close"},{"random.levelup","entity.player.levelup"},
            {"random.drink","entity.generic.drink"},{"random.eat","entity.generic.eat"},
            {"random.burp","entity.player.burp"},{"fire.fire","block.fire.ambient"},{"fire.ignite","item.flintandsteel.use"},
            {"liquid.water","block.water.ambient"},{"liquid.lava","block.lava.ambient"},{"liquid.lavapop","block.lava.pop"},
            {"ambient.cave.cave","ambient.cave"},{"ambient.weather.rain","weather.rain"},
            {"ambient.weather.thunder","entity.lightning.thunder"},{"mob.pig.say","entity.pig.ambient"},
            {"mob.pig.death","entity.pig.death"},{"mob.zombiepig.zpig","entity.zombie_pig.ambient"},
            {"mob.zombiepig.zpighurt","entity.zombie_pig.hurt"},{"mob.zombiepig.zpigdeath","entity.zombie_pig.death"},
            {"mob.zombiepig.zpigangry","entity.zombie_pig.angry"},{"mob.chicken.say","entity.chicken.ambient"},
            {"mob.chicken.plop","entity.chicken.egg"},{"mob.sheep.say","entity.sheep.ambient"},
            {"mob.cow.say","entity.cow.ambient"},{"mob.cat.purr","entity.cat.purr"},
            {"mob.wolf.panting","entity.wolf.pant"},{"dig.wood","block.wood.break"},{"step.wood","block.wood.step"},
            {"dig.stone","block.stone.break"},{"step.stone","block.stone.step"},{"dig.grass","block.grass.break"},
            {"step.grass","block.grass.step"},{"dig.gravel","block.gravel.break"},{"step.gravel","block.gravel.step"},
            {"dig.sand","block.sand.break"},{"step.sand","block.sand.step"},{"dig.snow","block.snow.break"},
            {"step.snow","block.snow.step"},{"dig.cloth","block.cloth.break"},{"step.cloth","block.cloth.step"},
            {"note.harp","block.note.harp"},{"note.bass","block.note.bass"},{"note.snare","block.note.snare"},
            {"note.hat","block.note.hat"},{"note.bd","block.note.basedrum"}
        };
        // Filled once during class initialization and only read afterwards, which is why a plain
        // HashMap is used.
        for (String[] p : pairs) SOUND_NAMES.put(p[0], p[1]);
    }
    public static SoundEvent sound(String legacyName) {
        // Names missing from the table are used as they are, so a full namespace:path id also
        // works; random.click becomes ui.button.click.
        ResourceLocation id = new ResourceLocation(SOUND_NAMES.getOrDefault(legacyName, legacyName));
        // Uses the registered event when there is one; otherwise a fresh SoundEvent is built for
        // the id and is not registered here.
        SoundEvent event = SoundEvent.field_187505_a.func_82594_a(id);
        return event != null ? event : new SoundEvent(id);
    }
    public static String oldSoundName(SoundEvent sound) {
        // Null when the event has no registry name, which LegacyEvents treats as nothing to
        // translate.
        ResourceLocation id = sound.getRegistryName(); if (id == null) return null;
        // Ids outside the minecraft namespace keep their full namespace:path form, which sound()
        // parses back to the same id.
        if (!"minecraft".equals(id.func_110624_b())) return id.toString();
        // The reverse lookup scans the whole table on every call; a path missing from it is
        // returned bare, and sound() maps that back to the same minecraft id.
        for (Map.Entry<String,String> e : SOUND_NAMES.entrySet()) if (e.getValue().equals(id.func_110623_a())) return e.getKey();
        return id.func_110623_a();
    }
    public static void playSoundEffect(World world, double x, double y, double z, String sound, float volume, float pitch) {
        // The string form maps the old name through sound() and plays at a point in the BLOCKS
        // category.
        world.func_184148_a(null,x,y,z,sound(sound),SoundCategory.BLOCKS,volume,pitch);
    }
    public static void playSoundEffect(World world, double x, double y, double z, SoundEvent sound, float volume, float pitch) {
        world.func_184148_a(null,x,y,z,sound,SoundCategory.BLOCKS,volume,pitch);
    }
    public static void playSound(World world, double x, double y, double z, String sound, float volume, float pitch, boolean distanceDelay) {
        // Uses the AMBIENT category and passes distanceDelay through.
        world.func_184134_a(x,y,z,sound(sound),SoundCategory.AMBIENT,volume,pitch,distanceDelay);
    }
    public static void playSound(Entity entity, String sound, float volume, float pitch) {
        entity.func_184185_a(sound(sound),volume,pitch);
    }
    public static void playSoundAtEntity(World world, Entity entity, String sound, float volume, float pitch) {
        // Goes through the world with the entity's field_70165_t, field_70163_u and field_70161_v
        // in the NEUTRAL category, unlike playSound(Entity, ...), which asks the entity itself.
        world.func_184148_a(null,entity.field_70165_t,entity.field_70163_u,entity.field_70161_v,sound(sound),SoundCategory.NEUTRAL,volume,pitch);
    }
    // Accepts old particle names, including "iconcrack_id[_meta]", "blockcrack_id[_meta]" and "blockdust_id[_meta]".
    public static void spawnParticle(World world, String name, double x, double y, double z, double mx, double my, double mz) {
        // A name the lookup knows is used with no arguments; the prefixed forms below replace both
        // the type and the arguments.
        EnumParticleTypes type = EnumParticleTypes.func_186831_a(name); int[] args = new int[0];
        if (name.startsWith("iconcrack_")) {
            String[] parts = name.split("_"); type = EnumParticleTypes.ITEM_CRACK;
            // Split on underscores, part 1 is the item id and part 2 the optional meta, so
            // iconcrack_256_3 gives ITEM_CRACK with {256, 3} and iconcrack_256 gives {256, 0}; a
            // missing or non-numeric id throws.
            args = new int[]{Integer.parseInt(parts[1]), parts.length > 2 ? Integer.parseInt(parts[2]) : 0};
        } else if (name.startsWith("blockcrack_") || name.startsWith("blockdust_")) {
            String[] parts = name.split("_"); type = name.startsWith("blockcrack_") ? EnumParticleTypes.BLOCK_CRACK : EnumParticleTypes.BLOCK_DUST;
            Block block = Block.func_149729_e(Integer.parseInt(parts[1]));
            // Block id and meta are turned into the single argument by Block.func_176210_f, so
            // blockdust_1 passes the value for block 1 at meta 0.
            args = new int[]{Block.func_176210_f(state(block, parts.length > 2 ? Integer.parseInt(parts[2]) : 0))};
        }
        // Names that are neither known nor prefixed leave type null and spawn nothing.
        if (type != null) world.func_175688_a(type,x,y,z,mx,my,mz,args);
    }
    private Legacy() {}
}
