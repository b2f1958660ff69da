/*
 * Holds the table of per-item level prices, charges them when crafted output is taken and records
 * one-time purchases in each player's entity NBT. The prices are read once from a bundled CSV into
 * a list and a by-item map. When a workbench container opens, install replaces its result slot
 * with StudySlot: the slot blocks taking output the player can't afford and calls pay when it is
 * taken. buy charges a one-time price up front. snapshot and receive move the learned set as a
 * bitset by price index, and clone carries it across player cloning.
 */
package ru.belvoro.rbod.inventory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.net.CraftingStudyNetwork;
import ru.belvoro.rbod.skills.SkillExperience;

/**
 * Crafting access paid for in experience levels.
 * <p>A craftable item may have a price in levels. One-time prices are remembered per player
 * and item; recurring prices are paid on every craft.
 * </p>
 * <p>Crafting is handled by the vanilla layer server-side,
 * the result slot of workbench containers is wrapped so output cannot be taken without enough levels.
 * </p>
 */
public final class CraftingStudy {
  private static final String KEY = "rbodCrafts";
  private static final List<CraftingStudy> PRICES = new ArrayList<>();
  /**
   * If an item appears twice in the CSV, this map keeps the later row, while PRICES keeps both.
   */
  private static final Map<ResourceLocation, CraftingStudy> BY_ITEM = new HashMap<>();

  /**
   * Taken from the list size before the constructor's caller adds the price, so it equals the
   * row's position in the CSV; both sides must load the same file for bit indexes to match.
   */
  public final int index = PRICES.size();
  public final int levels;
  public final boolean recurring;
  private final ResourceLocation item;

