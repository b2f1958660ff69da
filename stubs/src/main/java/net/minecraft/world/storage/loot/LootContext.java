// Stand-in for the host API (1.12.2): the circumstances of one loot generation (luck, world, player).
package net.minecraft.world.storage.loot;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;

public class LootContext {
    private final float field_186498_a;
    private final WorldServer field_186499_b;
    private final LootTableManager field_186500_c;
    private final Entity field_186501_d;
    private final EntityPlayer field_186502_e;
    private final DamageSource field_186503_f;
    private final Set<LootTable> field_186504_g = new HashSet<LootTable>();

    public LootContext(float luckIn, WorldServer worldIn, LootTableManager lootTableManagerIn, Entity lootedEntityIn, EntityPlayer playerIn, DamageSource damageSourceIn) {
        this.field_186498_a = luckIn;
        this.field_186499_b = worldIn;
        this.field_186500_c = lootTableManagerIn;
        this.field_186501_d = lootedEntityIn;
        this.field_186502_e = playerIn;
        this.field_186503_f = damageSourceIn;
    }

    public boolean func_186496_a(LootTable table) {
        return field_186504_g.add(table);
    }

    public void func_186490_b(LootTable table) {
        field_186504_g.remove(table);
    }

    public float func_186491_f() {
        return field_186498_a;
    }

    public WorldServer getWorld() {
        return field_186499_b;
    }

    /**
     * This stub builder sets only the player, so each built context has luck 0 and no looted
     * entity or damage source; the game's builder also has setters for those three.
     */
    public static class Builder {
        private final WorldServer field_186474_a;
        private float field_186475_b;
        private Entity field_186476_c;
        private EntityPlayer field_186477_d;
        private DamageSource field_186478_e;

        public Builder(WorldServer worldIn) {
            this.field_186474_a = worldIn;
        }

        public LootContext.Builder func_186470_a(EntityPlayer playerIn) {
            this.field_186477_d = playerIn;
            return this;
        }

        public LootContext func_186471_a() {
            return new LootContext(field_186475_b, field_186474_a, field_186474_a.func_184146_ak(), field_186476_c, field_186477_d, field_186478_e);
        }
    }
}
