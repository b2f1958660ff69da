/*
 * Holds an immutable combined slab: an axis from 0 to 2 and two halves, index 0 on the negative
 * side and index 1 on the positive side. Each half is empty (null) or a supported stack with count
 * 1, and at least one half is always present. Metadata packs axis and occupancy into 0–8. The
 * state round-trips through NBT, and read returns null on bad data instead of letting the
 * constructor throw.
 */
package ru.belvoro.rbod.slab;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;

import ru.belvoro.rbod.compat.Legacy;

public final class SlabState {
	public final int axis; private final ItemStack[] halves;
	public SlabState(int axis, ItemStack negative, ItemStack positive) { if (axis < 0 || axis > 2) throw new IllegalArgumentException("slab axis"); this.axis = axis; halves = new ItemStack[]{unit(negative), unit(positive)}; if (Legacy.empty(halves[0]) && Legacy.empty(halves[1])) throw new IllegalArgumentException("empty slab"); }
	/**
	 * Empty input becomes null. An unsupported stack throws. The stored result always has count 1.
	 */
	private static ItemStack unit(ItemStack stack) { if (Legacy.empty(stack)) return null; if (!supports(stack)) throw new IllegalArgumentException("unsupported slab"); ItemStack result = stack.func_77946_l(); result.func_190920_e(1); return result; }
	/**
	 * Accepts only items whose block is a BlockSlab, whose default state fails func_185914_p,
	 * whose damage is 0–7, and whose state for that damage has no tile entity.
	 */
	public static boolean supports(ItemStack stack) { if (Legacy.empty(stack) || stack.func_77973_b() == null || stack.func_190916_E() <= 0) return false; Block block = Block.func_149634_a(stack.func_77973_b()); return block instanceof BlockSlab && !block.func_176223_P().func_185914_p() && stack.func_77960_j() >= 0 && stack.func_77960_j() < 8 && !block.hasTileEntity(Legacy.state(block, stack.func_77960_j())); }
	public ItemStack stack(int half) { return Legacy.empty(halves[half]) ? null : halves[half].func_77946_l(); }
	public Block block(int half) { return Legacy.empty(halves[half]) ? null : Block.func_149634_a(halves[half].func_77973_b()); }
	public int damage(int half) { return Legacy.empty(halves[half]) ? 0 : halves[half].func_77960_j(); }
	public boolean full() { return !Legacy.empty(halves[0]) && !Legacy.empty(halves[1]); }
	/**
	 * Returns 0 whenever half 0 is present, including for a full slab, so it is meaningful only
	 * for a single half.
	 */
	public int occupied() { return Legacy.empty(halves[0]) ? 1 : 0; }
	public int vacant() { return full() ? -1 : 1 - occupied(); }
	/**
	 * Single halves use 0–5 and full slabs use 6–8. For example, axis 1 with only the positive
	 * half gives 1*2+1=3, and a full axis 2 slab gives 8.
	 */
	public int metadata() { return full() ? 6 + axis : axis * 2 + occupied(); }
	/**
	 * Side indices are in facing order: axis 0 maps to down/up (0,1), axis 1 to west/east (4,5),
	 * and axis 2 to north/south (2,3).
	 */
	public int face(int half) { return axis == 0 ? half : axis == 1 ? 4 + half : 2 + half; }
	/**
	 * Fills the empty half with stack, which unit validates again. Returns null when the slab is
	 * already full.
	 */
	public SlabState add(ItemStack stack) { if (full()) return null; return new SlabState(axis, Legacy.empty(halves[0]) ? stack : halves[0], Legacy.empty(halves[1]) ? stack : halves[1]); }
	// axis 0 splits along Y, axis 1 along X, axis 2 along Z
	public static AxisAlignedBB bounds(int axis, int half) {
		// Half 0 takes the lower 0–.5 of the split axis and half 1 the upper .5–1. For example,
		// axis 1 half 1 spans x .5–1.
		double minX = 0, minY = 0, minZ = 0, maxX = 1, maxY = 1, maxZ = 1;
		if (axis == 0) { minY = half * .5; maxY = minY + .5; }
		if (axis == 1) { minX = half * .5; maxX = minX + .5; }
		if (axis == 2) { minZ = half * .5; maxZ = minZ + .5; }
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}
	public int pickedHalf(double x, double y, double z, int side) {
		// A single slab always answers with its present half. An outer face of a full slab picks
		// that face's half. Any other side compares the coordinate along the split axis with .5;
		// for example, axis 0 at y .7 gives 1.
		if (!full()) return occupied(); if (side == face(0)) return 0; if (side == face(1)) return 1;
		return (axis == 0 ? y : axis == 1 ? x : z) < .5 ? 0 : 1;
	}
	/**
	 * Axis is always written. A half key is written only when that half is present.
	 */
	public NBTTagCompound write() { NBTTagCompound tag = new NBTTagCompound(); tag.func_74768_a("Axis", axis); for (int half = 0; half < 2; half++) if (!Legacy.empty(halves[half])) tag.func_74782_a("Half" + half, halves[half].func_77955_b(new NBTTagCompound())); return tag; }
	public static SlabState read(NBTTagCompound tag) {
		int axis = tag.func_74762_e("Axis");
		ItemStack negative = new ItemStack(tag.func_74775_l("Half0")); ItemStack positive = new ItemStack(tag.func_74775_l("Half1"));
		// A key that is present but yields an empty stack counts as corrupt. All checks return
		// null here, so the constructor below never throws for these cases.
		if (axis < 0 || axis > 2 || Legacy.empty(negative) && Legacy.empty(positive) || tag.func_74764_b("Half0") && Legacy.empty(negative) || tag.func_74764_b("Half1") && Legacy.empty(positive)
			|| !Legacy.empty(negative) && !supports(negative) || !Legacy.empty(positive) && !supports(positive)) return null;
		return new SlabState(axis, negative, positive);
	}
}
