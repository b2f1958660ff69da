/*
 * Builds small synthetic classes with the ASM tree API and runs their bytes through
 * ClassicRulesTransformer.transform. Each class carries only the method names, descriptors and
 * instruction patterns that the transformer looks for in one host class. The result is read back
 * into a ClassNode, and the tests check which hook calls, constants and branches came out. The
 * helpers at the top form a tiny assembler: m and cls turn instruction nodes into class bytes, run
 * transforms and re-parses them, and calls and ints flatten a rewritten method into the lists the
 * assertions compare. One test loads the rewritten class and invokes it. Others feed shapes
 * missing an expected pattern and expect an IllegalStateException.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import ru.belvoro.rbod.core.ClassicRulesPlugin;
import ru.belvoro.rbod.core.ClassicRulesTransformer;

/** ClassicRulesTransformer on class bytes shaped like each host class it patches. */
public class CoreTransformerTest implements Opcodes {
    /**
     * Internal names use slashes, as ASM expects; WORLD, POS and STATE are the matching field
     * descriptors, concatenated into method descriptors so the shapes match the transformer's
     * descriptor checks.
     */
    private static final String MC = "net/minecraft/";
    private static final String WORLD = "L" + MC + "world/World;";
    private static final String POS = "L" + MC + "util/math/BlockPos;";
    private static final String STATE = "L" + MC + "block/state/IBlockState;";
    /**
     * JUnit 4 makes a new instance of the test class for each test method, so every test gets its
     * own transformer.
     */
    private final ClassicRulesTransformer transformer = new ClassicRulesTransformer();

    // --- tiny assembler ---
    private static MethodNode m(String name, String desc, AbstractInsnNode... code) {
        // Every assembled method is public and non-static with no signature or exceptions; a test
        // that needs a static method sets ACC_STATIC on the returned node, as the elytra test
        // does.
        MethodNode method = new MethodNode(ACC_PUBLIC, name, desc, null, null);
        for (AbstractInsnNode insn : code) {
            method.instructions.add(insn);
        }
        return method;
    }

    /**
     * COMPUTE_MAXS makes the writer derive max stack and max locals from the instructions, so the
     * hand-built bodies never declare them; most bodies are only parsed again, not run, so they
     * just need to match the patterns the transformer searches for.
     */
    private static byte[] cls(String name, MethodNode... methods) {
        ClassNode type = new ClassNode();
        type.version = V1_8;
        type.access = ACC_PUBLIC;
        type.name = name;
        type.superName = "java/lang/Object";
        type.methods.addAll(Arrays.asList(methods));
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        type.accept(writer);
        return writer.toByteArray();
    }

    private static AbstractInsnNode op(int opcode) {
        return new InsnNode(opcode);
    }

    private static AbstractInsnNode var(int opcode, int index) {
        return new VarInsnNode(opcode, index);
    }

    private static AbstractInsnNode num(int value) {
        // BIPUSH holds only a signed byte, so anything above 127 switches to SIPUSH: num(100)
        // gives BIPUSH 100, num(200) gives SIPUSH 200.
        return new IntInsnNode(value > 127 ? SIPUSH : BIPUSH, value);
    }

    private static AbstractInsnNode get(String owner, String name, String desc) {
        return new FieldInsnNode(GETFIELD, owner, name, desc);
    }

    private static AbstractInsnNode call(int opcode, String owner, String name, String desc) {
        return new MethodInsnNode(opcode, owner, name, desc, false);
    }

    /**
     * transform takes dotted Java names while ASM uses internal names, so
     * "net/minecraft/item/ItemElytra" becomes "net.minecraft.item.ItemElytra".
     */
    private static String dotted(String internal) {
        return internal.replace('/', '.');
    }

    private ClassNode run(String name, byte[] in) {
        // The same dotted name is passed both as the raw name and as the transformed name.
        byte[] out = transformer.transform(dotted(name), dotted(name), in);
        // An untouched class comes back as the very same array, so a reference inequality is how a
        // test knows a rewrite took place.
        assertTrue(name + " rewritten", out != in);
        ClassNode type = new ClassNode();
        new ClassReader(out).accept(type, 0);
        return type;
    }

