/*
 * Builds a ruined windmill on the server near the given x and z. generate rolls rarity, a center
 * and a rotation. findSite then checks a 9 by 9 patch that must be loaded, inside the border,
 * nearly flat, on grass, dirt or limegrass, and clear above. The build steps run in a fixed order:
 * foundation, tower, roof, sails, then interior. Every placement goes through Site, which rotates
 * local coordinates around the center and sets floor level 0 at the highest ground block, so all
 * steps share one frame.
 */
package ru.belvoro.rbod.world;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockColored;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.belvoro.rbod.RBoDChestLoot;
import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.RBoDMod;

/**
 * Generates a ruined windmill: a stone and timber tower with a broken roof, damaged sails,
 * a ladder to an upper floor and a loot chest.
 */
public final class AbandonedWindmillGenerator {
    /** Horizontal radius of the site around its center, before rotation. */
    private static final int RADIUS = 4;
    /**
     * Highest local y that findSite requires to be clearable; the roof cap at y 11 fits within it.
     */
    private static final int HEIGHT = 11;

    private AbandonedWindmillGenerator() {}

    public static void generate(Random r, World w, int x, int z) {
        // RBoDConfig.abandonedWindmillsRarity must be positive, because Random.nextInt rejects
        // zero or less. Otherwise about one call in that many tries to build.
        if (w.field_72995_K || r.nextInt(RBoDConfig.abandonedWindmillsRarity) != 0) return;
        // The center lies 12 to 19 blocks past x and z, so the radius-4 patch spans offsets 8 to
        // 23.
        int ox = x + 12 + r.nextInt(8), oz = z + 12 + r.nextInt(8);
        Rotation rot = Rotation.values()[r.nextInt(4)];
        Site site = findSite(w, ox, oz, rot);
        if (site == null) return;

        boolean spruce = r.nextBoolean();
        IBlockState wood = Blocks.field_150364_r.func_176203_a(spruce ? 1 : 0);
        IBlockState planks = Blocks.field_150344_f.func_176203_a(spruce ? 1 : 0);
        IBlockState fence = (spruce ? Blocks.field_180408_aP : Blocks.field_180407_aO).func_176223_P();

        buildFoundation(r, site);
        buildTower(r, site, wood, planks);
        buildRoof(r, site);
        buildSails(r, site, wood, fence);
        addInterior(r, site, wood, planks);
    }

    /**
     * A validated placement: floorY is the highest sampled ground y, and ground holds each
     * column's ground y indexed by local coordinates.
     */
    private static final class Site {
        final World w;
        final BlockPos center;
        final int floorY;
        final Rotation rot;
        final int[][] ground;

        Site(World w, int x, int y, int z, Rotation rot, int[][] ground) {
            this.w = w; this.center = new BlockPos(x, y, z); this.floorY = y; this.rot = rot; this.ground = ground;
        }
        /**
         * Local coordinates run from -RADIUS to RADIUS and are shifted to array indices 0..8.
         */
        int ground(int lx, int lz) { return ground[lx + RADIUS][lz + RADIUS]; }
        BlockPos pos(int lx, int ly, int lz) {
            // Rotates the local offset first, then adds the center, which matches how findSite
            // sampled the ground.
            return new BlockPos(lx, ly, lz).func_190942_a(rot).func_177971_a(center);
        }
        void set(int lx, int ly, int lz, IBlockState s) {
            // Rotates the block state too, so stairs, logs, ladders and chests keep their facing
            // relative to the tower. Flag 2 sends the change to clients.
            w.func_180501_a(pos(lx, ly, lz), s.func_185907_a(rot), 2);
        }
    }

