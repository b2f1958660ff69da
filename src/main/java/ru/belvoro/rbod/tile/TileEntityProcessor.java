/*
 * Runs a single furnace-like machine whose behaviour depends on a kind string (oven, millstone or
 * sawmill). Each tick it either burns fuel or draws drive from a powered gearbox, advances cook
 * progress, and every 200 progress points turns one input item into a result. getResultFor picks
 * the recipe, trying the kind-specific cutting, grinding or baking table before ordinary furnace
 * recipes. canSmelt checks there is room for that result before smeltItem moves items. Slot 0
 * holds input, slot 1 fuel, slot 2 output, and slots 3 to 11 form a tray that receives oil and
 * tallow; counters are exposed through numbered fields and saved to NBT with the inventory and
 * kind.
 */
package ru.belvoro.rbod.tile;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

import ru.belvoro.rbod.ArchiveFurnace;
import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.item.ModItems;
import ru.belvoro.rbod.mech.RBoDMechAddon;

public final class TileEntityProcessor extends TileEntity implements ISidedInventory, ITickable {
  /**
   * Side access maps: the top face reaches only the input slot, the four side faces only the fuel
   * slot, and the bottom face both the output and the fuel slot so leftover items can be pulled
   * from it; no face reaches the tray slots.
   */
  private static final int[] SLOTS_TOP = new int[]{0};
  private static final int[] SLOTS_SIDE = new int[]{1};
  private static final int[] SLOTS_BOTTOM = new int[]{2, 1};
  /**
   * Twelve slots, all starting empty: 0 input, 1 fuel, 2 output, 3 to 11 the tray used for oil and
   * tallow.
   */
  private final NonNullList<ItemStack> inventory = NonNullList.func_191197_a(12, ItemStack.field_190927_a);
  /**
   * Selects the recipe table and whether gearbox drive applies; the code recognises oven,
   * millstone and sawmill, and any other value gets only furnace recipes.
   */
  private String kind = "oven";
  /**
   * Ticks of fuel left, the total the current fuel started with (the divisor for the flame gauge),
   * and progress towards the next item, completed at 200.
   */
  private int burnTime;
  private int currentItemBurnTime;
  private int cookTime;
  /**
   * Cached result stack from resultFor, shared between calls; it stays null until a custom recipe
   * is first matched.
   */
  private ItemStack customResult;

  public String getKind() {
    return this.kind;
  }

  public void setKind(String kind) {
    this.kind = kind;
    // Marks the tile changed so the new kind is saved.
    this.func_70296_d();
  }

  public int getBurnTimeRemainingScaled(int scale) {
    if (scale <= 0) {
      return 0;
    } else {
      // Falls back to 200 when no fuel total is recorded, and the min caps the gauge at scale:
      // burnTime 800 of 1600 with scale 13 gives 6, while burnTime 300 against the 200 fallback
      // would give 19 and is cut to 13. Long arithmetic keeps the product from overflowing.
      int total = this.currentItemBurnTime == 0 ? 200 : this.currentItemBurnTime;
      return (int)Math.min((long)scale, (long)this.burnTime * (long)scale / (long)Math.max(1, total));
    }
  }

  public int getCookProgressScaled(int scale) {
    // Progress out of the fixed 200-point cycle: cookTime 100 with scale 24 gives 12.
    return scale <= 0 ? 0 : (int)((long)this.cookTime * (long)scale / 200L);
  }

  public boolean isBurning() {
    return this.burnTime > 0;
  }

  /**
   * Numbered fields 0, 1 and 2 are burn time, item burn time and cook time, matching the count of
   * 3 reported further down; unknown ids read 0.
   */
  public int func_174887_a_(int id) {
    switch (id) {
      case 0:
        return this.burnTime;
      case 1:
        return this.currentItemBurnTime;
      case 2:
        return this.cookTime;
      default:
        return 0;
    }
  }

