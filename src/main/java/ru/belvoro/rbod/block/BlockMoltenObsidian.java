/*
 * A block that hurts any entity walking on it or colliding with it, and drops the item of
 * Blocks.field_150343_Z. The state-based hooks unpack BlockPos or state and forward to legacy x,
 * y, z and meta methods. getItemDropped and getMapColor ignore their arguments, so every state
 * drops and maps the same.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;

public class BlockMoltenObsidian extends LegacyBlock implements LegacyVisual {
    public BlockMoltenObsidian() {
        super(Material.field_151576_e);
        func_149711_c(50F);
        func_149752_b(2000F);
        func_149715_a(0.5F);
        func_149672_a(SoundType.field_185851_d);
    }

    public void onEntityWalking(World world, int x, int y, int z, Entity entity) {
        // Each call deals 1.0 damage with no cooldown here. Walking and colliding both deal it, so
        // an entity that triggers both hooks is hit by each.
        entity.func_70097_a(DamageSource.field_76370_b, 1.0F);
    }

    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
        entity.func_70097_a(DamageSource.field_76370_b, 1.0F);
    }

    public Item getItemDropped(int meta, Random rand, int fortune) {
        // Meta, random and fortune are all ignored, so the molten block never drops itself.
        return Item.func_150898_a(Blocks.field_150343_Z);
    }

    public MapColor getMapColor(int meta) {
        // The map colour is fixed for every meta.
        return MapColor.field_151654_J;
    }

    public void func_176199_a(World world, BlockPos pos, Entity entity) {
        onEntityWalking(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), entity);
    }

    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        // This mirrors func_176199_a, sending collisions through the same damage rule as walking.
        onEntityCollidedWithBlock(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), entity);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return getItemDropped(func_176201_c(state), random, fortune);
    }

    public MapColor func_180659_g(IBlockState state, IBlockAccess world, BlockPos pos) {
        return getMapColor(func_176201_c(state));
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // Render pass 1 gives the translucent layer; any other pass gives cutout mipped.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
