/*
 * Generates at most one fortress per 10x10-chunk region and collects every block in plan before
 * touching the world. generate checks that this chunk is the region's nominee; findSite then picks
 * a rotation and origin, and entranceFootings checks and shores up the ground under the entrance.
 * The section methods write through put, box and pillar, which rotate local positions and states
 * around origin. A later put on a position replaces its state but keeps its first insertion order,
 * so later sections override earlier ones. install then verifies, places and stocks the chests,
 * all with one shared random.
 */
package ru.belvoro.rbod.world;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.item.ModItems;

/**
 * Stone fortress built into a hillside above an underground lake.
 *
 * At most one chunk in each 10x10-chunk region is a candidate. The best facing
 * is the one with the steepest rise behind the entrance. A staircase descends
 * from the entrance to a gallery, a gatehouse and a flooded waterway around the
 * lake. All blocks are planned first and only placed if every planned position
 * currently holds natural ground or cover; then the two chests are filled.
 */
final class WaterFortress {
    /**
     * Region size in chunks; the nominated chunk lies 2..7 chunks into its region on each axis.
     */
    private static final int SPACING = 10;
    /**
     * Local height of the entrance floor; findSite sets origin ENTRY below the rear ground, so
     * this floor meets the ground.
     */
    private static final int ENTRY = 13;

    private static final IBlockState AIR = Blocks.field_150350_a.func_176223_P();
    private static final IBlockState WATER = Blocks.field_150355_j.func_176223_P();
    private static final IBlockState ROCK = Blocks.field_150348_b.func_176223_P();
    private static final IBlockState BRICK = Blocks.field_150417_aV.func_176223_P();
    private static final IBlockState CARVED = Blocks.field_150417_aV.func_176203_a(3);
    private static final IBlockState BARS = Blocks.field_150411_aY.func_176223_P();

    private final World world;
    private final BlockPos origin;
    private final Rotation rotation;
    private final Random random;
    private final Map<BlockPos, IBlockState> plan = new LinkedHashMap<>();

    private WaterFortress(World world, BlockPos origin, Rotation rotation, Random random) {
        this.world = world;
        this.origin = origin;
        this.rotation = rotation;
        this.random = random;
    }

    static void generate(World world, int chunkX, int chunkZ) {
        int regionX = Math.floorDiv(chunkX, SPACING);
        int regionZ = Math.floorDiv(chunkZ, SPACING);
        // The same world seed and region always give the same rng. Every chunk of a region
        // therefore computes the same nominee, and only that chunk continues. rng is then reused
        // by findSite and all section methods.
        long regionSeed = world.func_72905_C() + regionX * 341873128712L
                + regionZ * 132897987541L + 8713397L;
        Random rng = new Random(regionSeed);
        int nominatedX = regionX * SPACING + 2 + rng.nextInt(6);
        int nominatedZ = regionZ * SPACING + 2 + rng.nextInt(6);
        if (chunkX != nominatedX || chunkZ != nominatedZ) return;

        // The candidate is the chunk's last block on x and z. The ±14 box around it, at full
        // height, must pass every test on world before any column is sampled.
        BlockPos candidate = new BlockPos(chunkX * 16 + 15, 0, chunkZ * 16 + 15);
        BlockPos bounds1 = candidate.func_177982_a(-14, 0, -14);
        BlockPos bounds2 = candidate.func_177982_a(14, 255, 14);
        if (!world.func_175706_a(bounds1, bounds2, false)
                || !world.func_175723_af().func_177746_a(bounds1)
                || !world.func_175723_af().func_177746_a(bounds2)) return;

        WaterFortress site = findSite(world, candidate, rng);
        // entranceFootings runs before the sections, so the entrance overwrites its fill entries
        // wherever they share a position.
        if (site == null || !site.entranceFootings()) return;
        site.lake();
        site.gallery();
        site.gatehouse();
        site.waterway();
        site.descent();
        site.entrance();
        site.install();
    }

