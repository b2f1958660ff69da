/*
 * Plays a popping animation on a BlockPopping. Once the animation ends on the server, the block is
 * replaced with the block its getBlockType returns, keeping the metadata. scale falls from 2.0 by
 * 0.8 per tick until it is -1.0 or below; then reverse turns on and scale climbs back to exactly
 * 0, which triggers the swap. Both scale and reverse are saved, so a reload resumes mid-animation.
 */
package ru.belvoro.rbod.tile;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

import ru.belvoro.rbod.block.BlockPopping;
import ru.belvoro.rbod.compat.Legacy;

public class TileEntityPopping extends TileEntity implements ITickable {
    private static final float STEP = 0.8F;
    private static final float START_SCALE = 2.0F;
    private static final float MIN_SCALE = -1.8F;

    public boolean reverse = false;
    public float scale = START_SCALE;
    public float prevScale = 0.0F;

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        tag.func_74776_a("Scale", scale);
        tag.func_74757_a("Reverse", reverse);
        return tag;
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        // Tag type 99 matches any numeric tag
        float savedScale = tag.func_150297_b("Scale", 99) ? tag.func_74760_g("Scale") : START_SCALE;
        // Non-finite values fall back to the start value and others are clamped into -1.8 to 2.0.
        // prevScale is set to match so the first frame does not jump.
        scale = Float.isFinite(savedScale) ? Math.max(MIN_SCALE, Math.min(START_SCALE, savedScale)) : START_SCALE;
        prevScale = scale;
        // Data without a Reverse entry derives it from the same threshold the tick uses.
        reverse = tag.func_150297_b("Reverse", 99) ? tag.func_74767_n("Reverse") : scale <= -1.0F;
    }

    @Override
    public void func_73660_a() {
        if (field_145850_b == null) return;
        if (!field_145850_b.field_72995_K) {
            // Marked dirty on every server tick so the current scale is always part of the next
            // save.
            func_70296_d();
        }
        if (!field_145850_b.field_72995_K) {
            Block current = field_145850_b.func_180495_p(new BlockPos(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p())).func_177230_c();
            if (!(current instanceof BlockPopping)) return;
            ((BlockPopping) current).checkPlantSupport(field_145850_b, func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p());
            // The support check may have replaced the block; if so, the animation stops here.
            if (field_145850_b.func_180495_p(new BlockPos(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p())).func_177230_c() != current) return;
        }
        float step = STEP;
        prevScale = scale;
        if (scale <= -1.0F && !reverse) {
            reverse = true;
        }
        if (scale > -1.0F && !reverse) {
            scale -= step;
        } else if (reverse) {
            // Clamping to exactly 0 is how the animation ends. From 2.0 the sequence is about 1.2,
            // 0.4, -0.4, -1.2, then reverse turns on, then -0.4, 0.4, and 0 on the next tick.
            if (scale > 0.0F) scale = 0.0F;
            if (scale < 0.0F) scale += step;
        }
        // Animation finished: replace the popping block with its final block
        if (scale == 0.0F && !field_145850_b.field_72995_K) {
            Block block = field_145850_b.func_180495_p(new BlockPos(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p())).func_177230_c();
            if (block instanceof BlockPopping) {
                BlockPopping popping = (BlockPopping) block;
                int meta = Legacy.meta(field_145850_b, func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p());
                // Flag 2 sends the change to clients without notifying neighbours.
                field_145850_b.func_180501_a(new BlockPos(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p()), Legacy.state(popping.getBlockType(), meta), 2);
            }
        }
    }

    @Override public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }
}
