/*
 * Gives each player a single written book of Russian tips when they log in, on the server only.
 * onPlayerLoggedIn reads a boolean flag from the player's persisted NBT compound and sets it. It
 * then builds the book with makeBook and puts it in the inventory, or drops it if there is no
 * room. The flag is written before the book is handed over, so a full inventory still counts as a
 * delivery; the dropped item is the fallback.
 */
package ru.belvoro.rbod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/**
 * Краткая памятка по моду на русском — выдаётся новичку при первом заходе.
 */
public class RBoDStarterBook {

    /**
     * Key of the boolean in the persisted compound; once it is true, that player never gets
     * another book, and changing the key would give every existing player a second one.
     */
    private static final String FLAG = "rbodStarterBook";
    private static final String TITLE = "Дневник новичка";
    private static final String AUTHOR = "RBoD";

    /**
     * One array element per book page, in order; the § codes switch bold on and off, and the hard
     * line breaks set each page's layout explicitly.
     */
    private static final String[] PAGES = {
        "§lПамятка§r\n\n"
      + "По умолчанию §lV§r\n"
      + "открывает навыки.\n"
      + "Клавиша меняется\n"
      + "в «Управлении».\n"
      + "ЛКМ - изучить,\n"
      + "зажми - двигать.\n"
      + "Колесо - масштаб.\n"
      + "Опыт тратится\n"
      + "на новые умения.\n"
      + "§lR§r - поворот плит.",

        "§lРецепты§r\n\n"
      + "Книга слева -\n"
      + "изученные крафты\n"
      + "и автозаполнение.\n"
      + "Книга справа -\n"
      + "справочник RBoD.\n"
      + "Есть поиск и\n"
      + "фильтр «только\n"
      + "доступное».\n"
      + "Клик по рецепту -\n"
      + "раскладка в сетке.",

        "§lМастерская§r\n\n"
      + "Жернов и\n"
      + "лесопилка требуют\n"
      + "навык «Механика».\n"
      + "Бревно даёт шесть\n"
      + "досок в лесопилке.\n"
      + "Воронки подают\n"
      + "сырьё и топливо,\n"
      + "забирают готовое.\n"
      + "Механизмы работают\n"
      + "независимо.",

        "§lНавыки и блоки§r\n\n"
      + "Для обычной печи\n"
      + "изучи «Плавку».\n"
      + "Для духовки и\n"
      + "кухонного стола -\n"
      + "«Готовку».\n"
      + "Цены и условия\n"
      + "есть в дереве.\n"
      + "Открой его на V\n"
      + "или своей клавише.",

        "§lНе как в ванили§r\n\n"
      + "Факел - палка и\n"
      + "уголь. Он гаснет.\n"
      + "Хлеб, печенье и\n"
      + "торт - через муку.\n"
      + "Еда не стакается.\n"
      + "Нет регенерации\n"
      + "и спавна на\n"
      + "кровати."
    };

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        EntityPlayer player = event.player;
        // Skips a missing player, a missing world and client-side worlds, so the flag and the item
        // are only touched on the server.
        if (player == null || player.field_70170_p == null || player.field_70170_p.field_72995_K) return;

        NBTTagCompound data = player.getEntityData();
        // The persisted compound is the part of entity data that Forge carries over when the
        // player respawns, so the flag survives death.
        NBTTagCompound persisted = data.func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);
        if (persisted.func_74767_n(FLAG)) return;

        persisted.func_74757_a(FLAG, true);
        // Writes the compound back into the entity data, which matters when the read returned a
        // fresh empty compound that was not yet attached.
        data.func_74782_a(EntityPlayer.PERSISTED_NBT_TAG, persisted);

        ItemStack book = makeBook();
        // Adding fails when the inventory has no room; the book is then dropped at the player
        // instead of being lost.
        if (!player.field_71071_by.func_70441_a(book)) {
            player.func_70099_a(book, 0.5F);
        }
    }

    /**
     * Builds a written book stack with a title, an author and a pages list in NBT, holding one
     * serialized text component per PAGES entry.
     */
    private static ItemStack makeBook() {
        ItemStack book = new ItemStack(Items.field_151164_bB);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("title", TITLE);
        tag.func_74778_a("author", AUTHOR);

        NBTTagList pages = new NBTTagList();
        for (String page : PAGES) {
            // текст страниц написанной книги — JSON, лепим TextComponentString
            pages.func_74742_a(new NBTTagString(
                ITextComponent.Serializer.func_150696_a(new TextComponentString(page))));
        }
        tag.func_74782_a("pages", pages);
        book.func_77982_d(tag);
        return book;
    }
}
