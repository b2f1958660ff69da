// Stand-in for the host API (1.12.2): a biome with its properties, surface blocks, decorator and spawn lists.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.monster.EntityZombieVillager;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.WeightedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenBigTree;
import net.minecraft.world.gen.feature.WorldGenTrees;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Biome extends IForgeRegistryEntry.Impl<Biome> {
    public static final RegistryNamespaced<ResourceLocation, Biome> field_185377_q = net.minecraftforge.registries.GameData.getWrapper(Biome.class);
    protected static final WorldGenTrees field_76757_N = new WorldGenTrees(false);
    protected static final WorldGenBigTree field_76758_O = new WorldGenBigTree(false);

    private final String field_76791_y;
    private float field_76748_D;
    private float field_76749_E;
    private final float field_76750_F;
    private final float field_76751_G;
    private final int field_76759_H;
    private final boolean field_76766_R;
    private final boolean field_76765_S;
    private final String field_185364_H;

    public IBlockState field_76752_A = Blocks.field_150349_c.func_176223_P();
    public IBlockState field_76753_B = Blocks.field_150346_d.func_176223_P();
    public BiomeDecorator field_76760_I;
    protected List<Biome.SpawnListEntry> field_76761_J = new ArrayList<Biome.SpawnListEntry>();
    protected List<Biome.SpawnListEntry> field_76762_K = new ArrayList<Biome.SpawnListEntry>();
    protected List<Biome.SpawnListEntry> field_76755_L = new ArrayList<Biome.SpawnListEntry>();
    protected List<Biome.SpawnListEntry> field_82914_M = new ArrayList<Biome.SpawnListEntry>();
    protected Map<EnumCreatureType, List<Biome.SpawnListEntry>> modSpawnableLists = new HashMap<EnumCreatureType, List<Biome.SpawnListEntry>>();

    public Biome(Biome.BiomeProperties properties) {
        this.field_76791_y = properties.name;
        this.field_76750_F = properties.temperature;
        this.field_76751_G = properties.rainfall;
        this.field_76748_D = properties.baseHeight;
        this.field_76749_E = properties.heightVariation;
        this.field_76766_R = properties.enableSnow;
        this.field_76765_S = properties.enableRain;
        this.field_76759_H = properties.waterColor;
        this.field_185364_H = properties.baseBiomeRegName;
        this.field_76760_I = func_76729_a();
        field_76762_K.add(new Biome.SpawnListEntry(EntitySheep.class, 12, 4, 4));
        field_76762_K.add(new Biome.SpawnListEntry(EntityPig.class, 10, 4, 4));
        field_76762_K.add(new Biome.SpawnListEntry(EntityChicken.class, 10, 4, 4));
        field_76762_K.add(new Biome.SpawnListEntry(EntityCow.class, 8, 4, 4));
        // The monster list here lacks spiders, slimes and endermen, and the water and ambient
        // lists stay empty; Minecraft also adds those, with squid and bats.
        field_76761_J.add(new Biome.SpawnListEntry(EntityZombie.class, 95, 4, 4));
        field_76761_J.add(new Biome.SpawnListEntry(EntityZombieVillager.class, 5, 1, 1));
        field_76761_J.add(new Biome.SpawnListEntry(EntitySkeleton.class, 100, 4, 4));
        field_76761_J.add(new Biome.SpawnListEntry(EntityCreeper.class, 100, 4, 4));
        field_76761_J.add(new Biome.SpawnListEntry(EntityWitch.class, 5, 1, 1));
    }

    public BiomeDecorator func_76729_a() {
        return new BiomeDecorator();
    }

    public static int func_185362_a(Biome biome) {
        return field_185377_q.func_148757_b(biome);
    }

    public static Biome func_185357_a(int id) {
        return field_185377_q.func_148754_a(id);
    }

    public WorldGenAbstractTree func_150567_a(Random rand) {
        return rand.nextInt(10) == 0 ? field_76758_O : field_76757_N;
    }

    public List<Biome.SpawnListEntry> func_76747_a(EnumCreatureType creatureType) {
        switch (creatureType) {
            case MONSTER:
                return field_76761_J;
            case CREATURE:
                return field_76762_K;
            case WATER_CREATURE:
                return field_76755_L;
            case AMBIENT:
                return field_82914_M;
            default:
                List<Biome.SpawnListEntry> list = modSpawnableLists.get(creatureType);
                if (list == null) {
                    list = new ArrayList<Biome.SpawnListEntry>();
                    modSpawnableLists.put(creatureType, list);
                }
                return list;
        }
    }

    public boolean func_76738_d() {
        return !field_76766_R && field_76765_S;
    }

    /** The biome's temperature, a little lower for each block above y 64. */
    public final float func_180626_a(BlockPos pos) {
        // This stub leaves out the position noise that Minecraft adds to the height above 64, so
        // the result depends on y alone: at y 94 it is the base temperature minus 0.05.
        if (pos.func_177956_o() > 64) {
            return field_76750_F - (pos.func_177956_o() - 64) * 0.05F / 30.0F;
        }
        return field_76750_F;
    }

    public int func_180627_b(BlockPos pos) {
        // This stub returns one fixed colour for every biome and place, while Minecraft derives
        // grass colour from temperature and rainfall.
        return 0x79C05A;
    }

    public int func_180625_c(BlockPos pos) {
        // This colour is fixed as well, while Minecraft derives foliage colour from temperature
        // and rainfall.
        return 0x59AE30;
    }

    public void func_180622_a(World worldIn, Random rand, ChunkPrimer chunkPrimerIn, int x, int z, double noiseVal) {
        func_180628_b(worldIn, rand, chunkPrimerIn, x, z, noiseVal);
    }

    /**
     * Walks the column of the primer downward: under each opening the first stone becomes the top
     * block (the filler block below sea level) and the next few stones the filler block.
     */
    public final void func_180628_b(World worldIn, Random rand, ChunkPrimer chunkPrimerIn, int x, int z, double noiseVal) {
        // This pass is simpler than Minecraft's: it places no bedrock near the bottom, no water or
        // ice under sea level, and no gravel or sandstone below the top layer.
        int seaLevel = worldIn.func_181545_F();
        int lx = x & 15;
        int lz = z & 15;
        int depth = (int) (noiseVal / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
        int left = -1;
        IBlockState stone = Blocks.field_150348_b.func_176223_P();
        for (int y = 255; y >= 0; y--) {
            IBlockState here = chunkPrimerIn.func_177856_a(lx, y, lz);
            if (here.func_177230_c() == Blocks.field_150350_a) {
                left = -1;
            } else if (here.func_177230_c() == stone.func_177230_c()) {
                if (left == -1) {
                    left = Math.max(depth, 0);
                    if (depth > 0) {
                        chunkPrimerIn.func_177855_a(lx, y, lz, y >= seaLevel - 1 ? field_76752_A : field_76753_B);
                    }
                } else if (left > 0) {
                    left--;
                    chunkPrimerIn.func_177855_a(lx, y, lz, field_76753_B);
                }
            }
        }
    }

    public final float func_185355_j() {
        return field_76748_D;
    }

    public final float func_185360_m() {
        return field_76749_E;
    }

    /** Places one block of the flower list (none by default) if the place is air. */
    public void plantFlower(World world, Random rand, BlockPos pos) {
        if (flowers.isEmpty() || !world.func_175623_d(pos)) {
            return;
        }
        Biome.FlowerEntry flower = WeightedRandom.func_76271_a(rand, flowers);
        if (flower != null) {
            world.func_180501_a(pos, flower.state, 3);
        }
    }

    /**
     * The list starts empty in this stub, while Forge's Biome puts a dandelion entry and a poppy
     * entry in it when built.
     */
    protected List<Biome.FlowerEntry> flowers = new ArrayList<Biome.FlowerEntry>();

    public void addFlower(IBlockState state, int weight) {
        flowers.add(new Biome.FlowerEntry(state, weight));
    }

    public static class FlowerEntry extends WeightedRandom.Item {
        public final IBlockState state;

        public FlowerEntry(IBlockState state, int weight) {
            super(weight);
            this.state = state;
        }
    }

    public static class BiomeProperties {
        private final String name;
        private float baseHeight = 0.1F;
        private float heightVariation = 0.2F;
        private float temperature = 0.5F;
        private float rainfall = 0.5F;
        private int waterColor = 0xFFFFFF;
        private boolean enableSnow;
        private boolean enableRain = true;
        private String baseBiomeRegName;

        public BiomeProperties(String nameIn) {
            this.name = nameIn;
        }

        public Biome.BiomeProperties func_185410_a(float temperatureIn) {
            this.temperature = temperatureIn;
            return this;
        }

        public Biome.BiomeProperties func_185395_b(float rainfallIn) {
            this.rainfall = rainfallIn;
            return this;
        }

        public Biome.BiomeProperties func_185398_c(float baseHeightIn) {
            this.baseHeight = baseHeightIn;
            return this;
        }

        public Biome.BiomeProperties func_185400_d(float heightVariationIn) {
            this.heightVariation = heightVariationIn;
            return this;
        }

        public Biome.BiomeProperties func_185396_a() {
            this.enableRain = false;
            return this;
        }

        public Biome.BiomeProperties func_185411_b() {
            this.enableSnow = true;
            return this;
        }

        public Biome.BiomeProperties func_185402_a(int waterColorIn) {
            this.waterColor = waterColorIn;
            return this;
        }

    }

    public static class SpawnListEntry extends WeightedRandom.Item {
        public Class<? extends EntityLiving> field_76300_b;
        public int field_76301_c;
        public int field_76299_d;

        public SpawnListEntry(Class<? extends EntityLiving> entityclassIn, int weight, int groupCountMin, int groupCountMax) {
            super(weight);
            this.field_76300_b = entityclassIn;
            this.field_76301_c = groupCountMin;
            this.field_76299_d = groupCountMax;
        }

        public String toString() {
            return field_76300_b.getSimpleName() + "*(" + field_76301_c + "-" + field_76299_d + "):" + field_76292_a;
        }
    }

    private static void register(int id, String name, Biome biome) {
        field_185377_q.func_177775_a(id, new ResourceLocation(name), biome);
    }

    /** Creates and registers the vanilla biomes the stand-in knows (those the mod names). */
    public static void func_185358_q() {
        register(0, "ocean", new BiomeOcean(new Biome.BiomeProperties("Ocean").func_185398_c(-1.0F).func_185400_d(0.1F)));
        register(1, "plains", new BiomePlains(false, new Biome.BiomeProperties("Plains").func_185398_c(0.125F).func_185400_d(0.05F).func_185410_a(0.8F).func_185395_b(0.4F)));
        register(2, "desert", new BiomeDesert(new Biome.BiomeProperties("Desert").func_185398_c(0.125F).func_185400_d(0.05F).func_185410_a(2.0F).func_185395_b(0.0F).func_185396_a()));
        register(3, "extreme_hills", new BiomeHills(BiomeHills.Type.NORMAL, new Biome.BiomeProperties("Extreme Hills").func_185398_c(1.0F).func_185400_d(0.5F).func_185410_a(0.2F).func_185395_b(0.3F)));
        register(6, "swampland", new BiomeSwamp(new Biome.BiomeProperties("Swampland").func_185398_c(-0.2F).func_185400_d(0.1F).func_185410_a(0.8F).func_185395_b(0.9F).func_185402_a(0xE0FFAE)));
        register(7, "river", new BiomeRiver(new Biome.BiomeProperties("River").func_185398_c(-0.5F).func_185400_d(0.0F)));
        register(10, "frozen_ocean", new BiomeOcean(new Biome.BiomeProperties("FrozenOcean").func_185398_c(-1.0F).func_185400_d(0.1F).func_185410_a(0.0F).func_185395_b(0.5F).func_185411_b()));
        register(11, "frozen_river", new BiomeRiver(new Biome.BiomeProperties("FrozenRiver").func_185398_c(-0.5F).func_185400_d(0.0F).func_185410_a(0.0F).func_185395_b(0.5F).func_185411_b()));
        register(17, "desert_hills", new BiomeDesert(new Biome.BiomeProperties("DesertHills").func_185398_c(0.45F).func_185400_d(0.3F).func_185410_a(2.0F).func_185395_b(0.0F).func_185396_a()));
        register(20, "smaller_extreme_hills", new BiomeHills(BiomeHills.Type.EXTRA_TREES, new Biome.BiomeProperties("Extreme Hills Edge").func_185398_c(0.8F).func_185400_d(0.3F).func_185410_a(0.2F).func_185395_b(0.3F)));
        register(21, "jungle", new BiomeJungle(false, new Biome.BiomeProperties("Jungle").func_185410_a(0.95F).func_185395_b(0.9F)));
        register(24, "deep_ocean", new BiomeOcean(new Biome.BiomeProperties("Deep Ocean").func_185398_c(-1.8F).func_185400_d(0.1F)));
        register(34, "extreme_hills_with_trees", new BiomeHills(BiomeHills.Type.EXTRA_TREES, new Biome.BiomeProperties("Extreme Hills+").func_185398_c(1.0F).func_185400_d(0.5F).func_185410_a(0.2F).func_185395_b(0.3F)));
        register(35, "savanna", new BiomeSavanna(new Biome.BiomeProperties("Savanna").func_185398_c(0.125F).func_185400_d(0.05F).func_185410_a(1.2F).func_185395_b(0.0F).func_185396_a()));
        register(36, "savanna_rock", new BiomeSavanna(new Biome.BiomeProperties("Savanna Plateau").func_185398_c(1.5F).func_185400_d(0.025F).func_185410_a(1.0F).func_185395_b(0.0F).func_185396_a()));
    }

    static {
        // In this stub the biomes register when the class loads, while in Minecraft the game's
        // bootstrap calls this method.
        func_185358_q();
    }
}
