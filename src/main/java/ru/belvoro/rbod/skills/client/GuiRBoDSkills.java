/*
 * Client screen that draws the skill tree in a pannable, zoomable viewport, lets the player buy
 * skills with experience, and keeps the displayed state in step with replies from the server.
 * Mouse and key input is converted into SkillTreeView coordinates by subtracting viewLeft and
 * viewTop. A release over a node goes to buy, which runs local checks before request sends a
 * MsgBuySkill tagged with a new request id. Only one request is outstanding at a time: pendingId
 * holds its id until onSync receives a MsgSyncSkills with that id, or the tick handler gives up
 * after 100 ticks.
 */
package ru.belvoro.rbod.skills.client;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.LegacyRender;
import ru.belvoro.rbod.compat.client.RenderAttributes;
import ru.belvoro.rbod.compat.client.Tessellator;
import ru.belvoro.rbod.item.ModItems;
import ru.belvoro.rbod.skills.Skill;
import ru.belvoro.rbod.skills.SkillData;
import ru.belvoro.rbod.skills.SkillExperience;
import ru.belvoro.rbod.skills.net.MsgBuySkill;
import ru.belvoro.rbod.skills.net.MsgSyncSkills;
import ru.belvoro.rbod.skills.net.PacketHandler;

@SideOnly(Side.CLIENT)
public class GuiRBoDSkills extends GuiScreen {
    /**
     * One texture serves the panel frame, the node tiles (v 202), the label strip (v 228) and the
     * connection arrowheads (v 234 and 241).
     */
    private static final ResourceLocation FRAME = new ResourceLocation("textures/gui/achievement/achievement_background.png");
    private static final ResourceLocation DIRT = new ResourceLocation("rbod", "textures/blocks/dirt.png");
    /**
     * The panel is centred from these sizes. The tree viewport sits 16,17 inside it and measures
     * 224x155.
     */
    private static final int PANEL_WIDTH = 256;
    private static final int PANEL_HEIGHT = 202;
    private final SkillTreeView view = new SkillTreeView();
    private final RenderItem items = Minecraft.func_71410_x().func_175599_af();
    /**
     * Filled once by createIcons and kept across re-inits. SURVIVAL has no entry because drawNode
     * draws a block sprite for it instead.
     */
    private final EnumMap<Skill, ItemStack> icons = new EnumMap<Skill, ItemStack>(Skill.class);
    private int left;
    private int top;
    private int viewLeft;
    private int viewTop;
    /**
     * Zero means nothing is pending. onSync ignores every reply while it is zero, and request
     * refuses to start a second request while it is not.
     */
    private int pendingId;
    /**
     * Ticks since the current request was sent. Reaching 100 ends the wait.
     */
    private int pendingTicks;
    /**
     * say sets this to 100. While it is above zero, status replaces the default hint.
     */
    private int statusTicks;
    /**
     * Stays null during a plain sync. That is how replies and hints tell a sync from a purchase.
     */
    private Skill pendingSkill;
    /**
     * Player entity and dimension captured on the first init. The tick handler closes the screen
     * once either one differs.
     */
    private EntityPlayer openedFor;
    private int openedDimension;
    private String status = "";
    private GuiButton refresh;

    @Override
    public boolean func_73868_f() {
        return false;
    }

