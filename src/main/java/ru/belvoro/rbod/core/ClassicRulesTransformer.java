package ru.belvoro.rbod.core;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraftforge.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Implements Opcodes only so that opcode and frame constants such as ALOAD, IRETURN and F_SAME can
 * be used unqualified.
 */
public final class ClassicRulesTransformer implements IClassTransformer, Opcodes {
  /**
   * Internal name of the owner of every call built by hook(); transform also uses it to recognise
   * an already-patched class.
   */
  private static final String HOOKS = "ru/belvoro/rbod/compat/ClassicRules";
  /**
   * Hook owner for boats, falling blocks and pistons, and the marker that transport() uses to
   * detect an earlier pass.
   */
  private static final String TRANSPORT = "ru/belvoro/rbod/compat/ClassicTransport";
  /**
   * Hook owner for the liquid display rewrite, and the marker that liquidDisplay() uses to detect
   * an earlier pass.
   */
  private static final String WATER_EFFECTS = "ru/belvoro/rbod/client/RBoDWaterEffects";

  /**
   * The result is null for null input, the same array when the class is not a target or already
   * carries a hook call, and otherwise newly written bytes. Minecraft, the transport classes and
   * BlockLiquid leave early through their own rewriters; all other targets share one parse below.
   */
  public byte[] transform(String name, String transformedName, byte[] bytes) {
    if (bytes == null) {
      return null;
    } else if ("net.minecraft.client.Minecraft".equals(transformedName)) {
      return disableManualDebugCrash(bytes);
    }
    boolean transportEntity =
        "net.minecraft.entity.item.EntityBoat".equals(transformedName);
    boolean fallingBlock =
        "net.minecraft.block.BlockFalling".equals(transformedName);
    if (transportEntity || fallingBlock
        || "net.minecraft.tileentity.TileEntityPiston"
            .equals(transformedName)) {
      return transport(bytes, transportEntity, fallingBlock);
    } else if ("net.minecraft.block.BlockLiquid".equals(transformedName)) {
      return liquidDisplay(bytes);
    }
    boolean projectile =
        "net.minecraft.entity.projectile.EntityArrow".equals(transformedName);
    boolean trace =
        "net.minecraft.entity.EntityLivingBase".equals(transformedName);
    boolean player =
        "net.minecraft.entity.player.EntityPlayer".equals(transformedName);
    boolean food =
        "net.minecraft.util.FoodStats".equals(transformedName);
    boolean elytra =
        "net.minecraft.item.ItemElytra".equals(transformedName);
    boolean world =
        "net.minecraft.world.World".equals(transformedName);
    boolean chunkPrimer =
        "net.minecraft.world.chunk.ChunkPrimer".equals(transformedName);
    boolean block =
        "net.minecraft.block.Block".equals(transformedName);
    boolean furnace =
        "net.minecraft.tileentity.TileEntityFurnace".equals(transformedName);
    boolean furnaceMenu =
        "net.minecraft.inventory.ContainerFurnace".equals(transformedName);
    boolean sponge =
        "net.minecraft.block.BlockSponge".equals(transformedName);
    boolean decorator =
        "net.minecraft.world.biome.BiomeDecorator".equals(transformedName);
    boolean entity =
        "net.minecraft.entity.Entity".equals(transformedName);
    boolean animal =
        "net.minecraft.entity.passive.EntityAnimal".equals(transformedName);
    boolean living =
        "net.minecraft.entity.EntityLiving".equals(transformedName);
    boolean groundItem =
        "net.minecraft.entity.item.EntityItem".equals(transformedName);
    boolean serverWorld =
        "net.minecraft.world.WorldServer".equals(transformedName);
    boolean chest =
        "net.minecraft.tileentity.TileEntityChest".equals(transformedName);
    boolean fishingHook =
        "net.minecraft.entity.projectile.EntityFishHook".equals(transformedName);
    // Both the vanilla and the Forge in-game GUI are patched the same way, and each is expected to
    // yield two sleep-timer wraps.
    boolean inGame = "net.minecraft.client.gui.GuiIngame"
        .equals(transformedName)
        || "net.minecraftforge.client.GuiIngameForge".equals(transformedName);
    // A class matching none of the flags is returned untouched without being parsed.
    if (!player && !food && !elytra && !world && !chunkPrimer && !block
        && !furnace && !furnaceMenu && !sponge && !decorator && !inGame
        && !entity && !animal && !living && !groundItem && !serverWorld
        && !chest && !fishingHook
        && !projectile && !trace) {
      return bytes;
    } else {
      ClassNode type = new ClassNode();
      // Flags 0 keep the existing stack map frames and debug nodes in the tree, because the
      // writers below only recompute maxima and never rebuild frames.
      new ClassReader(bytes).accept(type, 0);
      // A single call whose owner is ClassicRules anywhere in the class marks it as already
      // transformed, and the original bytes are returned whole.
      for (MethodNode method : type.methods) {
        for (AbstractInsnNode first : method.instructions.toArray()) {
          if (first instanceof MethodInsnNode
              && HOOKS.equals(((MethodInsnNode) first).owner)) {
            return bytes;
          }
        }
      }
      // ChunkPrimer takes no other edit, so after this step it runs through the counted scan with
      // every counter at zero and is written out unchanged apart from this insert.
      if (world || chunkPrimer) {
        normalizeTerrainWrite(type, chunkPrimer);
      }
      // Every boolean that Block.canCollideCheck returns is passed through collideWithPane before
      // it leaves the method.
      if (block) {
        filterPredicate(type, "canCollideCheck", "func_176209_a",
            "collideWithPane");
      }
      // This group returns at the end of the block and never reaches the counted scan below. Its
      // edits are enforced instead by requiredMethod and requiredCall, which throw when a method
      // or call is missing.
      if (entity || animal || living || groundItem || serverWorld
          || chest || fishingHook || projectile || trace) {
        // Only EntityArrow and EntityLivingBase have a ray trace to redirect. For the other
        // classes in the group this stays null and the block is skipped.
        MethodNode sourceTrace =
            projectile
                ? requiredMethod(type, "onUpdate", "func_70071_h_")
                : trace ? requiredMethod(type, "canEntityBeSeen",
                    "func_70685_l") : null;
        if (sourceTrace != null) {
          MethodInsnNode ray = requiredCall(sourceTrace, "rayTraceBlocks",
              "func_147447_a");
          // Pushing this just before the call appends the entity as the last argument, after the
          // receiver and the original arguments already on the stack. This matches the hook
          // descriptor, which ends with an extra Object.
          sourceTrace.instructions.insertBefore(ray, new VarInsnNode(ALOAD, 0));
          // The cast must go in while the original call node is still in the list. set() replaces
          // that node, and the cast then follows the hook, narrowing its Object result back to the
          // type the rest of the method expects.
          sourceTrace.instructions.insert(ray, new TypeInsnNode(CHECKCAST,
              Type.getReturnType(ray.desc).getInternalName()));
          sourceTrace.instructions.set(ray,
              hook("traceBlocks",
                  "(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;"
                  + "ZZZLjava/lang/Object;)Ljava/lang/Object;"));
        }
        if (fishingHook) {
          fishing(type);
        }
        if (living) {
          // initialAnimalAge receives the living entity at the very start of onInitialSpawn,
          // before any of its own code runs.
          atEntry(type, "onInitialSpawn", "func_180482_a", "initialAnimalAge");
        }
        if (entity) {
          // isWet and isInWater keep their vanilla logic, but each boolean they return is filtered
          // through a hook together with the entity.
          filterPredicate(type, "isWet", "func_70026_G", "residualWetness");
          filterPredicate(type, "isInWater", "func_70090_H", "waterContact");
          atEntry(type, "onEntityUpdate", "func_70030_z", "dryEntity");
          atEntry(type, "extinguish", "func_70066_B", "extinguishEntity");
        }
        if (animal) {
          filterPredicate(type, "canDespawn", "func_70692_ba",
              "temporaryAnimal");
          // keepAnimal runs at entry to setInLove, before the vanilla body.
          atEntry(type, "setInLove", "func_146082_f", "keepAnimal");
        }
        if (groundItem) {
          MethodNode tick =
              requiredMethod(type, "onUpdate", "func_70071_h_");
          // Scans backwards from the end for the last RETURN, so only that exit gets the hook.
          // Earlier returns in onUpdate leave without calling groundItem.
          AbstractInsnNode normalReturn = tick.instructions.getLast();
          while (normalReturn != null
              && normalReturn.getOpcode() != RETURN) {
            normalReturn = normalReturn.getPrevious();
          }
          if (normalReturn == null) {
            throw new IllegalStateException("Missing EntityItem tick return");
          }
          InsnList before = new InsnList();
          before.add(new VarInsnNode(ALOAD, 0));
          before.add(hook("groundItem", "(Ljava/lang/Object;)V"));
          tick.instructions.insertBefore(normalReturn, before);
        }
        if (chest) {
          atEntry(type, "update", "func_73660_a", "livestockChest");
        }
        if (serverWorld) {
          ambientSpawn(type);
        }
        // COMPUTE_MAXS recomputes only stack and local sizes. The inserts here add no branches,
        // except the one from fishing, which carries its own frame.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        type.accept(writer);
        return writer.toByteArray();
      }
      // One counter per kind of patch. After the loop they are compared with the exact number of
      // matches each target class must contain.
      int strength = 0;
      int sweep = 0;
      int fastRegen = 0;
      int regenCost = 0;
      int flight = 0;
      int liquid = 0;
      int walk = 0;
      int size = 0;
      int result = 0;
      int shift = 0;
      int tick = 0;
      int absorb = 0;
      int ore = 0;
      int burnStep = 0;
      int cookStep = 0;
      int cookThreshold = 0;
      String processField = "rbod$processSpeed";
      int sleepTicks = 0;
      int sleepDisplay = 0;
      // The field is added before any method is visited, so the PUTFIELD and GETFIELD nodes built
      // below refer to a member that exists in the written class.
      if (furnace) {
        type.fields.add(
            new FieldNode(ACC_PRIVATE | ACC_SYNTHETIC, processField,
            "I", null, null));
      }
      // Each flag is true only for the target class and the one method it names, so a single pass
      // over all methods drives every per-method rewrite.
      for (MethodNode method : type.methods) {
        boolean playerAttack =
            player && method(type, method,
            "attackTargetEntityWithCurrentItem", "func_71059_n");
        boolean playerCooldown =
            player && method(type, method, "getCooledAttackStrength",
            "func_184825_o");
        boolean foodUpdate =
            food && method(type, method, "onUpdate", "func_75118_a");
        boolean usable =
            elytra && method(type, method, "isUsable", "func_185069_d");
        boolean immediateSettings =
            world && method(type, method, "immediateBlockTick",
            "func_189507_a");
        boolean onWalk =
            block && method(type, method, "onEntityWalk", "func_176199_a");
        boolean smelt =
            furnace && method(type, method, "smeltItem", "func_145949_j");
        boolean transfer =
            furnaceMenu && method(type, method, "transferStackInSlot",
            "func_82846_b");
        boolean randomTick =
            block && method(type, method, "updateTick", "func_180650_b");
        boolean spongeAbsorb =
            sponge && method(type, method, "tryAbsorb", "func_176311_e");
        boolean fastProgress =
            furnace && method(type, method, "update", "func_73660_a");
        // extendSleep is called for every player method and returns 0 for any method it does not
        // handle, so the total counts only real constant changes.
        if (player) {
          sleepTicks += extendSleep(type, method);
        }
        if (fastProgress) {
          // Cache the processing speed once per tick for the step rewrites below.
          InsnList capture = new InsnList();
          // The first this is the PUTFIELD target and the second is the argument to furnaceSpeed.
          // Because the list is inserted at the very start, the field is set before any step
          // instruction reads it.
          capture.add(new VarInsnNode(ALOAD, 0));
          capture.add(new VarInsnNode(ALOAD, 0));
          capture.add(
              hook("furnaceSpeed", "(Ljava/lang/Object;)I"));
          capture.add(new FieldInsnNode(PUTFIELD, type.name,
              processField, "I"));
          method.instructions.insert(capture);
        }
        MethodInsnNode blockState = null;
        // The getter is collected in a separate pass because the PUTFIELD patched later may come
        // before the getter in instruction order. Requiring exactly one getter leaves no doubt
        // about which call to copy.
        if (immediateSettings) {
          for (AbstractInsnNode insn : method.instructions.toArray()) {
            if (insn instanceof MethodInsnNode) {
              MethodInsnNode call = (MethodInsnNode) insn;
              if (isClass(call.owner,
                  "net/minecraft/block/state/IBlockState")
                  && methodName(call.owner, call.name, call.desc,
                      "getBlock", "func_177230_c")) {
                if (blockState != null) {
                  throw new IllegalStateException("RBoD found multiple"
                      + " immediate-tick block getters");
                }
                blockState = call;
              }
            }
          }
        }
        // Reset for each method. It arms after the gamerule string is loaded and fires only on the
        // first saturation read that follows.
        boolean pendingNaturalRegen = false;
        // Iterating a toArray snapshot keeps newly inserted nodes from being visited and stops
        // insertions from disturbing the walk.
        for (AbstractInsnNode insn : method.instructions.toArray()) {
          if (randomTick && insn.getOpcode() == RETURN) {
            // Locals 0 to 3 are this and updateTick's three arguments, passed to tickBlock just
            // before the method returns. The final check requires exactly one RETURN in
            // Block.updateTick.
            InsnList tickArguments = new InsnList();
            for (int local = 0; local <= 3; local++) {
              tickArguments.add(new VarInsnNode(ALOAD, local));
            }
            tickArguments.add(
                hook("tickBlock",
                "(Ljava/lang/Object;Ljava/lang/Object;"
                + "Ljava/lang/Object;Ljava/lang/Object;)V"));
            method.instructions.insertBefore(insn, tickArguments);
            tick++;
          }
          if (inGame && insn instanceof MethodInsnNode) {
            MethodInsnNode call = (MethodInsnNode) insn;
            if (methodName(call.owner, call.name, call.desc,
                "getSleepTimer", "func_71060_bI")) {
              // Inserted after the call, so sleepFadeTime takes the timer value and returns the
              // value the GUI then uses.
              method.instructions.insert(insn,
                  hook("sleepFadeTime", "(I)I"));
              sleepDisplay++;
            }
          }
          if (spongeAbsorb && insn instanceof MethodInsnNode) {
            MethodInsnNode call = (MethodInsnNode) insn;
            if (call.owner.equals(type.name)
                && methodName(call.owner, call.name, call.desc,
                    "absorb", "func_176312_d")) {
              // The static hook takes the receiver and the two arguments that the original call
              // had already pushed, and returns a boolean in place of the original result.
              method.instructions.set(call,
                  hook("absorbWater",
                  "(Ljava/lang/Object;Ljava/lang/Object;"
                  + "Ljava/lang/Object;)Z"));
              absorb++;
            }
          }
          if (decorator && insn instanceof MethodInsnNode) {
            MethodInsnNode call = (MethodInsnNode) insn;
            if (isClass(call.owner,
                "net/minecraft/world/gen/ChunkGeneratorSettings$Factory")
                && methodName(call.owner, call.name, call.desc, "build",
                    "func_177864_b")) {
              InsnList calculate = new InsnList();
              // DUP copies the settings factory so configureOres gets it along with local 1, while
              // the original copy stays on the stack for build().
              calculate.add(new InsnNode(DUP));
              calculate.add(new VarInsnNode(ALOAD, 1));
              calculate.add(hook("configureOres",
                  "(Ljava/lang/Object;Ljava/lang/Object;)V"));
              method.instructions.insertBefore(insn, calculate);
              ore++;
            }
          }
          // The pattern is a read of the counter field, then the constant 1, then ISUB for
          // furnaceBurnTime or IADD for cookTime. Anything else that follows a field access with 1
          // is left alone.
          if (fastProgress && insn.getOpcode() == ICONST_1
              && insn.getPrevious() instanceof FieldInsnNode) {
            FieldInsnNode counter = (FieldInsnNode) insn.getPrevious();
            AbstractInsnNode step = insn.getNext();
            boolean burn = step.getOpcode() == ISUB
                && field(counter, "furnaceBurnTime", "field_145956_a");
            boolean cook = step.getOpcode() == IADD
                && field(counter, "cookTime", "field_174906_k");
            if (burn || cook) {
              // Replace the constant one-tick step with the cached speed.
              InsnList delta = new InsnList();
              delta.add(new VarInsnNode(ALOAD, 0));
              delta.add(new FieldInsnNode(GETFIELD, type.name,
                  processField, "I"));
              // The new load goes in first and the constant is removed after, so the step
              // instruction that follows stays anchored.
              method.instructions.insertBefore(insn, delta);
              method.instructions.remove(insn);
              if (burn) {
                // Keep the burn time from dropping below zero.
                InsnList floor = new InsnList();
                // Math.max(result, 0) follows the ISUB. For example, with 3 ticks of fuel left and
                // a speed of 5 the result is max(-2, 0) = 0.
                floor.add(new InsnNode(ICONST_0));
                floor.add(new MethodInsnNode(INVOKESTATIC, "java/lang/Math",
                    "max", "(II)I", false));
                method.instructions.insert(step, floor);
                burnStep++;
              } else {
                cookStep++;
              }
            }
          }
          // totalCookTime is read right before the compare, so it is the second operand. With
          // steps larger than one, cookTime can jump past the total: with a total of 200 and a
          // speed of 3 it goes from 198 to 201, and a not-equal test would keep jumping. With
          // IF_ICMPLT, completion runs whenever cookTime is greater than or equal to the total.
          if (fastProgress && insn.getOpcode() == IF_ICMPNE
              && insn.getPrevious() instanceof FieldInsnNode
              && field((FieldInsnNode) insn.getPrevious(),
                  "totalCookTime", "field_174905_l")) {
            ((JumpInsnNode) insn).setOpcode(IF_ICMPLT);
            cookThreshold++;
          }
          if (onWalk && insn.getOpcode() == RETURN) {
            // Same shape as the random tick hook: this and the three arguments of onEntityWalk,
            // before each RETURN, with exactly one expected.
            InsnList callback = new InsnList();
            for (int variable = 0; variable <= 3; variable++) {
              callback.add(new VarInsnNode(ALOAD, variable));
            }
            callback.add(
                hook("walkOnBlock",
                "(Ljava/lang/Object;Ljava/lang/Object;"
                + "Ljava/lang/Object;Ljava/lang/Object;)V"));
            method.instructions.insertBefore(insn, callback);
            walk++;
          }
          // Matches the constructor's inventory size constant by its neighbours: ICONST_3, then a
          // field access, then a NonNullList call. The constant alone would be too common to
          // match.
          if (furnace && method.name.equals("<init>")
              && insn.getOpcode() == ICONST_3
              && insn.getNext() instanceof FieldInsnNode
              && insn.getNext().getNext() instanceof MethodInsnNode
              && isClass(((MethodInsnNode) insn
                  .getNext().getNext()).owner,
                  "net/minecraft/util/NonNullList")) {
            InsnList storage = new InsnList();
            // Inserted after the constant, so furnaceSize takes 3 and the furnace and returns the
            // size the list is actually built with.
            storage.add(new VarInsnNode(ALOAD, 0));
            storage.add(hook("furnaceSize",
                "(ILjava/lang/Object;)I"));
            method.instructions.insert(insn, storage);
            size++;
          }
          if (smelt && insn instanceof MethodInsnNode) {
            MethodInsnNode call = (MethodInsnNode) insn;
            if (isClass(call.owner,
                "net/minecraft/item/ItemStack")
                && methodName(call.owner, call.name, call.desc,
                    "shrink", "func_190918_g")) {
              InsnList completion = new InsnList();
              // afterSmelt runs right after the input stack is shrunk, so the hook sees the
              // furnace once the item has been consumed.
              completion.add(new VarInsnNode(ALOAD, 0));
              completion.add(
                  hook("afterSmelt", "(Ljava/lang/Object;)V"));
              method.instructions.insert(insn, completion);
              result++;
            }
          }
          // Matches local 2 compared with 2 by IF_ICMPNE. The hook goes between the load and the
          // constant, so furnaceTransferSlot maps the slot index (with the container) before it is
          // compared with 2.
          if (transfer && insn.getOpcode() == ICONST_2
              && insn.getPrevious() instanceof VarInsnNode
              && ((VarInsnNode) insn.getPrevious()).var == 2
              && insn.getNext().getOpcode() == IF_ICMPNE) {
            InsnList maximum = new InsnList();
            maximum.add(new VarInsnNode(ALOAD, 0));
            maximum.add(
                hook("furnaceTransferSlot",
                "(ILjava/lang/Object;)I"));
            method.instructions.insertBefore(insn, maximum);
            shift++;
          }
          if (playerCooldown
              && insn.getOpcode() == FRETURN) {
            // Wrapping the value at FRETURN lets attackStrength replace the cooldown result.
            // Exactly one return is expected in the method.
            method.instructions.insertBefore(insn,
                hook("attackStrength", "(F)F"));
            strength++;
          }
          if (playerAttack
              && insn.getOpcode() == INSTANCEOF
              && isClass(
                  ((TypeInsnNode) insn).desc,
                  "net/minecraft/item/ItemSword")) {
            // The boolean from the sword instanceof test passes through swordSweep, so the hook
            // decides whether the sweep branch is taken.
            method.instructions.insert(insn,
                hook("swordSweep", "(Z)Z"));
            sweep++;
          }
          if (food && foodUpdate) {
            if (insn instanceof LdcInsnNode && "naturalRegeneration"
                .equals(((LdcInsnNode) insn).cst)) {
              pendingNaturalRegen = true;
            }
            if (pendingNaturalRegen
                && insn.getOpcode() == GETFIELD
                && field((FieldInsnNode) insn,
                    "foodSaturationLevel", "field_75125_b")) {
              // Placed after the GETFIELD, so only the saturation value used in the
              // natural-regeneration branch is passed through the hook.
              method.instructions.insert(insn,
                  hook("fastRegenSaturation", "(F)F"));
              fastRegen++;
              pendingNaturalRegen = false;
            }
            if (insn instanceof MethodInsnNode) {
              MethodInsnNode call = (MethodInsnNode) insn;
              // Every addExhaustion(float) call in FoodStats.onUpdate gets its float argument
              // mapped first. The final check requires exactly two such calls.
              if ("(F)V".equals(call.desc)
                  && methodName(call.owner, call.name, call.desc,
                      "addExhaustion", "func_75113_a")) {
                method.instructions.insertBefore(insn,
                    hook("regenerationExhaustion",
                    "(F)F"));
                regenCost++;
              }
            }
          }
          if (usable
              && insn.getOpcode() == IRETURN) {
            // Every IRETURN in ItemElytra.isUsable is filtered, so at least one match is required
            // rather than an exact count.
            method.instructions.insertBefore(insn,
                hook("elytraUsable", "(Z)Z"));
            flight++;
          }
          // Matches only a store of the constant true into scheduledUpdatesAreImmediate. Other
          // stores to that flag are not touched.
          if (immediateSettings
              && insn.getOpcode() == PUTFIELD
              && field((FieldInsnNode) insn,
                  "scheduledUpdatesAreImmediate", "field_72999_e")
              && insn.getPrevious() != null
              && insn.getPrevious().getOpcode() == ICONST_1) {
            if (blockState == null) {
              throw new IllegalStateException("RBoD cannot find the native"
                  + " immediate-tick block getter");
            }
            // Local 2 is loaded and the collected getter is copied as a new node, because an ASM
            // instruction node cannot sit in two places in a list. The stack becomes this, true,
            // block, and immediateUpdates turns the last two into the value that is stored.
            InsnList source = new InsnList();
            source.add(new VarInsnNode(ALOAD, 2));
            source.add(new MethodInsnNode(
                blockState.getOpcode(),
                blockState.owner,
                blockState.name,
                blockState.desc,
                blockState.itf));
            source.add(
                hook("immediateUpdates",
                "(ZLjava/lang/Object;)Z"));
            method.instructions.insertBefore(insn, source);
            liquid++;
          }
        }
      }
      // Each target must show exactly the expected number of matches, or at least one for the
      // elytra. A different count means the bytecode does not have the expected shape, and the
      // message lists the counters for the failing class.
      if ((player && sleepTicks != 5) || (inGame && sleepDisplay != 2)) {
        throw new IllegalStateException("RBoD sleep hooks in "
            + transformedName + ": " + sleepTicks + "," + sleepDisplay);
      } else if ((block && tick != 1)
          || (sponge && absorb != 1)
          || (decorator && ore != 1)
          || (furnace && (burnStep != 1 || cookStep != 1
              || cookThreshold != 1))) {
        throw new IllegalStateException("RBoD archive tick hooks in "
            + transformedName + ": " + tick + "," + absorb + "," + ore + ","
            + burnStep + "," + cookStep + "," + cookThreshold);
      } else if ((block && walk != 1)
          || (furnace && (size != 1 || result != 1))
          || (furnaceMenu && shift != 1)) {
        throw new IllegalStateException("RBoD archive furnace hooks in "
            + transformedName + ": " + walk + "," + size + "," + result + ","
            + shift);
      } else if ((player && (strength != 1 || sweep != 1))
          || (food && (fastRegen != 1 || regenCost != 2))
          || (elytra && flight < 1) || (world && liquid != 1)) {
        throw new IllegalStateException("RBoD cannot apply classic rules to "
            + transformedName + ": " + strength + "," + sweep + ","
            + fastRegen + "," + regenCost + "," + flight + "," + liquid);
      }
      // Reached by every target in the counted scan, including ChunkPrimer and any class whose
      // counters match.
      ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
      type.accept(writer);
      return writer.toByteArray();
    }
  }

