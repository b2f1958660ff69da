/*
 * Drives a pulsing power signal through these blocks, held in meta bit 0. Each block keeps a
 * self-scheduled tick every 4 game ticks. An unpowered block turns on when a powered block of its
 * own kind touches any face, or a powered windmill touches a horizontal face. A powered block
 * always turns off on its next tick. Power therefore spreads one block per tick, and each block
 * alternates on and off while a source remains. The sprinkler tile entity reads the bit from the
 * block above it.
 */
package ru.belvoro.rbod.mech;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;

/**
 * Gearbox: is turned (meta bit 0) by an adjacent powered gearbox or by a powered windmill on
 * one of its horizontal sides. A powered gearbox drops back to unpowered on its next tick.
 */
public class BlockGearboxRB extends LegacyBlock implements LegacyVisual {

    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite iconPowered;
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite iconOutput; // top and bottom faces
    @SideOnly(Side.CLIENT)
    protected TextureAtlasSprite blockIcon;

    /**
     * Enables random ticks and sets hardness 2.0; the steady ticking comes from the schedule
     * started in onBlockAdded.
     */
    public BlockGearboxRB() {
        super(Material.field_151576_e);
        func_149675_a(true);
        func_149711_c(2.0F);
    }

    /**
     * Delay in game ticks for every rescheduled update, so one pulse lasts 4 ticks.
     */
    public int func_149738_a(World worldIn) {
        return 4;
    }

    /**
     * Starts the tick loop when the block is placed; updateTick then keeps it going by
     * rescheduling itself.
     */
    public void onBlockAdded(World w, int x, int y, int z) {
        w.func_175684_a(new BlockPos(x, y, z), this, this.func_149738_a(w));
    }

    public void updateTick(World w, int x, int y, int z, Random r) {
        // Rescheduled before the client check so the loop never stops on either side, even when
        // nothing changes.
        w.func_175684_a(new BlockPos(x, y, z), this, this.func_149738_a(w));
        if (w.field_72995_K) return;
        int m = Legacy.meta(w, x, y, z);
        if ((m & 1) == 0) {
            boolean src = false;
            // Indices 0 and 1 are up and down and 2 to 5 are horizontal, which the windmill check
            // below relies on.
            int[][] off = { {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}, {1, 0, 0}, {-1, 0, 0} };
            for (int i = 0; i < 6 && !src; i++) {
                int nx = x + off[i][0], ny = y + off[i][1], nz = z + off[i][2];
                Block nb = w.func_180495_p(new BlockPos(nx, ny, nz)).func_177230_c();
                int nm = Legacy.meta(w, nx, ny, nz);
                if (nb == this && (nm & 1) == 1) src = true;
                // windmills only drive from the horizontal sides
                if (i > 1 && nb == RBoDMechAddon.windmill && (nm & 1) == 1) src = true;
            }
            // Writing 1 replaces the whole meta value, so no other bits survive.
            if (src) Legacy.setMeta(w, x, y, z, 1, 2);
        } else {
            // Drops power unconditionally; a neighbour that is still powered turns it back on at
            // the following check. For example, it is powered at tick 0, off at tick 4 and on
            // again at tick 8.
            Legacy.setMeta(w, x, y, z, 0, 2);
        }
    }

    @Override
    @net.minecraftforge.fml.relauncher.SideOnly(Side.CLIENT)
    public TextureAtlasSprite getIcon(int side, int meta) {
        // A powered block shows the powered texture on every face, if that texture was registered.
        // Otherwise top and bottom show the output face and the sides show the base texture.
        if ((meta & 1) == 1 && iconPowered != null) return iconPowered;
        if (side == 0 || side == 1) return iconOutput != null ? iconOutput : blockIcon;
        return blockIcon;
    }

    @Override
    @net.minecraftforge.fml.relauncher.SideOnly(Side.CLIENT)
    public void registerBlockIcons(IIconRegister r) {
        blockIcon = r.registerIcon("rbod:gearbox");
        iconPowered = r.registerIcon("rbod:gearbox_powered_0");
        iconOutput = r.registerIcon("rbod:gearbox_output");
    }

    /**
     * Position-based hook that forwards to the int-coordinate onBlockAdded, so placement starts
     * the tick loop.
     */
    public void func_176213_c(World w, BlockPos p, IBlockState s) {
        this.onBlockAdded(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
    }

    @Override
    public void func_180650_b(World w, BlockPos p, IBlockState s, Random rand) {
        // Scheduled-tick hook that forwards to the int-coordinate updateTick above.
        this.updateTick(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), rand);
    }

    public IBlockState getExtendedState(IBlockState s, IBlockAccess world, BlockPos p) {
        return RenderState.extend(s, world, p);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // Render pass 1 selects the translucent layer; any other value uses cutout with mipmaps.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