  /**
   * Writes are clamped: both burn counters are kept non-negative and cook time stays within
   * 0..200, so bad synced or saved numbers cannot push the gauges out of range; unknown ids are
   * ignored.
   */
  public void func_174885_b(int id, int value) {
    switch (id) {
      case 0:
        this.burnTime = Math.max(0, value);
        break;
      case 1:
        this.currentItemBurnTime = Math.max(0, value);
        break;
      case 2:
        this.cookTime = Math.max(0, Math.min(200, value));
        break;
      default:
        return;
    }

  }

  public void func_73660_a() {
    // Remembered so that a flip between burning and not burning can trigger a save at the end.
    boolean wasBurning = this.burnTime > 0;
    // Progress step per tick, also used as the burn drain; ArchiveFurnace derives it from the
    // world, the position and the current fuel stack.
    int speed = ArchiveFurnace.processSpeed(this.field_145850_b, this.field_174879_c, this.inventory.get(1));
    boolean drive = this.isMechanicallyPowered();
    // A powered gearbox keeps the machine running without fuel
    if (drive && this.burnTime < 10) {
      // Topping both counters up to 10 keeps the flame gauge lit while driven; because cooking
      // also accepts drive directly, no fuel is pulled in that state.
      this.currentItemBurnTime = 10;
      this.burnTime = 10;
    }

    if (this.burnTime > 0) {
      // Drains by speed on both client and server, never below zero.
      this.burnTime = Math.max(0, this.burnTime - speed);
    }

    // Fuel use, cooking and item changes happen only on the server side of the world.
    if (!this.field_145850_b.field_72995_K) {
      boolean changed = false;
      // New fuel is taken only when undriven, out of burn time, and a recipe has room for its
      // result, so fuel is not spent on a blocked machine.
      if (!drive && this.burnTime == 0 && this.canSmelt()) {
        this.burnTime = TileEntityFurnace.func_145952_a(this.inventory.get(1));
        this.currentItemBurnTime = this.burnTime;
        // An item that gives no burn time is left in place.
        if (this.burnTime > 0 && !this.inventory.get(1).func_190926_b()) {
          changed = true;
          ItemStack fuel = this.inventory.get(1);
          // The container item is read before shrinking, because once the last item is removed the
          // stack is empty; when it empties, the container takes its place in the fuel slot.
          ItemStack container = fuel.func_77973_b().getContainerItem(fuel);
          fuel.func_190918_g(1);
          if (fuel.func_190926_b()) {
            this.inventory.set(1, Legacy.stack(container));
          }
        }
      }

      // Progress needs either drive or burn time, plus a valid recipe; any stall resets progress
      // to zero, so partial work is lost. With speed 2, an item finishes after 100 ticks.
      if ((drive || this.burnTime > 0) && this.canSmelt()) {
        this.cookTime += speed;
        if (this.cookTime >= 200) {
          // Overshoot beyond 200 is dropped rather than carried into the next item.
          this.cookTime = 0;
          this.smeltItem();
          changed = true;
        }
      } else {
        this.cookTime = 0;
      }

      // Saves when an item moved or the burning state changed.
      if (changed || wasBurning != this.burnTime > 0) {
        this.func_70296_d();
      }
    }

  }

  /** Millstones and sawmills run when an adjacent gearbox (not above) has its powered bit set. */
  public boolean isMechanicallyPowered() {
    Block gearbox = RBoDMechAddon.gearbox;
    // Only the millstone and sawmill kinds take drive, and only when the gearbox block is
    // registered and the tile has a world.
    if (this.field_145850_b != null && gearbox != null && ("millstone".equals(this.kind) || "sawmill".equals(this.kind))) {
      EnumFacing[] sides = EnumFacing.values();
      int count = sides.length;

      for(int i = 0; i < count; ++i) {
        EnumFacing side = sides[i];
        if (side != EnumFacing.UP) {
          BlockPos neighbor = this.field_174879_c.func_177972_a(side);
          // Neighbours the world does not report as loaded are skipped.
          if (this.field_145850_b.func_175667_e(neighbor)) {
            IBlockState state = this.field_145850_b.func_180495_p(neighbor);
            // Bit 1 of the gearbox metadata is the powered flag; any one matching side is enough.
            if (state.func_177230_c() == gearbox && (gearbox.func_176201_c(state) & 1) != 0) {
              return true;
            }
          }
        }
      }

      return false;
    } else {
      return false;
    }
  }

