/*
 * A grass-like block that turns back into plain dirt in low light and, in bright light, spreads
 * onto nearby dirt or grass, but only inside BiomeGreenLands. It uses its own top and side sprites
 * with the dirt sprite underneath, and every colour hook returns white, so no biome tint is
 * applied. The state-based methods unpack BlockPos or state and forward to the legacy-style
 * getItemDropped and updateTick.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;
import ru.belvoro.rbod.compat.client.LegacyRender;
import ru.belvoro.rbod.world.BiomeGreenLands;

public class BlockLimegrass extends BlockGrass implements LegacyVisual {
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite topIcon;

    @SideOnly(Side.CLIENT)
    protected TextureAtlasSprite blockIcon;

    public BlockLimegrass() {
        func_149711_c(0.6F);
        func_149672_a(SoundType.field_185850_c);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerBlockIcons(IIconRegister register) {
        blockIcon = register.registerIcon("minecraft:limegrass_side");
        topIcon = register.registerIcon("minecraft:limegrass_top");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getIcon(int side, int meta) {
        // Side 1 is the top, side 0 the bottom using dirt's own sprite, and sides 2–5 share the
        // side sprite.
        return side == 1 ? topIcon : (side == 0 ? LegacyRender.icon(Blocks.field_150346_d, side, 0) : blockIcon);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getIcon(IBlockAccess world, int x, int y, int z, int side) {
        // World and position are ignored, so placed faces look the same as the unplaced form.
        return getIcon(side, 0);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int colorMultiplier(IBlockAccess world, int x, int y, int z) {
        // 0xFFFFFF is white, which leaves the textures untinted wherever the block sits.
        return 0xFFFFFF;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int getBlockColor() {
        return 0xFFFFFF;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int getRenderColor(int meta) {
        return 0xFFFFFF;
    }

    public Item getItemDropped(int meta, Random rand, int fortune) {
        // Drops whatever dirt drops in its meta-0 state, never limegrass itself.
        return Blocks.field_150346_d.func_180660_a(Legacy.state(Blocks.field_150346_d, 0), rand, fortune);
    }

    public void updateTick(World world, int x, int y, int z, Random rand) {
        if (world.field_72995_K) {
            return;
        }
        // The block decays only when both tests hold: light above is below 4 and the block above
        // has opacity over 2. It is then replaced by meta-0 dirt.
        if (world.func_175671_l(new BlockPos(x, y + 1, z)) < 4 && world.getBlockLightOpacity(new BlockPos(x, y + 1, z)) > 2) {
            world.func_175656_a(new BlockPos(x, y, z), Legacy.state(Blocks.field_150346_d, 0));
        } else {
            // Spreading needs light 9 or more above. With light 4–8 and a clear block above,
            // nothing changes this tick.
            if (world.func_175671_l(new BlockPos(x, y + 1, z)) >= 9) {
                for (int i = 0; i < 4; i++) {
                    // Each of the four tries picks x and z offsets of -1..1 and a y offset of
                    // -3..1, since nextInt(5) gives 0–4 and 3 is subtracted.
                    int nx = x + rand.nextInt(3) - 1;
                    int ny = y + rand.nextInt(5) - 3;
                    int nz = z + rand.nextInt(3) - 1;
                    // Targets in unloaded positions are skipped.
                    if (world.func_175667_e(new BlockPos(nx, ny, nz))) {
                        Block target = world.func_180495_p(new BlockPos(nx, ny, nz)).func_177230_c();
                        boolean dirt = target == Blocks.field_150346_d && Legacy.meta(world, nx, ny, nz) == 0;
                        // A target must be meta-0 dirt or the block in field_150349_c. The biome
                        // is read at y 0 of the target column, so only BiomeGreenLands columns
                        // convert.
                        if ((dirt || target == Blocks.field_150349_c) && world.func_180494_b(new BlockPos(nx, 0, nz)) instanceof BiomeGreenLands) {
                            // A target needs light 4 or more above and opacity 2 or less above, so
                            // the new block fails both halves of the decay test right away.
                            if (world.func_175671_l(new BlockPos(nx, ny + 1, nz)) >= 4 && world.getBlockLightOpacity(new BlockPos(nx, ny + 1, nz)) <= 2) {
                                world.func_175656_a(new BlockPos(nx, ny, nz), Legacy.state(this, 0));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return getItemDropped(func_176201_c(state), random, fortune);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        updateTick(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), random);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return RenderState.container(this, super.func_180661_e(), false);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