  /**
   * Handles only the first randomDisplayTick found. It returns the original bytes when no such
   * method exists, or when that method already calls RBoDWaterEffects, which marks an earlier
   * pass.
   */
  private static byte[] liquidDisplay(byte[] bytes) {
    ClassNode type = new ClassNode();
    new ClassReader(bytes).accept(type, 0);
    for (MethodNode method : type.methods) {
      if (!method(type, method, "randomDisplayTick", "func_180655_c")) {
        continue;
      }
      // Set by a DRIP_WATER read and cleared once the following spawnParticle call is recorded. If
      // the pair occurs more than once, the last pair wins.
      boolean classicDrip = false;
      MethodInsnNode particle = null;
      for (AbstractInsnNode instruction : method.instructions.toArray()) {
        if (instruction.getOpcode() == GETSTATIC && field((FieldInsnNode) instruction,
            "DRIP_WATER", "DRIP_WATER")) {
          classicDrip = true;
        }
        if (instruction instanceof MethodInsnNode) {
          MethodInsnNode call = (MethodInsnNode) instruction;
          if (WATER_EFFECTS.equals(call.owner)) {
            return bytes;
          } else if (classicDrip && methodName(call.owner, call.name, call.desc,
              "spawnParticle", "func_175688_a")) {
            particle = call;
            classicDrip = false;
          }
        }
      }
      if (particle == null) {
        throw new IllegalStateException("Missing liquid water drip in "
            + type.name);
      }
      // Local 4 is appended as the final argument, matching the Random at the end of the waterDrip
      // descriptor. The receiver and the original particle arguments stay where they already are
      // on the stack.
      method.instructions.insertBefore(particle, new VarInsnNode(ALOAD, 4));
      method.instructions.set(particle, new MethodInsnNode(INVOKESTATIC,
          WATER_EFFECTS, "waterDrip",
          "(Ljava/lang/Object;Ljava/lang/Object;DDDDDD[ILjava/util/Random;)V",
          false));
      // caveWater takes the method's locals 2, 3 and 4 and runs at the very start of
      // randomDisplayTick, before any vanilla display logic.
      InsnList cave = new InsnList();
      cave.add(new VarInsnNode(ALOAD, 2));
      cave.add(new VarInsnNode(ALOAD, 3));
      cave.add(new VarInsnNode(ALOAD, 4));
      cave.add(new MethodInsnNode(INVOKESTATIC, WATER_EFFECTS, "caveWater",
          "(Ljava/lang/Object;Ljava/lang/Object;Ljava/util/Random;)V", false));
      method.instructions.insert(cave);
      ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
      type.accept(writer);
      return writer.toByteArray();
    }
    return bytes;
  }

