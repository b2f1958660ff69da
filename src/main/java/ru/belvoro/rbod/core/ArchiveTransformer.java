/*
 * Class transformer that rewrites chosen net.minecraft classes as they load, so their methods call
 * static hooks in this mod. transform selects the class by its name without the "net.minecraft."
 * prefix, reads it into an ASM tree, runs patch on every method and writes it back with recomputed
 * max stack and locals. client.Minecraft gets its own separate rewrite. Patches match members by
 * either of two names through named, then insert or replace instructions next to one specific
 * opcode. Each inserted sequence must leave the operand stack exactly as the original code expects
 * it.
 */
package ru.belvoro.rbod.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public final class ArchiveTransformer implements IClassTransformer, Opcodes {
    private static final String BASE = "ru/belvoro/rbod/";
    private static final String HOOK = BASE + "ArchiveHooks";
    private static final String FURN = BASE + "ArchiveFurnace";
    private static final String ANIMALS = BASE + "ArchiveAnimals";
    private static final String WET = BASE + "ArchiveWetness";
    private static final String FISH = BASE + "ArchiveFishing";
    /**
     * These descriptors are built into the hook call signatures. They must match the declared hook
     * methods exactly, or the patched class fails with NoSuchMethodError at runtime.
     */
    private static final String BLOCK = "Lnet/minecraft/block/Block;", WORLD = "Lnet/minecraft/world/World;", ENTITY = "Lnet/minecraft/entity/Entity;";
    private static final String ANIMAL = "Lnet/minecraft/entity/passive/EntityAnimal;", PLAYER = "Lnet/minecraft/entity/player/EntityPlayer;", TILE = "Lnet/minecraft/tileentity/TileEntityFurnace;";
    private static final String MENU = "Lnet/minecraft/inventory/Container;", ROD = "Lnet/minecraft/entity/projectile/EntityFishHook;", STACK = "Lnet/minecraft/item/ItemStack;";
    /**
     * Keys are class names with the "net.minecraft." prefix removed. A class not listed here
     * passes through untouched, so a new case in patch also needs its key added here.
     */
    private static final Set<String> TARGETS = new HashSet<>(Arrays.asList("world.WorldServer", "block.Block", "entity.Entity", "entity.EntityLiving", "entity.passive.EntityAnimal",
        "entity.player.EntityPlayer", "entity.item.EntityItem", "entity.projectile.EntityFishHook", "item.ItemFishingRod", "tileentity.TileEntityChest",
        "tileentity.TileEntityFurnace", "inventory.ContainerFurnace", "inventory.ContainerWorkbench", "client.settings.GameSettings"));

    @Override public byte[] transform(String obfName, String name, byte[] data) {
        // A class with null bytes, or one outside net.minecraft, is handed back unchanged for the
        // loader and other transformers to deal with.
        if (data == null || name == null || !name.startsWith("net.minecraft.")) return data;
        // 14 is the length of "net.minecraft.", which leaves keys such as "block.Block".
        String key = name.substring(14);
        if (key.equals("client.Minecraft")) return disableManualDebugCrash(data);
        if (!TARGETS.contains(key)) return data;
        ClassNode node = new ClassNode();
        new ClassReader(data).accept(node, 0);
        for (Object method : node.methods) patch(key, node, (MethodNode) method);
        // COMPUTE_MAXS is required because inserted loads and calls raise the stack depth. Frames
        // are not recomputed, so inserted code adds no jumps and leaves the stack balanced.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        node.accept(writer);
        return writer.toByteArray();
    }

    /**
     * Inside runTick, looks for the store to the long field debugCrashKeyPressTime whose value
     * comes straight from a static getSystemTime call on the same class. That call is replaced
     * with the constant -1L. Only the first match is rewritten; if there is no match, the original
     * bytes are returned.
     */
    private static byte[] disableManualDebugCrash(byte[] data) {
        ClassNode node = new ClassNode();
        new ClassReader(data).accept(node, 0);
        for (Object value : node.methods) {
            MethodNode method = (MethodNode) value;
            if (!"()V".equals(method.desc) || !named(method.name, "runTick", "func_71407_l")) continue;
            for (AbstractInsnNode instruction : method.instructions.toArray()) {
                if (instruction.getOpcode() != PUTFIELD) continue;
                FieldInsnNode field = (FieldInsnNode) instruction;
                if (!node.name.equals(field.owner) || !"J".equals(field.desc)
                    || !named(field.name, "debugCrashKeyPressTime", "field_83002_am")) continue;
                AbstractInsnNode previous = field.getPrevious();
                while (previous != null && previous.getOpcode() < 0) previous = previous.getPrevious();
                if (!(previous instanceof MethodInsnNode) || previous.getOpcode() != INVOKESTATIC) continue;
                MethodInsnNode clock = (MethodInsnNode) previous;
                if (node.name.equals(clock.owner) && "()J".equals(clock.desc) && named(clock.name, "getSystemTime", "func_71386_F")) {
                    method.instructions.set(clock, new LdcInsnNode(-1L));
                    // Writer flags of 0 suffice here because an LDC of a long uses the same stack
                    // space as the no-argument call that returned a long.
                    ClassWriter writer = new ClassWriter(0);
                    node.accept(writer);
                    return writer.toByteArray();
                }
            }
        }
        return data;
    }

    /**
     * Accepts either of the two names a member may carry, so one patch works under both namings.
     */
    private static boolean named(String current, String mcp, String srg) {
        return current.equals(mcp) || current.equals(srg);
    }

    private static MethodInsnNode call(String owner, String method, String desc) {
        return new MethodInsnNode(INVOKESTATIC, owner, method, desc, false);
    }
    private static VarInsnNode self() { return new VarInsnNode(ALOAD, 0); }
    private static InsnList withSelf(String owner, String method, String desc) {
        InsnList list = new InsnList();
        list.add(self()); list.add(call(owner, method, desc)); return list;
    }

    /**
     * Prepends, at method entry, a call passing this as the Block, local 1 as the World and locals
     * 2 to 4 as x, y, z. When entity is true, local 5 is added as the Entity. The patched method
     * must have exactly that parameter layout.
     */
    private static void hookBlock(MethodNode method, String handler, boolean entity) {
        InsnList list = new InsnList();
        list.add(self());
        list.add(new VarInsnNode(ALOAD, 1));
        for (int i = 2; i <= 4; i++) list.add(new VarInsnNode(ILOAD, i));
        if (entity) list.add(new VarInsnNode(ALOAD, 5));
        list.add(call(HOOK, handler, "(" + BLOCK + WORLD + "III" + (entity ? ENTITY : "") + ")V"));
        method.instructions.insert(list);
    }

    /**
     * GameSettings and Block are handled completely in their own branches. The other classes first
     * get inserts at method entry, then one pass over a snapshot array of the instructions, so
     * code inserted during the loop is never revisited.
     */
    private static void patch(String key, ClassNode node, MethodNode method) {
        if (key.equals("client.settings.GameSettings")) { clampRenderDistance(node, method); return; }
        if (key.equals("block.Block")) {
            // Placement and neighbour changes both route to spongePlaced, and updateTick routes to
            // spongeTick.
            if (named(method.name, "onBlockAdded", "func_149726_b") || named(method.name, "onNeighborBlockChange", "func_149695_a")) hookBlock(method, "spongePlaced", false);
            if (named(method.name, "updateTick", "func_149674_a")) hookBlock(method, "spongeTick", false);
            if (named(method.name, "onEntityWalking", "func_149724_b")) hookBlock(method, "walk", true);
            return;
        }
        if (key.equals("entity.Entity") && named(method.name, "onEntityUpdate", "func_70030_z")) method.instructions.insert(withSelf(WET, "tick", "(" + ENTITY + ")V"));
        if (key.equals("entity.Entity") && named(method.name, "extinguish", "func_70066_B")) method.instructions.insert(withSelf(WET, "extinguishing", "(" + ENTITY + ")V"));
        if (key.equals("entity.passive.EntityAnimal") && named(method.name, "setInLove", "func_146082_f")) method.instructions.insert(withSelf(ANIMALS, "keep", "(" + ANIMAL + ")V"));

        for (AbstractInsnNode insn : method.instructions.toArray()) {
            int op = insn.getOpcode();
            if (key.equals("world.WorldServer")) {
                // Directly after the GETFIELD of scheduledUpdatesAreImmediate, the boolean on the
                // stack is passed with local 4, the block, to immediate. That forces false for
                // flowing liquids.
                if (named(method.name, "scheduleBlockUpdateWithPriority", "func_147454_a") && op == GETFIELD && named(((FieldInsnNode)insn).name, "scheduledUpdatesAreImmediate", "field_72999_e")) {
                    InsnList list = new InsnList(); list.add(new VarInsnNode(ALOAD, 4)); list.add(call(HOOK, "immediate", "(Z" + BLOCK + ")Z")); method.instructions.insert(insn, list);
                }
                if (method.name.equals("func_147456_g") && insn instanceof MethodInsnNode) {
                    MethodInsnNode call = (MethodInsnNode) insn;
                    // DUP keeps the returned Chunk on the stack for the original code. A copy and
                    // the spawnPeacefulMobs flag, read as field_72992_H when the call carries that
                    // naming, are consumed by sample.
                    if (named(call.name, "getChunkFromChunkCoords", "func_72964_e")) {
                        InsnList list = new InsnList(); list.add(new InsnNode(DUP)); list.add(self());
                        list.add(new FieldInsnNode(GETFIELD, node.name, call.name.equals("func_72964_e") ? "field_72992_H" : "spawnPeacefulMobs", "Z"));
                        list.add(call(ANIMALS, "sample", "(Lnet/minecraft/world/chunk/Chunk;Z)V")); method.instructions.insert(insn, list);
                    }
                }
            } else if (key.equals("entity.Entity") && op == IRETURN) {
                // Before every IRETURN the original boolean is still on the stack. Loading this
                // and calling the hook replaces it with the hook's result on every return path.
                // inWater also soaks the entity whenever the vanilla result is true.
                if (named(method.name, "isWet", "func_70026_G")) method.instructions.insertBefore(insn, withSelf(HOOK, "wet", "(Z" + ENTITY + ")Z"));
                if (named(method.name, "isInWater", "func_70090_H")) method.instructions.insertBefore(insn, withSelf(HOOK, "inWater", "(Z" + ENTITY + ")Z"));
            } else if (key.equals("entity.EntityLiving") && named(method.name, "onSpawnWithEgg", "func_110161_a") && op == ARETURN) {
                // initialAge runs before each ARETURN, while the returned reference stays on the
                // stack beneath its argument.
                method.instructions.insertBefore(insn, withSelf(ANIMALS, "initialAge", "(Lnet/minecraft/entity/EntityLiving;)V"));
            } else if (key.equals("entity.passive.EntityAnimal") && named(method.name, "canDespawn", "func_70692_ba") && op == IRETURN) {
                method.instructions.insertBefore(insn, withSelf(HOOK, "despawn", "(Z" + ANIMAL + ")Z"));
            } else if (key.equals("entity.item.EntityItem") && named(method.name, "onUpdate", "func_70071_h_") && op == RETURN) {
                method.instructions.insertBefore(insn, withSelf(ANIMALS, "dropped", "(Lnet/minecraft/entity/item/EntityItem;)V"));
            } else if (key.equals("tileentity.TileEntityChest") && named(method.name, "updateEntity", "func_145845_h") && op == RETURN) {
                method.instructions.insertBefore(insn, withSelf(ANIMALS, "chest", "(Lnet/minecraft/tileentity/TileEntityChest;)V"));
            } else if (key.equals("tileentity.TileEntityFurnace")) {
                // The array length sits on the stack just before ANEWARRAY, so furnaceSize can
                // swap it. An exact TileEntityFurnace gets 12 slots; anything else keeps the
                // original length.
                if (method.name.equals("<init>") && op == ANEWARRAY && ((TypeInsnNode)insn).desc.equals("net/minecraft/item/ItemStack"))
                    method.instructions.insertBefore(insn, withSelf(HOOK, "furnaceSize", "(ILnet/minecraft/tileentity/TileEntityFurnace;)I"));
                if (named(method.name, "updateEntity", "func_145845_h") && op == PUTFIELD) {
                    FieldInsnNode f = (FieldInsnNode)insn;
                    // Only the burn-time store preceded by ISUB and the cook-time store preceded
                    // by IADD are hooked, which are the per-tick steps. Stores of other values are
                    // left alone.
                    if (named(f.name, "furnaceBurnTime", "field_145956_a") && insn.getPrevious().getOpcode() == ISUB)
                        method.instructions.insertBefore(insn, withSelf(HOOK, "burn", "(ILnet/minecraft/tileentity/TileEntityFurnace;)I"));
                    if (named(f.name, "furnaceCookTime", "field_145961_j") && insn.getPrevious().getOpcode() == IADD)
                        method.instructions.insertBefore(insn, withSelf(HOOK, "cook", "(ILnet/minecraft/tileentity/TileEntityFurnace;)I"));
                }
                // The hook is inserted after the PUTFIELD, so afterSmelt sees the already reduced
                // stack size.
                if (named(method.name, "smeltItem", "func_145949_j") && op == PUTFIELD && insn.getPrevious().getOpcode() == ISUB && named(((FieldInsnNode)insn).name, "stackSize", "field_77994_a"))
                    method.instructions.insert(insn, withSelf(FURN, "afterSmelt", "(" + TILE + ")V"));
            } else if (key.equals("inventory.ContainerFurnace")) {
                // installTray runs at each constructor return, after the original slots have been
                // added.
                if (method.name.equals("<init>") && op == RETURN) method.instructions.insertBefore(insn, withSelf(FURN, "installTray", "(Lnet/minecraft/inventory/Container;)V"));
                // The ICONST_2 that directly follows a load of local 2, the slot index, is the
                // constant it is compared with. Inserting transfer between them remaps the loaded
                // index, so in an exact ContainerFurnace slot 40 becomes 2 and takes slot 2's
                // branch.
                if (named(method.name, "transferStackInSlot", "func_82846_b") && op == ICONST_2 && insn.getPrevious() instanceof VarInsnNode && ((VarInsnNode)insn.getPrevious()).var == 2)
                    method.instructions.insertBefore(insn, withSelf(HOOK, "transfer", "(ILnet/minecraft/inventory/Container;)I"));
            } else if (key.equals("inventory.ContainerWorkbench") && method.name.equals("<init>") && op == RETURN) {
                // At each constructor return, the container and local 1, the player inventory, are
                // passed to study.
                InsnList list = new InsnList(); list.add(self()); list.add(new VarInsnNode(ALOAD, 1));
                list.add(call(HOOK, "study", "(Lnet/minecraft/inventory/Container;Lnet/minecraft/entity/player/InventoryPlayer;)V")); method.instructions.insertBefore(insn, list);
            } else if (key.equals("entity.player.EntityPlayer")) {
                boolean mainSleep = named(method.name, "onUpdate", "func_70071_h_");
                boolean wake = named(method.name, "wakeUpPlayer", "func_70999_a");
                // A literal 100 or 110 next to a sleepTimer access becomes 200 or 210. SIPUSH is
                // needed because BIPUSH only holds values up to 127.
                if ((mainSleep || wake || named(method.name, "isPlayerFullyAsleep", "func_71026_bH")) && insn instanceof IntInsnNode) {
                    IntInsnNode literal = (IntInsnNode)insn;
                    boolean sleep = timer(insn.getNext()) || timer(insn.getPrevious());
                    if ((literal.operand == 100 || literal.operand == 110) && sleep) method.instructions.set(insn, new IntInsnNode(SIPUSH, literal.operand + 100));
                }
                // this is pushed twice: once consumed by the GETFIELD of sleepTimer and once as
                // the player argument. The field name follows the method's naming. checkNightmare
                // runs before the super onUpdate call.
                if (mainSleep && op == INVOKESPECIAL && named(((MethodInsnNode)insn).name, "onUpdate", "func_70071_h_")) {
                    InsnList list = new InsnList(); list.add(self()); list.add(self());
                    list.add(new FieldInsnNode(GETFIELD, node.name, method.name.equals("onUpdate") ? "sleepTimer" : "field_71076_b", "I"));
                    list.add(call(BASE + "ArchiveSleep", "checkNightmare", "(" + PLAYER + "I)V")); method.instructions.insertBefore(insn, list);
                }
                // The timer is already on the stack before IRETURN, so sleepFade needs no load of
                // this.
                if (named(method.name, "getSleepTimer", "func_71060_bI") && op == IRETURN) method.instructions.insertBefore(insn, call(HOOK, "sleepFade", "(I)I"));
            } else if (key.equals("item.ItemFishingRod") && insn instanceof MethodInsnNode && ((MethodInsnNode)insn).name.equals("func_146034_e")) {
                // Every call named func_146034_e is replaced by reel, which takes the hook and
                // returns an int. The replaced call must have the same stack effect.
                method.instructions.set(insn, call(FISH, "reel", "(" + ROD + ")I"));
            } else if (key.equals("entity.projectile.EntityFishHook")) {
                if (named(method.name, "onUpdate", "func_70071_h_") && op == PUTFIELD) {
                    FieldInsnNode field = (FieldInsnNode)insn;
                    // capture runs right after the field_146043_c store. ordinaryBite runs only
                    // after a field_146045_ax store whose value came directly from a method call.
                    if (field.name.equals("field_146043_c")) method.instructions.insert(insn, withSelf(FISH, "capture", "(" + ROD + ")V"));
                    if (field.name.equals("field_146045_ax") && insn.getPrevious() instanceof MethodInsnNode) method.instructions.insert(insn, withSelf(FISH, "ordinaryBite", "(" + ROD + ")V"));
                }
                // catchResult takes the stack about to be returned, plus this, and gives back the
                // stack that is actually returned.
                if (method.name.equals("func_146033_f") && op == ARETURN)
                    method.instructions.insertBefore(insn, withSelf(FISH, "catchResult", "(" + STACK + ROD + ")" + STACK));
            }
        }
    }

    /**
     * Only four method names are matched, each paired with the clamp method name of the same
     * naming. Before every int store to renderDistanceChunks on this class, the value is clamped
     * to 2..16, so 32 is stored as 16 and 1 as 2.
     */
    private static void clampRenderDistance(ClassNode node, MethodNode method) {
        String clamp;
        if (method.name.equals("loadOptions") || method.name.equals("setOptionFloatValue")) clamp = "clamp_int";
        else if (method.name.equals("func_74300_a") || method.name.equals("func_74304_a")) clamp = "func_76125_a";
        else return;
        for (AbstractInsnNode instruction : method.instructions.toArray()) {
            if (instruction.getOpcode() != PUTFIELD) continue;
            FieldInsnNode field = (FieldInsnNode) instruction;
            if (!node.name.equals(field.owner) || !"I".equals(field.desc)
                || !named(field.name, "renderDistanceChunks", "field_151451_c")) continue;
            InsnList list = new InsnList();
            list.add(new InsnNode(ICONST_2));
            list.add(new IntInsnNode(BIPUSH, 16));
            list.add(call("net/minecraft/util/MathHelper", clamp, "(III)I"));
            method.instructions.insertBefore(field, list);
        }
    }

    /**
     * True only for a field instruction named sleepTimer in either naming; a null neighbour gives
     * false.
     */
    private static boolean timer(AbstractInsnNode node) {
        return node instanceof FieldInsnNode && named(((FieldInsnNode)node).name, "sleepTimer", "field_71076_b");
    }
}