  static {
    // Each line is item,levels, with an optional third field that marks the price as recurring. A
    // line with fewer than two fields or a non-numeric level fails class initialisation.
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
        CraftingStudy.class.getResourceAsStream("/assets/rbod/crafting_costs.csv"),
        StandardCharsets.US_ASCII))) {
      String line;
      while ((line = reader.readLine()) != null) {
        final String[] parts = line.split(",");
        final CraftingStudy price = new CraftingStudy(parts[0], Integer.parseInt(parts[1]), parts.length == 3);
        PRICES.add(price);
        BY_ITEM.put(price.item, price);
      }
    } catch (final IOException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  private CraftingStudy(final String itemName, final int levels, final boolean recurring) {
    this.item = new ResourceLocation(itemName);
    this.levels = levels;
    this.recurring = recurring;
  }

  /** The total count of prices. */
  public static int count() {
    return PRICES.size();
  }

  /** The price at the given index, or null if the index is out of range. */
  public static CraftingStudy byIndex(final int index) {
    return index >= 0 && index < count() ? PRICES.get(index) : null;
  }

  /** Returns the price of the item if any exist or null if it's freely craftable. */
  public static CraftingStudy price(final ItemStack stack) {
    return stack.func_190926_b() ? null : BY_ITEM.get(stack.func_77973_b().getRegistryName());
  }

  /** Whether the player has purchased the right to craft this; always false for recurring prices. */
  public boolean learned(final EntityPlayer p) {
    // Learned one-time prices are booleans keyed by item name inside the KEY compound; a missing
    // compound or key reads as false.
    return !this.recurring && p.getEntityData().func_74775_l(KEY).func_74767_n(this.item.toString());
  }

  /** {@link #levels} for the player to buy, 0 if already bought or in creative mode. */
  public int due(final EntityPlayer p) {
    return p.field_71075_bZ.field_75098_d || this.learned(p) ? 0 : this.levels;
  }

  /** Takes the cost in levels on the server and records one-time purchases. */
  private void pay(final EntityPlayer p) {
    final int cost = this.due(p);
    // Does nothing on the client, at zero cost, or when the player lacks the levels; callers check
    // affordability first.
    if (cost == 0 || p.field_70170_p.field_72995_K || cost > p.field_71068_ca) {
      return;
    }
    p.func_82242_a(-cost);
    // After levels are removed, the total experience field is reset from SkillExperience.current.
    p.field_71067_cb = SkillExperience.current(p);

    // Only one-time prices are stored and synced; recurring ones are charged again on every craft.
    if (!this.recurring) {
      final NBTTagCompound known = p.getEntityData().func_74775_l(KEY);
      known.func_74757_a(this.item.toString(), true);
      p.getEntityData().func_74782_a(KEY, known);

      if (p instanceof EntityPlayerMP) {
        CraftingStudyNetwork.sync((EntityPlayerMP) p);
      }
    }
  }

  /** One bit per price index, set when the player has learned it. */
  public static BitSet snapshot(final EntityPlayer player) {
    final BitSet bits = new BitSet();
    for (final CraftingStudy price : PRICES) {
      if (price.learned(player)) {
        bits.set(price.index);
      }
    }

    return bits;
  }

  /** Replaces the player's learned prices with those set in the given bits. */
  public static void receive(final EntityPlayer p, final BitSet bits) {
    final NBTTagCompound known = new NBTTagCompound();
    for (final CraftingStudy price : PRICES) {
      // The whole KEY compound is replaced, so learned entries absent from the bits are dropped
      // and bits on recurring prices are ignored.
      if (bits.get(price.index) && !price.recurring) {
        known.func_74757_a(price.item.toString(), true);
      }
    }
    p.getEntityData().func_74782_a(KEY, known);
  }

  /** Try to buy access to the recipe by index for the open crafting table. */
  public static boolean buy(final EntityPlayer p, final int window, final int index) {
    final CraftingStudy price = byIndex(index);
    // Accepts only a server-side request for the currently open workbench window that is still
    // usable by a living player, for an existing one-time price not yet owned and affordable.
    if (p.field_70170_p.field_72995_K || !(p.field_71070_bA instanceof ContainerWorkbench) || p.field_71070_bA.field_75152_c != window || !p
        .func_70089_S() || !p.field_71070_bA.func_75145_c(p) || price == null || price.recurring || price.due(p) <= 0 || price.levels > p.field_71068_ca) {
      return false;
    }
    // The price must also belong to some registered recipe owned by the same station as the open
    // container; otherwise nothing is charged.
    for (final IRecipe recipe : CraftingManager.field_193380_a) {
      if (StationRecipes.owner(recipe) == StationRecipes.of(p.field_71070_bA) && price(recipe.func_77571_b()) == price) {
        price.pay(p);
        return true;
      }
    }
    return false;
  }

  public static final class OpenHandler {
    @SubscribeEvent
    public void clone(final PlayerEvent.Clone event) {
      final NBTTagCompound old = event.getOriginal().getEntityData();
      // Type 10 is an NBT compound; the copy keeps the new player's tag separate from the old one.
      if (old.func_150297_b(KEY, 10)) {
        event.getEntityPlayer().getEntityData().func_74782_a(KEY, old.func_74775_l(KEY).func_74737_b());
      }
    }

    @SubscribeEvent
    public void open(final PlayerContainerEvent.Open event) {
      // Syncs only when install actually replaced the slot.
      if (install(event.getEntityPlayer(), event.getContainer()) && event.getEntityPlayer() instanceof EntityPlayerMP) {
        CraftingStudyNetwork.sync((EntityPlayerMP) event.getEntityPlayer());
      }
    }
  }

  public static boolean install(final EntityPlayer player, final Container container) {
    if (!(container instanceof ContainerWorkbench)) {
      return false;
    }

    final Slot old = container.func_75139_a(0);
    // The exact-class check skips a result slot that is already a StudySlot or any other subclass,
    // so reopening never wraps twice.
    if (old.getClass() != SlotCrafting.class) {
      return false;
    }

    final ContainerWorkbench table = (ContainerWorkbench) container;
    final StudySlot slot = new StudySlot(player, table, old);
    // Keeps the container's index for the slot so slot packets and clicks still address position
    // 0.
    slot.field_75222_d = old.field_75222_d;
    table.field_75151_b.set(0, slot);
    return true;
  }

  /** Crafting result slot that refuses taking output the player cannot pay for. */
  private static final class StudySlot extends SlotCrafting {
    private final EntityPlayer player;
    private ItemStack quickMove = ItemStack.field_190927_a;

    StudySlot(final EntityPlayer player, final ContainerWorkbench table, final Slot old) {
      super(player, table.field_75162_e, table.field_75160_f, old.getSlotIndex(), old.field_75223_e, old.field_75221_f);
      this.player = player;
    }

    @Override
    public boolean func_82869_a(final EntityPlayer p) {
      final CraftingStudy price = price(this.func_75211_c());
      // A free item, or one whose due price fits within the player's current levels, can be taken.
      return super.func_82869_a(p) && (price == null || price.due(p) <= p.field_71068_ca);
    }

    @Override
    public boolean func_75216_d() {
      // Reporting no stack when unaffordable also keeps shift-click from pulling the output.
      return super.func_75216_d() && this.func_82869_a(this.player);
    }

    @Override
    public void func_75220_a(final ItemStack remaining, final net.minecraft.item.ItemStack original) {
      // Keeps the pre-merge stack: after a full shift-click merge the stack passed to onTake can
      // be empty, and pricing an empty stack returns null.
      this.quickMove = original.func_77946_l();
      super.func_75220_a(remaining, original);
    }

    @Override
    public net.minecraft.item.ItemStack func_190901_a(final EntityPlayer p, final ItemStack stack) {
      // The stored stack is used once and cleared, so a later normal click prices its own stack.
      final CraftingStudy price = price(this.quickMove.func_190926_b() ? stack : this.quickMove);
      this.quickMove = ItemStack.field_190927_a;
      if (price != null) {
        price.pay(p);
      }
      return super.func_190901_a(p, stack);
    }
  }
}