  /**
   * The two flags pick one edit. With both false the class is taken to be TileEntityPiston, the
   * only other class transform sends here.
   */
  private static byte[] transport(byte[] bytes, boolean boats,
      boolean falling) {
    ClassNode type = new ClassNode();
    new ClassReader(bytes).accept(type, 0);
    for (MethodNode method : type.methods) {
      for (AbstractInsnNode instruction : method.instructions.toArray()) {
        if (instruction instanceof MethodInsnNode
            && TRANSPORT.equals(((MethodInsnNode) instruction).owner)) {
          return bytes;
        }
      }
    }
    // At entry to checkFallable, a true result from heldByStickyPiston(local 1, local 2) returns
    // at once, and a false result falls through to the vanilla body.
    if (falling) {
      MethodNode fallCheck = requiredMethod(type, "checkFallable",
          "func_176503_e");
      LabelNode fall = new LabelNode();
      InsnList check = new InsnList();
      check.add(new VarInsnNode(ALOAD, 1));
      check.add(new VarInsnNode(ALOAD, 2));
      check.add(new MethodInsnNode(INVOKESTATIC, TRANSPORT,
          "heldByStickyPiston",
          "(Ljava/lang/Object;Ljava/lang/Object;)Z", false));
      check.add(new JumpInsnNode(IFEQ, fall));
      check.add(new InsnNode(RETURN));
      check.add(fall);
      // The jump target needs a stack map frame because the writer does not compute frames. F_SAME
      // is valid here because the label sits at method entry with an empty stack.
      check.add(new FrameNode(F_SAME, 0, null, 0, null));
      fallCheck.instructions.insert(check);
    } else if (boats) {
      MethodNode update =
          requiredMethod(type, "onUpdate", "func_70071_h_");
      MethodInsnNode status =
          requiredCall(update, "getBoatStatus", "func_184449_t");
      // Inserted after getBoatStatus, so boatStatus receives the vanilla status and the boat and
      // may return a different one, which is cast back to the original return type.
      InsnList ground = new InsnList();
      ground.add(new VarInsnNode(ALOAD, 0));
      ground.add(new MethodInsnNode(INVOKESTATIC, TRANSPORT, "boatStatus",
          "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", false));
      ground.add(new TypeInsnNode(
          CHECKCAST, Type.getReturnType(status.desc).getInternalName()));
      update.instructions.insert(status, ground);
    } else {
      MethodNode movement =
          requiredMethod(type, "moveCollidedEntities", "func_184322_i");
      // In all three piston edits the single matching call becomes a static hook with this
      // appended as the last argument. The piston's two setBlockState calls both go to
      // finishBlock.
      replacePistonCall(movement, "move", "func_70091_d", "moveEntity",
          "(Ljava/lang/Object;Ljava/lang/Object;DDDLjava/lang/Object;)V");
      String finishDescriptor =
          "(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;ILjava/lang/Object;)Z";
      replacePistonCall(requiredMethod(type, "update",
          "func_73660_a"), "setBlockState", "func_180501_a",
          "finishBlock", finishDescriptor);
      replacePistonCall(requiredMethod(type, "clearPistonTileEntity",
          "func_145866_f"), "setBlockState", "func_180501_a",
          "finishBlock", finishDescriptor);
    }
    ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
    type.accept(writer);
    return writer.toByteArray();
  }

