// Stand-in for the host API (1.12.2): a villager. Its trades start empty; the mod's handlers fill them.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.INpc;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class EntityVillager extends EntityAgeable implements INpc {
    private int profession;
    private EntityPlayer field_70962_h;
    private MerchantRecipeList field_70963_i;

    public EntityVillager(World worldIn) {
        this(worldIn, 0);
    }

    public EntityVillager(World worldIn, int professionId) {
        super(worldIn);
        this.func_70938_b(professionId);
        this.func_70105_a(0.6F, 1.95F);
    }

    public void func_70938_b(int professionId) {
        this.profession = professionId;
    }

    public int func_70946_n() {
        return Math.max(this.profession % 6, 0);
    }

    public void setProfession(VillagerRegistry.VillagerProfession profession) {
        int id = VillagerRegistry.getId(profession);
        this.func_70938_b(id < 0 ? 0 : id);
    }

    public VillagerRegistry.VillagerProfession getProfessionForge() {
        VillagerRegistry.VillagerProfession profession = VillagerRegistry.getById(this.func_70946_n());
        return profession == null ? VillagerRegistry.getById(0) : profession;
    }

    public void func_70932_a_(EntityPlayer player) {
        this.field_70962_h = player;
    }

    public EntityPlayer func_70931_l_() {
        return this.field_70962_h;
    }

    public MerchantRecipeList func_70934_b(EntityPlayer player) {
        // The real villager builds its first trades for its career here.
        if (this.field_70963_i == null) {
            this.field_70963_i = new MerchantRecipeList();
        }
        return this.field_70963_i;
    }

    @Override
    public EntityVillager func_90011_a(EntityAgeable ageable) {
        // The child keeps profession 0, while the real child rolls a random one.
        return new EntityVillager(this.field_70170_p);
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // The real villager also saves its career, trades and inventory.
        compound.func_74768_a("Profession", this.profession);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.func_70938_b(compound.func_74762_e("Profession"));
    }
}
