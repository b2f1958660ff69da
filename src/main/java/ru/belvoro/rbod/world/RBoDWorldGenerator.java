/*
 * Adds this mod's overworld features to each newly populated chunk: cave diamonds and coal
 * pockets, surface and seabed decorations, and rare small structures such as tunnels, fairy rings,
 * standing stones, homesteads, grottos and sunken ruins. generate is the single entry point. It
 * turns the chunk position into a block origin and calls each private generator in a fixed order,
 * each behind its own config flag. All generators share the one Random, and many draws are skipped
 * by short-circuit tests on world blocks, so reordering or adding a call changes every later roll
 * for that chunk. Helpers such as hasStableFallingSupport and isNearWater are read-only queries
 * reused by several generators.
 */
package ru.belvoro.rbod.world;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.BlockLog;
import net.minecraft.block.material.Material;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenLiquids;
import net.minecraftforge.fml.common.IWorldGenerator;

import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.Legacy;

/**
 * Overworld structures, worldgen decorations, and ore changes.
 *
 * <p>Each step is guarded by its own config flag.</p>
 */
public final class RBoDWorldGenerator implements IWorldGenerator {

    /**
     * Each generator gets the chunk's corner in block coordinates, so chunk (3, -2) hands them
     * origin (48, -32), and most then pick columns 8 to 23 blocks past that corner. Only
     * WaterFortress.generate receives the raw chunk coordinates.
     */
    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator,
            IChunkProvider chunkProvider) {
        // Everything below is overworld-only.
        if (world.field_73011_w.getDimension() != 0) {
            // Returning before any draw means other dimensions consume nothing from the Random.
            return;
        }

        if (RBoDConfig.harderOres) {
            // Diamonds next to cave walls.
            generateCaveDiamonds(random, world, chunkX * 16, chunkZ * 16);
            // Two coal pockets a chunk.
            WorldGenLiquids coalPocket = new WorldGenLiquids(Blocks.field_150365_q);
            // One WorldGenLiquids instance is reused for both pockets, and its func_180709_b call
            // does the placing at each chosen position.
            for (int i = 0; i < 2; i++) {
                // x and z land 8 to 23 blocks past the chunk corner, the same window most
                // decorators below use.
                int x = chunkX * 16 + 8 + random.nextInt(16);
                // Three nested draws skew the height strongly downward. The innermost bound is 8
                // to 247 and the middle result 8 to 254, so y spans 0 to 253 but small values
                // dominate. If the innermost draw gives 0, the bound is 8, the middle draw yields
                // 8 to 15 and y falls in 0 to 14.
                int y = random.nextInt(random.nextInt(random.nextInt(240) + 8) + 8);
                int z = chunkZ * 16 + 8 + random.nextInt(16);
                coalPocket.func_180709_b(world, random, new BlockPos(x, y, z));
            }
        }

        // generateSandNoise runs after generateBeaches, so beach sand laid in this same call is
        // already in the world when the edges are blended.
        if (RBoDConfig.worldDecorations) {
            generateGlowingMushrooms(random, world, chunkX * 16, chunkZ * 16);
            generateTreeDrops(random, world, chunkX * 16, chunkZ * 16);
            generateBeaches(random, world, chunkX * 16, chunkZ * 16);
            generateSandNoise(random, world, chunkX * 16, chunkZ * 16);
            UndergroundPools.generate(random, world, chunkX * 16, chunkZ * 16);
            generateBlueRoses(random, world, chunkX * 16, chunkZ * 16);
            generateSpongesUnderSand(random, world, chunkX * 16, chunkZ * 16);
            generateCorals(random, world, chunkX * 16, chunkZ * 16);
            generateBranches(random, world, chunkX * 16, chunkZ * 16);
            generateGroundClutter(random, world, chunkX * 16, chunkZ * 16);
            FloweringLilyGenerator.generate(random, world, chunkX * 16, chunkZ * 16);
        }
        if (RBoDConfig.herobrineWorks) {
            generateHerobrineWorks(random, world, chunkX * 16, chunkZ * 16);
        }
        if (RBoDConfig.fairyRings) {
            generateFairyRings(random, world, chunkX * 16, chunkZ * 16);
        }
        if (RBoDConfig.standingStones) {
            generateStandingStones(random, world, chunkX * 16, chunkZ * 16);
        }
        if (RBoDConfig.oldHomesteads) {
            generateOldHomesteads(random, world, chunkX * 16, chunkZ * 16);
        }
        if (RBoDConfig.grottos) {
            generateGrottos(random, world, chunkX * 16, chunkZ * 16);
        }
        if (RBoDConfig.sunkenRuins) {
            generateSunkenRuins(random, world, chunkX * 16, chunkZ * 16);
        }
        if (RBoDConfig.worldDecorations && RBoDConfig.winterDecorations) {
            // Winter decorations need both flags, and WinterDecoration.generate is not passed the
            // Random, so it cannot advance the shared sequence.
            WinterDecoration.generate(world, chunkX * 16, chunkZ * 16);
        }

        // Only when the world has map features (structures) enabled.
        if (RBoDConfig.abandonedWindmills && world.func_72912_H().func_76089_r()) {
            AbandonedWindmillGenerator.generate(random, world, chunkX * 16, chunkZ * 16);
        }

        if (RBoDConfig.worldDecorations) {
            // FallenOak is gated by the same worldDecorations flag as the earlier block but runs
            // after the windmill generator, so any windmill just built is already in the world
            // when it runs.
            FallenOak.generate(random, world, chunkX * 16, chunkZ * 16);
        }
        // Also needs map features; takes chunk coordinates rather than block ones.
        if (RBoDConfig.waterFortresses && world.func_72912_H().func_76089_r()) {
            WaterFortress.generate(world, chunkX, chunkZ);
        }
    }

    /** Shells, forest litter, mob litter and flint on the ground. */
    private void generateGroundClutter(Random random, World world, int originX, int originZ) {
        // Each of the four clutter passes rolls its own chance to run, so a chunk can receive any
        // mix of them, and their order fixes which Random draws each one sees.
        generateShells(random, world, originX, originZ);
        generateForestLitter(random, world, originX, originZ);
        generateMobLitter(random, world, originX, originZ);
        generateFlint(random, world, originX, originZ);
    }

    /** Shells on shallow sea floors. */
    private void generateShells(Random random, World world, int originX, int originZ) {
        // Runs in half of all chunks. The cluster centre sits 12 to 15 blocks past the corner, and
        // each of the 14 tries scatters up to 4 blocks from it, covering 8 to 19.
        if (random.nextInt(2) != 0) {
            return;
        }
        int baseX = originX + 12 + random.nextInt(4);
        int baseZ = originZ + 12 + random.nextInt(4);
        for (int attempt = 0; attempt < 14; attempt++) {
            int x = baseX + random.nextInt(9) - 4;
            int z = baseZ + random.nextInt(9) - 4;
            // Sink through the water to the floor.
            int floorY;
            // Scanning starts at 62 and stops at the first block whose default material is not
            // water, or at 48 if the water goes that deep; floorY ends on that block.
            for (floorY = 62; floorY > 48 && world.func_180495_p(new BlockPos(x, floorY, z)).func_177230_c()
                    .func_176223_P().func_185904_a() == Material.field_151586_h; floorY--) {}
            // Depth is measured from 62. A floor at 56 gives 6 and passes, while one at 53 gives 9
            // and is skipped, as is a column still watery at 48, which gives 14. Dry land leaves
            // floorY at 62 with depth 0 and is rejected by the water test below.
            if (62 - floorY > 7) {
                continue;
            }
            Block floor = world.func_180495_p(new BlockPos(x, floorY, z)).func_177230_c();
            // Only sand, gravel, dirt or field_150435_aG floors hold shells.
            if (floor != Blocks.field_150354_m && floor != Blocks.field_150351_n
                    && floor != Blocks.field_150346_d && floor != Blocks.field_150435_aG) {
                continue;
            }
            int y = floorY + 1;
            // Both the spot and the block over it must be water, so a shell is never set on a
            // floor with only one block of water above it.
            if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c().func_176223_P().func_185904_a()
                    != net.minecraft.block.material.Material.field_151586_h
                    || world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c().func_176223_P()
                    .func_185904_a() != net.minecraft.block.material.Material.field_151586_h) {
                continue;
            }
            // One of six shell blocks is picked at random, always with metadata 0.
            world.func_180501_a(new BlockPos(x, y, z),
                    Legacy.state(RBoDMod.shells[random.nextInt(6)], 0), 2);
        }
    }

    /**
     * Birch branches, bark and branches laid on the grass under leaf
     * canopies.
     */
    private void generateForestLitter(Random random, World world, int originX, int originZ) {
        // Half of all chunks get up to ten litter tries, each in a column 8 to 23 past the corner.
        if (random.nextInt(2) != 0) {
            return;
        }
        for (int attempt = 0; attempt < 10; attempt++) {
            int x = originX + 8 + random.nextInt(16);
            int z = originZ + 8 + random.nextInt(16);
            int top = world.func_189649_b(x, z);
            // Columns whose surface height is outside 58 to 110 are passed over.
            if (top < 58 || top > 110) {
                continue;
            }
            int y = top;
            // Walk down to grass; an opaque block on the way rules the spot out.
            while (y > 56) {
                Block below = world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c();
                if (below == Blocks.field_150349_c || below == RBoDMod.limegrass) {
                    break;
                }
                if (below.func_149637_q(below.func_176223_P())) {
                    // -1 is a marker that fails the y < 57 check below, so reaching an opaque
                    // block ends this try.
                    y = -1;
                    break;
                }
                y -= 1;
            }
            // The spot must be air, at 57 or higher, and at least three blocks under the surface
            // height. For example, a surface height of 70 with grass found under y 65 leaves a gap
            // of 5 and passes.
            if (y < 57 || !world.func_175623_d(new BlockPos(x, y, z)) || top - y < 3) {
                continue;
            }
            // The highest block of the column, at top - 1, must be one of the two leaf blocks, and
            // that is the canopy the litter lies under.
            Block canopy = world.func_180495_p(new BlockPos(x, top - 1, z)).func_177230_c();
            if (canopy != Blocks.field_150362_t && canopy != Blocks.field_150361_u) {
                continue;
            }
            Block item;
            // Birch branches follow birch leaves, read as the low two bits equal to 2 in the first
            // leaf block, and this test draws no random number. Other canopies get bark one time
            // in three and plain branches otherwise.
            if (canopy == Blocks.field_150362_t
                    && (Legacy.meta(world, x, top - 1, z) & 3) == 2) {
                item = RBoDMod.groundBranchBirch;
            } else if (random.nextInt(3) == 0) {
                item = RBoDMod.groundBark;
            } else {
                item = RBoDMod.groundBranch;
            }
            world.func_180501_a(new BlockPos(x, y, z), Legacy.state(item, 0), 2);
        }
    }

    /** Fish skeletons, bones and feathers on grass (1/24 chance). */
    private void generateMobLitter(Random random, World world, int originX, int originZ) {
        // Only one chunk in 24 runs this, with two tries.
        if (random.nextInt(24) != 0) {
            return;
        }
        for (int attempt = 0; attempt < 2; attempt++) {
            int x = originX + 8 + random.nextInt(16);
            int z = originZ + 8 + random.nextInt(16);
            int y = world.func_189649_b(x, z);
            // y is the surface height, so the spot is the air block resting on the top solid
            // block, and it must lie between 57 and 100.
            if (y < 57 || y > 100 || !world.func_175623_d(new BlockPos(x, y, z))) {
                continue;
            }
            Block soil = world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c();
            if (soil != Blocks.field_150349_c && soil != RBoDMod.limegrass) {
                continue;
            }
            Block item;
            // Roll 0 gives a fish skeleton only when water lies within the 5x5 box on the soil's
            // layer or the one below. Otherwise roll 0 falls through to a feather. Feathers
            // therefore come up 6 out of 8 times near water and 7 out of 8 elsewhere, and bones 1
            // out of 8.
            int roll = random.nextInt(8);
            if (roll == 0 && isNearWater(world, x, y - 1, z)) {
                item = RBoDMod.groundFishSkeleton;
            } else if (roll == 1) {
                item = RBoDMod.groundBone;
            } else {
                item = RBoDMod.groundFeather;
            }
            world.func_180501_a(new BlockPos(x, y, z), Legacy.state(item, 0), 2);
        }
    }

    /** Flint lying on surface gravel. */
    private void generateFlint(Random random, World world, int originX, int originZ) {
        // One chunk in three gets four tries. Each try that finds surface gravel places flint half
        // the time, so a chunk holds at most four pieces.
        if (random.nextInt(3) != 0) {
            return;
        }
        for (int attempt = 0; attempt < 4; attempt++) {
            int x = originX + 8 + random.nextInt(16);
            int z = originZ + 8 + random.nextInt(16);
            int y = world.func_189649_b(x, z);
            if (y < 57 || y > 110 || !world.func_175623_d(new BlockPos(x, y, z))) {
                continue;
            }
            Block below = world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c();
            if (below == Blocks.field_150351_n && random.nextInt(2) == 0) {
                world.func_180501_a(new BlockPos(x, y, z),
                        Legacy.state(RBoDMod.groundFlint, 0), 2);
            }
        }
    }

    /**
     * Blends the edges between surface sand and grass/limegrass on low ground
     * so the borders look ragged.
     */
    private void generateSandNoise(Random random, World world, int originX, int originZ) {
        // Two passes cover the 16x16 area 8 to 23 past the corner: the first records each column's
        // top block and height, and the second edits. The recorded types come from before any
        // edit, but neighbour tests read the live world, so a column converted early in the second
        // pass can change what later columns see as their neighbours.
        final int size = 16;
        Block[] surface = new Block[size * size];
        int[] surfaceY = new int[size * size];
        for (int dx = 0; dx < size; dx++) {
            for (int dz = 0; dz < size; dz++) {
                int x = originX + 8 + dx;
                int z = originZ + 8 + dz;
                // One below the surface height, so y is the top solid block of the column.
                int y = world.func_189649_b(x, z) - 1;
                // The height is stored even for columns that fail the test below. Only surface
                // stays null for them, and null means skip in the second pass.
                surfaceY[dx * size + dz] = y;
                // Only columns whose top block lies between 58 and 72 with air over it are
                // recorded.
                if (y < 58 || y > 72 || !world.func_175623_d(new BlockPos(x, y + 1, z))) {
                    continue;
                }
                Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                if (block == Blocks.field_150354_m
                        || block == Blocks.field_150349_c
                        || block == RBoDMod.limegrass) {
                    surface[dx * size + dz] = block;
                }
            }
        }
        for (int dx = 0; dx < size; dx++) {
            for (int dz = 0; dz < size; dz++) {
                Block here = surface[dx * size + dz];
                if (here == null) {
                    continue;
                }
                int x = originX + 8 + dx;
                int z = originZ + 8 + dz;
                int y = surfaceY[dx * size + dz];
                if (here == Blocks.field_150354_m) {
                    // Sand next to turf may take on that turf; sand right
                    // under it then becomes dirt.
                    Block turf = neighbourTurf(world, x, y, z);
                    // neighbourTurf is checked first, so the Random is only drawn when turf
                    // borders this sand, and the draw then gives 2 in 5 odds.
                    if (turf != null && random.nextInt(5) < 2) {
                        world.func_180501_a(new BlockPos(x, y, z), Legacy.state(turf, 0), 2);
                        // Sand directly beneath the newly placed turf turns to dirt, and anything
                        // else there is left alone.
                        if (world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c()
                                == Blocks.field_150354_m) {
                            world.func_180501_a(new BlockPos(x, y - 1, z),
                                    Legacy.state(Blocks.field_150346_d, 0), 2);
                        }
                    }
                } else {
                    // Grass or limegrass converts only when one of its four side neighbours on the
                    // same layer is sand, with 2 in 5 odds. It also needs hasStableFallingSupport
                    // to show the new sand would rest on non-falling ground.
                    if (!hasNeighbour(world, x, y, z, Blocks.field_150354_m)) {
                        continue;
                    }
                    if (random.nextInt(5) < 2 && hasStableFallingSupport(world, x, y, z)) {
                        world.func_180501_a(new BlockPos(x, y, z),
                                Legacy.state(Blocks.field_150354_m, 0), 2);
                        // The block under the converted column becomes sand as well if it is dirt,
                        // grass or limegrass with stable support of its own, giving the sand a
                        // depth of two blocks.
                        Block below = world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c();
                        if ((below == Blocks.field_150346_d
                                || below == Blocks.field_150349_c
                                || below == RBoDMod.limegrass)
                                && hasStableFallingSupport(world, x, y - 1, z)) {
                            world.func_180501_a(new BlockPos(x, y - 1, z),
                                    Legacy.state(Blocks.field_150354_m, 0), 2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Tests only the four side neighbours on layer y, never diagonals or the blocks above and
     * below.
     */
    private static boolean hasNeighbour(World world, int x, int y, int z, Block wanted) {
        return world.func_180495_p(new BlockPos(x - 1, y, z)).func_177230_c() == wanted
                || world.func_180495_p(new BlockPos(x + 1, y, z)).func_177230_c() == wanted
                || world.func_180495_p(new BlockPos(x, y, z - 1)).func_177230_c() == wanted
                || world.func_180495_p(new BlockPos(x, y, z + 1)).func_177230_c() == wanted;
    }

    /**
     * Checks the -x, +x, -z and +z neighbours in that order and returns the first grass or
     * limegrass found, or null when none borders the spot. With limegrass at -x and grass at +x,
     * limegrass is returned.
     */
    private static Block neighbourTurf(World world, int x, int y, int z) {
        for (int side = 0; side < 4; side++) {
            int nx = x + (side == 0 ? -1 : side == 1 ? 1 : 0);
            int nz = z + (side == 2 ? -1 : side == 3 ? 1 : 0);
            Block block = world.func_180495_p(new BlockPos(nx, y, nz)).func_177230_c();
            if (block == Blocks.field_150349_c || block == RBoDMod.limegrass) {
                return block;
            }
        }
        return null;
    }

    /** Branches sticking out of tree trunks. */
    private void generateBranches(Random random, World world, int originX, int originZ) {
        // 14 columns are tried, each 10 to 21 blocks past the corner.
        for (int attempt = 0; attempt < 14; attempt++) {
            int x = originX + random.nextInt(12) + 10;
            int z = originZ + random.nextInt(12) + 10;
            int surface = world.func_189649_b(x, z);
            // Looking downwards from the top for a log with a free side.
            for (int y = surface; y > surface - 16 && y > 4; y--) {
                Block trunk = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                if (!(trunk instanceof BlockLog)) {
                    continue;
                }
                // Only the first log type with low two bits equal to 2 counts as birch, and every
                // other log gets the plain branch.
                boolean birch = trunk == Blocks.field_150364_r
                        && (Legacy.meta(world, x, y, z) & 3) == 2;
                Block twig = birch ? RBoDMod.branchBirch : RBoDMod.branch;
                // {offset dx, dz, twig meta}
                int[][] sides = {{-1, 0, 2}, {1, 0, 1}, {0, -1, 4}, {0, 1, 3}};
                // Starting at a random side and wrapping with modulo 4 spreads branches over all
                // four faces instead of favouring the first entry. For example, start 2 tries
                // entries 2, 3, 0 and 1 in that order.
                int start = random.nextInt(4);
                boolean placed = false;
                for (int i = 0; i < 4; i++) {
                    int[] s = sides[(start + i) % 4];
                    int ax = x + s[0];
                    int az = z + s[1];
                    // The first air side gets the twig. If all four sides are taken, the scan
                    // moves on to the next block down, so a log hemmed in by leaves may yield a
                    // branch lower on the trunk.
                    if (world.func_175623_d(new BlockPos(ax, y, az))) {
                        world.func_180501_a(new BlockPos(ax, y, az), Legacy.state(twig, s[2]), 2);
                        placed = true;
                        break;
                    }
                }
                // At most one twig is placed per try.
                if (placed) {
                    break;
                }
            }
        }
    }

    /** Coral clusters on ocean and river floors. */
    private void generateCorals(Random random, World world, int originX, int originZ) {
        // Runs in one chunk in four. The biome is read once at the cluster centre, 10 to 21 blocks
        // past the corner, and the whole cluster is skipped unless that biome is one of the four
        // listed.
        if (random.nextInt(4) != 0) {
            return;
        }
        int baseX = originX + random.nextInt(12) + 10;
        int baseZ = originZ + random.nextInt(12) + 10;
        Biome biome = world.func_180494_b(new BlockPos(baseX, 0, baseZ));
        if (biome != Biomes.field_76771_b
                && biome != Biomes.field_150575_M
                && biome != Biomes.field_76776_l
                && biome != Biomes.field_76781_i) {
            return;
        }
        // Three to seven corals are placed, each scattered up to 2 blocks from the centre.
        int count = 3 + random.nextInt(5);
        for (int i = 0; i < count; i++) {
            int cx = baseX + random.nextInt(5) - 2;
            int cz = baseZ + random.nextInt(5) - 2;
            // Sink through the water to the floor.
            int floorY;
            // The floor search is the same as for shells but reaches down to 40 and has no depth
            // limit, and one water block above the floor is enough.
            for (floorY = 62; floorY > 40 && world.func_180495_p(new BlockPos(cx, floorY, cz)).func_177230_c()
                    .func_176223_P().func_185904_a() == Material.field_151586_h; floorY--) {}
            Block floor = world.func_180495_p(new BlockPos(cx, floorY, cz)).func_177230_c();
            int placeY = floorY + 1;
            if ((floor == Blocks.field_150354_m || floor == Blocks.field_150351_n
                    || floor == Blocks.field_150346_d || floor == Blocks.field_150435_aG)
                    && world.func_180495_p(new BlockPos(cx, placeY, cz)).func_177230_c()
                    .func_176223_P().func_185904_a()
                    == net.minecraft.block.material.Material.field_151586_h) {
                // Coral metadata is drawn from 0 to 2.
                world.func_180501_a(new BlockPos(cx, placeY, cz),
                        Legacy.state(RBoDMod.coral, random.nextInt(3)), 2);
            }
        }
    }

    /** A single sponge buried in surface sand. */
    private void generateSpongesUnderSand(Random random, World world, int originX, int originZ) {
        // Runs in one chunk in six, and the tries stop at the first sponge placed, so a chunk gets
        // at most one.
        if (random.nextInt(6) != 0) {
            return;
        }
        for (int attempt = 0; attempt < 12; attempt++) {
            int x = originX + random.nextInt(16) + 8;
            int z = originZ + random.nextInt(16) + 8;
            int surface = world.func_189649_b(x, z);
            if (surface < 50 || surface > 90) {
                continue;
            }
            if (world.func_180495_p(new BlockPos(x, surface - 1, z)).func_177230_c()
                    != Blocks.field_150354_m) {
                continue;
            }
            // The sponge goes 2 to 4 blocks under the surface height. With a surface height of 64,
            // the top sand is at 63 and y is 62, 61 or 60. Requiring sand both at y and at y + 1
            // keeps the sponge covered.
            int y = surface - 2 - random.nextInt(3);
            if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Blocks.field_150354_m
                    && world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c()
                    == Blocks.field_150354_m) {
                world.func_180501_a(new BlockPos(x, y, z), Legacy.state(Blocks.field_150360_v, 0), 2);
                break;
            }
        }
    }

    /** A very rare single blue rose. */
    private void generateBlueRoses(Random random, World world, int originX, int originZ) {
        // Runs in one chunk in a thousand. Up to 16 columns are tried, and the first that is air
        // and passes Legacy.canStay gets the rose. The cast needs RBoDMod.blueRose to be a
        // BlockBush, or a ClassCastException is thrown.
        if (random.nextInt(1000) != 0) {
            return;
        }
        for (int attempt = 0; attempt < 16; attempt++) {
            int x = originX + random.nextInt(16) + 8;
            int z = originZ + random.nextInt(16) + 8;
            int y = world.func_189649_b(x, z);
            if (world.func_175623_d(new BlockPos(x, y, z))
                    && Legacy.canStay((BlockBush) RBoDMod.blueRose, world, x, y, z)) {
                world.func_180501_a(new BlockPos(x, y, z), Legacy.state(RBoDMod.blueRose, 0), 2);
                return;
            }
        }
    }

    /**
     * Turns grass/dirt near water into sand or gravel, with sand also eating
     * into the grass/dirt below it.
     */
    private void generateBeaches(Random random, World world, int originX, int originZ) {
        // Whole-chunk choice: either sand or gravel.
        boolean gravelPatch = random.nextInt(5) == 0;
        // The 16x16 area 8 to 23 past the corner is scanned, with every column checked from y 58
        // up to 65.
        for (int dx = 8; dx < 24; dx++) {
            for (int dz = 8; dz < 24; dz++) {
                int x = originX + dx;
                int z = originZ + dz;
                int y = 58;
                while (y <= 65) {
                    Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                    // A block qualifies when it is grass, dirt or limegrass and has air above it.
                    // It also needs water within the 5x5 box on its layer or the one below, and
                    // ground that stays stable once it turns into a falling block.
                    if ((block == Blocks.field_150349_c || block == Blocks.field_150346_d
                            || block == RBoDMod.limegrass)
                            && world.func_175623_d(new BlockPos(x, y + 1, z))
                            && isNearWater(world, x, y, z)
                            && hasStableFallingSupport(world, x, y, z)) {
                        // The whole chunk uses one material, decided once before the loops with a
                        // 1 in 5 chance of gravel.
                        world.func_180501_a(new BlockPos(x, y, z), Legacy.state(
                                gravelPatch ? Blocks.field_150351_n : Blocks.field_150354_m, 0), 2);
                        Block below = world.func_180495_p(new BlockPos(x, y - 1, z))
                                .func_177230_c();
                        // Only sand replaces the layer below, so gravel patches stay one block
                        // deep.
                        if (!gravelPatch && (below == Blocks.field_150346_d
                                || below == Blocks.field_150349_c
                                || below == RBoDMod.limegrass)
                                && hasStableFallingSupport(world, x, y - 1, z)) {
                            world.func_180501_a(new BlockPos(x, y - 1, z),
                                    Legacy.state(Blocks.field_150354_m, 0), 2);
                        }
                        // The lowest qualifying block in the column is converted, and the rest of
                        // the column is left as it was.
                        break;
                    }
                    y += 1;
                }
            }
        }
    }

    /**
     * True if the column below rests on a non-falling block with no air or
     * fall-through block in between, so placed sand or gravel won't fall.
     */
    private static boolean hasStableFallingSupport(World world, int x, int y, int z) {
        // The walk starts at the block under y. An air or fall-through block gives false, and the
        // first block that is not a BlockFalling ends the walk with true. A BlockFalling block
        // sends the walk one lower. For example, sand at y - 1 and y - 2 on stone at y - 3 gives
        // true, while sand over a cave gives false.
        BlockPos support = new BlockPos(x, y - 1, z);
        while (support.func_177956_o() >= 0) {
            net.minecraft.block.state.IBlockState state = world.func_180495_p(support);
            if (world.func_175623_d(support) || BlockFalling.func_185759_i(state)) {
                return false;
            }
            if (!(state.func_177230_c() instanceof BlockFalling)) {
                return true;
            }
            support = support.func_177977_b();
        }
        // Running below y 0 through falling blocks alone also counts as unsupported.
        return false;
    }

    /** Water anywhere in the 5x2x5 box covering y-1 and y. */
    private static boolean isNearWater(World world, int x, int y, int z) {
        // 50 blocks are tested, 5 by 5 horizontally on layers y - 1 and y, and the method returns
        // on the first whose default material is water.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                for (int dy = -1; dy <= 0; dy++) {
                    if (world.func_180495_p(new BlockPos(x + dx, y + dy, z + dz)).func_177230_c()
                            .func_176223_P().func_185904_a()
                            == net.minecraft.block.material.Material.field_151586_h) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Diamonds in the stone walls and floors of low caves. */
    private void generateCaveDiamonds(Random random, World world, int originX, int originZ) {
        // 24 tries per chunk at heights 5 to 16, each 8 to 23 past the corner, and only stone is
        // replaced.
        for (int attempt = 0; attempt < 24; attempt++) {
            int x = originX + random.nextInt(16) + 8;
            int z = originZ + random.nextInt(16) + 8;
            int y = 5 + random.nextInt(12);
            if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() != Blocks.field_150348_b) {
                continue;
            }
            // Next to air (a cave) but not under open sky.
            boolean nearAir = world.func_175623_d(new BlockPos(x + 1, y, z))
                    || world.func_175623_d(new BlockPos(x - 1, y, z))
                    || world.func_175623_d(new BlockPos(x, y, z + 1))
                    || world.func_175623_d(new BlockPos(x, y, z - 1))
                    || world.func_175623_d(new BlockPos(x, y + 1, z))
                    || world.func_175623_d(new BlockPos(x, y - 1, z));
            // The stone must touch air on one of its six faces, and the block above it must not be
            // under open sky. A final 1 in 6 roll must then pass, and that roll is drawn only when
            // the first two tests pass.
            if (nearAir && !world.func_175678_i(new BlockPos(x, y + 1, z)) && random.nextInt(6) == 0) {
                world.func_180501_a(new BlockPos(x, y, z),
                        Legacy.state(Blocks.field_150482_ag, 0), 2);
            }
        }
    }

    /**
     * Glowing mushrooms on the first suitable floor found from above: rarely
     * on surface mycelium, dirt or grass, more often on such soil or on opaque
     * blocks underground.
     */
    private void generateGlowingMushrooms(Random random, World world, int originX, int originZ) {
        // 16 columns are each scanned downward from y 120 to 11, where y is the air block and y -
        // 1 the floor tested. A failed roll does not stop the scan, so lower floors in the same
        // column get their own chance. The first mushroom placed ends the column.
        for (int attempt = 0; attempt < 16; attempt++) {
            int x = originX + random.nextInt(16) + 8;
            int z = originZ + random.nextInt(16) + 8;
            for (int y = 120; y > 10; y--) {
                if (!world.func_175623_d(new BlockPos(x, y, z))) {
                    continue;
                }
                Block soil = world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c();
                if (soil == Blocks.field_150391_bh
                        || soil == Blocks.field_150346_d
                        || soil == Blocks.field_150349_c) {
                    // Above y 55, mycelium, dirt or grass gets a mushroom 1 time in 30 per floor,
                    // and at 55 and below the same soils get one 1 time in 2.
                    if (y > 55) {
                        // Rare on the surface.
                        if (random.nextInt(30) == 0
                                && Legacy.canStay(RBoDMod.glowingMushroom, world, x, y, z)) {
                            world.func_180501_a(new BlockPos(x, y, z),
                                    Legacy.state(RBoDMod.glowingMushroom, 0), 2);
                            break;
                        }
                    } else if (random.nextInt(2) == 0
                            && Legacy.canStay(RBoDMod.glowingMushroom, world, x, y, z)) {
                        // Even chance on underground soil.
                        world.func_180501_a(new BlockPos(x, y, z),
                                Legacy.state(RBoDMod.glowingMushroom, 0), 2);
                        break;
                    }
                } else if (soil.func_176223_P().func_185914_p() && y <= 55
                        && random.nextInt(3) == 0
                        && Legacy.canStay(RBoDMod.glowingMushroom, world, x, y, z)) {
                    // Any opaque underground floor.
                    world.func_180501_a(new BlockPos(x, y, z),
                            Legacy.state(RBoDMod.glowingMushroom, 0), 2);
                    break;
                }
            }
        }
    }

    /**
     * Cones under spruce canopies, acorns under dark oak canopies and the
     * occasional apple under oak canopies.
     */
    private void generateTreeDrops(Random random, World world, int originX, int originZ) {
        // 64 columns are each scanned down from 120 to 51 for the first block with leaves directly
        // above it, that is, under the topmost leaf block of the column.
        for (int attempt = 0; attempt < 64; attempt++) {
            int x = originX + random.nextInt(16) + 8;
            int z = originZ + random.nextInt(16) + 8;
            for (int y = 120; y > 50; y--) {
                Block above = world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c();
                if (above != Blocks.field_150362_t && above != Blocks.field_150361_u) {
                    continue;
                }
                // A drop is only placed when the block right under that top leaf block is air, and
                // otherwise nothing happens.
                if (world.func_175623_d(new BlockPos(x, y, z))) {
                    // The leaf kind is read from the low two bits of the leaf block's metadata. 1
                    // in the first leaf block means spruce, 1 in the second means dark oak, and 0
                    // in the first means oak.
                    int metadata = Legacy.meta(world, x, y + 1, z) & 3;
                    if (above == Blocks.field_150362_t && metadata == 1) {
                        if (random.nextInt(4) == 0) {
                            world.func_180501_a(new BlockPos(x, y, z),
                                    Legacy.state(RBoDMod.spruceCone, 0), 2);
                        }
                    } else if (above == Blocks.field_150361_u && metadata == 1) {
                        if (random.nextInt(6) == 0) {
                            world.func_180501_a(new BlockPos(x, y, z),
                                    Legacy.state(RBoDMod.acorn, 0), 2);
                        }
                    } else if (above == Blocks.field_150362_t && metadata == 0
                            && random.nextInt(3) == 0) {
                        if (random.nextInt(6) == 0) {
                            world.func_180501_a(new BlockPos(x, y, z),
                                    Legacy.state(RBoDMod.appleRed, 0), 2);
                        } else if (random.nextInt(600) == 0) {
                            world.func_180501_a(new BlockPos(x, y, z),
                                    Legacy.state(RBoDMod.appleGold, 0), 2);
                        }
                    }
                }
                // This break runs for every column that reaches a leaf, placed or not, so only the
                // first leaf from the top is ever considered.
                break;
            }
        }
    }

    /** One of three small oddities; returns after the first success. */
    private void generateHerobrineWorks(Random random, World world, int originX, int originZ) {
        // A chunk runs this with a chance of 1 in herobrineWorksRarity. The value must be
        // positive, since Random.nextInt rejects a bound of zero or less.
        if (random.nextInt(RBoDConfig.herobrineWorksRarity) != 0) {
            return;
        }
        // Try the three structure variants starting from a random one.
        int start = random.nextInt(3);
        // Each kind is tried at most once, starting from a random one; with start 1 the order is
        // dead tree, pyramid, tunnel. The first builder to return true ends the method, and a
        // builder that returns false has placed nothing.
        for (int i = 0; i < 3; i++) {
            int kind = (start + i) % 3;
            final boolean placed;
            if (kind == 0) {
                placed = placeStraightTunnel(random, world, originX, originZ);
            } else if (kind == 1) {
                placed = placeDeadTree(random, world, originX, originZ);
            } else {
                placed = placeSandPyramid(random, world, originX, originZ);
            }
            if (placed) {
                return;
            }
        }
    }

    /**
     * A straight tunnel two blocks tall and two wide, cut underground. Fails
     * unless at least 3/4 of its volume is stone.
     */
    private boolean placeStraightTunnel(Random random, World world, int originX, int originZ) {
        // The tunnel starts 9 to 11 past the corner at y 22 to 41 and runs 6 to 8 blocks along +x
        // or +z with a 2 by 2 cross-section.
        int x = originX + 9 + random.nextInt(3);
        int z = originZ + 9 + random.nextInt(3);
        int y = 22 + random.nextInt(20);
        boolean alongX = random.nextBoolean();
        int length = 6 + random.nextInt(3);

        // Every block of the full length counts. A length of 7 gives 28 blocks, and at least 21
        // must be stone, since 21 * 4 = 84 is not less than 28 * 3 = 84.
        int stone = 0;
        int total = 0;
        for (int d = 0; d < length; d++) {
            for (int wy = 0; wy < 2; wy++) {
                for (int w = 0; w < 2; w++) {
                    int bx = alongX ? (x + d) : (x + w);
                    int bz = alongX ? (z + w) : (z + d);
                    total++;
                    if (world.func_180495_p(new BlockPos(bx, y + wy, bz)).func_177230_c()
                            == Blocks.field_150348_b) {
                        stone++;
                    }
                }
            }
        }
        // At least 3/4 of the tunnel volume must be stone.
        if (stone * 4 < total * 3) {
            return false;
        }
        // Carving stops one short of the measured length, so the last 2 by 2 slice stays uncut.
        // Only blocks whose material is solid become air, and liquids or air already there stay.
        for (int d = 0; d < length - 1; d++) {
            for (int wy = 0; wy < 2; wy++) {
                for (int w = 0; w < 2; w++) {
                    int bx = alongX ? (x + d) : (x + w);
                    int bz = alongX ? (z + w) : (z + d);
                    if (world.func_180495_p(new BlockPos(bx, y + wy, bz)).func_177230_c()
                            .func_176223_P().func_185904_a().func_76220_a()) {
                        world.func_180501_a(new BlockPos(bx, y + wy, bz), Legacy.state(Blocks.field_150350_a, 0), 2);
                    }
                }
            }
        }
        return true;
    }

    /**
     * A bare tree on dirt or grass, 4-6 blocks tall, with a single branch to
     * one side near the top.
     */
    private boolean placeDeadTree(Random random, World world, int originX, int originZ) {
        // The trunk column is 10 to 15 past the corner and grows from the air block on top of the
        // surface, at a height of 58 to 110.
        int x = originX + 10 + random.nextInt(6);
        int z = originZ + 10 + random.nextInt(6);
        int y = world.func_189649_b(x, z);
        if (y < 58 || y > 110) {
            return false;
        }
        Block soil = world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c();
        if (soil != Blocks.field_150349_c && soil != Blocks.field_150346_d
                && soil != RBoDMod.limegrass) {
            return false;
        }
        // The trunk is 4 to 6 logs, and every one of those spots must be air first, or nothing is
        // placed.
        int height = 4 + random.nextInt(3);
        for (int h = 0; h < height; h++) {
            if (!world.func_175623_d(new BlockPos(x, y + h, z))) {
                return false;
            }
        }
        for (int h = 0; h < height; h++) {
            world.func_180501_a(new BlockPos(x, y + h, z), Legacy.state(Blocks.field_150364_r, 0), 2);
        }
        // Bare branch sticking out to one side near the top.
        int by = y + height - 1 - random.nextInt(2);
        // The branch sits at the top log or one below it, on one side picked at random. The third
        // number in each entry is used as the log's metadata.
        int[][] dirs = {{-1, 0, 4}, {1, 0, 4}, {0, -1, 8}, {0, 1, 8}};
        int[] dir = dirs[random.nextInt(4)]; // {dx, dz, log meta}
        int bx = x + dir[0];
        int bz = z + dir[1];
        // The branch is left out if that side is not air, yet the tree still counts as placed.
        if (world.func_175623_d(new BlockPos(bx, by, bz))) {
            world.func_180501_a(new BlockPos(bx, by, bz), Legacy.state(Blocks.field_150364_r, dir[2]), 2);
        }
        return true;
    }

    /**
     * A five-wide pyramid of sand, three layers tall, on solid dry ground.
     */
    private boolean placeSandPyramid(Random random, World world, int originX, int originZ) {
        // The centre is 12 to 15 past the corner. ground is the top solid block, one below the
        // surface height, and must lie at 58 to 100.
        int cx = originX + 12 + random.nextInt(4);
        int cz = originZ + 12 + random.nextInt(4);
        int ground = world.func_189649_b(cx, cz) - 1;
        if (ground < 58 || ground > 100) {
            return false;
        }
        // Solid, dry ground with stable support below.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                Block g = world.func_180495_p(new BlockPos(cx + dx, ground, cz + dz)).func_177230_c();
                // All 25 ground blocks of the 5x5 base must be solid, not water, and pass
                // hasStableFallingSupport, so the sand placed on them will not drop.
                if (!g.func_176223_P().func_185904_a().func_76220_a()
                        || g.func_176223_P().func_185904_a()
                        == net.minecraft.block.material.Material.field_151586_h) {
                    return false;
                }
                if (!hasStableFallingSupport(world, cx + dx, ground, cz + dz)) {
                    return false;
                }
            }
        }
        // Layers of radius 2, 1 and 0 give 25, 9 and 1 blocks, 35 sand in all. The first layer
        // sits at ground level and replaces the ground blocks themselves, so the pyramid rises two
        // blocks above the surface. Anything in the way is overwritten.
        int[] radius = {2, 1, 0};
        for (int level = 0; level < radius.length; level++) {
            int r = radius[level];
            int wy = ground + level;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    world.func_180501_a(new BlockPos(cx + dx, wy, cz + dz),
                            Legacy.state(Blocks.field_150354_m, 0), 2);
                }
            }
        }
        return true;
    }

    /** A ring of mushrooms on podzol around a grassy clearing. */
    private void generateFairyRings(Random random, World world, int originX, int originZ) {
        // Runs with a chance of 1 in fairyRingsRarity, which must be positive. The centre is 12 to
        // 15 past the corner, and cy is the air block on the surface, at 61 to 100.
        if (random.nextInt(RBoDConfig.fairyRingsRarity) != 0) {
            return;
        }
        int cx = originX + 12 + random.nextInt(4);
        int cz = originZ + 12 + random.nextInt(4);
        int cy = world.func_189649_b(cx, cz);
        if (cy < 61 || cy > 100) {
            return;
        }
        // The twelve offsets trace the rim of a 5x5 square without its four corners, each two
        // blocks from the centre along x or z.
        int[][] ring = {{2, 0}, {2, 1}, {1, 2}, {0, 2}, {-1, 2}, {-2, 1},
                {-2, 0}, {-2, -1}, {-1, -2}, {0, -2}, {1, -2}, {2, -1}};
        // The whole ring (plus centre) must be one grassy clearing.
        if (!isGrassyClearing(world, cx, cy, cz)) {
            return;
        }
        // Every ring spot is tested at the centre's height cy, so the ground must be level across
        // the ring, and a spot one block higher or lower fails isGrassyClearing.
        for (int i = 0; i < ring.length; i++) {
            if (!isGrassyClearing(world, cx + ring[i][0], cy, cz + ring[i][1])) {
                return;
            }
        }
        for (int i = 0; i < ring.length; i++) {
            int x = cx + ring[i][0];
            int z = cz + ring[i][1];
            // Each ring spot's soil becomes dirt with metadata 2, and a mushroom is set above it,
            // red 1 time in 3.
            world.func_180501_a(new BlockPos(x, cy - 1, z), Legacy.state(Blocks.field_150346_d, 2), 2);
            // Mostly brown mushrooms with the occasional red one.
            Block cap = random.nextInt(3) == 0 ? Blocks.field_150337_Q : Blocks.field_150338_P;
            world.func_180501_a(new BlockPos(x, cy, z), Legacy.state(cap, 0), 2);
        }
        // The centre also gets the metadata-2 dirt but no mushroom, and the spots between the
        // centre and the ring are left untouched.
        world.func_180501_a(new BlockPos(cx, cy - 1, cz), Legacy.state(Blocks.field_150346_d, 2), 2);
    }

    /**
     * True when y and y + 1 are both air and the block below is grass, limegrass or dirt.
     */
    private boolean isGrassyClearing(World world, int x, int y, int z) {
        if (!world.func_175623_d(new BlockPos(x, y, z)) || !world.func_175623_d(new BlockPos(x, y + 1, z))) {
            return false;
        }
        Block soil = world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c();
        return soil == Blocks.field_150349_c || soil == RBoDMod.limegrass
                || soil == Blocks.field_150346_d;
    }

    /** A ring of short stone pillars on level ground. */
    private void generateStandingStones(Random random, World world, int originX, int originZ) {
        // Runs with a chance of 1 in standingStonesRarity, which must be positive. The centre is
        // 13 to 15 past the corner, and its surface height must be 63 to 100.
        if (random.nextInt(RBoDConfig.standingStonesRarity) != 0) {
            return;
        }
        int cx = originX + 13 + random.nextInt(3);
        int cz = originZ + 13 + random.nextInt(3);
        int cy = world.func_189649_b(cx, cz);
        if (cy < 63 || cy > 100) {
            return;
        }
        // A ring of eight candidate spots; at least six must be on solid dry
        // ground within 1 of the centre height, with free space above.
        int[][] spots = {{-3, 0}, {3, 0}, {0, -3}, {0, 3}, {-2, -2}, {2, -2}, {-2, 2}, {2, 2}};
        // Each spot uses its own surface height, and a top block at cy - 2, cy - 1 or cy passes
        // the level test. With cy at 70, tops at 68 to 70 qualify.
        int good = 0;
        for (int i = 0; i < spots.length; i++) {
            int gy = world.func_189649_b(cx + spots[i][0], cz + spots[i][1]) - 1;
            Block g = world.func_180495_p(new BlockPos(cx + spots[i][0], gy, cz + spots[i][1])) .func_177230_c();
            if (Math.abs(gy - (cy - 1)) <= 1
                    && g.func_176223_P().func_185904_a().func_76220_a()
                    && g.func_176223_P().func_185904_a()
                    != net.minecraft.block.material.Material.field_151586_h
                    && world.func_175623_d(new BlockPos(cx + spots[i][0], gy + 1, cz + spots[i][1]))) {
                good++;
            }
        }
        // Six of the eight spots are enough, so up to two spots may lie on uneven, wet or covered
        // ground.
        if (good < 6) {
            return;
        }
        for (int i = 0; i < spots.length; i++) {
            int x = cx + spots[i][0];
            int z = cz + spots[i][1];
            int gy = world.func_189649_b(x, z) - 1;
            // The building pass repeats only the height and solidity tests, not the water and air
            // checks of the first pass.
            if (Math.abs(gy - (cy - 1)) > 1
                    || !world.func_180495_p(new BlockPos(x, gy, z)).func_177230_c()
                    .func_176223_P().func_185904_a().func_76220_a()) {
                continue;
            }
            // Each pillar is 2 or 3 blocks tall and stops early at the first non-air block. Each
            // block is field_150341_Y one time in four, field_150347_e one time in four, and stone
            // otherwise.
            int height = 2 + random.nextInt(2);
            for (int h = 1; h <= height; h++) {
                if (!world.func_175623_d(new BlockPos(x, gy + h, z))) {
                    break;
                }
                int roll = random.nextInt(4);
                Block stone = roll == 0 ? Blocks.field_150341_Y
                        : roll == 1 ? Blocks.field_150347_e : Blocks.field_150348_b;
                world.func_180501_a(new BlockPos(x, gy + h, z), Legacy.state(stone, 0), 2);
            }
        }
    }

    /** A half-ruined homestead plot. */
    private void generateOldHomesteads(Random random, World world, int originX, int originZ) {
        // Runs with a chance of 1 in oldHomesteadsRarity, which must be positive. The centre is 12
        // to 14 past the corner, with its top solid block at 59 to 95.
        if (random.nextInt(RBoDConfig.oldHomesteadsRarity) != 0) {
            return;
        }
        int cx = originX + 12 + random.nextInt(3);
        int cz = originZ + 12 + random.nextInt(3);
        int gy = world.func_189649_b(cx, cz) - 1;
        if (gy < 59 || gy > 95) {
            return;
        }
        // 5x5 plot on flat solid dry ground, 1 block clear above the floor.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                // Every column of the 5x5 plot must have its top block at exactly the centre's
                // height, so a single one-block step cancels the homestead.
                if (world.func_189649_b(cx + dx, cz + dz) - 1 != gy) {
                    return;
                }
                Block g = world.func_180495_p(new BlockPos(cx + dx, gy, cz + dz)).func_177230_c();
                if (!g.func_176223_P().func_185904_a().func_76220_a()
                        || g.func_176223_P().func_185904_a()
                        == net.minecraft.block.material.Material.field_151586_h
                        || !world.func_175623_d(new BlockPos(cx + dx, gy + 1, cz + dz))) {
                    return;
                }
            }
        }
        // The homestead is built only after all 25 columns pass.
        raiseHomestead(random, world, cx, cz, gy);
    }

    /**
     * Builds a weathered homestead plot: a floor with random holes, broken
     * cobble walls and log corner posts, optionally with a chest holding a few
     * finds.
     */
    private void raiseHomestead(Random random, World world, int cx, int cz, int gy) {
        // Each floor block is left out 1 time in 4, keeping whatever ground was there. The rest
        // are field_150341_Y one time in three and field_150347_e otherwise.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                if (random.nextInt(4) == 0) {
                    continue; // missing floor piece
                }
                Block floor = random.nextInt(3) == 0 ? Blocks.field_150341_Y : Blocks.field_150347_e;
                world.func_180501_a(new BlockPos(cx + dx, gy, cz + dz), Legacy.state(floor, 0), 2);
            }
        }
        // Broken cobble wall rim.
        int wallH = 1 + random.nextInt(2);
        // The wall covers the 16 rim cells of the 5x5 plot, corners included, to a shared height
        // of 1 or 2. Each block is skipped half the time and only set where the spot is air.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                if (dx != -2 && dx != 2 && dz != -2 && dz != 2) {
                    continue;
                }
                for (int h = 1; h <= wallH; h++) {
                    if (random.nextInt(2) == 0) {
                        continue; // broken gaps
                    }
                    if (world.func_175623_d(new BlockPos(cx + dx, gy + h, cz + dz))) {
                        Block wall = random.nextInt(3) == 0 ? Blocks.field_150341_Y : Blocks.field_150347_e;
                        world.func_180501_a(new BlockPos(cx + dx, gy + h, cz + dz),
                                Legacy.state(wall, 0), 2);
                    }
                }
            }
        }
        // Corner posts, some missing.
        int[][] corners = {{-2, -2}, {2, -2}, {-2, 2}, {2, 2}};
        // Posts go up after the walls and stop at the first non-air block, so a corner whose wall
        // block landed at gy + 1 gets no post. Each corner is also skipped 1 time in 4, and
        // otherwise gets a post of 2 or 3 logs.
        for (int i = 0; i < corners.length; i++) {
            if (random.nextInt(4) == 0) {
                continue;
            }
            int x = cx + corners[i][0];
            int z = cz + corners[i][1];
            int postH = 2 + random.nextInt(2);
            for (int h = 1; h <= postH; h++) {
                if (!world.func_175623_d(new BlockPos(x, gy + h, z))) {
                    break;
                }
                world.func_180501_a(new BlockPos(x, gy + h, z), Legacy.state(Blocks.field_150364_r, 0), 2);
            }
        }
        // Sometimes a chest of odds and ends left behind.
        if (random.nextInt(2) == 0) {
            // Half the time, a chest replaces the floor block at ground level gy somewhere in the
            // centre 3x3. fillHomesteadChest must come after the placement, since it looks up the
            // block entity at that spot.
            int x = cx + random.nextInt(3) - 1;
            int z = cz + random.nextInt(3) - 1;
            world.func_180501_a(new BlockPos(x, gy, z), Legacy.state(Blocks.field_150486_ae, 0), 2);
            fillHomesteadChest(random, world, x, gy, z);
        }
    }

    /** A few random finds for a homestead chest. */
    private void fillHomesteadChest(Random random, World world, int x, int y, int z) {
        // Returns without adding anything unless the block at that spot has a block entity that is
        // an IInventory.
        net.minecraft.tileentity.TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        if (!(te instanceof net.minecraft.inventory.IInventory)) {
            return;
        }
        net.minecraft.inventory.IInventory chest = (net.minecraft.inventory.IInventory) te;
        // All ten stacks are built with their random counts on every call, so ten draws are spent
        // before any pick, whatever is chosen.
        net.minecraft.item.ItemStack[] pool = {
                new net.minecraft.item.ItemStack(Blocks.field_150364_r, 3 + random.nextInt(4)),
                new net.minecraft.item.ItemStack(net.minecraft.init.Items.field_151014_N, 2 + random.nextInt(4)),
                new net.minecraft.item.ItemStack(net.minecraft.init.Items.field_151025_P, 1 + random.nextInt(3)),
                new net.minecraft.item.ItemStack(net.minecraft.init.Items.field_151042_j, 1 + random.nextInt(2)),
                new net.minecraft.item.ItemStack(net.minecraft.init.Items.field_151044_h, 2 + random.nextInt(4)),
                new net.minecraft.item.ItemStack(net.minecraft.init.Items.field_151055_y, 3 + random.nextInt(5)),
                new net.minecraft.item.ItemStack(net.minecraft.init.Items.field_151034_e, 1 + random.nextInt(3)),
                new net.minecraft.item.ItemStack(net.minecraft.init.Items.field_151007_F, 1 + random.nextInt(3)),
                new net.minecraft.item.ItemStack(net.minecraft.init.Items.field_151103_aS, 1 + random.nextInt(3)),
                new net.minecraft.item.ItemStack(net.minecraft.init.Items.field_151116_aA, 1 + random.nextInt(2))
        };
        // Two to four picks are made, each put in a random slot. Two picks may land in the same
        // slot, and then the later one replaces the earlier, so the chest can end up with fewer
        // finds. The inventory must report at least one slot, because nextInt rejects a bound of
        // zero.
        int finds = 2 + random.nextInt(3);
        int size = chest.func_70302_i_();
        for (int i = 0; i < finds; i++) {
            net.minecraft.item.ItemStack stack = pool[random.nextInt(pool.length)].func_77946_l();
            chest.func_70299_a(random.nextInt(size), Legacy.stack(stack));
        }
    }

    /** A small buried, partially flooded cave. */
    private void generateGrottos(Random random, World world, int originX, int originZ) {
        // Runs with a chance of 1 in grottosRarity, which must be positive. The centre is 12 to 15
        // past the corner at y 20 to 35.
        if (random.nextInt(RBoDConfig.grottosRarity) != 0) {
            return;
        }
        int cx = originX + 12 + random.nextInt(4);
        int cz = originZ + 12 + random.nextInt(4);
        int cy = 20 + random.nextInt(16);
        // Needs mostly solid rock around it.
        int solid = 0;
        // Five probes are made, four at 4 blocks along x and z and one 3 blocks above the centre,
        // and at least three must be solid.
        if (world.func_180495_p(new BlockPos(cx + 4, cy, cz)).func_177230_c().func_176223_P()
                .func_185904_a().func_76220_a()) {
            solid++;
        }
        if (world.func_180495_p(new BlockPos(cx - 4, cy, cz)).func_177230_c().func_176223_P()
                .func_185904_a().func_76220_a()) {
            solid++;
        }
        if (world.func_180495_p(new BlockPos(cx, cy, cz + 4)).func_177230_c().func_176223_P()
                .func_185904_a().func_76220_a()) {
            solid++;
        }
        if (world.func_180495_p(new BlockPos(cx, cy, cz - 4)).func_177230_c().func_176223_P()
                .func_185904_a().func_76220_a()) {
            solid++;
        }
        if (world.func_180495_p(new BlockPos(cx, cy + 3, cz)).func_177230_c().func_176223_P()
                .func_185904_a().func_76220_a()) {
            solid++;
        }
        if (solid < 3) {
            return;
        }
        digGrotto(random, world, cx, cy, cz);
    }

    /** Carves the grotto: air ellipsoid, stone floor, water pool, glowing mushrooms. */
    private void digGrotto(Random random, World world, int cx, int cy, int cz) {
        // The cave is an ellipsoid with half-widths of 3 across and 2 in height. floorY, at cy -
        // 2, is its lowest layer.
        int rx = 3;
        int ry = 2;
        int rz = 3;
        int floorY = cy - ry; // bottom of the blob
        for (int dx = -rx; dx <= rx; dx++) {
            for (int dy = -ry; dy <= ry; dy++) {
                for (int dz = -rz; dz <= rz; dz++) {
                    // A block is carved when the normalised distance is at most 1. For dx 2, dy 1,
                    // dz 1, the sum is 4/9 + 1/4 + 1/9 ≈ 0.81, so the block is carved, while dx 3,
                    // dy 1 gives 1.25 and the block stays. On layer floorY (dy -2), only the
                    // centre column is carved.
                    double e = (double) (dx * dx) / (rx * rx)
                            + (double) (dy * dy) / (ry * ry)
                            + (double) (dz * dz) / (rz * rz);
                    if (e <= 1.0) {
                        world.func_180501_a(new BlockPos(cx + dx, cy + dy, cz + dz),
                                Legacy.state(Blocks.field_150350_a, 0), 2);
                    }
                }
            }
        }
        for (int dx = -rx; dx <= rx; dx++) {
            for (int dz = -rz; dz <= rz; dz++) {
                // The floor disc holds the 29 columns with dx² + dz² ≤ 9. Each gets stone beneath
                // it at floorY - 1, and floorY itself is overwritten whether it was carved or not.
                double e = (double) (dx * dx) / (rx * rx) + (double) (dz * dz) / (rz * rz);
                if (e > 1.0) {
                    continue;
                }
                world.func_180501_a(new BlockPos(cx + dx, floorY - 1, cz + dz),
                        Legacy.state(Blocks.field_150348_b, 0), 2);
                // e ≤ 0.45 means dx² + dz² ≤ 4, which gives 13 columns for the water pool, and the
                // other 16 get stone.
                if (e <= 0.45) {
                    world.func_180501_a(new BlockPos(cx + dx, floorY, cz + dz),
                            Legacy.state(Blocks.field_150355_j, 0), 2);
                } else {
                    world.func_180501_a(new BlockPos(cx + dx, floorY, cz + dz),
                            Legacy.state(Blocks.field_150348_b, 0), 2);
                    // Mushrooms are tried at floorY + 1 on the stone rim, 1 time in 3. On that
                    // layer only columns with dx² + dz² ≤ 6 were carved, so a spot such as dx 3,
                    // dz 0 still has rock at that height.
                    if (random.nextInt(3) == 0
                            && Legacy.canStay(RBoDMod.glowingMushroom, world, cx + dx, floorY + 1, cz + dz)) {
                        world.func_180501_a(new BlockPos(cx + dx, floorY + 1, cz + dz),
                                Legacy.state(RBoDMod.glowingMushroom, 0), 2);
                    }
                }
            }
        }
    }

    /** A stone-brick platform with a short column on ocean and river floors. */
    private void generateSunkenRuins(Random random, World world, int originX, int originZ) {
        // Runs with a chance of 1 in sunkenRuinsRarity, which must be positive. The centre is 12
        // to 15 past the corner, and the biome is read once at that column.
        if (random.nextInt(RBoDConfig.sunkenRuinsRarity) != 0) {
            return;
        }
        int cx = originX + 12 + random.nextInt(4);
        int cz = originZ + 12 + random.nextInt(4);
        Biome biome = world.func_180494_b(new BlockPos(cx, 0, cz));
        if (biome != Biomes.field_76771_b
                && biome != Biomes.field_150575_M
                && biome != Biomes.field_76776_l
                && biome != Biomes.field_76781_i) {
            return;
        }
        // Sink through the water to the seabed.
        int floorY;
        // The floor search is the same as for corals, going down from 62 through water and
        // stopping at 40.
        for (floorY = 62; floorY > 40 && world.func_180495_p(new BlockPos(cx, floorY, cz)).func_177230_c()
                .func_176223_P().func_185904_a() == Material.field_151586_h; floorY--) {}
        Block bed = world.func_180495_p(new BlockPos(cx, floorY, cz)).func_177230_c();
        // Stone is accepted here on top of the four floor blocks that shells and corals use.
        if (bed != Blocks.field_150354_m && bed != Blocks.field_150351_n
                && bed != Blocks.field_150346_d && bed != Blocks.field_150435_aG
                && bed != Blocks.field_150348_b) {
            return;
        }
        // The 3x3 layer right above the bed must be water.
        for (int dx = -1; dx <= 1; dx++) {
            // All nine blocks are tested at the centre's floorY + 1, so the platform is laid at
            // the centre's height even where the neighbouring floor lies lower.
            for (int dz = -1; dz <= 1; dz++) {
                if (world.func_180495_p(new BlockPos(cx + dx, floorY + 1, cz + dz)).func_177230_c()
                        .func_176223_P().func_185904_a()
                        != net.minecraft.block.material.Material.field_151586_h) {
                    return;
                }
            }
        }
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // The centre is always laid; the rest has random gaps.
                if (!(dx == 0 && dz == 0) && random.nextInt(5) == 0) {
                    continue;
                }
                // Platform blocks use metadata 0 to 2, and the gaps keep the water that was there.
                world.func_180501_a(new BlockPos(cx + dx, floorY + 1, cz + dz),
                        Legacy.state(Blocks.field_150417_aV, random.nextInt(3)), 2);
            }
        }
        int colH = 2 + random.nextInt(2);
        // The column runs from floorY + 2 up to floorY + colH + 1, giving 2 or 3 blocks on the
        // platform's centre. It ends early at the first block that is not water, so shallow water
        // shortens it.
        for (int h = 2; h <= colH + 1; h++) {
            if (world.func_180495_p(new BlockPos(cx, floorY + h, cz)).func_177230_c().func_176223_P()
                    .func_185904_a() != net.minecraft.block.material.Material.field_151586_h) {
                break;
            }
            world.func_180501_a(new BlockPos(cx, floorY + h, cz),
                            Legacy.state(Blocks.field_150417_aV, random.nextInt(3)), 2);
        }
    }
}