  /**
   * Matches by method name only, whatever the owner. Exactly one match must exist, so a method
   * with two calls of that name fails instead of being patched in the wrong place.
   */
  private static MethodInsnNode requiredCall(MethodNode method,
      String mcp, String srg) {
    MethodInsnNode found = null;
    for (AbstractInsnNode instruction : method.instructions.toArray()) {
      if (instruction instanceof MethodInsnNode) {
        MethodInsnNode call = (MethodInsnNode) instruction;
        if (methodName(call.owner, call.name, call.desc, mcp, srg)) {
          if (found != null) {
            throw new IllegalStateException("Multiple calls to " + mcp
                + " in " + method.name);
          }
          found = call;
        }
      }
    }
    if (found == null) {
      throw new IllegalStateException("Missing " + mcp + " in "
          + method.name);
    }
    return found;
  }

  private static void replacePistonCall(MethodNode method, String mcp,
      String srg, String hook, String descriptor) {
    MethodInsnNode call = requiredCall(method, mcp, srg);
    // The ALOAD goes in while the call is still in the list, before set() swaps it, so this lands
    // after the original arguments.
    method.instructions.insertBefore(call, new VarInsnNode(ALOAD, 0));
    method.instructions.set(call, new MethodInsnNode(
        INVOKESTATIC, TRANSPORT, hook, descriptor, false));
  }

