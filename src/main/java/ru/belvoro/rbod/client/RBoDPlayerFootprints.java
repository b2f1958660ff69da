/*
 * Leaves footprint particles behind grounded players within 32 blocks of the local player. onTick
 * keeps one Gait per player. walk turns horizontal movement since the last tick into print points
 * every 0.8 blocks, alternating feet. stamp checks that the ground is a soft surface at foot
 * height before adding a Footprint. At most 128 prints live at once, oldest first out, and each
 * Footprint ends itself when its ground changes or gets covered. All state resets on a world
 * change or with particles at minimal.
 */
package ru.belvoro.rbod.client;

import java.util.ArrayDeque;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleFootStep;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class RBoDPlayerFootprints {
    private static final double STEP = 0.8D;
    private static final double FOOT_OFFSET = 0.14D;
    private static final double HALF_PRINT = 0.125D;
    private static final int MAX_PRINTS = 128;

    /**
     * Identity keys mean a new player object, such as after respawn, starts a fresh gait.
     */
    private final Map<EntityPlayer, Gait> walkers = new IdentityHashMap<>();
    private final ArrayDeque<Footprint> prints = new ArrayDeque<>();
    /**
     * Compared by reference every tick to detect a world switch.
     */
    private World world;

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        boolean minimal = mc.field_71474_y.field_74362_aa >= 2;
        if (mc.field_71441_e != world || minimal) {
            // Expiring each tracked particle before clearing stops stale prints from staying in
            // the particle manager.
            for (Footprint print : prints) {
                print.func_187112_i();
            }
            prints.clear();
            walkers.clear();
            world = mc.field_71441_e;
        }

        if (world == null || mc.field_71439_g == null || mc.func_147113_T() || minimal) return;

        // Drops players whose entity id no longer resolves to the same object in this world.
        walkers.keySet().removeIf(player -> world.func_73045_a(player.func_145782_y()) != player);

        for (EntityPlayer player : world.field_73010_i) {
            // Leaving the ground discards the gait, so landing only records a position and no
            // prints are drawn across the jump.
            if (!player.field_70122_E) {
                walkers.remove(player);
                continue;
            }
            // Mounted, flying, elytra-gliding, wet, spectating, invisible, dead or sleeping
            // players leave no prints.
            if (player.func_184218_aH() || player.field_71075_bZ.field_75100_b || player.func_184613_cA()
                    || player.func_70090_H() || player.func_175149_v() || player.func_82150_aj()
                    || !player.func_70089_S() || player.func_70608_bn()) {
                walkers.remove(player);
                continue;
            }
            // A squared distance of 1024 is 32 blocks.
            if (player.func_70068_e(mc.field_71439_g) > 1024.0D) {
                walkers.remove(player);
                continue;
            }

            Gait gait = walkers.get(player);
            // The first grounded tick only records the position.
            if (gait == null) {
                walkers.put(player, new Gait(player));
                continue;
            }

            walk(mc, player, gait);
        }
    }

    private void walk(Minecraft mc, EntityPlayer player, Gait gait) {
        double fromX = gait.x;
        double fromY = gait.y;
        double fromZ = gait.z;
        gait.moveTo(player);

        double dx = gait.x - fromX;
        double dy = gait.y - fromY;
        double dz = gait.z - fromZ;
        double distance = Math.sqrt(dx * dx + dz * dz);
        // Moves over 2 blocks sideways or 1 block vertically in one tick reset the step phase
        // without stamping.
        if (distance > 2.0D || Math.abs(dy) > 1.0D) {
            gait.untilNext = STEP;
            return;
        }
        if (distance == 0.0D) return;

        double forwardX = dx / distance;
        double forwardZ = dz / distance;
        double along = gait.untilNext;
        // along starts at the distance still owed to the next print, e.g. untilNext 0.3 and
        // distance 1.5 stamp at 0.3 and 1.1, then leave untilNext 0.4.
        while (along <= distance) {
            // (forwardZ, -forwardX) is the sideways direction; the sign of side picks the foot.
            double side = gait.left ? -FOOT_OFFSET : FOOT_OFFSET;
            double px = fromX + along * forwardX + side * forwardZ;
            // Height is interpolated linearly along the step.
            double py = fromY + dy * (along / distance);
            double pz = fromZ + along * forwardZ - side * forwardX;
            stamp(mc, px, py, pz);
            gait.left = !gait.left;
            along += STEP;
        }
        gait.untilNext = along - distance;
    }

    private void stamp(Minecraft mc, double x, double feetY, double z) {
        // Subtracting 0.001 selects the block under the feet when they rest exactly on a block
        // top.
        BlockPos ground = new BlockPos(x, feetY - 0.001D, z);
        if (!world.func_175667_e(ground)) return;

        IBlockState above = world.func_180495_p(ground.func_177984_a());
        // A snow layer above moves the print onto the snow; other covering blocks cancel it.
        if (above.func_177230_c() instanceof BlockSnow) {
            ground = ground.func_177984_a();
        } else if (coversPrint(above)) {
            return;
        }

        IBlockState state = world.func_180495_p(ground);
        Block block = state.func_177230_c();
        boolean printable = (block instanceof BlockSnow)
                 || (block instanceof BlockGrass)
                 || (state.func_185904_a() == Material.field_151596_z)
                 || (block == Blocks.field_150354_m)
                 || (block == Blocks.field_150346_d)
                 || (block == Blocks.field_185774_da)
                 || (block == Blocks.field_150458_ak);
        if (!printable) return;

        AxisAlignedBB collision = state.func_185890_d(world, ground);
        // Contact is the block's y plus its collision top, e.g. 64 + 0.875 = 64.875. Feet more
        // than 1/32 away leave no print.
        double contact = ground.func_177956_o() + (collision == null ? 0.0D : collision.field_72337_e);
        if (Math.abs(contact - feetY) > 0.03125D) return;

        AxisAlignedBB top = state.func_185900_c(world, ground);
        // Surfaces narrower than 0.25 in either axis are skipped, so the clamp below always has a
        // valid range.
        if (top.field_72336_d - top.field_72340_a < 0.25D ||
                top.field_72334_f - top.field_72339_c < 0.25D) return;
        if (x < ground.func_177958_n() + top.field_72340_a || x > ground.func_177958_n() + top.field_72336_d) return;
        if (z < ground.func_177952_p() + top.field_72339_c || z > ground.func_177952_p() + top.field_72334_f) return;

        // Clamping keeps the 0.25-wide print inside the top, e.g. on a full block x stays within
        // [x0 + 0.125, x0 + 0.875].
        x = MathHelper.func_151237_a(x,
                ground.func_177958_n() + top.field_72340_a + HALF_PRINT,
                ground.func_177958_n() + top.field_72336_d - HALF_PRINT);
        z = MathHelper.func_151237_a(z,
                ground.func_177952_p() + top.field_72339_c + HALF_PRINT,
                ground.func_177952_p() + top.field_72334_f - HALF_PRINT);

        Footprint print = new Footprint(mc.func_110434_K(), world, x,
                ground.func_177956_o() + top.field_72337_e + 0.002D, z, ground, state);
        // Expires the oldest print before adding once the cap is reached.
        if (prints.size() == MAX_PRINTS) prints.removeFirst().func_187112_i();
        prints.addLast(print);
        mc.field_71452_i.func_78873_a(print);
    }

    /**
     * In stamp, snow is handled before this check. In Footprint, a snow layer forming above is
     * what ends the print.
     */
    private static boolean coversPrint(IBlockState above) {
        return above.func_185917_h()
                || above.func_185904_a().func_76224_d()
                || above.func_177230_c() instanceof BlockSnow;
    }

    /**
     * Holds the last sampled position, with y taken from the bounding box bottom, the distance
     * left to the next print and which foot comes next.
     */
    private static final class Gait {
        double x;
        double y;
        double z;
        double untilNext = STEP;
        boolean left;

        Gait(EntityPlayer player) {
            moveTo(player);
        }

        void moveTo(EntityPlayer player) {
            x = player.field_70165_t;
            y = player.func_174813_aQ().field_72338_b;
            z = player.field_70161_v;
        }
    }

    private static final class Footprint extends ParticleFootStep {
        private final BlockPos ground;
        private final IBlockState surface;

        Footprint(TextureManager textures, World world, double x, double y, double z, BlockPos ground, IBlockState surface) {
            super(textures, world, x, y, z);
            this.ground = ground;
            this.surface = surface;
        }

        @Override
        public void func_189213_a() {
            // Checked every tick. The state comparison is by identity, which works because block
            // states are shared instances.
            if (!field_187122_b.func_175667_e(ground)
                    || field_187122_b.func_180495_p(ground) != surface
                    || RBoDPlayerFootprints.coversPrint(field_187122_b.func_180495_p(ground.func_177984_a()))) {
                func_187112_i();
                return;
            }

            super.func_189213_a();
        }
    }
}