    @Override
    public void func_73866_w_() {
        // Centres the panel. For example, a width of 480 gives left = (480-256)/2 = 112 and
        // viewLeft = 128.
        left = (field_146294_l - PANEL_WIDTH) / 2;
        top = (field_146295_m - PANEL_HEIGHT) / 2;
        viewLeft = left + 16;
        viewTop = top + 17;
        // Init runs again whenever the screen is resized, so the button list is cleared first to
        // avoid duplicates.
        field_146292_n.clear();
        field_146292_n.add(new GuiButton(1, left + 16, top + 178, 62, 20, I18n.func_135052_a("rbodskills.center")));
        refresh = new GuiButton(2, left + 82, top + 178, 62, 20, I18n.func_135052_a("rbodskills.refresh"));
        field_146292_n.add(refresh);
        field_146292_n.add(new GuiButton(0, left + 152, top + 178, 88, 20, I18n.func_135052_a("gui.done")));
        if (icons.isEmpty()) createIcons();
        // openedFor is only set on the first init, so a resize neither takes a new snapshot nor
        // sends another sync.
        if (openedFor == null && field_146297_k.field_71439_g != null) {
            openedFor = field_146297_k.field_71439_g;
            openedDimension = field_146297_k.field_71439_g.field_71093_bK;
            requestSync();
        }
        // A re-created refresh button starts enabled, so it is disabled again here if a request is
        // still waiting.
        refresh.field_146124_l = pendingId == 0;
    }

    private void createIcons() {
        icons.put(Skill.SMELTING, new ItemStack(Blocks.field_150460_al));
        icons.put(Skill.COOKING, new ItemStack(Items.field_151157_am));
        icons.put(Skill.AGRICULTURE, new ItemStack(Items.field_151019_K));
        icons.put(Skill.MECHANICS, new ItemStack(ModItems.gear));
        icons.put(Skill.FORAGER, new ItemStack(Blocks.field_150345_g));
        icons.put(Skill.MINER, new ItemStack(Items.field_151035_b));
        icons.put(Skill.ORE_EXPERT, new ItemStack(Items.field_151045_i));
        icons.put(Skill.TORCHBEARER, new ItemStack(Blocks.field_150478_aa));
        icons.put(Skill.SWIMMER, new ItemStack(Items.field_151115_aP));
        icons.put(Skill.LUMBERJACK, new ItemStack(Items.field_151036_c));
        icons.put(Skill.EXCAVATOR, new ItemStack(Items.field_151037_a));
        icons.put(Skill.HARVESTER, new ItemStack(Items.field_151015_O));
        icons.put(Skill.HUNTER, new ItemStack(Items.field_151040_l));
        icons.put(Skill.SOFT_LANDING, new ItemStack(Items.field_151008_G));
        icons.put(Skill.DEFENDER, new ItemStack(Items.field_151030_Z));
        icons.put(Skill.SMITH, new ItemStack(Items.field_151129_at));
        icons.put(Skill.HEARTY_MEALS, new ItemStack(Items.field_151009_A));
    }

    private SkillData data() { return SkillData.get(field_146297_k.field_71439_g); }

    private boolean creative() { return field_146297_k.field_71439_g != null && field_146297_k.field_71439_g.field_71075_bZ.field_75098_d; }

    private int xp() { return SkillExperience.current(field_146297_k.field_71439_g); }

    /**
     * Until the synced data reports clientReady, buy turns clicks into sync requests and tooltips
     * show the syncing line.
     */
    private boolean ready() { return data() != null && data().clientReady; }

    /**
     * Each call restarts the 100-tick display, so the newest message always wins.
     */
    private void say(String text) {
        status = text;
        statusTicks = 100;
    }

    private void request(Skill skill) {
        // Returns without a message while a request is pending, so a second click never starts a
        // second request.
        if (field_146297_k.field_71439_g == null || PacketHandler.INSTANCE == null || pendingId != 0) return;
        pendingId = ClientProxyS.nextRequestId();
        pendingTicks = 0;
        pendingSkill = skill;
        // A sync sends skill id 0 and level 0. Every request also carries the data revision,
        // dimension and entity id, plus pendingId, which onSync compares with the reply's
        // requestId.
        PacketHandler.INSTANCE.sendToServer(new MsgBuySkill(
            skill == null ? 0 : skill.id,
            skill == null ? 0 : skill.level(data()),
            data() == null ? 0 : data().revision,
            field_146297_k.field_71439_g.field_71093_bK,
            field_146297_k.field_71439_g.func_145782_y(),
            pendingId));
        // Refresh stays disabled until onSync or the timeout turns it back on.
        refresh.field_146124_l = false;
        say(I18n.func_135052_a(skill == null ? "rbodskills.syncing" : "rbodskills.buying"));
    }

