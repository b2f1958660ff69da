// Stand-in for the host API (1.12.2): fire.
package net.minecraft.block;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFire extends Block {
    public static final PropertyInteger field_176543_a = PropertyInteger.func_177719_a("age", 0, 15);
    private final Map<Block, Integer> field_149849_a = new IdentityHashMap<Block, Integer>();
    private final Map<Block, Integer> field_149848_b = new IdentityHashMap<Block, Integer>();

    protected BlockFire() {
        super(Material.field_151581_o);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176543_a, Integer.valueOf(0)));
        // Random ticks and a tick rate are set, but this stub has no tick handler, so fire never
        // spreads, ages or burns out as it does in the game.
        func_149675_a(true);
    }

    /** Sets how well the vanilla blocks of the stand-in catch and feed fire. */
    public static void func_149843_e() {
        BlockFire fire = net.minecraft.init.Blocks.field_150480_ab;
        fire.func_180686_a(net.minecraft.init.Blocks.field_150344_f, 5, 20);
        fire.func_180686_a(net.minecraft.init.Blocks.field_150376_bx, 5, 20);
        fire.func_180686_a(net.minecraft.init.Blocks.field_180390_bo, 5, 20);
        fire.func_180686_a(net.minecraft.init.Blocks.field_180407_aO, 5, 20);
        fire.func_180686_a(net.minecraft.init.Blocks.field_180408_aP, 5, 20);
        fire.func_180686_a(net.minecraft.init.Blocks.field_150485_bF, 5, 20);
        fire.func_180686_a(net.minecraft.init.Blocks.field_150364_r, 5, 5);
        fire.func_180686_a(net.minecraft.init.Blocks.field_150363_s, 5, 5);
        fire.func_180686_a(net.minecraft.init.Blocks.field_150362_t, 30, 60);
        fire.func_180686_a(net.minecraft.init.Blocks.field_150361_u, 30, 60);
        fire.func_180686_a(net.minecraft.init.Blocks.field_150342_X, 30, 20);
        fire.func_180686_a(net.minecraft.init.Blocks.field_150335_W, 15, 100);
        fire.func_180686_a(net.minecraft.init.Blocks.field_150329_H, 60, 100);
        fire.func_180686_a(net.minecraft.init.Blocks.field_150398_cm, 60, 100);
        fire.func_180686_a(net.minecraft.init.Blocks.field_150330_I, 60, 100);
        fire.func_180686_a(net.minecraft.init.Blocks.field_150325_L, 30, 60);
        fire.func_180686_a(net.minecraft.init.Blocks.field_150407_cf, 60, 20);
    }

    public void func_180686_a(Block block, int encouragement, int flammability) {
        if (block == net.minecraft.init.Blocks.field_150350_a) {
            throw new IllegalArgumentException("Tried to set air on fire... This is bad.");
        }
        field_149849_a.put(block, Integer.valueOf(encouragement));
        field_149848_b.put(block, Integer.valueOf(flammability));
    }

    public int getFlammability(Block block) {
        Integer value = field_149848_b.get(block);
        return value == null ? 0 : value.intValue();
    }

    public int getEncouragement(Block block) {
        Integer value = field_149849_a.get(block);
        return value == null ? 0 : value.intValue();
    }

    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public int func_149745_a(Random random) {
        return 0;
    }

    public int func_149738_a(World world) {
        return 30;
    }

    public boolean func_149703_v() {
        return false;
    }

    public MapColor func_180659_g(IBlockState state, IBlockAccess world, BlockPos pos) {
        return MapColor.field_151656_f;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176543_a, Integer.valueOf(meta));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176543_a).intValue();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176543_a);
    }
}