    private static Site findSite(World w, int cx, int cz, Rotation rot) {
        // Rejects the site unless the whole column range of the patch is loaded, so no generation
        // runs in unloaded chunks.
        if (!w.func_175706_a(new BlockPos(cx - RADIUS, 0, cz - RADIUS),
                new BlockPos(cx + RADIUS, 255, cz + RADIUS), false)) return null;
        if (!w.func_175723_af().func_177746_a(new BlockPos(cx - RADIUS, 0, cz - RADIUS))
                || !w.func_175723_af().func_177746_a(new BlockPos(cx + RADIUS, 255, cz + RADIUS))) return null;
        int[][] heights = new int[RADIUS * 2 + 1][RADIUS * 2 + 1];
        int min = 255, max = 0;
        for (int x = -RADIUS; x <= RADIUS; x++) for (int z = -RADIUS; z <= RADIUS; z++) {
            BlockPos p = new BlockPos(x, 0, z).func_190942_a(rot).func_177982_a(cx, 0, cz);
            // Starts one below the height-map value and walks down to the first block that cannot
            // be cleared.
            int y = w.func_189649_b(p.func_177958_n(), p.func_177952_p()) - 1;
            // Descend through plants and snow to the ground.
            while (y >= 58 && canClear(w.func_180495_p(new BlockPos(p.func_177958_n(), y, p.func_177952_p())))) y--;
            // Ground must end up between y 58 and 120. Descending below 58 through clearable
            // blocks also fails.
            if (y < 58 || y > 120) return null;
            BlockPos g = new BlockPos(p.func_177958_n(), y, p.func_177952_p());
            Block b = w.func_180495_p(g).func_177230_c();
            if (b != Blocks.field_150349_c && b != Blocks.field_150346_d && b != RBoDMod.limegrass) return null;
            // The two blocks under each ground block must be solid, not falling and without a
            // block entity, so the foundation does not rest on sand, gravel or containers.
            for (int d = 1; d <= 2; d++) {
                IBlockState sup = w.func_180495_p(g.func_177979_c(d));
                if (!sup.func_185904_a().func_76220_a() || sup.func_177230_c() instanceof BlockFalling
                        || sup.func_177230_c().hasTileEntity(sup)) return null;
            }
            heights[x + RADIUS][z + RADIUS] = y;
            min = Math.min(min, y); max = Math.max(max, y);
            // Checked as each column is read, so a slope over 2 blocks aborts early. For example,
            // ground at 64 and 67 fails.
            if (max - min > 2) return null;
        }
        Site s = new Site(w, cx, max, cz, rot, heights);
        for (int x = -RADIUS; x <= RADIUS; x++) for (int z = -RADIUS; z <= RADIUS; z++)
            for (int y = s.ground(x, z) - max + 1; y <= HEIGHT; y++)
                if (!canClear(w.func_180495_p(s.pos(x, y, z)))) return null;
        return s;
    }

    private static boolean canClear(IBlockState s) {
        Material m = s.func_185904_a();
        return !s.func_177230_c().hasTileEntity(s) && (m == Material.field_151579_a || m == Material.field_151585_k
                || m == Material.field_151582_l || m == Material.field_151597_y);
    }

    private static IBlockState stone(Random r) {
        return (r.nextInt(4) == 0 ? Blocks.field_150341_Y : Blocks.field_150347_e).func_176223_P();
    }

