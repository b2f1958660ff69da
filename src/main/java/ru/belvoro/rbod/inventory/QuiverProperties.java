/*
 * Stores each player's single quiver item as extended entity properties looked up under ID. The
 * one-slot inventory is shared with the quiver slot in ContainerQuiverPlayer. Save and load
 * round-trip the item through a sub-compound under NBT_KEY.
 */
package ru.belvoro.rbod.inventory;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.IExtendedEntityProperties;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyProperties;
import ru.belvoro.rbod.item.ModItems;

public class QuiverProperties implements IExtendedEntityProperties {

  public static final String ID = "rbod_quiver";
  private static final String NBT_KEY = "RBoDQuiver";

  private final InventoryBasic inventory = new InventoryBasic("quiver", false, 1);

  @Override
  public void init(Entity entity, World world) { }

  public static QuiverProperties get(EntityPlayer player) {
    return (QuiverProperties) LegacyProperties.get(player, ID);
  }

  public static boolean hasQuiver(EntityPlayer player) {
    QuiverProperties props = get(player);
    // A player with no registered properties counts as having no quiver.
    if (props == null)
      return false;
    ItemStack stack = props.getInventory().func_70301_a(0);
    return !Legacy.empty(stack) && stack.func_77973_b() == ModItems.quiver;
  }

  public IInventory getInventory() {
    return inventory;
  }

  @Override
  public void saveNBTData(NBTTagCompound compound) {
    NBTTagCompound tag = new NBTTagCompound();
    ItemStack stack = inventory.func_70301_a(0);
    if (!Legacy.empty(stack))
      stack.func_77955_b(tag);
    compound.func_74782_a(NBT_KEY, tag);
  }

  @Override
  public void loadNBTData(NBTTagCompound compound) {
    // A null compound loads as an empty tag, and an empty tag gives a null stack passed to
    // Legacy.stack rather than building an ItemStack from nothing.
    NBTTagCompound tag = !(compound != null) ? new NBTTagCompound() : compound.func_74775_l(NBT_KEY);
    inventory.func_70299_a(0, Legacy.stack(tag.func_82582_d() ? null : new ItemStack(tag)));
  }
}