    private static WaterFortress findSite(World world, BlockPos candidate, Random random) {
        Rotation[] choices = Rotation.values();
        int firstChoice = random.nextInt(choices.length);
        WaterFortress best = null;
        // Starting at 1 means a rotation needs the ground at v=-5 at least 2 above the rear. The
        // comparison is strict, so on a tie the rotation tried first keeps the site.
        int bestAdvance = 1;
        for (int i = 0; i < choices.length; i++) {
            Rotation rotation = choices[(firstChoice + i) % choices.length];
            int rear = ground(world, candidate, rotation, 0, -14);
            // Rear is the ground straight behind the entrance and must lie between
            // func_181545_F()-1 and 170. Both side columns at u=±2 must be within 1 of it.
            if (rear < world.func_181545_F() - 1 || rear > 170) continue;
            if (Math.abs(ground(world, candidate, rotation, -2, -14) - rear) > 1) continue;
            if (Math.abs(ground(world, candidate, rotation, 2, -14) - rear) > 1) continue;

            int inner = ground(world, candidate, rotation, 0, -5);
            int advance = inner - rear;
            // advance is the rise from the entrance to v=-5. For example, rear 80 and inner 92
            // give 12, which beats a best of 1 but loses to a later 13. A rise above 24 is
            // refused.
            if (advance <= bestAdvance || advance > 24) continue;
            // The lake side at v=10 may not lie more than 2 below the rear, and the flanks at
            // u=±8, v=3 no more than 3 below.
            if (ground(world, candidate, rotation, 0, 10) < rear - 2) continue;
            if (ground(world, candidate, rotation, -8, 3) < rear - 3) continue;
            if (ground(world, candidate, rotation, 8, 3) < rear - 3) continue;

            bestAdvance = advance;
            // Origin y is rear-13. With rear 80, origin is 67, and the entrance floor at local y
            // 13 lands on 80.
            best = new WaterFortress(world, candidate.func_177981_b(rear - ENTRY), rotation, random);
        }
        return best;
    }

    private static int ground(World world, BlockPos candidate, Rotation rotation, int u, int v) {
        // Uses the same rotate-then-offset mapping as pos, but around candidate at y 0.
        BlockPos column = new BlockPos(u, 0, v).func_190942_a(rotation).func_177971_a(candidate);
        // Scans down from the lower of 254 and the column height to 48, skipping cover. The first
        // other block gives its y only if naturalStone accepts it. Otherwise, or when only cover
        // is found down to 48, the result is -1.
        for (int y = Math.min(254, world.func_189649_b(column.func_177958_n(), column.func_177952_p())); y >= 48; y--) {
            IBlockState state = world.func_180495_p(column.func_177981_b(y));
            if (!cover(state)) return naturalStone(state.func_177230_c()) ? y : -1;
        }
        return -1;
    }

    private static boolean cover(IBlockState state) {
        Material m = state.func_185904_a();
        return m == Material.field_151579_a || m == Material.field_151584_j
                || m == Material.field_151585_k || m == Material.field_151582_l
                || m == Material.field_151597_y
                || state.func_177230_c() == RBoDMod.groundBranch
                || state.func_177230_c() == RBoDMod.groundBranchBirch
                || state.func_177230_c() == RBoDMod.groundBark
                || state.func_177230_c() == RBoDMod.groundFlint
                || state.func_177230_c() == RBoDMod.groundFeather
                || state.func_177230_c() == RBoDMod.groundBone;
    }

    private static boolean naturalStone(Block block) {
        return block == Blocks.field_150348_b || block == Blocks.field_150346_d
                || block == Blocks.field_150349_c || block == RBoDMod.limegrass
                || block == Blocks.field_150351_n || block == Blocks.field_150354_m
                || block == Blocks.field_150322_A || block == Blocks.field_150435_aG
                || block == Blocks.field_150405_ch || block == Blocks.field_150406_ce
                || block == Blocks.field_150433_aE || block == Blocks.field_150365_q
                || block == Blocks.field_150366_p || block == Blocks.field_150352_o
                || block == Blocks.field_150450_ax || block == Blocks.field_150369_x
                || block == Blocks.field_150412_bA || block == Blocks.field_150482_ag;
    }

