// Stand-in for the host API (1.12.2): posted with the items a fishing hook brings in; the list can be changed.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class ItemFishedEvent extends PlayerEvent {
    private final NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
    private final EntityFishHook hook;
    private int rodDamage;

    public ItemFishedEvent(List<ItemStack> stacks, int rodDamage, EntityFishHook hook) {
        // The stand-in's fishing hook does not keep its angler, so this event carries no player.
        super(null);
        this.stacks.addAll(stacks);
        this.rodDamage = rodDamage;
        this.hook = hook;
    }

    public int getRodDamage() {
        return rodDamage;
    }

    public void damageRodBy(int rodDamage) {
        this.rodDamage = rodDamage;
    }

    public NonNullList<ItemStack> getDrops() {
        return stacks;
    }

    public EntityFishHook getHookEntity() {
        return hook;
    }
}
