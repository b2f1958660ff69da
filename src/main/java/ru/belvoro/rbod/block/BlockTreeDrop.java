/*
 * A BlockBush-based block whose drop depends on which instance it is. Each instance carries its
 * own texture name, registered under the rbod domain. getItemDropped compares this with
 * RBoDMod.appleRed and RBoDMod.appleGold; any other instance drops itself. Placement checks arrive
 * through func_180671_f and are answered by canBlockStay. That method allows the block below
 * Blocks.field_150362_t or Blocks.field_150361_u, or wherever BlockBush's own check passes.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;

public final class BlockTreeDrop extends BlockBush implements LegacyVisual {
    /**
     * Set once by the constructor and read only by registerBlockIcons, where a name n becomes
     * "rbod:n".
     */
    private final String textureName;
    @SideOnly(Side.CLIENT)
    protected TextureAtlasSprite blockIcon;

    public BlockTreeDrop(String texture) {
        super(Material.field_151585_k);
        this.func_149711_c(0.0F);
        this.func_149672_a(SoundType.field_185850_c);
        this.textureName = texture;
    }

    @SideOnly(Side.CLIENT)
    public void registerBlockIcons(IIconRegister register) {
        this.blockIcon = register.registerIcon("rbod:" + this.textureName);
    }

    public Item getItemDropped(int metadata, Random random, int fortune) {
        // Compared by identity, so only those exact shared instances map to the vanilla items;
        // every other instance reaches the self-drop at the end.
        if (this == RBoDMod.appleRed) {
            return Items.field_151034_e;
        }

        if (this == RBoDMod.appleGold) {
            return Items.field_151153_ao;
        }

        return Item.func_150898_a(this);
    }

    public boolean canBlockStay(World world, int x, int y, int z) {
        // Either of the two blocks at y + 1 is enough on its own. Otherwise the check falls back
        // to BlockBush through super, which keeps it from looping into the override below. The
        // parent check is handed the default state, not the state at the position.
        return world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c() == Blocks.field_150362_t || world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c() == Blocks.field_150361_u || super.func_180671_f(world, new BlockPos(x, y, z), this.func_176223_P());
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return this.getItemDropped(this.func_176201_c(state), rand, fortune);
    }

    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        // Drops the state and passes only coordinates; the super call inside canBlockStay keeps
        // this pair from recursing.
        return this.canBlockStay(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    protected BlockStateContainer func_180661_e() {
        return RenderState.container(this, super.func_180661_e(), true);
    }

    public IBlockState func_176203_a(int meta) {
        // Keeps the low four bits; for example meta 17 stores META 1.
        return this.func_176223_P().func_177226_a(LegacyBlock.META, meta & 15);
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(LegacyBlock.META);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // Pass 1 selects TRANSLUCENT; any other value selects CUTOUT_MIPPED.
        return this.getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }

    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getIcon(int side, int metadata) {
        // One sprite for every side and metadata: whatever registerBlockIcons last stored.
        return this.blockIcon;
    }
}