    private BlockPos pos(int u, int y, int v) {
        // u runs across the fortress, v along it, and y above origin. rotation turns u and v
        // before origin is added.
        return new BlockPos(u, y, v).func_190942_a(rotation).func_177971_a(origin);
    }

    private void put(int u, int y, int v, IBlockState state) {
        // The state is rotated too, so stair and chest facings follow the chosen rotation.
        plan.put(pos(u, y, v), state.func_185907_a(rotation));
    }

    /**
     * Both corners are inclusive; a lower corner above the upper one writes nothing.
     */
    private void box(int u1, int y1, int v1, int u2, int y2, int v2, IBlockState state) {
        for (int u = u1; u <= u2; u++) {
            for (int v = v1; v <= v2; v++) {
                for (int y = y1; y <= y2; y++) put(u, y, v, state);
            }
        }
    }

    private IBlockState masonry() {
        int roll = random.nextInt(10);
        // roll 0 gives variant 2, rolls 1..3 give variant 1, and 4..9 give BRICK: 10%, 30% and
        // 60%.
        return roll < 4 ? Blocks.field_150417_aV.func_176203_a(roll == 0 ? 2 : 1) : BRICK;
    }

    private void pillar(int u, int y1, int y2, int v) {
        for (int y = y1; y <= y2; y++) put(u, y, v, y == y2 ? CARVED : masonry());
    }

    private void lamp(int u, int y, int v) {
        put(u, y, v, Legacy.state(RBoDMod.ironLantern, 12));
    }

    private static IBlockState stair(EnumFacing facing) {
        return Blocks.field_150390_bg.func_176223_P()
                .func_177226_a(BlockStairs.field_176309_a, facing);
    }

    private void lake() {
        for (int u = -11; u <= 11; u++) {
            for (int v = -6; v <= 12; v++) {
                // Normalised ellipse around (0,3) with half-axes 10 and about 8.5. Values up to 1
                // form the pool, 1..1.3 a solid bank ring, and nothing is planned beyond that.
                double distance = u * u / 100.0 + (v - 3) * (v - 3) / 73.0;
                if (distance > 1.3) continue;
                boolean bank = distance >= 1.0;
                // Floor and roof scale with closeness to the centre. At distance 0 the floor is
                // -2-3 = -5 and the roof 7 or 8; at the rim the floor is -2 and the roof 4 or 5.
                int floor = -2 - (int) ((1.0 - Math.min(1.0, distance)) * 3.5);
                int roof = 4 + (int) ((1.0 - Math.min(1.0, distance)) * 3.0) + random.nextInt(2);
                // Each column is rock from -5 to roof+1, except water above the floor up to 0 and
                // air from 1 to the roof. About 1 in 4 floor blocks take the other state.
                for (int y = -5; y <= roof + 1; y++) {
                    IBlockState state = ROCK;
                    if (!bank && y == floor && random.nextInt(4) == 0) {
                        state = Blocks.field_150351_n.func_176223_P();
                    }
                    if (!bank && y > floor && y <= roof) {
                        state = y <= 0 ? WATER : AIR;
                    }
                    put(u, y, v, state);
                }
                // A floor at -5 has water from -4 upward, so rock is added at -6 to close the bed
                // below the lowest written row.
                if (floor == -5) put(u, -6, v, ROCK);
            }
        }
        pillar(8, -4, 0, 2);
        lamp(8, 1, 2);
    }