  /**
   * World.setBlockState with three arguments or ChunkPrimer.setBlockState with four. The arity
   * check skips overloads that share the name. Only the first match is patched.
   */
  private static void normalizeTerrainWrite(ClassNode type, boolean chunk) {
    String srg = chunk ? "func_177855_a" : "func_180501_a";
    // Index of the state parameter among the arguments. Its slot is one higher because slot 0
    // holds this and the earlier parameters each take one slot: index 1 becomes slot 2 in World,
    // and index 3 becomes slot 4 in ChunkPrimer after three ints.
    int state = chunk ? 3 : 1;
    for (MethodNode method : type.methods) {
      Type[] arguments = Type.getArgumentTypes(method.desc);
      if (arguments.length == (chunk ? 4 : 3)
          && method(type, method, "setBlockState", srg)) {
        // At entry, the state parameter is replaced by the result of currentTerrainState, cast to
        // the declared parameter type, so the rest of the method writes the hook's state.
        InsnList normalize = new InsnList();
        normalize.add(new VarInsnNode(ALOAD, state + 1));
        normalize.add(hook("currentTerrainState",
            "(Ljava/lang/Object;)Ljava/lang/Object;"));
        normalize.add(new TypeInsnNode(CHECKCAST,
            arguments[state].getInternalName()));
        normalize.add(new VarInsnNode(ASTORE, state + 1));
        method.instructions.insert(normalize);
        return;
      }
    }
    throw new IllegalStateException("Missing terrain write in " + type.name);
  }

