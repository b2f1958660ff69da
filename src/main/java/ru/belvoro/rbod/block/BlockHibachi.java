/*
 * Provides a solid block that keeps a fire block above itself in step with its redstone power.
 * Placement, neighbour changes and scheduled ticks all go into updateFire, which runs only on the
 * server. When powered it puts fire into an empty cell above, when unpowered it removes fire from
 * that cell, and either way it schedules another tick 10 ticks later, so the check repeats for as
 * long as the block exists. On the client, random display ticks add smoke over a fire when the
 * config allows it, and the top, bottom and side icons are registered together.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;

/**
 * Hibachi: solid block with optional smoke above the flame.
 * It lights a fire above itself when redstone-powered and puts it out when it
 * loses power.
 */
public final class BlockHibachi extends LegacyBlock implements LegacyVisual {
    /**
     * The three sprites exist only on the client and stay null until registerBlockIcons has run.
     */
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite topIcon;
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite bottomIcon;
    @SideOnly(Side.CLIENT)
    protected TextureAtlasSprite blockIcon;

    public BlockHibachi() {
        super(Material.field_151576_e);
        func_149711_c(5.0f);
        func_149752_b(10.0f);
        func_149672_a(SoundType.field_185851_d);
        func_149675_a(true);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerBlockIcons(IIconRegister register) {
        blockIcon = register.registerIcon("rbod:hibachi_side");
        topIcon = register.registerIcon("rbod:hibachi_top");
        bottomIcon = register.registerIcon("rbod:hibachi_bottom");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getIcon(int side, int metadata) {
        // Side 1 is the top and side 0 the bottom; every other side index gets blockIcon.
        return side == 1 ? topIcon : (side == 0 ? bottomIcon : blockIcon);
    }

    @SideOnly(Side.CLIENT)
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
        // With RBoDConfig.hibachiSmoke off, no particles are spawned at all.
        if (!RBoDConfig.hibachiSmoke) {
            return;
        }
        // Smoke appears only while the block directly above is the same fire block that updateFire
        // places, whatever lit it.
        if (world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c() != Blocks.field_150480_ab) {
            return;
        }
        // Each offset falls between 0.2 and 0.8 of the cell, which keeps the smoke away from the
        // edges; a draw of 0.5 gives x + 0.5, the centre.
        double fx = x + 0.2 + random.nextDouble() * 0.6;
        double fz = z + 0.2 + random.nextDouble() * 0.6;
        Legacy.spawnParticle(world, "smoke", fx, y + 1.4, fz, 0, 0.02, 0);
        // A one-in-three chance adds a larger puff, placed 0.1 higher and rising faster.
        if (random.nextInt(3) == 0) {
            Legacy.spawnParticle(world, "largesmoke", fx, y + 1.5, fz, 0, 0.03, 0);
        }
    }

    public void onBlockAdded(World world, int x, int y, int z) {
        updateFire(world, x, y, z);
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, Block neighbor) {
        updateFire(world, x, y, z);
    }

    public void updateTick(World world, int x, int y, int z, Random random) {
        updateFire(world, x, y, z);
    }

    private void updateFire(World world, int x, int y, int z) {
        // The early return keeps the world edit and the rescheduled tick on the server only.
        if (world.field_72995_K) {
            return;
        }
        boolean powered = world.func_175640_z(new BlockPos(x, y, z));
        // above is read before any change, so the unpowered branch tests the block as it was
        // before this update.
        Block above = world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c();
        // Fire goes only into an empty cell, so a powered hibachi never overwrites another block;
        // when unpowered, only a fire block above is removed and any other block stays.
        if (powered && world.func_175623_d(new BlockPos(x, y + 1, z))) {
            world.func_180501_a(new BlockPos(x, y + 1, z), Legacy.state(Blocks.field_150480_ab, 0), 3);
        } else if (!powered && above == Blocks.field_150480_ab) {
            world.func_175698_g(new BlockPos(x, y + 1, z));
        }
        // Re-check every 10 ticks so power changes and a cleared cell are picked up.
        world.func_175684_a(new BlockPos(x, y, z), this, 10);
    }

    /**
     * These state-based overrides unpack the BlockPos and forward to the coordinate methods above,
     * so each behaviour lives in one place.
     */
    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState s, World w, BlockPos p, Random random) {
        randomDisplayTick(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), random);
    }

    public void func_176213_c(World w, BlockPos p, IBlockState s) {
        onBlockAdded(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
    }

    @Override
    public void func_189540_a(IBlockState s, World w, BlockPos p, Block neighbor, BlockPos from) {
        onNeighborBlockChange(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), neighbor);
    }

    @Override
    public void func_180650_b(World w, BlockPos p, IBlockState s, Random random) {
        updateTick(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), random);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // This class does not override getRenderBlockPass, so the layer follows the pass value
        // inherited from LegacyBlock.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