    private ClassNode run(String name, MethodNode... methods) {
        return run(name, cls(name, methods));
    }

    /**
     * A missing method fails the test with an AssertionError carrying the method name, so a
     * transformer that drops or renames a method is caught here.
     */
    private static MethodNode method(ClassNode type, String name) {
        for (MethodNode method : type.methods) {
            if (method.name.equals(name)) {
                return method;
            }
        }
        throw new AssertionError(name);
    }

    /** The method's calls as "Owner.name", owner's simple name. */
    private static List<String> calls(ClassNode type, String name) {
        // Entries keep instruction order, so tests check where a hook lands relative to the
        // original calls and not only that it exists.
        List<String> out = new ArrayList<>();
        for (AbstractInsnNode insn : method(type, name).instructions.toArray()) {
            if (insn instanceof MethodInsnNode) {
                MethodInsnNode c = (MethodInsnNode) insn;
                // Only the part after the last slash is kept: "net/minecraft/util/FoodStats" gives
                // "FoodStats.func_75113_a", and "java/lang/Math" gives "Math.max"; an owner
                // without a slash stays whole, since lastIndexOf returns -1 and the substring
                // starts at 0.
                out.add(c.owner.substring(c.owner.lastIndexOf('/') + 1) + "." + c.name);
            }
        }
        return out;
    }

    /**
     * Only IntInsnNode operands are collected, so ICONST and LDC constants are skipped; in these
     * shapes that means the values pushed through num().
     */
    private static List<Integer> ints(ClassNode type, String name) {
        List<Integer> out = new ArrayList<>();
        for (AbstractInsnNode insn : method(type, name).instructions.toArray()) {
            if (insn instanceof IntInsnNode) {
                out.add(((IntInsnNode) insn).operand);
            }
        }
        return out;
    }

    /**
     * The plugin must report exactly one transformer class, the one tested below.
     */
    @Test
    public void g1PluginNamesTheTransformer() {
        assertArrayEquals(new String[] {ClassicRulesTransformer.class.getName()},
                new ClassicRulesPlugin().getASMTransformerClass());
    }

    @Test
    public void g1OtherClassesNullAndPatchedClassesComeBackUntouched() throws Exception {
        // A class outside the patched set must come back as the same array, and null bytes must
        // come back as null.
        byte[] other = cls("net/minecraft/item/ItemSword", m("func_185069_d", "()Z", op(ICONST_1), op(IRETURN)));
        assertSame(other, transformer.transform("net.minecraft.item.ItemSword", "net.minecraft.item.ItemSword", other));
        assertNull(transformer.transform("a", "net.minecraft.item.ItemElytra", null));
        String elytra = MC + "item/ItemElytra";
        // Feeding the transformer its own output must return that array unchanged, so a class
        // patched once is not patched a second time.
        byte[] once = transformer.transform(dotted(elytra), dotted(elytra),
                cls(elytra, m("func_185069_d", "()Z", op(ICONST_1), op(IRETURN))));
        assertSame(once, transformer.transform(dotted(elytra), dotted(elytra), once));
    }

    @Test
    public void g1ElytraUsableCheckCallsTheHookAndIsRefusedUnderDisableElytra() throws Exception {
        String name = MC + "item/ItemElytra";
        // Static with an Object parameter so the loaded method can be invoked with a null receiver
        // and a null argument.
        MethodNode usable = m("func_185069_d", "(Ljava/lang/Object;)Z", op(ICONST_1), op(IRETURN));
        usable.access |= ACC_STATIC;
        byte[] out = transformer.transform(dotted(name), dotted(name), cls(name, usable));
        ClassNode type = new ClassNode();
        new ClassReader(out).accept(type, 0);
        assertEquals(Arrays.asList("ClassicRules.elytraUsable"), calls(type, "func_185069_d"));
        // The anonymous loader only exposes defineClass. Its parent is the test's own loader, so
        // the hook code that the rewritten body calls sees the same RBoDConfig class whose flag
        // the test sets.
        Class<?> loaded = new ClassLoader(getClass().getClassLoader()) {
            Class<?> define() {
                return defineClass(dotted(name), out, 0, out.length);
            }
        }.define();
        Method check = loaded.getMethod("func_185069_d", Object.class);
        // The static flag is saved and restored in finally so other tests keep its value.
        boolean was = RBoDConfig.disableElytra;
        try {
            RBoDConfig.disableElytra = true;
            // The original body always returns true; with the flag set the result must become
            // false, and with it cleared the true must come through.
            assertEquals(false, check.invoke(null, (Object) null));
            RBoDConfig.disableElytra = false;
            assertEquals(true, check.invoke(null, (Object) null));
        } finally {
            RBoDConfig.disableElytra = was;
        }
    }

