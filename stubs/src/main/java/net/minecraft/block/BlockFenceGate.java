// Stand-in for the host API (1.12.2): a fence gate.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFenceGate extends BlockHorizontal {
    public static final PropertyBool field_176466_a = PropertyBool.func_177716_a("open");
    public static final PropertyBool field_176465_b = PropertyBool.func_177716_a("powered");
    public static final PropertyBool field_176467_M = PropertyBool.func_177716_a("in_wall");

    public BlockFenceGate(BlockPlanks.EnumType type) {
        super(Material.field_151575_d, type.func_181070_c());
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176466_a, Boolean.FALSE).func_177226_a(field_176465_b, Boolean.FALSE)
                .func_177226_a(field_176467_M, Boolean.FALSE));
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public boolean func_176205_b(IBlockAccess world, BlockPos pos) {
        return world.func_180495_p(pos).func_177229_b(field_176466_a).booleanValue();
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // This only flips the open flag. In the game, opening a gate also turns it to face away
        // from the player, and opening or closing plays a sound.
        world.func_180501_a(pos, state.func_177231_a(field_176466_a), 10);
        return true;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta)).func_177226_a(field_176466_a, Boolean.valueOf((meta & 4) != 0))
                .func_177226_a(field_176465_b, Boolean.valueOf((meta & 8) != 0));
    }

    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_185512_D).func_176736_b();
        if (state.func_177229_b(field_176465_b).booleanValue()) {
            meta |= 8;
        }
        if (state.func_177229_b(field_176466_a).booleanValue()) {
            meta |= 4;
        }
        return meta;
    }

    protected BlockStateContainer func_180661_e() {
        // Nothing here ever sets in_wall, so it stays false, unlike the game, where a gate next to
        // walls is lowered.
        return new BlockStateContainer(this, field_185512_D, field_176466_a, field_176465_b, field_176467_M);
    }
}
