// Stand-in for the host API (1.12.2): a tile entity inventory that can be filled from a loot table.
package net.minecraft.tileentity;

import java.util.Random;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;

public abstract class TileEntityLockableLoot extends TileEntityLockable {
    protected ResourceLocation field_184284_m;
    protected long field_184285_n;
    protected String field_190577_o;

    public void func_189404_a(ResourceLocation lootTable, long seed) {
        this.field_184284_m = lootTable;
        this.field_184285_n = seed;
    }

    /** Fills the inventory from its loot table once, then forgets the table. */
    public void func_184281_d(EntityPlayer player) {
        if (field_184284_m != null && field_145850_b instanceof WorldServer) {
            LootTable table = field_145850_b.func_184146_ak().func_186521_a(field_184284_m);
            field_184284_m = null;
            Random random = field_184285_n == 0L ? new Random() : new Random(field_184285_n);
            LootContext.Builder builder = new LootContext.Builder((WorldServer) field_145850_b);
            if (player != null) {
                // The real method also sets the player's luck on the context; this stub passes
                // only the player, so luck never changes the rolls.
                builder.func_186470_a(player);
            }
            table.func_186460_a(this, random, builder.func_186471_a());
        }
    }

    public ResourceLocation func_184276_b() {
        return field_184284_m;
    }

    protected boolean func_184283_b(NBTTagCompound tag) {
        if (tag.func_150297_b("LootTable", 8)) {
            this.field_184284_m = new ResourceLocation(tag.func_74779_i("LootTable"));
            this.field_184285_n = tag.func_74763_f("LootTableSeed");
            return true;
        }
        return false;
    }

    protected boolean func_184282_c(NBTTagCompound tag) {
        if (field_184284_m != null) {
            tag.func_74778_a("LootTable", field_184284_m.toString());
            if (field_184285_n != 0L) {
                tag.func_74772_a("LootTableSeed", field_184285_n);
            }
            return true;
        }
        return false;
    }

    public boolean func_145818_k_() {
        return field_190577_o != null && !field_190577_o.isEmpty();
    }

}
