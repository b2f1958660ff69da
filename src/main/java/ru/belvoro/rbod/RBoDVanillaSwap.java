/*
 * Puts a replacement block in the registry slot of an already registered vanilla block, under the
 * same name, and gives it a matching item. replaceBlock reads the vanilla name and item, then
 * names and registers the replacement in the Forge block registry and in GameRegistry.BLOCKS. It
 * then builds a door, snow-layer or plain block item that copies the vanilla item's translation
 * key and creative tab, and registers that item under the vanilla item's name. The name has to be
 * set before register is called.
 */
package ru.belvoro.rbod;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemDoor;
import net.minecraft.item.ItemSnow;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import ru.belvoro.rbod.compat.DoorItem;
import ru.belvoro.rbod.compat.GameRegistry;
import ru.belvoro.rbod.compat.Legacy;

/**
 * Замена ванильных блоков на наши версии с тем же именем реестра.
 */
public final class RBoDVanillaSwap {

    /**
     * Зарегистрировать {@code replacement} под именем {@code original}.
     *
     * <p>Порядок:
     * <ol>
     *   <li>Скопировать имя ванилы в replacement.</li>
     *   <li>Зарегистрировать replacement в Forge (он займёт слот ванилы).</li>
     *   <li>Зарегистрировать новый предмет для replacement вместо ванильного.</li>
     * </ol>
     *
     * @return {@code true} если форжный реестр теперь содержит replacement под именем original.
     */
    public static boolean replaceBlock(Block original, Block replacement) {
        ResourceLocation loc = original.getRegistryName();
        // With no name there is no slot to take over, so the call stops here instead of
        // registering.
        if (loc == null) throw new IllegalArgumentException("Unregistered vanilla block");

        // У двери предмет — отдельный ItemDoor, его берём из реестра предметов по тому же имени.
        Item oldItem = Item.func_150898_a(original);
        // For doors, the item is read from the item registry by the block's own name instead of
        // being taken from the block.
        if (original instanceof BlockDoor) {
            oldItem = ForgeRegistries.ITEMS.getValue(loc);
        }

        // Имя реестра задаётся до регистрации.
        replacement.setRegistryName(loc);

        ForgeRegistries.BLOCKS.register(replacement);
        GameRegistry.BLOCKS.add(replacement);

        // Any other item kind, or no item, is left as it is, and the replacement then gets no new
        // item.
        if (oldItem instanceof ItemBlock
                || oldItem instanceof ItemDoor) {
            Item newItem = (oldItem instanceof ItemDoor)
                ? new DoorItem(replacement, oldItem.func_77658_a())
                : (oldItem instanceof ItemSnow
                    ? new ItemSnow(replacement)
                    : new ItemBlock(replacement));
            if (newItem instanceof DoorItem) {
                // "wooden_door" maps to door_wood; any other name loses its last five characters,
                // so "iron_door" gives "minecraft:door_iron".
                String n = loc.func_110623_a();
                Legacy.texture(newItem,
                    "minecraft:door_" + (n.equals("wooden_door") ? "wood" : n.substring(0, n.length() - 5)));
            }
            // Переносим ключ перевода и вкладку креатива ванильного предмета.
            newItem.func_77655_b(oldItem.func_77658_a().replaceFirst("^item\\.", ""));
            newItem.func_77637_a(oldItem.func_77640_w());
            GameRegistry.registerItem(newItem,
                oldItem.getRegistryName().toString());
        }

        // Reports whether the name now resolves to the replacement; false means some other block
        // holds the slot.
        return ForgeRegistries.BLOCKS.getValue(loc) == replacement;
    }

    private RBoDVanillaSwap() {}
}