    private void gallery() {
        // These boxes carve an L-shaped hall: a passage at v 0..2 running east, a long room at u
        // -9..-6 reaching v 11 under a brick ceiling at 5, and a cross passage at v 9..11 out to u
        // -3.
        box(-8, 1, 0, 1, 1, 2, BRICK);
        box(-8, 2, 0, 1, 4, 2, AIR);
        box(-9, 1, 1, -6, 1, 11, BRICK);
        box(-9, 2, 1, -6, 4, 11, AIR);
        box(-9, 5, 1, -6, 5, 11, BRICK);
        box(-9, 1, 9, -3, 1, 11, BRICK);
        box(-8, 2, 9, -3, 4, 11, AIR);
        for (int v = 2; v <= 8; v += 3) {
            pillar(-9, -4, 4, v);
            pillar(-6, -4, 4, v);
            put(-6, 5, v, CARVED);
        }
        for (int v : new int[]{3, 6, 9}) put(-6, 2, v, Blocks.field_150463_bK.func_176223_P());
        put(-8, 2, 5, masonry());
        lamp(-8, 3, 5);
        put(-4, 2, 0, masonry());
        lamp(-4, 3, 0);
        // Steps descend eastward into the lake: floors 0, -1 and -2 at u 2, 3 and 4. Water fills
        // above each step up to 0 and air from 1 to 3, so the lake surface continues over them.
        for (int u = 2; u <= 4; u++) {
            int floor = 2 - u;
            box(u, floor - 1, 0, u, floor - 1, 2, BRICK);
            box(u, floor, 0, u, floor, 2, stair(EnumFacing.WEST));
            box(u, floor + 1, 0, u, 0, 2, WATER);
            box(u, 1, 0, u, 3, 2, AIR);
        }
        put(-3, 2, 1, Blocks.field_150486_ae.func_176223_P()
                .func_177226_a(BlockChest.field_176459_a, EnumFacing.EAST));
    }

    private void gatehouse() {
        box(-4, 1, 8, 6, 1, 13, BRICK);
        for (int u = -4; u <= 6; u++) {
            for (int v = 8; v <= 13; v++) {
                // Edge positions of the 11x6 footprint become walls and the inside is cleared.
                // Layer 6 is the brick ceiling; layer 7 crenellates alternate shell blocks by u+v
                // parity.
                boolean shell = u == -4 || u == 6 || v == 8 || v == 13;
                for (int y = 2; y <= 5; y++) put(u, y, v, shell ? masonry() : AIR);
                put(u, 6, v, BRICK);
                if (shell && (u + v) % 2 == 0) put(u, 7, v, masonry());
                else put(u, 7, v, AIR);
                put(u, 8, v, AIR);
                put(u, 9, v, ROCK);
            }
        }
        box(-5, 5, 6, 7, 8, 7, AIR);
        box(-5, 9, 6, 7, 9, 7, ROCK);
        // Arch over the waterway at v=7: pillars at u 2 and 6, with upside-down stairs and a
        // carved keystone between them.
        for (int u : new int[]{2, 6}) pillar(u, 1, 4, 7);
        put(3, 3, 7, stair(EnumFacing.WEST).func_177226_a(BlockStairs.field_176308_b,
                BlockStairs.EnumHalf.TOP));
        put(5, 3, 7, stair(EnumFacing.EAST).func_177226_a(BlockStairs.field_176308_b,
                BlockStairs.EnumHalf.TOP));
        box(3, 4, 7, 5, 4, 7, BRICK);
        put(4, 4, 7, CARVED);
        // The front wall at v=8 gets pillars reaching down to -4, with bars in the openings at u
        // -2, 0 and 4.
        for (int u : new int[]{-4, -1, 2, 6}) {
            pillar(u, -4, 5, 8);
            put(u, 6, 8, CARVED);
        }
        for (int u : new int[]{-2, 0, 4}) box(u, 3, 8, u, 4, 8, BARS);
        box(-4, 2, 10, -4, 4, 11, AIR);
        put(-3, 2, 9, BRICK);
        lamp(-3, 3, 9);
        put(5, 2, 12, BRICK);
        lamp(5, 3, 12);
        put(0, 2, 12, Blocks.field_150486_ae.func_176223_P()
                .func_177226_a(BlockChest.field_176459_a, EnumFacing.NORTH));
        put(0, 4, 13, CARVED);
    }

