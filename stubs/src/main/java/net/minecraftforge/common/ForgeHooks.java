// Stand-in for the host API (1.12.2): the loader's hooks into game actions.

package net.minecraftforge.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ForgeHooks {
    public static PlayerInteractEvent.RightClickBlock onRightClickBlock(EntityPlayer player, EnumHand hand,
            BlockPos pos, EnumFacing face, Vec3d hitVec) {
        PlayerInteractEvent.RightClickBlock evt = new PlayerInteractEvent.RightClickBlock(player, hand, pos, face,
                hitVec);
        MinecraftForge.EVENT_BUS.post(evt);
        return evt;
    }

    /** Puts the stack of the block the player looks at into the selected hotbar slot (creative picking). */
    public static boolean onPickBlock(RayTraceResult target, EntityPlayer player, World world) {
        // Entity hits give false here; the loader's hook picks entities too.
        if (target == null || target.field_72313_a != RayTraceResult.Type.BLOCK) {
            return false;
        }
        BlockPos pos = target.func_178782_a();
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c().isAir(state, world, pos)) {
            return false;
        }
        ItemStack result = state.func_177230_c().getPickBlock(state, target, world, pos, player);
        if (result.func_190926_b()) {
            return false;
        }
        // Outside creative the stub gives up; the loader's hook then selects a hotbar slot already
        // holding the stack.
        if (!player.field_71075_bZ.field_75098_d) {
            return false;
        }
        player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, result);
        return true;
    }
}
