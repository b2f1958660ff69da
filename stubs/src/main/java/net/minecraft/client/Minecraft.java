// Stand-in for the host API (1.12.2): the game client singleton (no window: its fields are set by the launcher and the game code).
package net.minecraft.client;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;

public class Minecraft {
    private static Minecraft field_71432_P;

    public PlayerControllerMP field_71442_b;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    private Entity field_175622_Z;
    public ParticleManager field_71452_i;
    public FontRenderer field_71466_p;
    public GuiScreen field_71462_r;
    public EntityRenderer field_71460_t;
    public GuiIngame field_71456_v;
    public RayTraceResult field_71476_x;
    public GameSettings field_71474_y;
    public final File field_71412_D;
    public boolean field_71415_G;
    volatile boolean field_71425_J = true;
    public TextureManager field_71446_o;
    private final SoundHandler field_147127_av;
    private final MusicTicker field_147126_aw;
    private final TextureMap field_147128_au;
    private final RenderManager field_175616_W;
    private final RenderItem field_175621_X;
    private final BlockRendererDispatcher field_175618_aM;
    private final BlockColors field_184127_aH;
    private final Queue<FutureTask<?>> field_152351_aB = new ArrayDeque<FutureTask<?>>();
    private final Thread field_152352_aC = Thread.currentThread();

    private Minecraft() {
        field_71432_P = this;
        // The game's folder, which holds the loader's config folder and options.txt.
        this.field_71412_D = Loader.instance().getConfigDir().getAbsoluteFile().getParentFile();
        this.field_71474_y = new GameSettings(this, this.field_71412_D);
        this.field_71446_o = new TextureManager(null);
        this.field_147128_au = new TextureMap("textures");
        this.field_147127_av = new SoundHandler(null, this.field_71474_y);
        this.field_147126_aw = new MusicTicker(this);
        this.field_71466_p = new FontRenderer(this.field_71474_y, new ResourceLocation("textures/font/ascii.png"), this.field_71446_o, false);
        this.field_184127_aH = BlockColors.func_186723_a();
        ModelManager modelManager = new ModelManager();
        this.field_175621_X = new RenderItem(this.field_71446_o, modelManager, new ItemColors());
        this.field_175616_W = new RenderManager(this.field_71446_o, this.field_175621_X);
        this.field_175618_aM = new BlockRendererDispatcher(new BlockModelShapes(modelManager), this.field_184127_aH);
        this.field_71460_t = new EntityRenderer(this, null);
        this.field_71456_v = new GuiIngame(this);
        this.field_71452_i = new ParticleManager(null, this.field_71446_o);
        TileEntityRendererDispatcher.field_147556_a.field_147553_e = this.field_71446_o;
    }

    /** Reloads the resources: stitches the block atlas (posting the stitch events) and reloads the sounds. */
    public void func_110436_a() {
        if (this.field_71446_o.func_110581_b(TextureMap.field_110575_b) == null) {
            this.field_71446_o.func_110580_a(TextureMap.field_110575_b, this.field_147128_au);
        } else {
            this.field_71446_o.func_110549_a(null);
        }
        this.field_147127_av.func_110549_a(null);
    }

    /**
     * Creates the client on the first call and records the calling thread as the game thread for
     * func_152345_ab. The game's getter only returns the instance its launcher built.
     */
    public static Minecraft func_71410_x() {
        if (field_71432_P == null) {
            new Minecraft();
        }
        return field_71432_P;
    }

    /**
     * Unlike the game's method, a null screen with a dead player gives no death screen. The null
     * branch also does not resume sounds before taking focus.
     */
    public void func_147108_a(GuiScreen guiScreenIn) {
        if (guiScreenIn == null && this.field_71441_e == null) {
            guiScreenIn = new GuiMainMenu();
        }
        GuiOpenEvent event = new GuiOpenEvent(guiScreenIn);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        guiScreenIn = event.getGui();
        GuiScreen old = this.field_71462_r;
        if (old != null && guiScreenIn != old) {
            old.func_146281_b();
        }
        this.field_71462_r = guiScreenIn;
        if (guiScreenIn != null) {
            this.func_71364_i();
            KeyBinding.func_74506_a();
            ScaledResolution scaled = new ScaledResolution(this);
            guiScreenIn.func_146280_a(this, scaled.func_78326_a(), scaled.func_78328_b());
        } else {
            this.func_71381_h();
        }
    }

    /**
     * Unlike the game's method, there is no window-activity check and no mouse grab. It only sets
     * the flag and closes the screen.
     */
    public void func_71381_h() {
        if (!this.field_71415_G) {
            this.field_71415_G = true;
            this.func_147108_a(null);
        }
    }

    /**
     * Only clears the flag. The game's method also releases every key and the mouse.
     */
    public void func_71364_i() {
        if (this.field_71415_G) {
            this.field_71415_G = false;
        }
    }

    public void func_71407_l() {
        FutureTask<?> task;
        // Scheduled tasks run here at the start of the tick. The game drains this queue in its
        // frame loop instead.
        while (true) {
            synchronized (this.field_152351_aB) {
                task = this.field_152351_aB.poll();
            }
            if (task == null) {
                break;
            }
            task.run();
        }
        if (this.field_71462_r != null) {
            this.field_71462_r.func_73876_c();
        }
        this.field_71456_v.func_73830_a();
        if (!this.func_147113_T()) {
            this.field_71446_o.func_73660_a();
            this.field_147126_aw.func_73660_a();
            this.field_147127_av.func_73660_a();
            this.field_71452_i.func_78868_a();
        }
    }

    public void func_71400_g() {
        this.field_71425_J = false;
    }

    /**
     * Computed from the open screen alone. The game also requires single-player with a world not
     * opened to LAN.
     */
    public boolean func_147113_T() {
        return this.field_71462_r != null && this.field_71462_r.func_73868_f();
    }

    public NetHandlerPlayClient func_147114_u() {
        return this.field_71439_g == null ? null : this.field_71439_g.field_71174_a;
    }

    public TextureManager func_110434_K() {
        return this.field_71446_o;
    }

    public TextureMap func_147117_R() {
        return this.field_147128_au;
    }

    public SoundHandler func_147118_V() {
        return this.field_147127_av;
    }

    public MusicTicker func_181535_r() {
        return this.field_147126_aw;
    }

    public RenderItem func_175599_af() {
        return this.field_175621_X;
    }

    public BlockRendererDispatcher func_175602_ab() {
        return this.field_175618_aM;
    }

    public BlockColors func_184125_al() {
        return this.field_184127_aH;
    }

    /**
     * Falls back to the player when no view entity is set. The game's getter returns the field as
     * it is.
     */
    public Entity func_175606_aa() {
        return this.field_175622_Z != null ? this.field_175622_Z : this.field_71439_g;
    }

    public <V> ListenableFuture<V> func_152343_a(Callable<V> callableToSchedule) {
        if (this.func_152345_ab()) {
            try {
                return com.google.common.util.concurrent.Futures.immediateFuture(callableToSchedule.call());
            } catch (Exception e) {
                return com.google.common.util.concurrent.Futures.immediateFailedFuture(e);
            }
        }
        ListenableFutureTask<V> task = ListenableFutureTask.create(callableToSchedule);
        synchronized (this.field_152351_aB) {
            this.field_152351_aB.add(task);
        }
        return task;
    }

    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
        return this.func_152343_a(Executors.callable(runnableToSchedule));
    }

    public boolean func_152345_ab() {
        return Thread.currentThread() == this.field_152352_aC;
    }
}