    private void waterway() {
        box(2, -4, 3, 6, -4, 12, BRICK);
        box(2, -3, 12, 6, 0, 12, BRICK);
        // Channel across u 2..6 and v 3..11, walled at u 2 and 6. Rows 5 and 6 hold water to 0
        // under a roof raised to 3. Rows from 9 hold water to 0 with open air up to 4. The other
        // rows are covered by brick at 0 over water up to -1.
        for (int v = 3; v <= 11; v++) {
            boolean area = v == 5 || v == 6;
            boolean dry = v >= 9;
            int roof = area ? 3 : 0;
            for (int u = 2; u <= 6; u++) {
                if (u == 2 || u == 6) {
                    box(u, -3, v, u, dry ? 0 : roof, v, masonry());
                } else {
                    box(u, -3, v, u, dry || area ? 0 : -1, v, WATER);
                    if (dry || area) box(u, 1, v, u, dry ? 4 : 2, v, AIR);
                    if (!dry) put(u, roof, v, BRICK);
                }
            }
        }
        put(2, -2, 4, Blocks.field_180398_cJ.func_176223_P());
        put(6, -2, 8, Blocks.field_180398_cJ.func_176223_P());
        box(2, 1, 5, 2, 2, 6, BARS);
        put(6, 2, 6, masonry());
        lamp(6, 3, 6);
        // Steps at v 10 and 11 climb out of the channel toward the dry rows.
        for (int u = 3; u <= 5; u++) {
            put(u, -1, 10, stair(EnumFacing.SOUTH));
            put(u, 0, 11, stair(EnumFacing.SOUTH));
        }
    }

    private void descent() {
        for (int v = -10; v <= 0; v++) {
            // floor = 2 - v, so the stair runs from 12 at v=-10 down to 2 at v=0. The entrance
            // floor brick sits at 13, so the first step is one below it.
            int floor = 2 - v;
            box(-2, floor - 1, v, 2, floor - 1, v, BRICK);
            box(-1, floor, v, 1, floor, v, stair(EnumFacing.NORTH));
            box(-1, floor + 1, v, 1, floor + 4, v, AIR);
            // From v=-4 back the stair is a full tunnel with walls and a brick ceiling 5 above the
            // step. Nearer the gallery, only low side blocks are placed.
            if (v <= -4) {
                box(-2, floor, v, -2, floor + 4, v, masonry());
                box(2, floor, v, 2, floor + 4, v, masonry());
                box(-2, floor + 5, v, 2, floor + 5, v, BRICK);
            } else {
                put(-2, floor, v, masonry());
                put(2, floor, v, masonry());
            }
        }
        put(2, 9, -7, BRICK);
        lamp(2, 10, -7);
    }

    private boolean entranceFootings() {
        for (int u = -5; u <= 5; u++) {
            for (int v = -14; v <= -11; v++) {
                // In the two back rows, only |u| ≤ 2 and the outer pillar spots at (±5, -13) are
                // checked.
                if (v <= -13 && Math.abs(u) > 2 && !(v == -13 && Math.abs(u) == 5)) continue;
                int y = 12;
                // Works from local 12 down to 4, planning fill for each cover position until full
                // natural stone is found. Any other block, or passing below 4, rejects the whole
                // site.
                while (y >= 4) {
                    IBlockState state = world.func_180495_p(pos(u, y, v));
                    if (state.func_185917_h() && naturalStone(state.func_177230_c())) break;
                    if (!cover(state)) return false;
                    put(u, y--, v, Blocks.field_150347_e.func_176223_P());
                }
                if (y < 4) return false;
            }
        }
        return true;
    }