    private static void buildFoundation(Random r, Site s) {
        // Fills each column of the 5 by 5 base from its own ground up to floor level 0, so lower
        // columns get taller plinths.
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++)
            for (int y = s.ground(x, z) - s.floorY; y <= 0; y++) s.set(x, y, z, stone(r));
        for (int z = -3; z >= -4; z--) {
            // Builds a two-block path out the doorway side. The outer block becomes a stair at -1
            // when its ground lies below the floor; otherwise it is a stone block at level 0.
            int bottom = s.ground(0, z) - s.floorY, top = z == -4 && bottom < 0 ? -1 : 0;
            for (int y = bottom; y < top; y++) s.set(0, y, z, stone(r));
            IBlockState step = top < 0
                    ? Blocks.field_150446_ar.func_176223_P().func_177226_a(BlockStairs.field_176309_a, EnumFacing.SOUTH)
                    : stone(r);
            s.set(0, top, z, step);
        }
    }

    private static void buildTower(Random r, Site s, IBlockState wood, IBlockState planks) {
        // Corner heights, with index 1 the shorter 5 or 6 to look broken. Index = (x > 0 ? 2 : 0)
        // + (z > 0 ? 1 : 0). For example, corner (2, -2) uses index 2.
        int[] pillar = {7, 5 + r.nextInt(2), 7, 6};
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) {
            // Keeps only the ring at distance 2 from the center; the inside is hollow.
            if (Math.abs(x) != 2 && Math.abs(z) != 2) continue;
            boolean corner = Math.abs(x) == 2 && Math.abs(z) == 2;
            int index = (x > 0 ? 2 : 0) + (z > 0 ? 1 : 0);
            for (int y = 1; y <= 7; y++) {
                if (corner) { if (y <= pillar[index]) s.set(x, y, z, wood); continue; }
                if (x == 0 && z == -2 && y <= 2) continue;       // Doorway.
                if (y == 2 && (x == 0 || z == 0)) continue;      // Windows on four sides.
                // From y 5 up, about one wall block in five is left out, except the column at (1,
                // 2) that backs the ladder.
                if (y >= 5 && (x != 1 || z != 2) && r.nextInt(5) == 0) continue;
                // The lower three layers are stone and the upper ones are planks.
                s.set(x, y, z, y <= 3 ? stone(r) : planks);
            }
        }
    }

    private static void buildRoof(Random r, Site s) {
        for (int radius = 3; radius >= 1; radius--) {
            // The rings step inward as they rise: radius 3 at y 8, 2 at y 9, 1 at y 10.
            int y = 11 - radius;
            for (int x = -radius; x <= radius; x++) for (int z = -radius; z <= radius; z++) {
                // Only ring edges are placed, and a quarter of them are skipped for a broken look.
                if (Math.abs(x) != radius && Math.abs(z) != radius || r.nextInt(4) == 0) continue;
                // Edges along z decide the facing before edges along x, so corners follow the z
                // side.
                EnumFacing face = z == -radius ? EnumFacing.SOUTH : z == radius ? EnumFacing.NORTH
                        : x < 0 ? EnumFacing.EAST : EnumFacing.WEST;
                s.set(x, y, z, Blocks.field_150485_bF.func_176223_P().func_177226_a(BlockStairs.field_176309_a, face));
            }
        }
        if (r.nextBoolean()) s.set(0, 11, 0, Blocks.field_150376_bx.func_176203_a(1));
    }

    private static void buildSails(Random r, Site s, IBlockState wood, IBlockState fence) {
        IBlockState shaft = wood.func_177226_a(BlockLog.field_176299_a, BlockLog.EnumAxis.Z);
        // Runs once, at y 7, placing a two-block axle that sticks out past the doorway wall on the
        // negative z side.
        for (int y = 7; y <= 7; y++) {
            s.set(0, y, -3, shaft);
            s.set(0, y, -4, shaft);
        }
        int[][] blades = {{-1, 1}, {1, 1}, {-1, -1}, {1, -1}};
        int broken = r.nextInt(blades.length);
        IBlockState cloth = Blocks.field_150325_L.func_176223_P().func_177226_a(BlockColored.field_176581_a, EnumDyeColor.SILVER);
        for (int i = 0; i < blades.length; i++) {
            // One random blade is cut to length 1, and the others get 2 or 3 segments.
            int len = i == broken ? 1 : 2 + r.nextInt(2);
            for (int seg = 1; seg <= len; seg++) {
                // Blades run diagonally from the hub at (0, 7). For example, blade {1, 1} at
                // segment 2 puts fences at (2, 9) and (2, 8).
                int x = blades[i][0] * seg, y = 7 + blades[i][1] * seg;
                s.set(x, y, -4, fence);
                // Second fence toward the hub so the diagonal blade stays connected.
                s.set(x, y - blades[i][1], -4, fence);
                // Cloth fills beside the blade, one step back toward the hub on x, and appears on
                // about half of the outer segments.
                if (seg >= 2 && r.nextBoolean()) s.set(x - blades[i][0], y, -4, cloth);
            }
        }
    }

    private static void addInterior(Random r, Site s, IBlockState wood, IBlockState planks) {
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++)
            if (!(x == 1 && z == 1) && !(x == -1 && z == -1)) s.set(x, 4, z, planks);
        IBlockState ladder = Blocks.field_150468_ap.func_176223_P().func_177226_a(BlockLadder.field_176382_a, EnumFacing.NORTH);
        // The ladder faces north, so it hangs on the wall block at (1, y, 2) that buildTower never
        // skips.
        for (int y = 1; y <= 6; y++) s.set(1, y, 1, ladder);
        for (int y = 5; y <= 7; y++) s.set(0, y, 0, wood);               // Central core for the shaft.
        s.set(-1, 6, 1, Blocks.field_150321_G.func_176223_P());
        s.set(-1, 1, 1, Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a, EnumFacing.NORTH));
        // The chest is looked up after placement so its loot table can be set with a seed from the
        // same Random, then marked dirty so the table is saved.
        TileEntity t = s.w.func_175625_s(s.pos(-1, 1, 1));
        if (t instanceof TileEntityChest) {
            ((TileEntityChest) t).func_189404_a(RBoDChestLoot.ABANDONED_WINDMILL, r.nextLong());
            t.func_70296_d();
        }
    }
}
