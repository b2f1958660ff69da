/*
 * Replaces the crafting table screen with one that can open a paged, searchable panel of recipes
 * beside the table. It can also mark which recipes the inventory can make and show a chosen
 * recipe's ingredients as faded hints in the grid. Screen setup and every panel toggle run layout,
 * which places the window, rebuilds the buttons and calls refilter. refilter narrows the
 * RecipeIndex entries by station, search text and, in craftable-only mode, the inventory Stock,
 * then rebuildSlots turns the current page of them into RecipeSlot buttons. The panel-open and
 * craftable-only flags are static, so they carry over to the next table screen opened. Clicking an
 * unlearned recipe sends a study request instead of selecting it.
 */
package ru.belvoro.rbod.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiButtonImage;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiCrafting;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.inventory.CraftingStudy;
import ru.belvoro.rbod.inventory.StationRecipes;
import ru.belvoro.rbod.net.CraftingStudyNetwork;

/**
 * Crafting table screen with a searchable recipe panel to the right of the window.
 *
 * It takes over the replaced window's container, so every slot stays the vanilla slot.
 * Selecting a recipe shows its ingredients as ghosts in the empty grid cells.
 */
public class GuiRecipeBook extends GuiCrafting {

    /**
     * Package-private because NextPageButton draws its arrows from the same texture.
     */
    static final ResourceLocation BOOK_TEXTURE = new ResourceLocation("rbod:textures/gui/rbod_recipe_book.png");

    private static final ResourceLocation TABLE_TEXTURE =
            new ResourceLocation("textures/gui/container/crafting_table.png");

    // Panel geometry, relative to the window.
    private static final int PANEL_W = 148, PANEL_H = 168;
    /**
     * With the panel open, layout centres window and panel as one block 175 + 148 = 323 pixels
     * wide, so on a 427-wide screen the window starts at x 52 and the panel spans 227 to 375.
     */
    private static final int PANEL_DX = 175, PANEL_DY = -1;      // window right, level with it
    private static final int BOOK_DX = 148, BOOK_DY = 33;

    /**
     * Distance between slot origins; slots are drawn 4 pixels in from their origin.
     */
    private static final int CELL = 25;
    private static final int COLS = 5, ROWS = 4;
    /**
     * Twenty recipes per page.
     */
    private static final int PER_PAGE = COLS * ROWS;
    private static final int GRID_X = 12, GRID_Y = 30;
    private static final int SEARCH_X = 28, SEARCH_Y = 12, SEARCH_W = 106, SEARCH_H = 12;
    private static final int FILTER_X = 11, FILTER_Y = 136;
    private static final int PREV_X = 52, NEXT_X = 86, ARROW_Y = 135;
    private static final int COUNTER_X = 74, COUNTER_Y = 139;

    /**
     * Recipe slot i on the current page gets id 100 + i, so ids run 100 to 119, clear of the
     * panel's 0 to 3 and the vanilla button id 10 checked in the click handler.
     */
    private static final int ID_BOOK = 0, ID_PREV = 1, ID_NEXT = 2, ID_FILTER = 3, ID_RECIPE = 100;

    /**
     * Ticks between automatic refilters while the panel is open.
     */
    private static final int REFRESH_TICKS = 20;

    /**
     * Static, so whether the panel is open persists between table screens and decides the first
     * layout of the next one.
     */
    private static boolean panelOpen;
    private static boolean onlyCraftable;

    /**
     * Mirrors the RecipeSlot buttons currently in field_146292_n; both are cleared and refilled
     * together in rebuildSlots.
     */
    private final List<RecipeSlot> slots = new ArrayList<>();
    /**
     * The filtered entries across all pages; the slots show only one page of it.
     */
    private final List<RecipeIndex.Entry> shown = new ArrayList<>();