    @Test
    public void g1MissingTargetShapeIsRefused() {
        String name = MC + "item/ItemElytra";
        try {
            // A void method with the right name lacks the boolean return the patch needs, and the
            // refusal message must name ItemElytra.
            transformer.transform(dotted(name), dotted(name), cls(name, m("func_185069_d", "()V", op(RETURN))));
            fail("an elytra check without a boolean return passed");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("ItemElytra"));
        }
    }

    /**
     * The player shape carries five methods; in func_70071_h_ the pushes 100, 100 and 110 must
     * come out as 200, 200 and 210, with a sleepTick call placed before the superclass call.
     */
    @Test
    public void g1PlayerAttackStrengthSweepAndSleepTimers() {
        String p = MC + "entity/player/EntityPlayer";
        ClassNode type = run(p,
                m("func_184825_o", "(F)F", op(FCONST_0), op(FRETURN)),
                m("func_71059_n", "(Ljava/lang/Object;)V", var(ALOAD, 1),
                        new TypeInsnNode(INSTANCEOF, MC + "item/ItemSword"), op(POP), op(RETURN)),
                m("func_70071_h_", "()V", var(ALOAD, 0), get(p, "field_71076_b", "I"), num(100), op(POP2),
                        var(ALOAD, 0), num(100), new FieldInsnNode(PUTFIELD, p, "field_71076_b", "I"),
                        var(ALOAD, 0), num(110), new FieldInsnNode(PUTFIELD, p, "field_71076_b", "I"),
                        var(ALOAD, 0), call(INVOKESPECIAL, MC + "entity/EntityLivingBase", "func_70071_h_", "()V"),
                        op(RETURN)),
                m("func_70999_a", "(ZZZ)V", num(100), op(POP), op(RETURN)),
                m("func_71026_bH", "()Z", var(ALOAD, 0), get(p, "field_71076_b", "I"), num(100), op(POP),
                        op(IRETURN)));
        assertEquals(Arrays.asList("ClassicRules.attackStrength"), calls(type, "func_184825_o"));
        assertEquals(Arrays.asList("ClassicRules.swordSweep"), calls(type, "func_71059_n"));
        assertEquals(Arrays.asList(200, 200, 210), ints(type, "func_70071_h_"));
        assertEquals(Arrays.asList("ClassicRules.sleepTick", "EntityLivingBase.func_70071_h_"),
                calls(type, "func_70071_h_"));
        // The lone 100 in each of the two other methods must also become 200.
        assertEquals(Arrays.asList(200), ints(type, "func_70999_a"));
        assertEquals(Arrays.asList(200), ints(type, "func_71026_bH"));
    }

    /**
     * Without the sleep-related methods the attack-strength and sweep shapes alone are not
     * accepted, and the message mentions "sleep".
     */
    @Test
    public void g1PlayerWithTooFewSleepConstantsIsRefused() {
        String p = MC + "entity/player/EntityPlayer";
        try {
            transformer.transform(dotted(p), dotted(p), cls(p,
                    m("func_184825_o", "()F", op(FCONST_0), op(FRETURN)),
                    m("func_71059_n", "(Ljava/lang/Object;)V", var(ALOAD, 1),
                            new TypeInsnNode(INSTANCEOF, MC + "item/ItemSword"), op(POP), op(RETURN))));
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("sleep"));
        }
    }

    @Test
    public void g1FoodStatsRegenerationHooks() {
        String f = MC + "util/FoodStats";
        ClassNode type = run(f, m("func_75118_a", "(Ljava/lang/Object;)V",
                var(ALOAD, 0), get(f, "field_75125_b", "F"), op(POP),
                new LdcInsnNode("naturalRegeneration"), op(POP),
                var(ALOAD, 0), get(f, "field_75125_b", "F"), op(POP),
                var(ALOAD, 0), op(FCONST_1), call(INVOKEVIRTUAL, f, "func_75113_a", "(F)V"),
                var(ALOAD, 0), op(FCONST_2), call(INVOKEVIRTUAL, f, "func_75113_a", "(F)V"), op(RETURN)));
        // A single fastRegenSaturation hook must come first, and regenerationExhaustion must sit
        // ahead of each of the two func_75113_a calls.
        assertEquals(Arrays.asList("ClassicRules.fastRegenSaturation", "ClassicRules.regenerationExhaustion",
                "FoodStats.func_75113_a", "ClassicRules.regenerationExhaustion", "FoodStats.func_75113_a"),
                calls(type, "func_75118_a"));
    }

    @Test
    public void g1WorldAndChunkPrimerTerrainAndImmediateTicks() {
        String w = MC + "world/World";
        ClassNode world = run(w,
                m("func_180501_a", "(" + POS + STATE + "I)Z", op(ICONST_0), op(IRETURN)),
                m("func_189507_a", "(" + POS + STATE + "Ljava/util/Random;)V",
                        var(ALOAD, 0), op(ICONST_1), new FieldInsnNode(PUTFIELD, w, "field_72999_e", "Z"),
                        var(ALOAD, 2), new MethodInsnNode(INVOKEINTERFACE, MC + "block/state/IBlockState",
                                "func_177230_c", "()L" + MC + "block/Block;", true), op(POP), op(RETURN)));
        assertEquals(Arrays.asList("ClassicRules.currentTerrainState"), calls(world, "func_180501_a"));
        // A second func_177230_c call appears around the immediateUpdates hook, so the expected
        // list is call, hook, call.
        assertEquals(Arrays.asList("IBlockState.func_177230_c", "ClassicRules.immediateUpdates",
                "IBlockState.func_177230_c"), calls(world, "func_189507_a"));
        String c = MC + "world/chunk/ChunkPrimer";
        ClassNode primer = run(c, m("func_177855_a", "(III" + STATE + ")V", op(RETURN)));
        assertEquals(Arrays.asList("ClassicRules.currentTerrainState"), calls(primer, "func_177855_a"));
    }

    @Test
    public void g1BlockPaneCollisionSpongeTickAndWalk() {
        String b = MC + "block/Block";
        // The three Block bodies are bare returns or constants, so each expected list holds only
        // the inserted hook.
        ClassNode type = run(b,
                m("func_176209_a", "(" + STATE + "Z)Z", op(ICONST_1), op(IRETURN)),
                m("func_180650_b", "(" + WORLD + POS + STATE + "Ljava/util/Random;)V", op(RETURN)),
                m("func_176199_a", "(" + WORLD + POS + "L" + MC + "entity/Entity;)V", op(RETURN)));
        assertEquals(Arrays.asList("ClassicRules.collideWithPane"), calls(type, "func_176209_a"));
        assertEquals(Arrays.asList("ClassicRules.tickBlock"), calls(type, "func_180650_b"));
        assertEquals(Arrays.asList("ClassicRules.walkOnBlock"), calls(type, "func_176199_a"));
    }

    @Test
    public void g1FurnaceSizeSpeedSmeltAndMenuSlot() {
        String t = MC + "tileentity/TileEntityFurnace";
        String stack = MC + "item/ItemStack";
        LabelNode done = new LabelNode();
        // The furnace shape covers the constructor, the post-smelt method and the update loop with
        // the "- 1", "+ 1" and "!=" steps the speed patch rewrites.
        ClassNode type = run(t,
                m("<init>", "()V", var(ALOAD, 0), op(ICONST_3),
                        new FieldInsnNode(GETSTATIC, stack, "field_190927_a", "L" + stack + ";"),
                        call(INVOKESTATIC, MC + "util/NonNullList", "func_191197_a",
                                "(ILjava/lang/Object;)L" + MC + "util/NonNullList;"), op(POP2), op(RETURN)),
                m("func_145949_j", "()V", var(ALOAD, 1), op(ICONST_1),
                        call(INVOKEVIRTUAL, stack, "func_190918_g", "(I)V"), op(RETURN)),
                m("func_73660_a", "()V",
                        var(ALOAD, 0), get(t, "field_145956_a", "I"), op(ICONST_1), op(ISUB), op(POP),
                        var(ALOAD, 0), get(t, "field_174906_k", "I"), op(ICONST_1), op(IADD), op(POP),
                        var(ALOAD, 0), get(t, "field_174906_k", "I"),
                        var(ALOAD, 0), get(t, "field_174905_l", "I"), new JumpInsnNode(IF_ICMPNE, done),
                        done, op(RETURN)));
        // furnaceSize must come before NonNullList.func_191197_a, so the size pushed as ICONST_3
        // can be changed before the list is built.
        assertEquals(Arrays.asList("ClassicRules.furnaceSize", "NonNullList.func_191197_a"), calls(type, "<init>"));
        // afterSmelt must follow func_190918_g.
        assertEquals(Arrays.asList("ItemStack.func_190918_g", "ClassicRules.afterSmelt"), calls(type, "func_145949_j"));
        assertEquals(Arrays.asList("ClassicRules.furnaceSpeed", "Math.max"), calls(type, "func_73660_a"));
        int speedReads = 0;
        boolean lessThan = false;
        // Each instruction is checked: rbod$processSpeed is read twice, an IF_ICMPLT exists, and
        // no ICONST_1 or IF_ICMPNE is left. Both one-unit steps now use the speed value, and the
        // equality test becomes a less-than test. With steps larger than one a "!=" check could
        // skip past the total, which a "<" check cannot.
        for (AbstractInsnNode insn : method(type, "func_73660_a").instructions.toArray()) {
            speedReads += insn instanceof FieldInsnNode && ((FieldInsnNode) insn).name.equals("rbod$processSpeed")
                    && insn.getOpcode() == GETFIELD ? 1 : 0;
            lessThan |= insn.getOpcode() == IF_ICMPLT;
            assertFalse(insn.getOpcode() == ICONST_1 || insn.getOpcode() == IF_ICMPNE);
        }
        assertEquals(2, speedReads);
        assertTrue(lessThan);
        // The speed value is kept in a field the transformer adds to the class.
        assertTrue(type.fields.stream().anyMatch(f -> f.name.equals("rbod$processSpeed")));

        String c = MC + "inventory/ContainerFurnace";
        LabelNode other = new LabelNode();
        // The ILOAD 2 compared with ICONST_2 is the shape that gets the furnaceTransferSlot hook.
        ClassNode menu = run(c, m("func_82846_b", "(Ljava/lang/Object;I)Ljava/lang/Object;",
                var(ILOAD, 2), op(ICONST_2), new JumpInsnNode(IF_ICMPNE, other), other, op(ACONST_NULL), op(ARETURN)));
        assertEquals(Arrays.asList("ClassicRules.furnaceTransferSlot"), calls(menu, "func_82846_b"));
    }

    @Test
    public void g1SpongeAbsorbAndDecoratorOres() {
        String s = MC + "block/BlockSponge";
        ClassNode sponge = run(s, m("func_176311_e", "(" + WORLD + POS + STATE + ")V",
                var(ALOAD, 0), var(ALOAD, 1), var(ALOAD, 2),
                call(INVOKESPECIAL, s, "func_176312_d", "(" + WORLD + POS + ")Z"), op(POP), op(RETURN)));
        // The call to func_176312_d is replaced, so only absorbWater remains.
        assertEquals(Arrays.asList("ClassicRules.absorbWater"), calls(sponge, "func_176311_e"));
        String d = MC + "world/biome/BiomeDecorator";
        String factory = MC + "world/gen/ChunkGeneratorSettings$Factory";
        ClassNode decorator = run(d, m("func_180292_a", "(" + WORLD + ")V", op(ACONST_NULL),
                call(INVOKEVIRTUAL, factory, "func_177864_b", "()L" + MC + "world/gen/ChunkGeneratorSettings;"),
                op(POP), op(RETURN)));
        // configureOres must come before the call to func_177864_b.
        assertEquals(Arrays.asList("ClassicRules.configureOres", "ChunkGeneratorSettings$Factory.func_177864_b"),
                calls(decorator, "func_180292_a"));
    }

    @Test
    public void g1EntityWetnessAnimalsItemsChestsAndSpawning() {
        ClassNode entity = run(MC + "entity/Entity",
                m("func_70026_G", "()Z", op(ICONST_0), op(IRETURN)),
                m("func_70090_H", "()Z", op(ICONST_0), op(IRETURN)),
                m("func_70030_z", "()V", op(RETURN)), m("func_70066_B", "()V", op(RETURN)));
        assertEquals(Arrays.asList("ClassicRules.residualWetness"), calls(entity, "func_70026_G"));
        assertEquals(Arrays.asList("ClassicRules.waterContact"), calls(entity, "func_70090_H"));
        assertEquals(Arrays.asList("ClassicRules.dryEntity"), calls(entity, "func_70030_z"));
        assertEquals(Arrays.asList("ClassicRules.extinguishEntity"), calls(entity, "func_70066_B"));
        ClassNode animal = run(MC + "entity/passive/EntityAnimal",
                m("func_70692_ba", "()Z", op(ICONST_1), op(IRETURN)),
                m("func_146082_f", "(Ljava/lang/Object;)V", op(RETURN)));
        assertEquals(Arrays.asList("ClassicRules.temporaryAnimal"), calls(animal, "func_70692_ba"));
        assertEquals(Arrays.asList("ClassicRules.keepAnimal"), calls(animal, "func_146082_f"));
        ClassNode living = run(MC + "entity/EntityLiving",
                m("func_180482_a", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
                        var(ALOAD, 2), op(ARETURN)));
        assertEquals(Arrays.asList("ClassicRules.initialAnimalAge"), calls(living, "func_180482_a"));
        LabelNode early = new LabelNode();
        // The body has an early-exit branch ahead of its last return.
        ClassNode item = run(MC + "entity/item/EntityItem", m("func_70071_h_", "()V",
                op(ICONST_0), new JumpInsnNode(IFEQ, early), op(RETURN), early, op(RETURN)));
        AbstractInsnNode[] code = method(item, "func_70071_h_").instructions.toArray();
        assertEquals(Arrays.asList("ClassicRules.groundItem"), calls(item, "func_70071_h_"));
        // code[2] still being the original RETURN shows the first three instructions are
        // untouched, so groundItem is not placed before the early exit.
        assertEquals(RETURN, code[2].getOpcode());
        ClassNode chest = run(MC + "tileentity/TileEntityChest", m("func_73660_a", "()V", op(RETURN)));
        assertEquals(Arrays.asList("ClassicRules.livestockChest"), calls(chest, "func_73660_a"));
        String ws = MC + "world/WorldServer";
        // func_72835_b is supplied but not checked; only the ambientAnimals hook before
        // Chunk.func_76594_o is asserted.
        ClassNode server = run(ws,
                m("func_72835_b", "()V", var(ALOAD, 0), get(ws, "field_72992_H", "Z"), op(POP), op(RETURN)),
                m("func_147456_g", "()V", op(ACONST_NULL),
                        call(INVOKEVIRTUAL, MC + "world/chunk/Chunk", "func_76594_o", "()V"), op(RETURN)));
        assertEquals(Arrays.asList("ClassicRules.ambientAnimals", "Chunk.func_76594_o"), calls(server, "func_147456_g"));
    }

    @Test
    public void g1ProjectileAndSightTracesGoThroughTheHook() {
        String trace = "(L" + MC + "util/math/Vec3d;L" + MC + "util/math/Vec3d;ZZZ)L" + MC + "util/math/RayTraceResult;";
        // The same trace call shape is used inside two host classes, an arrow update and a sight
        // check.
        for (String[] target : new String[][] {{MC + "entity/projectile/EntityArrow", "func_70071_h_", "()V"},
                {MC + "entity/EntityLivingBase", "func_70685_l", "(Ljava/lang/Object;)V"}}) {
            ClassNode type = run(target[0], m(target[1], target[2], var(ALOAD, 1), op(ACONST_NULL), op(ACONST_NULL),
                    op(ICONST_0), op(ICONST_0), op(ICONST_0),
                    call(INVOKEVIRTUAL, MC + "world/World", "func_147447_a", trace), op(POP), op(RETURN)));
            // The original World.func_147447_a call must be gone, with traceBlocks in its place.
            assertEquals(Arrays.asList("ClassicRules.traceBlocks"), calls(type, target[1]));
            boolean cast = false;
            for (AbstractInsnNode insn : method(type, target[1]).instructions.toArray()) {
                cast |= insn instanceof TypeInsnNode && ((TypeInsnNode) insn).desc.endsWith("RayTraceResult");
            }
            // The rewritten body must also hold a type instruction naming RayTraceResult.
            assertTrue(cast);
        }
    }

    @Test
    public void g1FishingHookCaptureCooldownAndBiteWindow() {
        String h = MC + "entity/projectile/EntityFishHook";
        ClassNode type = run(h,
                m("func_190622_s", "()V", op(RETURN)),
                m("func_146034_e", "()I", op(ICONST_0), op(IRETURN)),
                m("func_190621_a", "(" + POS + ")V", var(ALOAD, 0), op(ACONST_NULL), num(20), num(40),
                        call(INVOKESTATIC, MC + "util/math/MathHelper", "func_76136_a", "(Ljava/util/Random;II)I"),
                        new FieldInsnNode(PUTFIELD, h, "field_146045_ax", "I"), op(RETURN)));
        // The bodies of func_190622_s and func_146034_e are bare, so each expected list holds only
        // the inserted hook.
        assertEquals(Arrays.asList("ClassicRules.captureFish"), calls(type, "func_190622_s"));
        assertEquals(Arrays.asList("ClassicRules.rodCooldown"), calls(type, "func_146034_e"));
        assertEquals(Arrays.asList("ClassicRules.ordinaryBite", "MathHelper.func_76136_a"), calls(type, "func_190621_a"));
        // The bounds 20 and 40 passed to func_76136_a must become 100 and 300, with ordinaryBite
        // placed before that call.
        assertEquals(Arrays.asList(100, 300), ints(type, "func_190621_a"));
    }

    @Test
    public void g1TransportBoatFallingBlockAndPiston() {
        String boat = MC + "entity/item/EntityBoat";
        ClassNode b = run(boat, m("func_70071_h_", "()V", var(ALOAD, 0),
                call(INVOKESPECIAL, boat, "func_184449_t", "()L" + boat + "$Status;"), op(POP), op(RETURN)));
        // boatStatus must follow the status call, so the hook sees the value that call returns.
        assertEquals(Arrays.asList("EntityBoat.func_184449_t", "ClassicTransport.boatStatus"), calls(b, "func_70071_h_"));
        ClassNode f = run(MC + "block/BlockFalling", m("func_176503_e", "(" + WORLD + POS + ")V", op(RETURN)));
        assertEquals(Arrays.asList("ClassicTransport.heldByStickyPiston"), calls(f, "func_176503_e"));
        String set = "(" + POS + STATE + "I)Z";
        String w = MC + "world/World";
        ClassNode p = run(MC + "tileentity/TileEntityPiston",
                m("func_184322_i", "(F)V", op(ACONST_NULL), op(ACONST_NULL), op(DCONST_0), op(DCONST_0), op(DCONST_0),
                        call(INVOKEVIRTUAL, MC + "entity/Entity", "func_70091_d",
                                "(L" + MC + "entity/MoverType;DDD)V"), op(RETURN)),
                m("func_73660_a", "()V", var(ALOAD, 1), op(ACONST_NULL), op(ACONST_NULL), op(ICONST_3),
                        call(INVOKEVIRTUAL, w, "func_180501_a", set), op(POP), op(RETURN)),
                m("func_145866_f", "()V", var(ALOAD, 1), op(ACONST_NULL), op(ACONST_NULL), op(ICONST_3),
                        call(INVOKEVIRTUAL, w, "func_180501_a", set), op(POP), op(RETURN)));
        // In all three piston methods the original call is absent from the list, so the hooks
        // replace the calls rather than wrapping them.
        assertEquals(Arrays.asList("ClassicTransport.moveEntity"), calls(p, "func_184322_i"));
        assertEquals(Arrays.asList("ClassicTransport.finishBlock"), calls(p, "func_73660_a"));
        assertEquals(Arrays.asList("ClassicTransport.finishBlock"), calls(p, "func_145866_f"));
    }

    @Test
    public void g1LiquidDripSleepFadeAndDebugCrash() {
        String l = MC + "block/BlockLiquid";
        String particles = MC + "util/EnumParticleTypes";
        ClassNode liquid = run(l, m("func_180655_c", "(" + STATE + WORLD + POS + "Ljava/util/Random;)V",
                var(ALOAD, 2), new FieldInsnNode(GETSTATIC, particles, "DRIP_WATER", "L" + particles + ";"),
                op(DCONST_0), op(DCONST_0), op(DCONST_0), op(DCONST_0), op(DCONST_0), op(DCONST_0), op(ICONST_0),
                new IntInsnNode(NEWARRAY, T_INT),
                call(INVOKEVIRTUAL, MC + "world/World", "func_175688_a", "(L" + particles + ";DDDDDD[I)V"),
                op(RETURN)));
        // The particle call func_175688_a is gone, and caveWater followed by waterDrip stands in
        // its place.
        assertEquals(Arrays.asList("RBoDWaterEffects.caveWater", "RBoDWaterEffects.waterDrip"),
                calls(liquid, "func_180655_c"));
        // The vanilla and Forge in-game GUI classes are both patched the same way.
        for (String gui : new String[] {MC + "client/gui/GuiIngame", "net/minecraftforge/client/GuiIngameForge"}) {
            String timer = "func_71060_bI";
            ClassNode type = run(gui, m("func_175180_a", "(F)V",
                    op(ACONST_NULL), call(INVOKEVIRTUAL, MC + "entity/player/EntityPlayer", timer, "()I"), op(POP),
                    op(ACONST_NULL), call(INVOKEVIRTUAL, MC + "entity/player/EntityPlayer", timer, "()I"), op(POP),
                    op(RETURN)));
            // Every read of func_71060_bI, two here, must be followed by sleepFadeTime.
            assertEquals(Arrays.asList("EntityPlayer." + timer, "ClassicRules.sleepFadeTime",
                    "EntityPlayer." + timer, "ClassicRules.sleepFadeTime"), calls(type, "func_175180_a"));
        }
        String mc = MC + "client/Minecraft";
        ClassNode minecraft = run(mc, m("func_184118_az", "()V", var(ALOAD, 0),
                call(INVOKESTATIC, mc, "func_71386_F", "()J"), new FieldInsnNode(PUTFIELD, mc, "field_83002_am", "J"),
                op(RETURN)));
        assertEquals(Arrays.asList(), calls(minecraft, "func_184118_az"));
        // The func_71386_F call is replaced, so no call remains and the constant -1L sits right
        // after ALOAD 0, feeding the PUTFIELD of field_83002_am.
        assertEquals(-1L, ((LdcInsnNode) method(minecraft, "func_184118_az").instructions.get(1)).cst);
    }
}