  /**
   * Answers whether one more item can be processed now without overflowing; the oil press path
   * checks the tray for a usable stack instead of the output slot.
   */
  private boolean canSmelt() {
    if (this.inventory.get(0).func_190926_b()) {
      return false;
    } else {
      ItemStack result = this.getResult();
      if (!Legacy.empty(result) && result.func_190916_E() > 0) {
        if (this.isOilPress(result)) {
          return this.bucketForOil() >= 0;
        } else {
          // A result larger than 64 or than its own max stack size can never be stored, and it
          // blocks the machine.
          int limit = Math.min(this.func_70297_j_(), result.func_77976_d());
          if (result.func_190916_E() > limit) {
            return false;
          } else {
            ItemStack output = this.inventory.get(2);
            if (output.func_190926_b()) {
              return true;
            } else if (output.func_77969_a(result) && ItemStack.func_77970_a(output, result)) {
              limit = Math.min(limit, output.func_77976_d());
              return output.func_190916_E() <= limit - result.func_190916_E();
            } else {
              return false;
            }
          }
        }
      } else {
        return false;
      }
    }
  }

  private void smeltItem() {
    // Rechecked so that the method does nothing if called when nothing fits.
    if (this.canSmelt()) {
      ItemStack result = this.getResult();
      if (this.isOilPress(result)) {
        // Oil goes into a bucket from the tray slots
        int slot = this.bucketForOil();
        ItemStack buckets = this.inventory.get(slot);
        buckets.func_190918_g(1);
        // If shrinking emptied the slot, the oil takes its place; otherwise it goes to the first
        // empty tray slot, which bucketForOil required to exist for stacks above one. The copy
        // keeps the shared cached result out of the inventory.
        this.inventory.set(buckets.func_190926_b() ? slot : this.emptyTraySlot(), result.func_77946_l());
      } else {
        if (this.inventory.get(2).func_190926_b()) {
          // Copied for the same reason: the result can be the cached customResult instance.
          this.inventory.set(2, result.func_77946_l());
        } else {
          this.inventory.get(2).func_190917_f(result.func_190916_E());
        }

        // Only these three results in an oven yield tallow as a by-product.
        if ("oven".equals(this.kind) && (result.func_77973_b() == Items.field_151083_be || result.func_77973_b() == Items.field_151157_am || result.func_77973_b() == Items.field_151077_bg)) {
          this.collectTallow();
        }
      }

      this.inventory.get(0).func_190918_g(1);
      // Shrinking the last input leaves an empty stack, which is replaced with the shared empty
      // stack.
      if (this.inventory.get(0).func_190926_b()) {
        this.inventory.set(0, ItemStack.field_190927_a);
      }

    }
  }

  private boolean isOilPress(ItemStack result) {
    return "millstone".equals(this.kind) && result.func_77973_b() == ModItems.sunflowerOil;
  }

  /**
   * Returns the first empty tray slot from index 3, or -1 if the tray is full.
   */
  private int emptyTraySlot() {
    for(int i = 3; i < this.inventory.size(); ++i) {
      if (this.inventory.get(i).func_190926_b()) {
        return i;
      }
    }

    return -1;
  }

  /**
   * A tray stack of field_151133_ar qualifies if it holds exactly one, since the oil can then
   * replace it, or if a free tray slot can take the oil. For example, a stack of 3 with no empty
   * tray slot is skipped. Returns the first qualifying index or -1.
   */
  private int bucketForOil() {
    int free = this.emptyTraySlot();

    for(int i = 3; i < this.inventory.size(); ++i) {
      ItemStack stack = this.inventory.get(i);
      if (stack.func_77973_b() == Items.field_151133_ar && (stack.func_190916_E() == 1 || free >= 0)) {
        return i;
      }
    }

    return -1;
  }