    private GuiTextField search;
    private NextPageButton prevButton, nextButton;
    private RecipeIndex.Stock stock;
    /**
     * Compared by reference with entries from the cached index, which stays the same list until
     * the next screen setup invalidates it.
     */
    private RecipeIndex.Entry selected;
    private int page;
    private int refreshTicks;

    /** @param vanilla the window we replace */
    public GuiRecipeBook(GuiContainer vanilla) {
        // The superclass constructor is given values read from the client instance; the container
        // it builds is then replaced by the vanilla window's.
        super(Minecraft.func_71410_x().field_71439_g.field_71071_by, Minecraft.func_71410_x().field_71441_e);
        // Share the replaced window's container.
        this.field_147002_h = vanilla.field_147002_h;
    }

    public boolean isOnlyCraftable() {
        return onlyCraftable;
    }

    private int panelX() {
        return field_147003_i + PANEL_DX;
    }

    private int panelY() {
        return field_147009_r + PANEL_DY;
    }

    private int pageCount() {
        // Ceiling division: 41 entries give (41 + 19) / 20 = 3 pages; 0 entries give 0, raised to
        // 1 so the counter reads 1/1 and the paging modulo never divides by zero.
        int pages = (shown.size() + PER_PAGE - 1) / PER_PAGE;
        return pages < 1 ? 1 : pages;
    }