  /**
   * Returns the first method whose MCP or SRG name matches and throws when there is none.
   * Overloads with the same name are not told apart.
   */
  private static MethodNode requiredMethod(ClassNode type, String mcp,
      String srg) {
    for (MethodNode method : type.methods) {
      if (method(type, method, mcp, srg)) {
        return method;
      }
    }
    throw new IllegalStateException("Missing archive hook in " + type.name
        + '.' + mcp);
  }

  private static void fishing(ClassNode type) {
    MethodNode velocity =
        requiredMethod(type, "setHookedEntity", "func_190622_s");
    // Same early-exit shape as checkFallable: if captureFish returns true, setHookedEntity returns
    // before its vanilla body, and the F_SAME frame marks the label at method entry.
    LabelNode ordinary = new LabelNode();
    InsnList direct = new InsnList();
    direct.add(new VarInsnNode(ALOAD, 0));
    direct.add(hook("captureFish", "(Ljava/lang/Object;)Z"));
    direct.add(new JumpInsnNode(IFEQ, ordinary));
    direct.add(new InsnNode(RETURN));
    direct.add(ordinary);
    direct.add(new FrameNode(F_SAME, 0, null, 0, null));
    velocity.instructions.insert(direct);
    atEntry(type, "handleHookRetraction", "func_146034_e", "rodCooldown");
    MethodNode waiting =
        requiredMethod(type, "catchingFish", "func_190621_a");
    for (AbstractInsnNode instruction : waiting.instructions.toArray()) {
      // The bite window is found through the store into ticksCatchable that directly follows a
      // method call whose two preceding int pushes are 20 and 40. Stores that do not fit this
      // pattern are skipped.
      if (instruction instanceof FieldInsnNode
          && instruction.getOpcode() == PUTFIELD
          && field((FieldInsnNode) instruction,
              "ticksCatchable", "field_146045_ax")) {
        AbstractInsnNode random = instruction.getPrevious();
        if (random instanceof MethodInsnNode) {
          AbstractInsnNode high = random.getPrevious();
          AbstractInsnNode low = high.getPrevious();
          if (!(high instanceof IntInsnNode && ((IntInsnNode) high).operand == 40
              && low instanceof IntInsnNode && ((IntInsnNode) low).operand == 20)) {
            continue;
          }
          InsnList bite = new InsnList();
          bite.add(new VarInsnNode(ALOAD, 0));
          bite.add(hook("ordinaryBite", "(Ljava/lang/Object;)V"));
          // ordinaryBite is inserted before the first bound is pushed. It consumes only the this
          // it loads itself, so the operands already on the stack for the call are untouched.
          waiting.instructions.insertBefore(low, bite);
          waiting.instructions.set(low, new IntInsnNode(BIPUSH, 100));
          // SIPUSH is required because 300 is outside the signed byte range that BIPUSH holds,
          // whereas 100 still fits in BIPUSH.
          waiting.instructions.set(high, new IntInsnNode(SIPUSH, 300));
          return;
        }
      }
    }
    throw new IllegalStateException(
        "Missing native bite duration in " + type.name);
  }