    private void requestSync() { request(null); }

    /**
     * A null skill is ignored, which covers releases over empty space. The checks run in order:
     * already learned (or creative), prerequisite, price. Only when all pass is a purchase sent.
     * For example, a price of 30 with 12 xp reports 18 missing.
     */
    private void buy(Skill skill) {
        if (skill == null || pendingId != 0) return;
        if (!ready()) {
            requestSync();
            return;
        }
        if (creative() || skill.complete(data())) say(I18n.func_135052_a("rbodskills.learned"));
        else if (!skill.prerequisiteMet(data())) say(required(skill));
        else if (xp() < skill.price(data())) say(I18n.func_135052_a("rbodskills.notenough", skill.price(data()) - xp()));
        else request(skill);
    }

    /**
     * A reply for another id is dropped, and so is a late reply that arrives after a timeout reset
     * pendingId. Result 1 with no pendingSkill, as after a sync, falls through every branch and
     * clears the status.
     */
    public void onSync(MsgSyncSkills message) {
        if (message.requestId != pendingId || pendingId == 0) return;
        pendingId = 0;
        refresh.field_146124_l = true;
        // Success is reported only for a purchase, and it plays a sound as well as showing the
        // message.
        if (message.result == 1 && pendingSkill != null) {
            say(I18n.func_135052_a("rbodskills.bought", I18n.func_135052_a(pendingSkill.key + ".name")));
            field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(Legacy.sound("random.orb"), 1.0F));
        } else if (message.result == 3 && pendingSkill != null) say(required(pendingSkill));
        else if (message.result == 4) say(I18n.func_135052_a("rbodskills.result.noxp"));
        else if (message.result == 5) say(I18n.func_135052_a("rbodskills.result.stale"));
        else if (message.result == 2) say(I18n.func_135052_a("rbodskills.learned"));
        else if (message.result == 6) say(I18n.func_135052_a("rbodskills.result.invalid"));
        else { status = ""; statusTicks = 0; }
        pendingSkill = null;
    }

    @Override
    public void func_73876_c() {
        // Closes the screen if the player is gone, replaced, dead, or in a different dimension
        // from the one the screen opened in.
        if (field_146297_k.field_71439_g == null || field_146297_k.field_71439_g != openedFor
            || field_146297_k.field_71439_g.field_71093_bK != openedDimension || !field_146297_k.field_71439_g.func_70089_S()) {
            field_146297_k.func_147108_a(null);
            return;
        }
        if (statusTicks > 0) statusTicks--;
        // After 100 ticks without a matching reply, the pending state is cleared and refresh
        // re-enabled. Any reply that comes later is ignored by onSync.
        if (pendingId != 0 && ++pendingTicks >= 100) {
            pendingId = 0;
            pendingSkill = null;
            refresh.field_146124_l = true;
            say(I18n.func_135052_a("rbodskills.timeout"));
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Button 0 closes the screen, 1 resets the view and 2 asks for a sync.
        if (button.field_146127_k == 0) field_146297_k.func_147108_a(null);
        else if (button.field_146127_k == 1) view.reset();
        else if (button.field_146127_k == 2) requestSync();
    }

    @Override
    protected void func_73869_a(char typed, int key) throws IOException {
        // Code 1, the field_151445_Q binding and the skills key all close the screen. The key != 0
        // test stops a skills binding whose code is 0 from matching. Code 199 resets the view, and
        // the four other fixed codes pan it by 24 in opposite directions. Any other key goes to
        // super.
        if (key == 1 || key == field_146297_k.field_71474_y.field_151445_Q.func_151463_i()
            || (key != 0 && ClientProxyS.keyOpenSkills != null && key == ClientProxyS.keyOpenSkills.func_151463_i()))
            field_146297_k.func_147108_a(null);
        else if (key == 199) view.reset();
        else if (key == 203) view.pan(24, 0);
        else if (key == 205) view.pan(-24, 0);
        else if (key == 200) view.pan(0, 24);
        else if (key == 208) view.pan(0, -24);
        else super.func_73869_a(typed, key);
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            // Converts the raw mouse position into scaled screen units, flipping y because raw y
            // counts from the bottom. For example, raw x 960 on a 1920-wide display with
            // field_146294_l 480 gives 240.
            int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
            int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
            // The cursor position is passed relative to the viewport's top-left corner, as with
            // every other view call.
            view.zoom(wheel, x - viewLeft, y - viewTop);
        }
    }

    @Override
    protected void func_73864_a(int x, int y, int button) throws IOException {
        // mouse buttons bound to a key are stored as button - 100
        if (ClientProxyS.keyOpenSkills != null && ClientProxyS.keyOpenSkills.func_151463_i() == button - 100) {
            field_146297_k.func_147108_a(null);
        } else if (button == 0 && view.contains(x - viewLeft, y - viewTop)) {
            view.press(x - viewLeft, y - viewTop);
        } else super.func_73864_a(x, y, button);
    }

    @Override
    protected void func_146273_a(int x, int y, int button, long elapsed) {
        if (button == 0) view.move(x - viewLeft, y - viewTop);
    }

    @Override
    protected void func_146286_b(int x, int y, int button) {
        // release returns the skill to act on, or null, and buy does nothing with null.
        if (button == 0) buy(view.release(x - viewLeft, y - viewTop));
        super.func_146286_b(x, y, button);
    }

    @Override
    public void func_146281_b() {
        // Ends any drag in progress when the screen closes.
        view.cancel();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // The tree is drawn first and the blended frame over it, so the frame's border hides tree
        // edges. super then draws the buttons, and the tooltip comes last so it sits on top of
        // everything.
        func_146276_q_();
        drawTree(mouseX, mouseY);
        GlStateManager.func_179131_c(1, 1, 1, 1);
        GlStateManager.func_179147_l();
        GlStateManager.func_179112_b(770, 771);
        field_146297_k.func_110434_K().func_110577_a(FRAME);
        func_73729_b(left, top, 0, 0, PANEL_WIDTH, PANEL_HEIGHT);
        field_146289_q.func_78276_b(I18n.func_135052_a("rbodskills.title"), left + 15, top + 5, 0x404040);
        String balance = I18n.func_135052_a("rbodskills.balance", xp());
        // The balance is right-aligned 16 px from the panel's right edge.
        field_146289_q.func_78276_b(balance, left + PANEL_WIDTH - 16 - field_146289_q.func_78256_a(balance), top + 5, 0x304820);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // A pending request shows first, then a status from the last 100 ticks, then the default
        // hint. At most two wrapped lines are drawn, 9 px apart, below the panel.
        String hint = pendingId != 0
            ? I18n.func_135052_a(pendingSkill == null ? "rbodskills.syncing" : "rbodskills.buying")
            : statusTicks > 0 ? status : I18n.func_135052_a("rbodskills.hint");
        List<String> lines = field_146289_q.func_78271_c(hint, field_146294_l - 12);
        for (int i = 0; i < Math.min(2, lines.size()); i++)
            func_73732_a(field_146289_q, lines.get(i), field_146294_l / 2, top + PANEL_HEIGHT + 2 + i * 9, 0xDDDDDD);
        // Hovering is suppressed while dragging, so no tooltip follows the drag.
        Skill hovered = view.dragging() ? null : view.hit(mouseX - viewLeft, mouseY - viewTop);
        if (hovered != null) drawSkillTooltip(hovered, mouseX, mouseY);
    }

    private void drawSkillTooltip(Skill skill, int mouseX, int mouseY) {
        List<String> lines = tooltip(skill);
        int textWidth = 0;
        for (String line : lines) textWidth = Math.max(textWidth, field_146289_q.func_78256_a(line));
        int tooltipX = mouseX + 12;
        // If the box would overflow on the right it flips to the cursor's left, then it is clamped
        // to a 4 px margin. For example, with a width of 480, text 150 wide and mouse x 400: 412 +
        // 150 > 480, so x = 400 - 16 - 150 = 234.
        if (tooltipX + textWidth > field_146294_l) tooltipX = mouseX - 16 - textWidth;
        tooltipX = Math.max(4, Math.min(field_146294_l - textWidth - 4, tooltipX));
        // drawHoveringText shifts the box 12px right of the given x
        drawHoveringText(lines, tooltipX - 12, mouseY, field_146289_q);
    }

    private void drawTree(int mouseX, int mouseY) {
        // The finally block pops the matrix and attributes and restores the captured state even if
        // drawing throws.
        RenderAttributes attributes = RenderAttributes.capture();
        GL11.glPushAttrib(549121);
        GL11.glPushMatrix();
        try {
            int factor = new ScaledResolution(field_146297_k).func_78325_e();
            // clip drawing to the 224x155 tree viewport
            GL11.glEnable(3089);
            // The scissor rectangle is in framebuffer pixels measured from the bottom, so GUI
            // units are multiplied by the scale factor and y is flipped. For example, factor 2,
            // field_71440_d 1080 and viewTop 100 give 1080 - 255*2 = 570.
            GL11.glScissor(viewLeft * factor, field_146297_k.field_71440_d - (viewTop + SkillTreeView.HEIGHT) * factor, SkillTreeView.WIDTH * factor, SkillTreeView.HEIGHT * factor);
            GlStateManager.func_179140_f();
            GlStateManager.func_179097_i();
            GlStateManager.func_179098_w();
            // Moves the origin to the screen position of tree point 0,0 and then scales.
            // Everything after this is drawn in tree coordinates.
            GL11.glTranslatef((float) (viewLeft + view.screenX(0)), (float) (viewTop + view.screenY(0)), 0);
            GL11.glScaled(view.scale(), view.scale(), 1);
            drawDirt();
            // Connections are drawn before nodes so that the node tiles cover the line ends.
            for (Skill skill : Skill.ALL) if (skill.parent() != null) drawConnection(skill);
            Skill hovered = view.dragging() ? null : view.hit(mouseX - viewLeft, mouseY - viewTop);
            for (Skill skill : Skill.ALL) drawNode(skill, hovered == skill);
        } finally {
            GL11.glPopMatrix();
            GL11.glPopAttrib();
            attributes.restore();
        }
    }

    private void drawDirt() {
        field_146297_k.func_110434_K().func_110577_a(DIRT);
        GlStateManager.func_179131_c(0.5F, 0.5F, 0.5F, 1);
        Tessellator tess = Tessellator.instance;
        tess.startDrawingQuads();
        // Dirt tiles are aligned to a 16-unit grid in tree space. The start snaps down, so a left
        // edge at -37 gives floor(-2.31)*16 = -48. Rows continue until the tree coordinate of the
        // viewport's far edge.
        int startX = (int) Math.floor(view.worldX(0) / 16D) * 16;
        int startY = (int) Math.floor(view.worldY(0) / 16D) * 16;
        for (int x = startX; x < view.worldX(SkillTreeView.WIDTH); x += 16)
            for (int y = startY; y < view.worldY(SkillTreeView.HEIGHT); y += 16) {
                tess.addVertexWithUV(x, y + 16, 0, 0, 1);
                tess.addVertexWithUV(x + 16, y + 16, 0, 1, 1);
                tess.addVertexWithUV(x + 16, y, 0, 1, 0);
                tess.addVertexWithUV(x, y, 0, 0, 0);
            }
        tess.draw();
        GlStateManager.func_179131_c(1, 1, 1, 1);
    }

    private void drawConnection(Skill child) {
        Skill parent = child.parent();
        // The line, and the arrowhead after it, turn green once the child skill is learned.
        int color = creative() || child.complete(data()) ? 0xFF668044 : 0xFF19130C;
        if (child.x == parent.x) func_73728_b(child.x, Math.min(child.y, parent.y), Math.max(child.y, parent.y), color);
        else if (child.y == parent.y) func_73730_a(Math.min(child.x, parent.x), Math.max(child.x, parent.x), child.y, color);
        else {
            // When the two nodes are not aligned, the line bends at the midpoint x. For example,
            // parent 0,0 and child 50,40 give a horizontal run 0..25 at y 0, a vertical run 0..40
            // at x 25, then 25..50 at y 40.
            int bend = (child.x + parent.x) / 2;
            func_73730_a(Math.min(parent.x, bend), Math.max(parent.x, bend), parent.y, color);
            func_73728_b(bend, Math.min(parent.y, child.y), Math.max(parent.y, child.y), color);
            func_73730_a(Math.min(bend, child.x), Math.max(bend, child.x), child.y, color);
        }
        field_146297_k.func_110434_K().func_110577_a(FRAME);
        // Unpacks the line's RGB so the arrowhead texture is tinted to match.
        GlStateManager.func_179131_c((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, 1);
        // The arrowhead goes on the child's side that faces the parent: left, right, above, or
        // below when the child is higher than or level with the parent.
        if (child.x > parent.x) func_73729_b(child.x - 20, child.y - 5, 114, 234, 7, 11);
        else if (child.x < parent.x) func_73729_b(child.x + 13, child.y - 5, 107, 234, 7, 11);
        else if (child.y > parent.y) func_73729_b(child.x - 5, child.y - 20, 96, 234, 11, 7);
        else func_73729_b(child.x - 5, child.y + 22, 96, 241, 11, 7);
    }

    private void drawNode(Skill skill, boolean hovered) {
        // Skips nodes whose screen position falls outside the viewport plus margins wide enough
        // for a tile and its labels.
        if (view.screenX(skill.x) < -24 || view.screenX(skill.x) > 248 || view.screenY(skill.y) < -28 || view.screenY(skill.y) > 179)
            return;
        boolean complete = creative() || skill.complete(data());
        // A node counts as allowed if it is learned, or if the data is synced and its prerequisite
        // is met. Locked nodes are darkened.
        boolean allowed = complete || (ready() && skill.prerequisiteMet(data()));
        int x = skill.x;
        int y = skill.y;
        // The backing highlight is gold for the pending skill, pale for the hovered skill and
        // green for learned ones. SURVIVAL never gets the learned highlight.
        if (hovered || pendingSkill == skill || (complete && skill != Skill.SURVIVAL))
            func_73734_a(x - 14, y - 14, x + 14, y + 23,
                pendingSkill == skill ? 0xFFFFD76A : hovered ? 0xFFEEDBA8 : 0xFF728A49);
        field_146297_k.func_110434_K().func_110577_a(FRAME);
        float shade = skill == Skill.SURVIVAL ? 1F : complete ? 0.75F : 0.55F;
        GlStateManager.func_179131_c(shade, shade, shade, 1);
        func_73729_b(x - 13, y - 13, skill == Skill.SURVIVAL ? 26 : 0, 202, 26, 26);
        GlStateManager.func_179131_c(0.3F, 0.3F, 0.3F, 1);
        func_73729_b(x - 13, y + 11, 0, 228, 26, 10);
        GlStateManager.func_179131_c(1, 1, 1, 1);
        if (skill == Skill.SURVIVAL) {
            field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);
            func_175175_a(x - 8, y - 8, LegacyRender.icon(Blocks.field_150480_ab, 0, 0), 16, 16);
        } else {
            // Each state change made around the item draw is undone by the matching call after it,
            // returning to the state drawTree set up.
            GlStateManager.func_179091_B();
            GlStateManager.func_179126_j();
            RenderHelper.func_74520_c();
            items.func_180450_b(icons.get(skill), x - 8, y - 8);
            RenderHelper.func_74518_a();
            GlStateManager.func_179097_i();
            GlStateManager.func_179101_C();
        }
        if (!allowed) func_73734_a(x - 11, y - 11, x + 11, y + 10, 0x88000000);
        // The label text is green when learned, bright green when allowed and affordable, and red
        // otherwise.
        String price = skill == Skill.SURVIVAL ? "0" : complete ? "OK" : Integer.toString(skill.price(data()));
        int color = complete ? 0xA6D86A : allowed && xp() >= skill.price(data()) ? 0x80FF20 : 0xFF6060;
        field_146289_q.func_175063_a(price, x - field_146289_q.func_78256_a(price) / 2, y + 12, color);
        if (skill == Skill.AGRICULTURE) {
            // Only AGRICULTURE shows a level out of 5, and creative always shows 5/5.
            String level = (creative() ? 5 : skill.level(data())) + "/5";
            field_146289_q.func_175063_a(level, x - field_146289_q.func_78256_a(level) / 2, y - 23, 0xF2D999);
        }
        GlStateManager.func_179131_c(1, 1, 1, 1);
    }

    /**
     * Produces the parent's name, followed by the required level when that level is above 1, for
     * example "Name 3". A skill with no parent gives an empty name.
     */
    private String required(Skill skill) {
        Skill parent = skill.parent();
        String name = parent == null ? "" : I18n.func_135052_a(parent.key + ".name");
        if (skill.parentLevel > 1) name += " " + skill.parentLevel;
        return I18n.func_135052_a("rbodskills.requires", name);
    }

    /**
     * Wraps to 210 px or the screen width minus 24, whichever is smaller. The colour code is
     * prefixed to every wrapped line so a colour never stops at a wrap.
     */
    private void wrap(List<String> lines, String text, TextFormatting color) {
        for (String line : field_146289_q.func_78271_c(text, Math.min(210, field_146294_l - 24)))
            lines.add(color + line);
    }

    /**
     * The final status line tests its cases in nearly the same order as buy, so the tooltip
     * predicts what a click will do.
     */
    private List<String> tooltip(Skill skill) {
        List<String> lines = new ArrayList<String>();
        String title = I18n.func_135052_a(skill.key + ".name");
        if (skill == Skill.AGRICULTURE) title += " " + (creative() ? 5 : skill.level(data())) + "/5";
        wrap(lines, title, TextFormatting.WHITE);
        wrap(lines, I18n.func_135052_a(skill.key + ".desc"), TextFormatting.GRAY);
        if (skill == Skill.AGRICULTURE)
            for (int level = 1; level <= 5; level++)
                wrap(lines, I18n.func_135052_a("rbodskills.agriculture." + level),
                    creative() || skill.level(data()) >= level ? TextFormatting.GREEN : TextFormatting.GRAY);
        if (creative() || skill.complete(data()))
            wrap(lines, I18n.func_135052_a("rbodskills.learned"), TextFormatting.GREEN);
        else {
            wrap(lines, I18n.func_135052_a("rbodskills.price", skill.price(data())),
                xp() >= skill.price(data()) ? TextFormatting.GREEN : TextFormatting.RED);
            if (!ready()) wrap(lines, I18n.func_135052_a("rbodskills.syncing"), TextFormatting.YELLOW);
            else if (!skill.prerequisiteMet(data())) wrap(lines, required(skill), TextFormatting.RED);
            else if (pendingId != 0) wrap(lines, I18n.func_135052_a("rbodskills.buying"), TextFormatting.YELLOW);
            else if (xp() >= skill.price(data())) wrap(lines, I18n.func_135052_a("rbodskills.click"), TextFormatting.YELLOW);
            else wrap(lines, I18n.func_135052_a("rbodskills.notenough", skill.price(data()) - xp()), TextFormatting.RED);
        }
        return lines;
    }
}
