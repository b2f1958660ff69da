/*
 * Builds 4x4 transforms for doors and trapdoors swinging open, which AnimatedBlockRender applies.
 * Each pose first turns about the block's vertical centre line (x = z = 0.5) by an angle taken
 * from the facing. It then moves to a hinge line near the panel edge, rotates by the eased swing
 * angle, and moves back. Every step right-multiplies the matrix built so far, so the last step
 * acts first on vertices. The hinge swing therefore happens in the unrotated frame, before the
 * facing turn.
 */
package ru.belvoro.rbod.compat.client;

import javax.vecmath.Matrix4f;
import javax.vecmath.Vector3f;

import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockTrapDoor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public final class AnimatedBlockPose {
    /**
     * This is 0.09375 of a block, half of 3/16. It places the hinge line that far in from the
     * block edge.
     */
    private static final float HALF_THICKNESS = 0.09375F;

    public static Matrix4f door(IBlockState state,float progress) {
        EnumFacing facing = state.func_177229_b(BlockDoor.field_176520_a);
        boolean right = state.func_177229_b(BlockDoor.field_176521_M)==BlockDoor.EnumHingePosition.RIGHT;
        // The facing is given as a multiple of -90 degrees: a horizontal index of 3 gives (3+1)%4
        // = 0 degrees, and an index of 0 gives -90.
        Matrix4f pose = orientation(-90*((facing.func_176736_b()+1)%4));
        // A right hinge sits near z = 1 and a left one near z = 0. The sign flip below makes the
        // two swing in opposite directions.
        float z = right ? 1F-HALF_THICKNESS : HALF_THICKNESS;
        translate(pose,HALF_THICKNESS,0F,z);
        rotate(pose,(right ? -1F : 1F)*swing(progress),false);
        translate(pose,-HALF_THICKNESS,0F,-z);
        return pose;
    }

    public static Matrix4f trapdoor(IBlockState state,float progress) {
        boolean top = state.func_177229_b(BlockTrapDoor.field_176285_M)==BlockTrapDoor.DoorHalf.TOP;
        // The trapdoor uses an offset of 2 instead of the door's 1, and swings about the X axis.
        // Its hinge is near the top or bottom face, depending on the half.
        Matrix4f pose = orientation(-90*((state.func_177229_b(BlockTrapDoor.field_176284_a).func_176736_b()+2)%4));
        float y = top ? 1F-HALF_THICKNESS : HALF_THICKNESS;
        float z = 1F-HALF_THICKNESS;
        translate(pose,0F,y,z);
        rotate(pose,(top ? -1F : 1F)*swing(progress),true);
        translate(pose,0F,-y,-z);
        return pose;
    }

    // Smoothstep easing of the clamped progress onto a quarter turn.
    private static float swing(float progress) {
        // Clamping stops progress outside 0..1 from going past closed or fully open. For example,
        // 0.5 gives 0.25*(3-1) = 0.5, so π/4, and 1.5 gives π/2.
        float p = Math.max(0F,Math.min(1F,progress));
        return (float)(Math.PI/2D)*(p*p*(3F-2F*p));
    }

    private static Matrix4f orientation(int degrees) {
        Matrix4f pose = new Matrix4f();
        pose.setIdentity();
        translate(pose,0.5F,0F,0.5F);
        rotate(pose,(float)Math.toRadians(degrees),false);
        translate(pose,-0.5F,0F,-0.5F);
        return pose;
    }

    private static void translate(Matrix4f pose,float x,float y,float z) {
        Matrix4f move = new Matrix4f();
        move.setIdentity();
        move.setTranslation(new Vector3f(x,y,z));
        pose.mul(move);
    }

    private static void rotate(Matrix4f pose,float radians,boolean x) {
        Matrix4f rotation = new Matrix4f();
        // rotX and rotY overwrite the whole matrix, so it needs no setIdentity first.
        if (x) rotation.rotX(radians); else rotation.rotY(radians);
        pose.mul(rotation);
    }

    private AnimatedBlockPose() {}
}