  /**
   * Scans only tray slots 3 to 9 and stops at the first empty slot, which gets 1 to 4 tallow, or
   * at the first non-full tallow stack, which grows by 0 to 4 capped at its max (62 of 64 with a
   * roll of 4 gains 2). Other items are stepped over, and if no slot qualifies, no tallow is made.
   */
  private void collectTallow() {
    for(int i = 3; i < 10; ++i) {
      ItemStack stack = this.inventory.get(i);
      if (stack.func_190926_b()) {
        this.inventory.set(i, new ItemStack(ModItems.tallow, 1 + this.field_145850_b.field_73012_v.nextInt(4)));
        return;
      }

      if (stack.func_77973_b() == ModItems.tallow && stack.func_190916_E() < stack.func_77976_d()) {
        stack.func_190917_f(Math.min(stack.func_77976_d() - stack.func_190916_E(), this.field_145850_b.field_73012_v.nextInt(5)));
        return;
      }
    }

  }

  private ItemStack getResult() {
    return this.getResultFor(this.inventory.get(0));
  }

  /**
   * Lets callers test any stack against the same recipe rules without touching the inventory.
   */
  public boolean hasRecipe(ItemStack input) {
    ItemStack result = this.getResultFor(input);
    return !Legacy.empty(result) && result.func_190916_E() > 0;
  }

  private ItemStack getResultFor(ItemStack input) {
    if (Legacy.empty(input)) {
      return null;
    } else if (input.func_77973_b() == Item.func_150898_a(Blocks.field_150335_W)) {
      return null;
    } else {
      // Sawmill cutting applies regardless of config, while grinding and baking need
      // RBoDConfig.millOven. Anything unmatched falls through to the furnace recipe table, so
      // every kind also smelts.
      if ("sawmill".equals(this.kind)) {
        ItemStack cut = this.cutting(input);
        if (!Legacy.empty(cut)) {
          return cut;
        }
      }

      if (RBoDConfig.millOven) {
        if ("millstone".equals(this.kind)) {
          ItemStack ground = this.grinding(input);
          if (!Legacy.empty(ground)) {
            return ground;
          }
        } else if ("oven".equals(this.kind)) {
          ItemStack baked = this.baking(input);
          if (!Legacy.empty(baked)) {
            return baked;
          }
        }
      }

      return FurnaceRecipes.func_77602_a().func_151395_a(input);
    }
  }

  private ItemStack cutting(ItemStack in) {
    if (Legacy.empty(in)) {
      return null;
    } else {
      Block block = Block.func_149634_a(in.func_77973_b());
      if (block == Blocks.field_150364_r) {
        // The low two damage bits pick the output damage, 0 to 3 here and 4 to 7 for the second
        // block, so input damage 5 gives 1 or 5; each input yields six.
        return this.resultFor(Item.func_150898_a(Blocks.field_150344_f), 6, in.func_77960_j() & 3);
      } else if (block == Blocks.field_150363_s) {
        return this.resultFor(Item.func_150898_a(Blocks.field_150344_f), 6, 4 + (in.func_77960_j() & 3));
      } else {
        // When enabled, field_150344_f is cut into one RBoDMod.boards item.
        return block == Blocks.field_150344_f && RBoDConfig.blockBoards && RBoDMod.boards != null ? this.resultFor(Item.func_150898_a(RBoDMod.boards), 1, 0) : null;
      }
    }
  }

