/*
 * A smithing anvil block backed by a TileEntitySmithingAnvil that holds one item stack. Placement
 * stores one of two orientations as metadata. On the server, a main-hand right-click passes two
 * permission checks and then hands the player to the tile entity's interact. Breaking takes the
 * stack out of the tile entity and drops it into the world before the parent break logic runs. The
 * int-coordinate legacy methods do the work, and the BlockPos overrides forward to them.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyContainer;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;
import ru.belvoro.rbod.tile.TileEntitySmithingAnvil;

public final class BlockSmithingAnvil extends LegacyContainer implements LegacyVisual {
    /**
     * Shared by every instance and -1 until assigned elsewhere. While it is negative,
     * func_149645_b reports INVISIBLE.
     */
    public static int renderId = -1;

    /**
     * Six rows of six values, all between 0 and 16. In each row the first three values are below
     * the last three, as for the low and high corners of a box.
     */
    public static final double[][] PARTS = {
            {3,0,2,13,2,14},
            {4,2,3,12,4,13},
            {6,4,5,10,12,11},
            {4,11,4,12,13,12},
            {1,13,4,15,16,12},
            {0,14,5,1,15,11}
    };

    /**
     * Client-only sprites, null until registerBlockIcons has run.
     */
    @SideOnly(Side.CLIENT) private TextureAtlasSprite topIcon;
    @SideOnly(Side.CLIENT) protected TextureAtlasSprite blockIcon;

    public BlockSmithingAnvil() {
        super(Material.field_151573_f);
        func_149663_c("smithingAnvil");
        func_149647_a(CreativeTabs.field_78031_c);
        func_149711_c(5);
        func_149752_b(10);
        func_149672_a(SoundType.field_185858_k);
        setHarvestLevel("pickaxe", 1);
        // Full-cube bounds. The model is not a full cube, which is why isOpaqueCube and
        // renderAsNormalBlock return false.
        Legacy.setBounds(this, 0, 0, 0, 1, 1, 1);
    }

    public boolean isOpaqueCube() { return false; }
    public boolean renderAsNormalBlock() { return false; }
    @Override public int getLegacyRenderType() { return renderId; }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntitySmithingAnvil();
    }

    /**
     * Always 0, so the dropped item never carries the orientation metadata.
     */
    public int damageDropped(int meta) { return 0; }

    /**
     * Example: a yaw of 90 gives 90*4/360 + 0.5 = 1.5, which floors to 1 and gives 1 after &1. A
     * yaw of 180 gives 2.5, then 2, then 0. Opposite facings therefore store the same value.
     */
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        // Only two orientations: facing along X or along Z
        int direction = MathHelper.func_76128_c((placer.field_70177_z * 4F / 360F) + 0.5D) & 1;
        Legacy.setMeta(world, x, y, z, direction, 2);
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz) {
        // The client returns true without acting, so the click is consumed there and only the
        // server runs the interaction.
        if(world.field_72995_K) return true;
        // A failed check still returns true, so the click is swallowed without reaching the tile
        // entity.
        if(!world.func_175660_a(player, new net.minecraft.util.math.BlockPos(x, y, z)))
            return true;
        if(!player.func_175151_a(new net.minecraft.util.math.BlockPos(x, y, z), EnumFacing.func_82600_a(side), Legacy.stack(player.func_184614_ca())))
            return true;
        TileEntity entity = world.func_175625_s(new net.minecraft.util.math.BlockPos(x, y, z));
        // The instanceof check skips a missing tile entity or one of another type.
        if(entity instanceof TileEntitySmithingAnvil)
            ((TileEntitySmithingAnvil)entity).interact(player);
        return true;
    }

    public void breakBlock(World world, int x, int y, int z, Block old, int meta) {
        if(!world.field_72995_K) {
            TileEntity entity = world.func_175625_s(new net.minecraft.util.math.BlockPos(x, y, z));
            if(entity instanceof TileEntitySmithingAnvil) {
                // The stack is taken out of the tile entity before the super call, while the tile
                // entity is still reachable at this position.
                ItemStack contents = ((TileEntitySmithingAnvil)entity).removeForDrop();

                if(!Legacy.empty(contents)) {
                    // The item spawns at the horizontal centre of the cell, 0.6 above its base.
                    EntityItem item = new EntityItem(world, x + 0.5D, y + 0.6D, z + 0.5D, contents);
                    item.func_174867_a(10);
                    world.func_72838_d(item);
                }
            }
        }

        // This calls super, because this class's func_180663_b forwards back to breakBlock and
        // would recurse. The state is rebuilt from the block and metadata passed in.
        super.func_180663_b(world, new net.minecraft.util.math.BlockPos(x, y, z), Legacy.state(old, meta));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerBlockIcons(IIconRegister register) {
        blockIcon = register.registerIcon("minecraft:anvil_base");
        topIcon = register.registerIcon("rbod:smithing_anvil_top");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getIcon(int side, int meta) {
        // Side index 1 gets the top sprite, and every other side gets the base sprite.
        return side==1 ? topIcon : blockIcon;
    }

    public boolean func_149662_c(IBlockState state) { return isOpaqueCube(); }
    public boolean func_149686_d(IBlockState state) { return renderAsNormalBlock(); }
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return getLegacyRenderType()<0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
    }

    @Override
    public int func_180651_a(IBlockState state) {
        // The state's metadata is read but damageDropped ignores it, so the result is always 0.
        return damageDropped(func_176201_c(state));
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        onBlockPlacedBy(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), placer, stack);
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hx, float hy, float hz) {
        // Off-hand clicks return false without calling onBlockActivated, so each click is handled
        // once.
        return hand==EnumHand.MAIN_HAND && onBlockActivated(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), player, side.func_176745_a(), hx, hy, hz);
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        breakBlock(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), state.func_177230_c(), func_176201_c(state));
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return getRenderBlockPass()==1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
