/*
 * Steel blank for smithing that is heated at lava and cools over time, with damage value 1 marking
 * the hot form. heatAtLava splits one blank off the held stack, stamps it through SteelWork.heat
 * with the current Smithing time and stores the remainder back into the inventory. Hot blanks,
 * whether held or lying as dropped entities, are checked against that time and turned cold through
 * SteelWork. Stack limit, name, icon and tooltip all read the same damage value, and the stack
 * limit and tooltip also read SteelWork.progress.
 */
package ru.belvoro.rbod.item;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.IIconRegister;
import ru.belvoro.rbod.compat.client.LegacyItemVisual;
import ru.belvoro.rbod.smithing.Smithing;
import ru.belvoro.rbod.smithing.SteelWork;

public final class ItemSteelBlank extends Item implements LegacyItemVisual {
    /**
     * These icons exist only on the client; registerIcons fills them and getIconFromDamage chooses
     * between them.
     */
    @SideOnly(Side.CLIENT)
    protected TextureAtlasSprite itemIcon;

    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite hotIcon;

    public ItemSteelBlank() {
        func_77655_b("steelBlank");
        Legacy.texture(this, "rbod:steel_blank");
        func_77637_a(CreativeTabs.field_78035_l);
        func_77627_a(true);
        func_77625_d(16);
    }

    public int getItemStackLimit(ItemStack stack) {
        // Only cold blanks with no progress stack to 16. A hot blank, or one with any progress, is
        // limited to 1: damage 0 with progress 3 gives 1.
        return stack.func_77960_j() == 0 && SteelWork.progress(stack) == 0 ? 16 : 1;
    }

    public String func_77667_c(ItemStack stack) {
        // Any damage value other than 1 uses the cold name.
        return stack.func_77960_j() == 1 ? "item.steelBlankHot" : "item.steelBlank";
    }

    public ItemStack heatAtLava(ItemStack stack, World world, EntityPlayer player) {
        // Nothing happens when field_72995_K is true, when the stack is empty, or when the stack
        // is not the very object returned by player.func_184614_ca().
        if (world.field_72995_K || stack.func_190916_E() <= 0 || player.func_184614_ca() != stack) {
            return stack;
        }
        // The ray trace is run with true, and only a block hit goes on.
        RayTraceResult result = this.func_77621_a(world, player, true);

        if (result == null || result.field_72313_a != RayTraceResult.Type.BLOCK) {
            return stack;
        }
        int x = result.func_178782_a().func_177958_n();
        int y = result.func_178782_a().func_177956_o();
        int z = result.func_178782_a().func_177952_p();

        // The hit block must be loaded, its default state's material must be
        // Material.field_151587_i with metadata 0, and the player must pass both permission checks
        // on that position.
        if (world.func_175667_e(new BlockPos(x, y, z)) && world.func_180495_p(new BlockPos(x, y, z)).func_177230_c().func_176223_P().func_185904_a() == Material.field_151587_i
                && Legacy.meta(world, x, y, z) == 0 && world.func_175660_a(player, new BlockPos(x, y, z))
                && player.func_175151_a(new BlockPos(x, y, z), EnumFacing.func_82600_a(result.field_178784_b.func_176745_a()), Legacy.stack(stack))) {
            // The remainder is stored first; a stack of 5 leaves 4. If it does not fit, the player
            // is told and the original stack comes back, so nothing is heated or lost.
            ItemStack partial = stack.func_77946_l();
            partial.func_190918_g(1);

            if (!SteelWork.store(player.field_71071_by, partial, player.field_71071_by.field_70461_c)) {
                Smithing.tell(player, "space");
                return stack;
            }
            // A separate copy of size 1 becomes the hot blank, so heating never touches the stored
            // remainder.
            ItemStack heated = stack.func_77946_l();
            heated.func_190920_e(1);
            SteelWork.heat(heated, Smithing.now(world));
            // The heated blank is written into slot field_70461_c, replacing what was there.
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, Legacy.stack(heated));
            player.field_71071_by.func_70296_d();
            Legacy.playSoundAtEntity(world, player, "random.fizz", 0.35F, 1.25F);
            Smithing.sparks(world, x + 0.5D, y + 0.9D, z + 0.5D, true);
            return heated;
        } else {
            return stack;
        }
    }

    public void func_77663_a(ItemStack stack, World world, Entity holder, int slot, boolean active) {
        // Only damage-1 stacks are checked, and the holder's inventory is flagged only when
        // coolIfNeeded returns true and the holder is a player.
        if (!world.field_72995_K && stack.func_77960_j() == 1 && SteelWork.coolIfNeeded(stack, Smithing.now(world)) && holder instanceof EntityPlayer) {
            ((EntityPlayer) holder).field_71071_by.func_70296_d();
        }
    }

    public boolean onEntityItemUpdate(EntityItem entity) {
        if (!entity.field_70170_p.field_72995_K) {
            ItemStack stack = entity.func_92059_d();

            // When isHot is false, a cooled copy replaces the entity's stack instead of the stack
            // being changed in place.
            if (stack.func_77960_j() == 1) {
                long now = Smithing.now(entity.field_70170_p);
                if (!SteelWork.isHot(stack, now)) {
                    ItemStack cold = stack.func_77946_l();
                    SteelWork.coolIfNeeded(cold, now);
                    entity.func_92058_a(cold);
                }
            }
        }
        // This always returns false, whether or not the blank cooled.
        return false;
    }

    public boolean doesSneakBypassUse(World world, int x, int y, int z, EntityPlayer player) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Smithing.anvil;
    }

    @SideOnly(Side.CLIENT)
    public void registerIcons(IIconRegister register) {
        this.itemIcon = register.registerIcon("rbod:steel_blank");
        this.hotIcon = register.registerIcon("rbod:steel_blank_hot");
    }

    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getIconFromDamage(int damage) {
        // Any damage value other than 1 shows the cold icon.
        return damage == 1 ? this.hotIcon : this.itemIcon;
    }

    @SideOnly(Side.CLIENT)
    public void addInformation(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {
        lines.add(I18n.func_74838_a(stack.func_77960_j() == 1 ? "rbod.smithing.tip.hot" : "rbod.smithing.tip.cold"));
        // Progress is shown against Smithing.STRIKES.
        lines.add(I18n.func_74837_a("rbod.smithing.tip.work", SteelWork.progress(stack), Integer.valueOf(Smithing.STRIKES)));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> lines, ITooltipFlag flags) {
        addInformation(stack, Minecraft.func_71410_x().field_71439_g, lines, flags.func_194127_a());
    }

    public boolean doesSneakBypassUse(ItemStack stack, IBlockAccess world, BlockPos pos, EntityPlayer player) {
        return world.func_180495_p(pos).func_177230_c() == Smithing.anvil;
    }
}