  /**
   * Prepends callback(this) to the named method, so the hook runs before any vanilla code and
   * cannot change the result.
   */
  private static void atEntry(ClassNode type, String mcp, String srg,
      String callback) {
    InsnList arguments = new InsnList();
    arguments.add(new VarInsnNode(ALOAD, 0));
    arguments.add(hook(callback, "(Ljava/lang/Object;)V"));
    requiredMethod(type, mcp, srg).instructions.insert(arguments);
  }

  /**
   * Every IRETURN gets the returned boolean and this passed through the callback, so each exit
   * path, not just the last, is filtered.
   */
  private static void filterPredicate(ClassNode type, String mcp, String srg,
      String callback) {
    MethodNode method = requiredMethod(type, mcp, srg);
    for (AbstractInsnNode instruction : method.instructions.toArray()) {
      if (instruction.getOpcode() == IRETURN) {
        InsnList filter = new InsnList();
        filter.add(new VarInsnNode(ALOAD, 0));
        filter.add(hook(callback, "(ZLjava/lang/Object;)Z"));
        method.instructions.insertBefore(instruction, filter);
      }
    }
  }

  private static void ambientSpawn(ClassNode type) {
    // Any read of spawnPeacefulMobs in the class is kept (the last one seen), only so that its
    // owner, name and descriptor can be reused. This way the field reference keeps the field name
    // that appears in the loaded class.
    FieldInsnNode peacefulCreatures = null;
    for (MethodNode method : type.methods) {
      for (AbstractInsnNode instruction : method.instructions.toArray()) {
        if (instruction.getOpcode() == GETFIELD && field((FieldInsnNode) instruction,
            "spawnPeacefulMobs", "field_72992_H")) {
          peacefulCreatures = (FieldInsnNode) instruction;
        }
      }
    }
    if (peacefulCreatures == null) {
      throw new IllegalStateException(
          "Missing passive spawn flag in " + type.name);
    }
    MethodNode update =
        requiredMethod(type, "updateBlocks", "func_147456_g");
    for (AbstractInsnNode instruction : update.instructions.toArray()) {
      if (instruction instanceof MethodInsnNode) {
        MethodInsnNode call = (MethodInsnNode) instruction;
        if (isClass(call.owner, "net/minecraft/world/chunk/Chunk")
            && methodName(call.owner, call.name, call.desc,
                "enqueueRelightChecks", "func_76594_o")) {
          // DUP keeps the chunk for enqueueRelightChecks while ambientAnimals receives the chunk
          // and the world's peaceful-spawn flag. Only the first such call in updateBlocks is
          // hooked.
          InsnList spawn = new InsnList();
          spawn.add(new InsnNode(DUP));
          spawn.add(new VarInsnNode(ALOAD, 0));
          spawn.add(new FieldInsnNode(GETFIELD, peacefulCreatures.owner,
              peacefulCreatures.name, peacefulCreatures.desc));
          spawn.add(hook("ambientAnimals",
              "(Ljava/lang/Object;Z)V"));
          update.instructions.insertBefore(instruction, spawn);
          return;
        }
      }
    }
    throw new IllegalStateException(
        "Missing active chunk in " + type.name);
  }