    private void entrance() {
        box(-2, ENTRY, -14, 2, ENTRY, -11, BRICK);
        box(-2, 14, -14, 2, 17, -11, AIR);
        for (int u = -5; u <= 5; u++) {
            int distance = Math.abs(u);
            // Facade height is 6 for |u| ≤ 2, 4 for |u| of 3 or 4, and 5 at the ends.
            int height = distance == 5 ? 5 : distance >= 3 ? 4 : 6;
            for (int v = -12; v <= -11; v++) {
                for (int y = -1; y <= height; y++) {
                    // Leaves a doorway for |u| ≤ 1 from ENTRY+1 to ENTRY+3, up to ENTRY+4 in the
                    // middle column, matching the cleared passage. The middle top block is CARVED.
                    if (distance > 1 || y < 1 || y > (distance == 0 ? 4 : 3)) {
                        put(u, ENTRY + y, v, y == height && distance == 0 ? CARVED : masonry());
                    }
                }
                if (distance == 3) put(u, 15, v, BARS);
            }
            if (distance == 2 || distance == 5) {
                pillar(u, 12, ENTRY + (distance == 2 ? 3 : 4), -13);
            }
        }
        lamp(-2, 17, -13);
        lamp(2, 17, -13);
    }

    private void install() {
        // The whole plan is checked before any write. One position holding a tile-entity block, or
        // anything other than natural stone or cover, cancels the fortress and leaves the world
        // unchanged.
        for (BlockPos planned : plan.keySet()) {
            IBlockState old = world.func_180495_p(planned);
            if (!old.func_177230_c().hasTileEntity(old)
                    && (naturalStone(old.func_177230_c()) || cover(old))) continue;
            return;
        }
        // Two passes: states passing func_185917_h are placed first and the rest afterwards, each
        // pass in plan order.
        for (Map.Entry<BlockPos, IBlockState> entry : plan.entrySet()) {
            if (entry.getValue().func_185917_h()) world.func_180501_a(entry.getKey(), entry.getValue(), 2);
        }
        for (Map.Entry<BlockPos, IBlockState> entry : plan.entrySet()) {
            if (!entry.getValue().func_185917_h()) world.func_180501_a(entry.getKey(), entry.getValue(), 2);
        }

        // Chests are stocked only after placement, by reading back the tile entity at the planned
        // positions. If it is not a chest, that chest stays empty.
        TileEntity tile = world.func_175625_s(pos(-3, 2, 1));
        if (tile instanceof TileEntityChest) {
            TileEntityChest chest = (TileEntityChest) tile;
            chest.func_70299_a(10, new ItemStack(Blocks.field_150360_v));
            if (ModItems.caveMapEmpty != null) {
                chest.func_70299_a(15, new ItemStack(ModItems.caveMapEmpty));
            }
        }

        tile = world.func_175625_s(pos(0, 2, 12));
        if (tile instanceof TileEntityChest) {
            TileEntityChest chest = (TileEntityChest) tile;
            // Both stacks hold 2..5 items.
            chest.func_70299_a(7, new ItemStack(Items.field_151042_j, 2 + random.nextInt(4)));
            chest.func_70299_a(19, new ItemStack(Items.field_179563_cD, 2 + random.nextInt(4)));
            // Without knowledgeBook the slot gets 6 of a fallback item with no tag. With it, the
            // book carries a skills value of 80..120.
            ItemStack manual = ModItems.knowledgeBook != null
                    ? new ItemStack(ModItems.knowledgeBook)
                    : new ItemStack(Items.field_151062_by, 6);
            if (ModItems.knowledgeBook != null) {
                NBTTagCompound data = new NBTTagCompound();
                data.func_74768_a("skills", 80 + random.nextInt(41));
                manual.func_77982_d(data);
            }
            chest.func_70299_a(13, manual);
        }
    }
}