  private ItemStack grinding(ItemStack in) {
    if (Legacy.empty(in)) {
      return null;
    } else if (in.func_77973_b() == Items.field_151015_O) {
      return this.resultFor(ModItems.flour, 1, 0);
    } else if (in.func_77973_b() == Items.field_151120_aE) {
      return this.resultFor(Items.field_151102_aT, 1, 0);
    } else {
      Block block = Block.func_149634_a(in.func_77973_b());
      if (block == Blocks.field_150347_e) {
        return this.resultFor(Item.func_150898_a(Blocks.field_150351_n), 1, 0);
      } else if (block == Blocks.field_150398_cm && in.func_77960_j() == 0 && ModItems.sunflowerOil != null) {
        return this.resultFor(ModItems.sunflowerOil, 1, 0);
      } else if (block == Blocks.field_150351_n) {
        return this.resultFor(Item.func_150898_a(Blocks.field_150354_m), 1, 0);
      } else {
        // One field_151103_aS grinds into four field_151100_aR at damage 15.
        return in.func_77973_b() == Items.field_151103_aS ? this.resultFor(Items.field_151100_aR, 4, 15) : null;
      }
    }
  }

  private ItemStack baking(ItemStack in) {
    if (Legacy.empty(in)) {
      return null;
    } else if (in.func_77973_b() == Item.func_150898_a(Blocks.field_150434_aF)) {
      return this.resultFor(Items.field_151100_aR, 1, 2);
    } else {
      // Both field_151015_O and dough bake into one field_151025_P.
      return in.func_77973_b() != Items.field_151015_O && in.func_77973_b() != ModItems.dough ? null : this.resultFor(Items.field_151025_P, 1, 0);
    }
  }

  /** Reuses the cached result stack while it still matches the requested item, count and damage. */
  private ItemStack resultFor(Item item, int count, int damage) {
    // The cached stack is compared on item, count and damage and rebuilt on any difference, so
    // callers must copy it before putting it in a slot or changing it.
    if (Legacy.empty(this.customResult) || this.customResult.func_77973_b() != item || this.customResult.func_190916_E() != count || this.customResult.func_77960_j() != damage) {
      this.customResult = new ItemStack(item, count, damage);
    }

    return this.customResult;
  }

  public int func_70302_i_() {
    return this.inventory.size();
  }

  private boolean validSlot(int slot) {
    return slot >= 0 && slot < this.inventory.size();
  }

  public ItemStack func_70301_a(int slot) {
    // Out-of-range indices read as the empty stack rather than throwing.
    return this.validSlot(slot) ? this.inventory.get(slot) : ItemStack.field_190927_a;
  }

  public ItemStack func_70298_a(int slot, int amount) {
    // Marks the tile changed only when something was actually taken.
    ItemStack stack = ItemStackHelper.func_188382_a(this.inventory, slot, amount);
    if (!stack.func_190926_b()) {
      this.func_70296_d();
    }

    return stack;
  }

  public ItemStack func_70304_b(int slot) {
    ItemStack stack = ItemStackHelper.func_188383_a(this.inventory, slot);
    if (!stack.func_190926_b()) {
      this.func_70296_d();
    }

    return stack;
  }

  public void func_70299_a(int slot, ItemStack stack) {
    if (this.validSlot(slot)) {
      this.inventory.set(slot, Legacy.stack(stack));
      // Counts above 64 are trimmed after storing.
      if (!Legacy.empty(stack) && stack.func_190916_E() > this.func_70297_j_()) {
        stack.func_190920_e(this.func_70297_j_());
      }

      this.func_70296_d();
    }
  }

  public String func_70005_c_() {
    return "container.rbod." + this.kind;
  }

  public boolean func_145818_k_() {
    return false;
  }

  public int func_70297_j_() {
    return 64;
  }

  public boolean func_70300_a(EntityPlayer player) {
    // Usable while this exact tile is still at its position and the player is within 8 blocks of
    // its centre (64 is the squared distance).
    return this.field_145850_b.func_175625_s(new BlockPos(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p())) == this && player.func_70092_e((double)this.func_174877_v().func_177958_n() + 0.5D, (double)this.func_174877_v().func_177956_o() + 0.5D, (double)this.func_174877_v().func_177952_p() + 0.5D) <= 64.0D;
  }