  /**
   * Handles onUpdate, wakeUpPlayer and isPlayerFullyAsleep, and returns how many sleep constants
   * it raised. The caller requires five in total across the player class.
   */
  private static int extendSleep(ClassNode type, MethodNode method) {
    boolean bedUpdate = method(type, method, "onUpdate",
        "func_70071_h_");
    boolean wakeUp = method(type, method, "wakeUpPlayer",
        "func_70999_a");
    if (!bedUpdate && !wakeUp && !method(type, method,
        "isPlayerFullyAsleep", "func_71026_bH")) {
      return 0;
    }
    int changed = 0;
    FieldInsnNode sleepField = null;
    for (AbstractInsnNode instruction : method.instructions.toArray()) {
      if (instruction instanceof FieldInsnNode && field((FieldInsnNode) instruction,
          "sleepTimer", "field_71076_b")) {
        sleepField = (FieldInsnNode) instruction;
      }
      if (instruction instanceof IntInsnNode) {
        int constant = ((IntInsnNode) instruction).operand;
        // A constant counts as part of the sleep timer when it directly follows a sleepTimer
        // access, directly precedes one, or appears anywhere in wakeUpPlayer.
        boolean read = instruction.getPrevious() instanceof FieldInsnNode
            && field((FieldInsnNode) instruction.getPrevious(),
            "sleepTimer", "field_71076_b");
        boolean write = instruction.getNext() instanceof FieldInsnNode
            && field((FieldInsnNode) instruction.getNext(),
            "sleepTimer", "field_71076_b");
        if ((constant == 100 || constant == 110)
            && (read || write || wakeUp)) {
          // Each constant is raised by 100, so 100 becomes 200 and 110 becomes 210. SIPUSH is
          // needed because both results exceed BIPUSH's maximum of 127.
          method.instructions.set(instruction,
              new IntInsnNode(SIPUSH, constant + 100));
          changed++;
        }
      }
      // sleepTick is added only once a sleepTimer access has been seen earlier in onUpdate, and
      // goes before the super onUpdate call. This insert is not part of the returned count.
      if (bedUpdate && sleepField != null
          && instruction.getOpcode() == INVOKESPECIAL
          && instruction instanceof MethodInsnNode) {
        MethodInsnNode call = (MethodInsnNode) instruction;
        if (isClass(call.owner, "net/minecraft/entity/EntityLivingBase")
            && methodName(call.owner, call.name, call.desc,
                "onUpdate", "func_70071_h_")) {
          InsnList advance = new InsnList();
          advance.add(new VarInsnNode(ALOAD, 0));
          advance.add(new VarInsnNode(ALOAD, 0));
          // The field is read with the player's own class as owner and the name taken from the
          // matched access, so the runtime field name is used.
          advance.add(new FieldInsnNode(GETFIELD, type.name,
              sleepField.name, "I"));
          advance.add(hook("sleepTick",
              "(Ljava/lang/Object;I)V"));
          method.instructions.insertBefore(instruction, advance);
        }
      }
    }
    return changed;
  }

  /**
   * In the parameterless runTickKeyboard, the first store of a getSystemTime() reading into
   * debugCrashKeyPressTime now stores the constant -1L instead. Without a match the original bytes
   * come back unchanged.
   */
  private static byte[] disableManualDebugCrash(byte[] bytes) {
    ClassNode type = new ClassNode();
    new ClassReader(bytes).accept(type, 0);
    for (MethodNode method : type.methods) {
      if (!"()V".equals(method.desc)
          || !method(type, method, "runTickKeyboard",
              "func_184118_az")) {
        continue;
      }
      for (AbstractInsnNode instruction : method.instructions.toArray()) {
        if (instruction.getOpcode() != PUTFIELD) {
          continue;
        }
        FieldInsnNode pressTime = (FieldInsnNode) instruction;
        if (!type.name.equals(pressTime.owner) || !"J".equals(pressTime.desc)
            || !field(pressTime, "debugCrashKeyPressTime", "field_83002_am")) {
          continue;
        }
        AbstractInsnNode predecessor = pressTime.getPrevious();
        // Labels, line numbers and frames have a negative opcode, so they are skipped to reach the
        // real instruction that produced the stored value.
        while (predecessor != null && predecessor.getOpcode() < 0) {
          predecessor = predecessor.getPrevious();
        }
        if (predecessor instanceof MethodInsnNode
            && predecessor.getOpcode() == INVOKESTATIC) {
          MethodInsnNode clock = (MethodInsnNode) predecessor;
          if (type.name.equals(clock.owner) && "()J".equals(clock.desc)
              && methodName(clock.owner, clock.name, clock.desc,
                  "getSystemTime", "func_71386_F")) {
            method.instructions.set(clock, new LdcInsnNode(-1L));
            // Flags 0 leave the maxima as they were. That suffices because the LDC pushes one long
            // exactly as the replaced call did, so stack depth is unchanged.
            ClassWriter writer = new ClassWriter(0);
            type.accept(writer);
            return writer.toByteArray();
          }
        }
      }
    }
    return bytes;
  }

  /**
   * Every hook is a static, non-interface call on ClassicRules. The descriptor must match the
   * stack left at the insertion point.
   */
  private static MethodInsnNode hook(String name, String descriptor) {
    return new MethodInsnNode(INVOKESTATIC, HOOKS, name, descriptor, false);
  }

  private static boolean method(ClassNode type, MethodNode method,
      String mcp, String srg) {
    return methodName(type.name, method.name, method.desc, mcp, srg);
  }

  private static boolean methodName(String owner, String name,
      String descriptor, String mcp, String srg) {
    return mcp.equals(name) || srg.equals(name)
        || (!owner.startsWith("net/minecraft/")
        && srg.equals(FMLDeobfuscatingRemapper.INSTANCE.mapMethodName(
            owner, name, descriptor)));
  }

  private static boolean field(FieldInsnNode field, String mcp, String srg) {
    return mcp.equals(field.name) || srg.equals(field.name)
        || (!field.owner.startsWith("net/minecraft/")
        && srg.equals(FMLDeobfuscatingRemapper.INSTANCE.mapFieldName(
            field.owner, field.name, field.desc)));
  }

  private static boolean isClass(String name, String expected) {
    return expected.equals(name)
        || (!name.startsWith("net/minecraft/")
        && expected.equals(FMLDeobfuscatingRemapper.INSTANCE.map(name)));
  }
}
