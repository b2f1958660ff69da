/*
 * A torch variant that can be relit. Clicking it in the main hand with Items.field_151033_d or
 * ModItems.flintLighter plays an ignite sound and swaps in Blocks.field_150478_aa with the same
 * metadata. It also shows smoke and flame and costs the held stack one point through func_77972_a.
 * Its display tick is empty, so it makes no particles while standing. It drops itself, and its
 * state container and extended state go through RenderState.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.BlockTorch;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.item.ModItems;

public class BlockTorchOff extends BlockTorch implements LegacyVisual {
    public BlockTorchOff() {
        func_149711_c(0.0F);
        func_149715_a(0.0F);
        func_149672_a(SoundType.field_185848_a);
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // An empty main hand means nothing can light the torch, so the click is refused before the
        // held item is read.
        if (Legacy.empty(player.func_184614_ca())) {
            return false;
        }

        Item heldItem = player.func_184614_ca().func_77973_b();
        if (heldItem == Items.field_151033_d || heldItem == ModItems.flintLighter) {
            // Read before the replacement so that the new block gets the same metadata.
            int meta = Legacy.meta(world, x, y, z);
            // The sound and particles run on both sides; only the block swap below depends on
            // field_72995_K. The pitch falls between 0.8 and 1.2.
            Legacy.playSoundEffect(world, x + 0.5D, y + 0.5D, z + 0.5D, "fire.ignite",
                    1.0F, world.field_73012_v.nextFloat() * 0.4F + 0.8F);
            if (!world.field_72995_K) {
                world.func_180501_a(new BlockPos(x, y, z), Legacy.state(Blocks.field_150478_aa, meta), 3);
            }

            // Five random points, each 0.2 to 0.8 into the block on every axis. Each gets one
            // smoke and one flame particle with zero velocity.
            for (int i = 0; i < 5; ++i) {
                double px = x + world.field_73012_v.nextDouble() * 0.6D + 0.2D;
                double py = y + world.field_73012_v.nextDouble() * 0.6D + 0.2D;
                double pz = z + world.field_73012_v.nextDouble() * 0.6D + 0.2D;
                Legacy.spawnParticle(world, "smoke", px, py, pz, 0.0D, 0.0D, 0.0D);
                Legacy.spawnParticle(world, "flame", px, py, pz, 0.0D, 0.0D, 0.0D);
            }

            // Charges 1 through func_77972_a only on a successful relight, after the block swap
            // and the particles.
            player.func_184614_ca().func_77972_a(1, player);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Drops its own item whatever the metadata, so breaking an unlit torch yields this block
     * again.
     */
    public Item getItemDropped(int dropMeta, Random rand, int f) {
        return Item.func_150898_a(this);
    }

    /**
     * Empty. func_180655_c forwards here without calling super, so this block's display tick
     * produces no particles.
     */
    @SideOnly(Side.CLIENT)
    public void randomDisplayTick(World world, int x, int y, int z, Random rand) {
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Off-hand clicks return false without reaching onBlockActivated.
        return hand == EnumHand.MAIN_HAND && this.onBlockActivated(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), player, facing.func_176745_a(), hitX, hitY, hitZ);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return this.getItemDropped(this.func_176201_c(state), rand, fortune);
    }

    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {
        this.randomDisplayTick(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), rand);
    }

    protected BlockStateContainer func_180661_e() {
        return RenderState.container(this, super.func_180661_e(), false);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return this.getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
