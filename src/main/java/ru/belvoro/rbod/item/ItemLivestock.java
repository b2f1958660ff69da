/*
 * Turns each animal kind into its own item. register builds one ItemLivestock per Kind, stores it
 * back on the enum constant and registers it under an id derived from the constant name. When the
 * item is used on a block, func_180614_a picks the target cell, checks placement permission and
 * calls release. release builds the animal through the Kind factory and adds it to the world only
 * if every check passes. The held stack shrinks only after a successful release.
 */
package ru.belvoro.rbod.item;

import java.util.Locale;
import java.util.function.Function;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.GameRegistry;
import ru.belvoro.rbod.compat.Legacy;

/**
 * An item standing for a captured animal. Right-clicking a block releases the
 * animal there and consumes the item unless the player is in creative mode.
 */
public final class ItemLivestock extends Item {

    /**
     * Each constant pairs a factory that builds the animal for a given world with a sound event.
     */
    public enum Kind {
        PIG(EntityPig::new, SoundEvents.field_187697_dL),
        SHEEP(EntitySheep::new, SoundEvents.field_187757_eG),
        COW(EntityCow::new, SoundEvents.field_187558_ak),
        CHICKEN(EntityChicken::new, SoundEvents.field_187660_W);

        public final Function<World, EntityAnimal> create;
        public final SoundEvent sound;
        /**
         * This field stays null until register runs; each call to register assigns a fresh item,
         * replacing any earlier one.
         */
        public ItemLivestock item;

        Kind(Function<World, EntityAnimal> create, SoundEvent sound) {
            this.create = create;
            this.sound = sound;
        }
    }

    public final Kind kind;

    private ItemLivestock(Kind kind) {
        this.kind = kind;
        func_77637_a(CreativeTabs.field_78026_f);
    }

    public static void register() {
        for (Kind kind : Kind.values()) {
            // The id comes from the lowercased constant name: COW gives live_cow and the key
            // rbod.live_cow. Locale.ROOT keeps the lowercasing the same on every system locale.
            String id = "live_" + kind.name().toLowerCase(Locale.ROOT);
            kind.item = new ItemLivestock(kind);
            kind.item.func_77655_b("rbod." + id);
            // Every kind is given the same texture name.
            Legacy.texture(kind.item, "minecraft:shell");
            GameRegistry.registerItem(kind.item, id);
        }
    }

    /** Spawns the animal at the given position if the area is loaded, inside the border and free of collisions. */
    public boolean release(World world, double x, double y, double z) {
        // The animal is built and positioned before any check so its box can be tested at the
        // target spot; if a check fails, the entity is never added.
        EntityAnimal animal = kind.create.apply(world);
        // Yaw is a random value in [0, 360); pitch is zero.
        animal.func_70012_b(x, y, z, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
        // The && chain runs in order and stops at the first false, so the spawn call runs last and
        // only after every earlier check holds.
        return world.func_175697_a(new BlockPos(x, y, z), 1)
                && world.func_175723_af().func_177743_a(animal.func_174813_aQ())
                && !world.func_184143_b(animal.func_174813_aQ())
                && world.func_72838_d(animal);
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos,
                                          EnumHand hand, EnumFacing face, float hitX, float hitY, float hitZ) {
        // If the clicked block passes its func_176200_f check, the clicked cell itself is the
        // target; otherwise the target is the neighbour on the clicked face.
        BlockPos target = world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)
                ? pos : pos.func_177972_a(face);
        // Both permission checks use the target cell, not the clicked one, and either failure
        // returns FAIL before anything is built.
        if (!player.func_175151_a(target, face, player.func_184586_b(hand))
                || !world.func_175660_a(player, target)) {
            return EnumActionResult.FAIL;
        }
        // Spawning and shrinking happen only when field_72995_K is false; otherwise the method
        // reports SUCCESS without doing either.
        if (!world.field_72995_K) {
            // The animal is centred on the block: a target of (10, 64, -3) gives (10.5, 64, -2.5).
            // A failed release returns FAIL and keeps the item.
            if (!release(world, target.func_177958_n() + 0.5, target.func_177956_o(),
                    target.func_177952_p() + 0.5)) {
                return EnumActionResult.FAIL;
            }
            if (!player.field_71075_bZ.field_75098_d) {
                player.func_184586_b(hand).func_190918_g(1);
            }
        }
        return EnumActionResult.SUCCESS;
    }
}