    // INIT

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Lets a held key repeat in the search box; turned off again when the screen closes.
        Keyboard.enableRepeatEvents(true);
        // Created at 0,0; layout moves it onto the panel when the panel is open.
        search = new GuiTextField(0, field_146289_q, 0, 0, SEARCH_W, SEARCH_H);
        search.func_146203_f(32);
        search.func_146193_g(0xFFFFFF);
        search.func_146205_d(true);
        // The index is rebuilt on every open.
        RecipeIndex.invalidate();
        // Must run after the search field exists, because layout positions it and refilter reads
        // its text.
        layout();
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
    }

    private void layout() {
        // Our panel and vanilla's recipe book are never open together.
        if (panelOpen && func_194310_f().func_191878_b()) {
            func_194310_f().func_191866_a();
        }
        // When the panel is open, window and panel are centred together; otherwise the position
        // comes from the vanilla book helper. On narrow screens the result can go negative and is
        // clamped to 0 below.
        field_147003_i = panelOpen
                ? (field_146294_l - (PANEL_DX + PANEL_W)) / 2
                : func_194310_f().func_193011_a(field_146294_l < 379, field_146294_l, field_146999_f);
        if (field_147003_i < 0) {
            field_147003_i = 0;
        }
        // Vertical centering is the same in both cases.
        field_147009_r = (field_146295_m - field_147000_g) / 2;

        // Keep vanilla's recipe book button (id 10) across the rebuild, moved with the window.
        GuiButtonImage nativeBook = null;
        // Scans the superclass's buttons before they are cleared; if more than one matches, the
        // last is kept.
        for (GuiButton button : field_146292_n) {
            if (button.field_146127_k == 10 && button instanceof GuiButtonImage) {
                nativeBook = (GuiButtonImage) button;
            }
        }
        // Drops every button, the superclass's included, so only the vanilla book button and those
        // added below remain.
        field_146292_n.clear();
        if (nativeBook != null) {
            nativeBook.func_191746_c(field_147003_i + 5, field_146295_m / 2 - 49);
            field_146292_n.add(nativeBook);
        }

        // Arrows are nulled so rebuildSlots skips enabling them while the panel is closed.
        slots.clear();
        prevButton = null;
        nextButton = null;

        // The toggle button is added whether or not the panel is open, placed relative to the
        // window.
        field_146292_n.add(new CraftBookButton(ID_BOOK, field_147003_i + BOOK_DX, field_147009_r + BOOK_DY));

        if (panelOpen) {
            int px = panelX();
            int py = panelY();
            prevButton = new NextPageButton(ID_PREV, px + PREV_X, py + ARROW_Y, false);
            nextButton = new NextPageButton(ID_NEXT, px + NEXT_X, py + ARROW_Y, true);
            field_146292_n.add(prevButton);
            field_146292_n.add(nextButton);
            field_146292_n.add(new FilterButton(ID_FILTER, px + FILTER_X, py + FILTER_Y, this));

            search.field_146209_f = px + SEARCH_X;
            search.field_146210_g = py + SEARCH_Y;
            search.func_146189_e(true);
        } else {
            search.func_146189_e(false);
            search.func_146195_b(false);
        }
        // Runs even when closed so stock and shown stay current; rebuildSlots then returns before
        // creating slots.
        refilter();
    }

    // FILTERING

    private void refilter() {
        shown.clear();
        // A new Stock on every refilter, so every 20 ticks the craftable marks follow inventory
        // changes.
        stock = RecipeIndex.census(field_146297_k.field_71439_g.field_71071_by.field_70462_a);
        String query = search == null ? "" : search.func_146179_b().trim().toLowerCase(Locale.ROOT);
        List<RecipeIndex.Entry> all = RecipeIndex.entries();
        // Only recipes of this window's station; the stock filters only in craftable-only mode.
        StationRecipes station = StationRecipes.of(field_147002_h);
        for (int i = 0; i < all.size(); i++) {
            RecipeIndex.Entry entry = all.get(i);
            // Stations are compared by reference.
            if (entry.station != station) {
                continue;
            }
            // Plain substring match on the lower-cased name, so the query "plank" matches "oak
            // wood planks".
            if (query.length() > 0 && entry.search.indexOf(query) < 0) {
                continue;
            }
            if (!onlyCraftable || stock.canCraft(entry)) {
                shown.add(entry);
            }
        }
        // Pulls the page back when the list shrinks: on page 3 of 3, a filter leaving 25 entries
        // gives 2 pages, so page becomes 1, the second page.
        if (page >= pageCount()) {
            page = pageCount() - 1;
        }
        if (page < 0) {
            page = 0;
        }
        rebuildSlots();
    }

    private void rebuildSlots() {
        // Walks backwards so removing an element does not shift those still to be checked.
        for (int i = field_146292_n.size() - 1; i >= 0; i--) {
            if (field_146292_n.get(i) instanceof RecipeSlot) {
                field_146292_n.remove(i);
            }
        }
        slots.clear();
        if (prevButton != null) {
            // With a single page both arrows are disabled; NextPageButton then draws them faded.
            boolean many = pageCount() > 1;
            prevButton.field_146124_l = many;
            nextButton.field_146124_l = many;
        }
        if (!panelOpen) {
            return;
        }
        int px = panelX();
        int py = panelY();
        // Page 2 starts at entry 40; the last page may hold fewer than 20 slots.
        int first = page * PER_PAGE;
        for (int i = 0; i < PER_PAGE && first + i < shown.size(); i++) {
            RecipeIndex.Entry entry = shown.get(first + i);
            // Slot i sits at column i % 5 and row i / 5: slot 7 is column 2, row 1, at px + 62, py
            // + 55.
            RecipeSlot slot = new RecipeSlot(ID_RECIPE + i,
                    px + GRID_X + (i % COLS) * CELL,
                    py + GRID_Y + (i / COLS) * CELL, entry);
            // With all recipes shown, the uncraftable ones are marked.
            slot.craftable = onlyCraftable || stock == null || stock.canCraft(entry);
            slot.selected = entry == selected;
            slots.add(slot);
            field_146292_n.add(slot);
        }
    }

    /** Re-filters periodically so the craftable state follows the inventory. */
    @Override
    public void func_73876_c() {
        super.func_73876_c();
        if (!panelOpen) {
            return;
        }
        search.func_146178_a();
        // Increments before comparing, so refilter runs on every twentieth tick and the counter
        // restarts at 0.
        if (++refreshTicks >= REFRESH_TICKS) {
            refreshTicks = 0;
            refilter();
        }
    }

    // INPUT

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 10) {
            // Vanilla's recipe book button: close our panel and let vanilla handle it.
            panelOpen = false;
            selected = null;
            // super runs first so the vanilla book has changed state before layout reads it to
            // place the window.
            super.func_146284_a(button);
            layout();
            return;
        }
        if (button.field_146127_k == ID_BOOK) {
            panelOpen = !panelOpen;
            if (panelOpen) {
                func_194310_f().func_191874_a(field_147002_h.func_75139_a(1));
            }
            // Both opening and closing start again at the first page.
            page = 0;
            layout();
        } else if (button.field_146127_k == ID_PREV) {
            // Wraps backwards: page 0 of 3 becomes (0 - 1 + 3) % 3 = 2.
            page = (page - 1 + pageCount()) % pageCount();
            rebuildSlots();
        } else if (button.field_146127_k == ID_NEXT) {
            // Wraps forwards: the last page returns to page 0.
            page = (page + 1) % pageCount();
            rebuildSlots();
        } else if (button.field_146127_k == ID_FILTER) {
            // The filter change alters the list, so paging restarts before refilter clamps and
            // rebuilds.
            onlyCraftable = !onlyCraftable;
            page = 0;
            refilter();
        } else if (button instanceof RecipeSlot) {
            RecipeIndex.Entry clicked = ((RecipeSlot) button).entry;
            CraftingStudy price = CraftingStudy.price(clicked.output);
            // An unlearned recipe: clicking asks the server to learn it.
            if (price != null && !price.recurring && price.due(field_146297_k.field_71439_g) > 0) {
                // The request is sent only when the value read from the player reaches
                // price.levels; otherwise the click does nothing.
                if (field_146297_k.field_71439_g.field_71068_ca >= price.levels) {
                    CraftingStudyNetwork.request(field_147002_h.field_75152_c, price.index);
                }
                return;   // learning is not a selection
            }
            // Clicking the same recipe again puts the ghost away.
            selected = selected == clicked ? null : clicked;
            // Refreshes every visible slot's highlight so at most one is marked, or none after
            // deselecting.
            for (int i = 0; i < slots.size(); i++) {
                RecipeSlot slot = slots.get(i);
                slot.selected = slot.entry == selected;
            }
        }
    }

    /** While the search box has focus, every key but Escape goes to it. */
    @Override
    protected void func_73869_a(char character, int keyCode) throws IOException {
        if (panelOpen && search.func_146206_l() && keyCode != 1) {
            String before = search.func_146179_b();
            search.func_146201_a(character, keyCode);
            // Only a change of text restarts at page 0 and re-filters; keys that leave the text as
            // it was, such as cursor moves, do not touch the list.
            if (!before.equals(search.func_146179_b())) {
                page = 0;
                refilter();
            }
            return;
        }
        super.func_73869_a(character, keyCode);
    }

    /** @return whether the point lies on the open panel */
    private boolean overPanel(int mouseX, int mouseY) {
        // Half-open test: the panel covers x from panelX() up to but not including panelX() + 148.
        return panelOpen && mouseX >= panelX() && mouseY >= panelY()
                && mouseX < panelX() + PANEL_W && mouseY < panelY() + PANEL_H;
    }

    /** @return window width reaching the panel's right edge */
    private int growX() {
        // Always PANEL_DX + PANEL_W = 175 + 148 = 323, since panelX() is the window's left plus
        // 175.
        return panelX() + PANEL_W - field_147003_i;
    }

    private int growY() {
        // The panel reaches 168 - 1 = 167 pixels below the window top; the window height is kept
        // if it is larger.
        int wanted = panelY() + PANEL_H - field_147009_r;
        return wanted > field_147000_g ? wanted : field_147000_g;
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) throws IOException {
        if (panelOpen) {
            // Every click goes to the search field while the panel is open, wherever it lands.
            search.func_146192_a(mouseX, mouseY, button);
        }
        // Widen the window's bounds over the panel so a click there is not taken as outside it.
        int keepX = field_146999_f, keepY = field_147000_g;
        if (overPanel(mouseX, mouseY)) {
            field_146999_f = growX();
            field_147000_g = growY();
        }
        // The finally restores the real size even if super throws, so the widened bounds never
        // reach the background drawing, which uses field_146999_f and field_147000_g.
        try {
            super.func_73864_a(mouseX, mouseY, button);
        } finally {
            field_146999_f = keepX;
            field_147000_g = keepY;
        }
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int button, long heldFor) {
        // Same temporary widening for drags, so a drag over the panel is handled like one inside
        // the window.
        int keepX = field_146999_f, keepY = field_147000_g;
        if (overPanel(mouseX, mouseY)) {
            field_146999_f = growX();
            field_147000_g = growY();
        }
        try {
            super.func_146273_a(mouseX, mouseY, button, heldFor);
        } finally {
            field_146999_f = keepX;
            field_147000_g = keepY;
        }
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        // Same temporary widening for releases over the panel.
        int keepX = field_146999_f, keepY = field_147000_g;
        if (overPanel(mouseX, mouseY)) {
            field_146999_f = growX();
            field_147000_g = growY();
        }
        try {
            super.func_146286_b(mouseX, mouseY, state);
        } finally {
            field_146999_f = keepX;
            field_147000_g = keepY;
        }
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        if (!panelOpen) {
            return;
        }
        // The wheel pages only when the panel is open, there is more than one page and the pointer
        // is over the panel.
        int wheel = Mouse.getEventDWheel();
        if (wheel == 0 || pageCount() <= 1) {
            return;
        }
        // Converts the raw event position to screen coordinates; LWJGL counts Y from the bottom,
        // hence the flip and the - 1.
        int mouseX = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int mouseY = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        if (!overPanel(mouseX, mouseY)) {
            return;
        }
        // Wheel up goes back a page and wheel down forward, wrapping the same way as the arrows.
        page = (page + (wheel > 0 ? -1 : 1) + pageCount()) % pageCount();
        rebuildSlots();
    }

    // RENDERING

    /** Draws the table and, when open, the panel with its search box. */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        field_146297_k.func_110434_K().func_110577_a(TABLE_TEXTURE);
        // The table is drawn from the texture's top-left at the window's own size.
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
        if (!panelOpen) {
            return;
        }
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        field_146297_k.func_110434_K().func_110577_a(BOOK_TEXTURE);
        // The panel is drawn from the top-left 148x168 of the book texture, with the search box on
        // top.
        func_73729_b(panelX(), panelY(), 0, 0, PANEL_W, PANEL_H);
        search.func_146194_f();
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // Coordinates in this method are relative to the window's top-left.
        field_146289_q.func_78276_b(I18n.func_135052_a("container.crafting", new Object[0]), 28, 6, 0x404040);
        field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory", new Object[0]), 8, field_147000_g - 96 + 2, 0x404040);

        // Slot 0 holds the crafting result; its cost, if still due, is drawn right-aligned 8
        // pixels from the window's right edge at y 57. The colour depends on whether the value
        // read from the player reaches price.levels.
        ItemStack result = field_147002_h.func_75139_a(0).func_75211_c();
        CraftingStudy price = CraftingStudy.price(result);
        if (price != null && price.due(field_146297_k.field_71439_g) > 0) {
            String cost = I18n.func_135052_a("rbod.craft.cost", new Object[] {price.levels});
            field_146289_q.func_78276_b(cost,
                    field_146999_f - 8 - field_146289_q.func_78256_a(cost), 57,
                    field_146297_k.field_71439_g.field_71068_ca >= price.levels ? 0x508020 : 0xA02020);
        }

        // Ghost the selected recipe's ingredients in the empty grid cells.
        if (panelOpen && selected != null) {
            // Grid cell i maps to container slot 1 + i, because slot 0 is the result, and is drawn
            // at 30 + 18 * (i % 3), 17 + 18 * (i / 3): cell 4 lands at 48, 35, the centre.
            for (int i = 0; i < 9; i++) {
                RecipeIndex.Ingredient ingredient = selected.cells[i];
                // A hint is drawn only where the recipe has an ingredient and the real slot is
                // empty, so placed items are never covered.
                if (ingredient == null || !Legacy.empty(field_147002_h.func_75139_a(1 + i).func_75211_c())) {
                    continue;
                }
                drawGhost(ingredient.display, 30 + (i % 3) * 18, 17 + (i / 3) * 18);
            }
        }

        if (!panelOpen) {
            return;
        }
        GL11.glPushMatrix();
        // Slot positions are screen coordinates, so the window offset is undone here and restored
        // by the pop.
        GL11.glTranslatef(-field_147003_i, -field_147009_r, 0F);
        for (int i = 0; i < slots.size(); i++) {
            RecipeSlot slot = slots.get(i);
            ItemStack output = slot.entry.output;
            // Items are drawn at z 100 and the level is reset after each one.
            field_146296_j.field_77023_b = 100F;
            field_146296_j.func_180450_b(output, slot.field_146128_h + 4, slot.field_146129_i + 4);
            field_146296_j.func_180453_a(field_146289_q, output, slot.field_146128_h + 4, slot.field_146129_i + 4, null);
            field_146296_j.field_77023_b = 0F;
        }
        // The counter shows the page number starting at 1.
        String counter = (page + 1) + "/" + pageCount();
        GlStateManager.func_179140_f();
        // Centred on COUNTER_X by subtracting half the text width.
        field_146289_q.func_78276_b(counter, panelX() + COUNTER_X - field_146289_q.func_78256_a(counter) / 2, panelY() + COUNTER_Y, 0xE0E0E0);
        GlStateManager.func_179145_e();
        GL11.glPopMatrix();
    }

    private void drawGhost(ItemStack stack, int x, int y) {
        field_146296_j.field_77023_b = 100F;
        field_146296_j.func_180450_b(stack, x, y);
        field_146296_j.field_77023_b = 0F;
        // Translucent grey over the item marks it as a hint.
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();
        // The overlay is drawn with field_73735_i at 300, above the 100 used for the item, and
        // both levels are reset to 0 afterwards.
        field_73735_i = 300F;
        // The same colour at both ends gives a flat fill rather than a gradient.
        func_73733_a(x, y, x + 16, y + 16, 0x886B6B6B, 0x886B6B6B);
        field_73735_i = 0F;
        GlStateManager.func_179126_j();
        GlStateManager.func_179145_e();
    }

    /** Recipe tooltips; the study cost is added while it is still due. */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Tooltips come after super has drawn the screen, so they appear on top.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        if (!panelOpen) {
            return;
        }
        for (int i = 0; i < slots.size(); i++) {
            RecipeSlot slot = slots.get(i);
            // Only the first hovered slot gets a tooltip; the method returns after it.
            if (slot.isHovered(mouseX, mouseY)) {
                CraftingStudy price = CraftingStudy.price(slot.entry.output);
                if (price != null && price.due(field_146297_k.field_71439_g) != 0) {
                    // The tooltip lines are copied into a new list so the cost line can be
                    // appended.
                    List<String> lines = new ArrayList<>(func_191927_a(slot.entry.output));
                    lines.add(I18n.func_135052_a(
                            price.recurring ? "rbod.craft.recurring" : "rbod.craft.study",
                            new Object[] {price.levels}));
                    func_146283_a(lines, mouseX, mouseY);
                } else {
                    func_146285_a(slot.entry.output, mouseX, mouseY);
                }
                return;
            }
        }
    }
}