  public void func_174889_b(EntityPlayer player) {
  }

  public void func_174886_c(EntityPlayer player) {
  }

  public boolean func_94041_b(int slot, ItemStack stack) {
    // Slot 2 never accepts items, the fuel slot takes only what TileEntityFurnace counts as fuel,
    // and the input and tray slots take any non-empty stack.
    return !Legacy.empty(stack) && (slot == 0 || slot == 1 && TileEntityFurnace.func_145954_b(stack) || slot >= 3 && slot < this.inventory.size());
  }

  public int[] getAccessibleSlotsFromSide(int side) {
    // Side 0 is down and side 1 is up; all other values are the horizontal faces.
    return side == 0 ? SLOTS_BOTTOM : (side == 1 ? SLOTS_TOP : SLOTS_SIDE);
  }

  public boolean canInsertItem(int slot, ItemStack stack, int side) {
    // Insertion needs both the slot rule and the right face: the top feeds the input slot and the
    // horizontal faces feed the fuel slot.
    return this.func_94041_b(slot, stack) && (side == 1 && slot == 0 || side >= 2 && side <= 5 && slot == 1);
  }

  public boolean canExtractItem(int slot, ItemStack stack, int side) {
    // Extraction works only from below: any output, or a field_151133_ar stack left in the fuel
    // slot.
    return side == 0 && !Legacy.empty(stack) && (slot == 2 || slot == 1 && stack.func_77973_b() == Items.field_151133_ar);
  }

  public void func_145839_a(NBTTagCompound tag) {
    super.func_145839_a(tag);
    // Cleared first because the loader fills only the slots present in the tag, so old contents
    // would otherwise survive.
    this.inventory.clear();
    // Routed through the field setter so saved counters get the same clamping.
    this.func_174885_b(0, tag.func_74762_e("BurnTime"));
    this.func_174885_b(1, tag.func_74762_e("BurnItemTime"));
    this.func_174885_b(2, tag.func_74762_e("CookTime"));
    String storedKind = tag.func_74779_i("ProcessorKind");
    // A missing or blank kind keeps the current one, which defaults to oven.
    if (!storedKind.isEmpty()) {
      this.kind = storedKind;
    }

    ItemStackHelper.func_191283_b(tag, this.inventory);
  }

  public NBTTagCompound func_189515_b(NBTTagCompound tag) {
    super.func_189515_b(tag);
    tag.func_74768_a("BurnTime", this.burnTime);
    tag.func_74768_a("CookTime", this.cookTime);
    tag.func_74768_a("BurnItemTime", this.currentItemBurnTime);
    tag.func_74778_a("ProcessorKind", this.kind);
    ItemStackHelper.func_191282_a(tag, this.inventory);
    return tag;
  }

  public int[] func_180463_a(EnumFacing face) {
    return this.getAccessibleSlotsFromSide(face.func_176745_a());
  }

  public boolean func_180462_a(int slot, ItemStack stack, EnumFacing face) {
    return this.canInsertItem(slot, stack, face.func_176745_a());
  }

  public boolean func_180461_b(int slot, ItemStack stack, EnumFacing face) {
    return this.canExtractItem(slot, stack, face.func_176745_a());
  }

  /**
   * The update tag is the full save, so clients receive the kind, the counters and the inventory.
   */
  public NBTTagCompound func_189517_E_() {
    return this.func_189515_b(new NBTTagCompound());
  }

  public boolean func_191420_l() {
    for(int i = 0; i < this.func_70302_i_(); ++i) {
      if (!Legacy.empty(this.func_70301_a(i))) {
        return false;
      }
    }

    return true;
  }

  public ITextComponent func_145748_c_() {
    return new TextComponentString(this.func_70005_c_());
  }

  public int func_174890_g() {
    // Matches the three field ids handled by the accessors.
    return 3;
  }

  public void func_174888_l() {
    // Clears every slot, tray included.
    this.inventory.clear();
    this.func_70296_d();
  }
}
