// Stand-in for the host API (1.12.2): the world.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.village.VillageCollection;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.border.WorldBorder;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldInfo;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraft.world.storage.loot.LootTableManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
    public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();
    public final List<TileEntity> field_175730_i = new ArrayList<TileEntity>();
    protected List<IWorldEventListener> field_73021_x = new ArrayList<IWorldEventListener>();
    protected final ISaveHandler field_73019_z;
    protected WorldInfo field_72986_A;
    protected MapStorage field_72988_C;
    protected MapStorage perWorldStorage;
    protected LootTableManager field_184151_B;
    public VillageCollection field_72982_D;
    protected float field_73003_n;
    protected float field_73004_o;
    protected float field_73018_p;
    protected float field_73017_q;
    protected boolean field_72999_e;
    public boolean captureBlockSnapshots;
    public ArrayList<BlockSnapshot> capturedBlockSnapshots = new ArrayList<BlockSnapshot>();
    public boolean restoringBlockSnapshots;

    private final Map<Long, IBlockState> states = new HashMap<Long, IBlockState>();
    private final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();
    private final Map<Long, Integer> emitters = new HashMap<Long, Integer>();
    private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
    private final GameRules gameRules = new GameRules();
    private final WorldBorder worldBorder = new WorldBorder();
    private int lastLightningBolt;
    private int field_73008_k;

    /** The profiler keeps no timings; saveHandler may be null (nothing is written). */
    protected World(ISaveHandler saveHandler, WorldInfo info, WorldProvider provider, Profiler profiler, boolean client) {
        this.field_73019_z = saveHandler;
        this.field_72986_A = info;
        this.field_73011_w = provider;
        this.field_72995_K = client;
        this.field_72988_C = new MapStorage(saveHandler);
        this.perWorldStorage = new MapStorage(saveHandler);
        this.field_72982_D = new VillageCollection(this);
        provider.func_76558_a(this);
    }

    // ---- positions

    static long key(BlockPos pos) {
        return key(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    static long key(int x, int y, int z) {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (long) (y & 0xFFF);
    }

    private static BlockPos unkey(long k) {
        int x = (int) (k >> 38);
        int z = (int) (k << 26 >> 38);
        int y = (int) (k << 52 >> 52);
        return new BlockPos(x, y, z);
    }

    private static boolean isValid(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256
                && Math.abs(pos.func_177958_n()) < 30000000 && Math.abs(pos.func_177952_p()) < 30000000;
    }

    /**
     * Any valid position counts as loaded here; the host also asks whether its chunk is loaded.
     */
    public boolean func_175667_e(BlockPos pos) {
        return isValid(pos);
    }

    public boolean func_175697_a(BlockPos center, int radius) {
        return func_175706_a(center.func_177982_a(-radius, -radius, -radius), center.func_177982_a(radius, radius, radius), true);
    }

    public boolean func_175707_a(BlockPos from, BlockPos to) {
        return func_175706_a(from, to, true);
    }

    /**
     * Every area that reaches into y 0 to 255 counts as loaded here, whatever its chunks; the host
     * answers from which chunks are loaded.
     */
    public boolean func_175706_a(BlockPos from, BlockPos to, boolean allowEmpty) {
        return to.func_177956_o() >= 0 && from.func_177956_o() < 256;
    }

    public int func_72800_K() {
        return 256;
    }

    public int func_181545_F() {
        return 63;
    }

    // ---- blocks

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = isValid(pos) ? states.get(key(pos)) : null;
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    public boolean func_175623_d(BlockPos pos) {
        IBlockState state = func_180495_p(pos);
        return state.func_177230_c().isAir(state, this, pos);
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /**
     * Stores the state; flag 1 notifies the neighbours, flag 2 marks the block for sending (nothing
     * to send here). While captureBlockSnapshots is on, a snapshot of the old block is recorded and
     * the notifications (and onBlockAdded, unless the new block has a tile entity) are left to the
     * caller.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
        if (!isValid(pos)) {
            return false;
        }
        BlockSnapshot snapshot = null;
        if (captureBlockSnapshots && !field_72995_K) {
            snapshot = BlockSnapshot.getBlockSnapshot(this, pos, flags);
            capturedBlockSnapshots.add(snapshot);
        }
        IBlockState oldState = func_180495_p(pos);
        if (oldState == newState) {
            if (snapshot != null) {
                capturedBlockSnapshots.remove(snapshot);
            }
            return false;
        }
        long k = key(pos);
        Block oldBlock = oldState.func_177230_c();
        Block newBlock = newState.func_177230_c();
        if (newBlock == Blocks.field_150350_a) {
            states.remove(k);
        } else {
            states.put(k, newState);
        }
        int light = newState.func_185906_d();
        if (light > 0) {
            emitters.put(k, light);
        } else {
            emitters.remove(k);
        }
        if (oldBlock != newBlock && !field_72995_K) {
            oldBlock.func_180663_b(this, pos, oldState);
        }
        TileEntity te = tiles.get(k);
        if (te != null && te.shouldRefresh(this, pos, oldState, newState)) {
            func_175713_t(pos);
        }
        if (oldBlock != newBlock && !field_72995_K && (!captureBlockSnapshots || newBlock.hasTileEntity(newState))) {
            newBlock.func_176213_c(this, pos, newState);
        }
        if (newBlock.hasTileEntity(newState) && !tiles.containsKey(k) && func_180495_p(pos) == newState) {
            TileEntity created = newBlock.createTileEntity(this, newState);
            if (created != null) {
                func_175690_a(pos, created);
            }
        }
        if (snapshot == null) {
            markAndNotifyBlock(pos, null, oldState, newState, flags);
        }
        return true;
    }

    public void markAndNotifyBlock(BlockPos pos, Chunk chunk, IBlockState oldState, IBlockState newState, int flags) {
        if ((flags & 2) != 0 && (!field_72995_K || (flags & 4) == 0)) {
            func_184138_a(pos, oldState, newState, flags);
        }
        // Flag 16 plays no part here; in the host, when flag 1 is off and flag 16 is also off,
        // observers next to the block are still updated.
        if (!field_72995_K && (flags & 1) != 0) {
            func_175685_c(pos, oldState.func_177230_c(), true);
            if (newState.func_185912_n()) {
                func_175666_e(pos, newState.func_177230_c());
            }
        }
    }

    /**
     * Empty here; the host passes the change to each world event listener, which is how a server
     * sends it to clients and a client redraws it.
     */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    /**
     * updateObservers is ignored and no NeighborNotifyEvent is posted here; Forge's host posts
     * that event, which can cancel the notification, and updates observers when the flag is set.
     */
    public void func_175685_c(BlockPos pos, Block blockType, boolean updateObservers) {
        for (EnumFacing facing : EnumFacing.values()) {
            func_190524_a(pos.func_177972_a(facing), blockType, pos);
        }
    }

    public void func_190524_a(BlockPos pos, Block blockIn, BlockPos fromPos) {
        if (!field_72995_K) {
            func_180495_p(pos).func_189546_a(this, pos, blockIn, fromPos);
        }
    }

    /**
     * Only the four direct neighbours are told here; the host, when a neighbour is a normal cube,
     * also tells the block beyond it if that block wants weak changes.
     */
    public void func_175666_e(BlockPos pos, Block blockIn) {
        for (EnumFacing facing : new EnumFacing[] {EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST}) {
            BlockPos side = pos.func_177972_a(facing);
            if (func_175667_e(side)) {
                IBlockState state = func_180495_p(side);
                state.func_177230_c().onNeighborChange(this, side, pos);
            }
        }
    }

    /**
     * Empty here; the host hands the range to its world event listeners.
     */
    public void func_147458_c(int x1, int y1, int z1, int x2, int y2, int z2) {
    }

    public void func_175684_a(BlockPos pos, Block blockIn, int delay) {
    }

    public boolean isSideSolid(BlockPos pos, EnumFacing side) {
        return isSideSolid(pos, side, false);
    }

    public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default) {
        if (!isValid(pos)) {
            return _default;
        }
        return func_180495_p(pos).isSideSolid(this, pos, side);
    }

    public int getBlockLightOpacity(BlockPos pos) {
        if (!isValid(pos)) {
            return 0;
        }
        return func_180495_p(pos).getLightOpacity(this, pos);
    }

    /** As the host's height map: the y just above the highest block that stops light in the column, or 0. */
    public int func_189649_b(int x, int z) {
        for (int y = 255; y >= 0; y--) {
            IBlockState state = states.get(key(x, y, z));
            if (state != null && state.func_185891_c() != 0) {
                return y + 1;
            }
        }
        return 0;
    }

    private int highestStored(int x, int z) {
        for (int y = 255; y >= 0; y--) {
            if (states.containsKey(key(x, y, z))) {
                return y + 1;
            }
        }
        return 0;
    }

    public BlockPos func_175645_m(BlockPos pos) {
        return new BlockPos(pos.func_177958_n(), func_189649_b(pos.func_177958_n(), pos.func_177952_p()), pos.func_177952_p());
    }

    /** The position above the highest block that blocks movement (leaves excepted) or is liquid. */
    public BlockPos func_175672_r(BlockPos pos) {
        int x = pos.func_177958_n();
        int z = pos.func_177952_p();
        for (int y = highestStored(x, z) - 1; y >= 0; y--) {
            IBlockState state = states.get(key(x, y, z));
            if (state == null) {
                continue;
            }
            Material material = state.func_185904_a();
            if ((material.func_76230_c() && material != Material.field_151584_j) || material.func_76224_d()) {
                return new BlockPos(x, y + 1, z);
            }
        }
        return new BlockPos(x, 0, z);
    }

    public Chunk func_175726_f(BlockPos pos) {
        return func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    /**
     * A chunk is made empty on first request and kept; it holds none of the blocks, which live in
     * the states map, while the host loads or generates chunks through its chunk provider.
     */
    public Chunk func_72964_e(int chunkX, int chunkZ) {
        long k = ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
        Chunk chunk = chunks.get(k);
        if (chunk == null) {
            chunk = new Chunk(this, chunkX, chunkZ);
            chunks.put(k, chunk);
        }
        return chunk;
    }

    /** Positions holding a block other than air, for the tick loops. */
    List<BlockPos> storedPositions() {
        List<BlockPos> list = new ArrayList<BlockPos>(states.size());
        for (Long k : states.keySet()) {
            list.add(unkey(k));
        }
        return list;
    }

    // ---- tile entities

    public TileEntity func_175625_s(BlockPos pos) {
        if (!isValid(pos)) {
            return null;
        }
        long k = key(pos);
        TileEntity te = tiles.get(k);
        if (te == null) {
            IBlockState state = func_180495_p(pos);
            Block block = state.func_177230_c();
            if (block.hasTileEntity(state)) {
                te = block.createTileEntity(this, state);
                if (te != null) {
                    func_175690_a(pos, te);
                }
            }
        }
        return te;
    }

    public void func_175690_a(BlockPos pos, TileEntity te) {
        if (te == null || !isValid(pos)) {
            return;
        }
        BlockPos at = pos.func_185334_h();
        long k = key(at);
        TileEntity old = tiles.get(k);
        if (old != null && old != te) {
            old.func_145843_s();
            field_147482_g.remove(old);
            field_175730_i.remove(old);
        }
        te.func_145834_a(this);
        te.func_174878_a(at);
        te.func_145829_t();
        tiles.put(k, te);
        if (!field_147482_g.contains(te)) {
            field_147482_g.add(te);
            if (te instanceof ITickable) {
                field_175730_i.add(te);
            }
        }
        te.onLoad();
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity te = tiles.remove(key(pos));
        if (te != null) {
            te.func_145843_s();
            field_147482_g.remove(te);
            field_175730_i.remove(te);
        }
    }

    // ---- light

    public boolean func_175678_i(BlockPos pos) {
        int x = pos.func_177958_n();
        int z = pos.func_177952_p();
        int top = func_189649_b(x, z);
        for (int y = Math.max(pos.func_177956_o() + 1, 0); y < top; y++) {
            IBlockState state = states.get(key(x, y, z));
            if (state != null && state.func_185891_c() > 0) {
                return false;
            }
        }
        return true;
    }

    /** Sky: 15 where nothing that blocks light is above, else 0. Block: the brightest source, less one per block of distance. */
    public int func_175642_b(EnumSkyBlock type, BlockPos pos) {
        if (type == EnumSkyBlock.SKY) {
            if (!field_73011_w.func_191066_m()) {
                return 0;
            }
            // Sky light does not spread sideways here, so a spot under an overhang gets 0, where
            // the host would give it light spread in from open neighbours.
            return func_175678_i(pos) ? 15 : 0;
        }
        // Only distance dims block light here; the host spreads it block by block and opaque
        // blocks stop it, so a torch behind stone lights nothing beyond it there.
        int best = 0;
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        for (Map.Entry<Long, Integer> e : emitters.entrySet()) {
            BlockPos p = unkey(e.getKey());
            int d = Math.abs(p.func_177958_n() - x) + Math.abs(p.func_177956_o() - y) + Math.abs(p.func_177952_p() - z);
            best = Math.max(best, e.getValue() - d);
        }
        return best;
    }

    public int func_175699_k(BlockPos pos) {
        if (pos.func_177956_o() < 0) {
            return 0;
        }
        return Math.max(func_175642_b(EnumSkyBlock.SKY, pos), func_175642_b(EnumSkyBlock.BLOCK, pos));
    }

    public int func_175671_l(BlockPos pos) {
        if (pos.func_177956_o() < 0) {
            return 0;
        }
        int sky = func_175642_b(EnumSkyBlock.SKY, pos) - field_73008_k;
        return Math.max(Math.max(sky, 0), func_175642_b(EnumSkyBlock.BLOCK, pos));
    }

    public int func_175626_b(BlockPos pos, int lightValue) {
        int sky = func_175642_b(EnumSkyBlock.SKY, pos);
        int block = Math.max(func_175642_b(EnumSkyBlock.BLOCK, pos), lightValue);
        return sky << 20 | block << 4;
    }

    public float func_175724_o(BlockPos pos) {
        return field_73011_w.func_177497_p()[func_175671_l(pos)];
    }

    /**
     * Does nothing here; the host recomputes the light around the position.
     */
    public boolean func_175664_x(BlockPos pos) {
        return true;
    }

    public int func_175658_ac() {
        return lastLightningBolt;
    }

    // ---- redstone

    public int func_175627_a(BlockPos pos, EnumFacing direction) {
        return func_180495_p(pos).func_185893_b(this, pos, direction);
    }

    /**
     * Only each neighbour's weak power is read here; for a neighbour that is a normal cube the
     * host reads the strong power fed into that block, so power carried through a solid block is
     * not seen here.
     */
    public boolean func_175640_z(BlockPos pos) {
        for (EnumFacing facing : EnumFacing.values()) {
            BlockPos side = pos.func_177972_a(facing);
            if (func_180495_p(side).func_185911_a(this, side, facing) > 0) {
                return true;
            }
        }
        return false;
    }

    // ---- time and sky

    public long func_72905_C() {
        return field_72986_A.func_76063_b();
    }

    public long func_82737_E() {
        return field_72986_A.func_82573_f();
    }

    public long func_72820_D() {
        return field_72986_A.func_76073_f();
    }

    public void func_72877_b(long time) {
        field_72986_A.func_76068_b(time);
    }

    public float func_72826_c(float partialTicks) {
        return field_73011_w.func_76563_a(func_72820_D(), partialTicks);
    }

    /** From the sun's height: 1 while it is well up, 0 while it is well down, in between around dawn and dusk. */
    public float func_72971_b(float partialTicks) {
        float height = (float) Math.cos(func_72826_c(partialTicks) * Math.PI * 2.0D);
        return Math.max(0.0F, Math.min(1.0F, height * 2.0F + 1.0F));
    }

    /** How much the sky light is dimmed: 0 by day, up to 11 at night (day is about 23300 to 12700). */
    public int func_72967_a(float partialTicks) {
        // The host also darkens the sky with rain and thunder, so in bad weather its count is
        // higher than this one.
        return Math.round((1.0F - func_72971_b(partialTicks)) * 11.0F);
    }

    public int func_175657_ab() {
        return field_73008_k;
    }

    public void func_175692_b(int subtracted) {
        field_73008_k = subtracted;
    }

    /** Day while the sky light is dimmed by less than 4, as the last world tick left it. */
    public boolean func_72935_r() {
        return func_175657_ab() < 4;
    }

    /**
     * The host takes the base colour from the biome's temperature and dims it with rain and
     * thunder; here it is a fixed blue scaled only by the sun factor.
     */
    public Vec3d getSkyColorBody(Entity entity, float partialTicks) {
        float b = func_72971_b(partialTicks);
        return new Vec3d(0.5D * b, 0.7D * b, 1.0D * b);
    }

    public Vec3d getCloudColorBody(float partialTicks) {
        float b = func_72971_b(partialTicks) * 0.9F + 0.1F;
        return new Vec3d(b, b, b);
    }

    public Vec3d func_72824_f(float partialTicks) {
        return field_73011_w.getCloudColor(partialTicks);
    }

    // ---- weather

    public float func_72867_j(float delta) {
        return field_73003_n + (field_73004_o - field_73003_n) * delta;
    }

    public void func_72894_k(float strength) {
        field_73003_n = strength;
        field_73004_o = strength;
    }

    public boolean func_72896_J() {
        return func_72867_j(1.0F) > 0.2D;
    }

    public boolean func_175727_C(BlockPos pos) {
        if (!func_72896_J() || !func_175678_i(pos)) {
            return false;
        }
        Biome biome = func_180494_b(pos);
        return biome.func_76738_d() && biome.func_180626_a(pos) >= 0.15F;
    }

    /** Moves the rain and thunder strengths toward what the world info says, one step a tick. */
    protected void func_72979_l() {
        // The world info's rain and thunder timers are not counted down here, so the weather only
        // changes when something sets it; the host counts them down and switches the weather
        // itself.
        field_73003_n = field_73004_o;
        field_73018_p = field_73017_q;
        field_73004_o = step(field_73004_o, field_72986_A.func_76059_o() ? 1.0F : 0.0F);
        field_73017_q = step(field_73017_q, field_72986_A.func_76061_m() ? 1.0F : 0.0F);
    }

    private static float step(float value, float target) {
        if (value < target) {
            return Math.min(target, value + 0.01F);
        }
        return Math.max(target, value - 0.01F);
    }

    // ---- info, rules, difficulty

    public WorldInfo func_72912_H() {
        return field_72986_A;
    }

    public GameRules func_82736_K() {
        return gameRules;
    }

    public EnumDifficulty func_175659_aa() {
        return field_72986_A.func_176130_y();
    }

    public DifficultyInstance func_175649_E(BlockPos pos) {
        // Inhabited time is taken as 0 here, while the host reads it from the chunk; the moon
        // factor here is the phase over 8, where the host looks it up in a table that gives 1 at
        // full moon, phase 0.
        return new DifficultyInstance(func_175659_aa(), func_72820_D(), 0L, field_73011_w.func_76559_b(func_72820_D()) / 8.0F);
    }

    public WorldBorder func_175723_af() {
        return worldBorder;
    }

    public WorldType func_175624_G() {
        return field_72986_A.func_76067_t();
    }

    public Biome func_180494_b(BlockPos pos) {
        return func_175726_f(pos).func_177411_a(pos, field_73011_w.func_177499_m());
    }

    public LootTableManager func_184146_ak() {
        return field_184151_B;
    }

    public MinecraftServer func_73046_m() {
        return null;
    }

    public boolean func_175660_a(EntityPlayer player, BlockPos pos) {
        return true;
    }

    // ---- saved data

    public MapStorage func_175693_T() {
        return field_72988_C;
    }

    public MapStorage getPerWorldStorage() {
        return perWorldStorage;
    }

    public void func_72823_a(String dataID, WorldSavedData data) {
        field_72988_C.func_75745_a(dataID, data);
    }

    public WorldSavedData func_72943_a(Class<? extends WorldSavedData> clazz, String dataID) {
        return field_72988_C.func_75742_a(clazz, dataID);
    }

    public int func_72841_b(String key) {
        return field_72988_C.func_75743_a(key);
    }

    // ---- entities

    /** Adds the entity unless an EntityJoinWorldEvent listener cancels it (players are always added). */
    public boolean func_72838_d(Entity entity) {
        boolean player = entity instanceof EntityPlayer;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)) && !player) {
            return false;
        }
        if (player && !field_73010_i.contains(entity)) {
            field_73010_i.add((EntityPlayer) entity);
        }
        if (!field_72996_f.contains(entity)) {
            field_72996_f.add(entity);
        }
        return true;
    }

    public void func_72900_e(Entity entity) {
        entity.func_70106_y();
        if (entity instanceof EntityPlayer) {
            field_73010_i.remove(entity);
        }
    }

    public void func_72973_f(Entity entity) {
        entity.func_70106_y();
        field_73010_i.remove(entity);
        field_72996_f.remove(entity);
    }

    public Entity func_73045_a(int id) {
        for (Entity entity : field_72996_f) {
            if (entity.func_145782_y() == id) {
                return entity;
            }
        }
        return null;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> classEntity, AxisAlignedBB bb) {
        // No filter is passed, so spectators are included here; the host filters out spectating
        // players.
        return func_175647_a(classEntity, bb, null);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB aabb, com.google.common.base.Predicate<? super T> filter) {
        List<T> list = new ArrayList<T>();
        for (Entity entity : field_72996_f) {
            if (!entity.field_70128_L && clazz.isInstance(entity) && entity.func_174813_aQ().func_72326_a(aabb)) {
                T cast = clazz.cast(entity);
                if (filter == null || filter.apply(cast)) {
                    list.add(cast);
                }
            }
        }
        return list;
    }

    /**
     * Spectators are included here; the host leaves out spectating players.
     */
    public List<Entity> func_72839_b(Entity entityIn, AxisAlignedBB bb) {
        List<Entity> list = new ArrayList<Entity>();
        for (Entity entity : field_72996_f) {
            if (entity != entityIn && !entity.field_70128_L && entity.func_174813_aQ().func_72326_a(bb)) {
                list.add(entity);
            }
        }
        return list;
    }

    public EntityPlayer func_184137_a(double x, double y, double z, double distance, boolean spectator) {
        EntityPlayer best = null;
        double bestSq = -1.0D;
        for (EntityPlayer player : field_73010_i) {
            if (!spectator && player.func_175149_v()) {
                continue;
            }
            double sq = player.func_70092_e(x, y, z);
            if ((distance < 0.0D || sq < distance * distance) && (bestSq < 0.0D || sq < bestSq)) {
                best = player;
                bestSq = sq;
            }
        }
        return best;
    }

    public EntityPlayer func_152378_a(java.util.UUID uuid) {
        for (EntityPlayer player : field_73010_i) {
            if (uuid.equals(player.func_110124_au())) {
                return player;
            }
        }
        return null;
    }

    public boolean func_175636_b(double x, double y, double z, double range) {
        for (EntityPlayer player : field_73010_i) {
            if (!player.func_175149_v() && player.func_70092_e(x, y, z) < range * range) {
                return true;
            }
        }
        return false;
    }

    public EntityPlayer func_72890_a(Entity entity, double distance) {
        return func_184137_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, distance, false);
    }

    public void func_72960_a(Entity entity, byte state) {
    }

    /** True when no living entity that blocks placement overlaps the box. */
    public boolean func_72855_b(AxisAlignedBB bb) {
        for (Entity entity : field_72996_f) {
            if (!entity.field_70128_L && entity.field_70156_m && entity.func_174813_aQ().func_72326_a(bb)) {
                return false;
            }
        }
        return true;
    }

    /** The placer is not excluded from the collision check: the stand-in's placers pass none. */
    public boolean func_190527_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing side, Entity placer) {
        IBlockState state = func_180495_p(pos);
        AxisAlignedBB box = skipCollisionCheck ? null : block.func_176223_P().func_185890_d(this, pos);
        if (box != Block.field_185506_k && !func_72855_b(box.func_186670_a(pos))) {
            return false;
        }
        return state.func_185904_a() == Material.field_151594_q && block == Blocks.field_150467_bQ
                || state.func_177230_c().func_176200_f(this, pos) && block.func_176198_a(this, pos, side);
    }

    public List<AxisAlignedBB> func_184144_a(Entity entity, AxisAlignedBB aabb) {
        List<AxisAlignedBB> list = new ArrayList<AxisAlignedBB>();
        collectBlockBoxes(aabb, list, false);
        for (Entity other : func_72839_b(entity, aabb.func_186662_g(0.25D))) {
            AxisAlignedBB box = other.func_70046_E();
            if (box != null && box.func_72326_a(aabb)) {
                list.add(box);
            }
        }
        return list;
    }

    public boolean func_184143_b(AxisAlignedBB bb) {
        return collectBlockBoxes(bb, new ArrayList<AxisAlignedBB>(), true);
    }

    private boolean collectBlockBoxes(AxisAlignedBB bb, List<AxisAlignedBB> out, boolean stopAtFirst) {
        int x1 = (int) Math.floor(bb.field_72340_a);
        int x2 = (int) Math.ceil(bb.field_72336_d);
        int y1 = (int) Math.floor(bb.field_72338_b);
        int y2 = (int) Math.ceil(bb.field_72337_e);
        int z1 = (int) Math.floor(bb.field_72339_c);
        int z2 = (int) Math.ceil(bb.field_72334_f);
        boolean found = false;
        for (int x = x1; x < x2; x++) {
            for (int y = Math.max(y1, 0); y < Math.min(y2, 256); y++) {
                for (int z = z1; z < z2; z++) {
                    IBlockState state = states.get(key(x, y, z));
                    if (state == null) {
                        continue;
                    }
                    BlockPos pos = new BlockPos(x, y, z);
                    // Only the single collision box of each block is taken; the host asks the
                    // block to add all of its boxes, so blocks made of several, such as stairs,
                    // are cruder here.
                    AxisAlignedBB box = state.func_185890_d(this, pos);
                    if (box != null) {
                        box = box.func_186670_a(pos);
                        if (box.func_72326_a(bb)) {
                            out.add(box);
                            found = true;
                            if (stopAtFirst) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    /** True when the box touches a block of the given material; the entity is not pushed. */
    public boolean func_72918_a(AxisAlignedBB bb, Material material, Entity entity) {
        int x1 = (int) Math.floor(bb.field_72340_a);
        int x2 = (int) Math.ceil(bb.field_72336_d);
        int y1 = (int) Math.floor(bb.field_72338_b);
        int y2 = (int) Math.ceil(bb.field_72337_e);
        int z1 = (int) Math.floor(bb.field_72339_c);
        int z2 = (int) Math.ceil(bb.field_72334_f);
        for (int x = x1; x < x2; x++) {
            for (int y = y1; y < y2; y++) {
                for (int z = z1; z < z2; z++) {
                    IBlockState state = func_180495_p(new BlockPos(x, y, z));
                    if (state.func_185904_a() == material) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // ---- explosions

    public Explosion func_72876_a(Entity entityIn, double x, double y, double z, float strength, boolean damagesTerrain) {
        return func_72885_a(entityIn, x, y, z, strength, false, damagesTerrain);
    }

    public Explosion func_72885_a(Entity entityIn, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain) {
        // No ExplosionEvent is posted here; Forge's host posts Start before these two calls, and a
        // listener can cancel the explosion there.
        Explosion explosion = new Explosion(this, entityIn, x, y, z, strength, causesFire, damagesTerrain);
        explosion.func_77278_a();
        explosion.func_77279_a(true);
        return explosion;
    }

    // ---- ray tracing

    public RayTraceResult func_72933_a(Vec3d start, Vec3d end) {
        return func_147447_a(start, end, false, false, false);
    }

    /** Walks the blocks on the segment in order and asks each one that can be hit. */
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        double dx = end.field_72450_a - start.field_72450_a;
        double dy = end.field_72448_b - start.field_72448_b;
        double dz = end.field_72449_c - start.field_72449_c;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Sampling eight points per block of length can step past a block that the segment only
        // clips at a corner; the host walks every block the segment crosses.
        int steps = Math.max(1, (int) Math.ceil(length * 8.0D));
        BlockPos last = null;
        RayTraceResult lastMiss = null;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = new BlockPos(start.field_72450_a + dx * t, start.field_72448_b + dy * t, start.field_72449_c + dz * t);
            if (pos.equals(last)) {
                continue;
            }
            last = pos;
            IBlockState state = func_180495_p(pos);
            Block block = state.func_177230_c();
            if (block == Blocks.field_150350_a) {
                continue;
            }
            boolean hasBox = state.func_185890_d(this, pos) != null;
            if ((!ignoreBlockWithoutBoundingBox || hasBox) && block.func_176209_a(state, stopOnLiquid)) {
                RayTraceResult hit = state.func_185910_a(this, pos, start, end);
                if (hit != null) {
                    return hit;
                }
            } else if (returnLastUncollidableBlock) {
                lastMiss = new RayTraceResult(RayTraceResult.Type.MISS, new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D), EnumFacing.UP, pos);
            }
        }
        return returnLastUncollidableBlock ? lastMiss : null;
    }

    // ---- sounds, particles and events: nothing to draw or play

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent soundIn, SoundCategory category, float volume, float pitch) {
        func_184148_a(player, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, soundIn, category, volume, pitch);
    }

    /** As the host: the sound is first offered to PlaySoundAtEntityEvent listeners; nothing is played. */
    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch) {
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.PlaySoundAtEntityEvent(player, soundIn, category, volume, pitch));
    }

    public void func_184134_a(double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
    }

    public void func_72954_a(IWorldEventListener listener) {
        field_73021_x.add(listener);
    }

    /** As the host: the particle is handed to the world's listeners; nothing is drawn. */
    public void func_175688_a(EnumParticleTypes particleType, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        for (IWorldEventListener listener : field_73021_x) {
            listener.func_180442_a(particleType.func_179348_c(), particleType.func_179344_e(), xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed, parameters);
        }
    }

    /**
     * Empty here; the host hands the event to its world event listeners.
     */
    public void func_175718_b(int type, BlockPos pos, int data) {
    }

    // ---- ticking of tile entities and entities

    /** Updates the loaded entities (dropping the dead ones) and the ticking tile entities. */
    public void func_72939_s() {
        for (Entity entity : new ArrayList<Entity>(field_72996_f)) {
            if (!entity.field_70128_L) {
                entity.func_70071_h_();
            }
        }
        for (Iterator<Entity> it = field_72996_f.iterator(); it.hasNext(); ) {
            Entity entity = it.next();
            if (entity.field_70128_L) {
                it.remove();
                field_73010_i.remove(entity);
            }
        }
        for (TileEntity te : new ArrayList<TileEntity>(field_175730_i)) {
            if (!te.func_145837_r() && te.func_145830_o()) {
                ((ITickable) te).func_73660_a();
            }
        }
        for (Iterator<TileEntity> it = field_147482_g.iterator(); it.hasNext(); ) {
            TileEntity te = it.next();
            if (te.func_145837_r()) {
                it.remove();
                field_175730_i.remove(te);
                if (tiles.get(key(te.func_174877_v())) == te) {
                    tiles.remove(key(te.func_174877_v()));
                }
            }
        }
    }
}
