// Stand-in for the host API (1.12.2): the loader's start, reduced to what it does for this mod: load the mods, open a world with one player, run ticks, stop.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.EnumPacketDirection;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.event.FMLEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.RegistryManager;

public final class Launcher {
    /** The mod classes the loader would find by their @Mod annotation; load() orders them by their dependencies. */
    static final String[] MOD_CLASSES = {
        "ru.belvoro.rbod.RBoDMod",
        "ru.belvoro.rbod.mech.RBoDMechAddon",
        "ru.belvoro.rbod.skills.RBoDSkillsAddon",
        "ru.belvoro.rbod.RBoDHungerAddon",
    };

    /** The game's own tables, loaded before any mod as the game's bootstrap does. */
    private static final String[] GAME_TABLES = {
        "net.minecraft.init.SoundEvents", "net.minecraft.init.Blocks", "net.minecraft.init.Items",
        "net.minecraft.init.MobEffects", "net.minecraft.init.Enchantments", "net.minecraft.init.Biomes",
        "net.minecraft.item.crafting.CraftingManager",
    };

    private static Side side;
    private static File runDir;
    private static boolean loaded;
    private static MinecraftServer server;
    private static WorldServer world;
    private static EntityPlayerMP player;
    private static int ticksRun;

    private Launcher() {
    }

    /** Loads the mods once (later calls keep the first side and folder), then opens a world and logs a player in. */
    public static EntityPlayerMP boot(Side chosenSide, File folder) {
        load(chosenSide, folder);
        if (world == null) {
            startServer();
        }
        if (player == null) {
            logIn();
        }
        return player;
    }

    public static WorldServer world() {
        return world;
    }

    public static EntityPlayerMP player() {
        return player;
    }

    public static MinecraftServer server() {
        return server;
    }

    public static Side side() {
        return side;
    }

    public static int ticksRun() {
        return ticksRun;
    }

    public static File configFile(String modid) {
        return new File(Loader.instance().getConfigDir(), modid + ".cfg");
    }

    // ---- the server, its world and the player

    /** Starts a server with one overworld (no terrain is generated: blocks are what tests and ticks put there). */
    public static synchronized WorldServer startServer() {
        if (!loaded) {
            throw new IllegalStateException("Launcher.load must run first");
        }
        // Forge sends FMLServerAboutToStartEvent, FMLServerStartingEvent and FMLServerStartedEvent
        // to the mods as a server starts; none of them is sent here.
        server = new MinecraftServer() {
        };
        new PlayerList(server);
        WorldSettings settings = new WorldSettings(0L, GameType.SURVIVAL, true, false, WorldType.field_77137_b);
        world = new WorldServer(server, null, new WorldInfo(settings, "world"), 0, new Profiler());
        server.field_71305_c = new WorldServer[] {world};
        DimensionManager.setWorld(0, world, server);
        FMLCommonHandler.instance().setServer(server);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        return world;
    }

    /** One player logs in: it joins the world (EntityJoinWorldEvent) and the loader posts PlayerLoggedInEvent. */
    public static synchronized EntityPlayerMP logIn() {
        if (world == null) {
            throw new IllegalStateException("No world: call startServer first");
        }
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes()), "Player");
        player = new EntityPlayerMP(server, world, profile, new PlayerInteractionManager(world));
        new NetHandlerPlayServer(server, new NetworkManager(EnumPacketDirection.SERVERBOUND), player);
        BlockPos spawn = world.func_175672_r(BlockPos.field_177992_a);
        player.func_70107_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D);
        server.func_184103_al().func_72377_c(player);
        if (side == Side.CLIENT) {
            // The single-player client joins too: its own world, sharing the server's world info, and its own player.
            Minecraft mc = Minecraft.func_71410_x();
            NetHandlerPlayClient net = new NetHandlerPlayClient(mc, null, new NetworkManager(EnumPacketDirection.CLIENTBOUND), profile);
            WorldClient client = new WorldClient(net, world.func_72912_H(), 0, world.func_175659_aa());
            EntityPlayerSP local = new EntityPlayerSP(mc, client, net);
            local.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
            local.func_145769_d(player.func_145782_y());
            client.func_72838_d(local);
            mc.field_71441_e = client;
            mc.field_71439_g = local;
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Runs ticks: server tick START, per world the world tick and entity update inside WorldTickEvent and PlayerTickEvent, server tick END, then on the client the client tick. */
    public static synchronized void tick(int count) {
        for (int i = 0; i < count; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            if (server != null) {
                for (WorldServer w : server.field_71305_c) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, w));
                    w.func_72835_b();
                    List<EntityPlayer> players = new ArrayList<EntityPlayer>(w.field_73010_i);
                    // Forge posts PlayerTickEvent from each player's own update, START just before
                    // and END just after that one player; here every START comes before the
                    // world's whole entity update and every END after it.
                    for (EntityPlayer p : players) {
                        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
                    }
                    w.func_72939_s();
                    for (EntityPlayer p : players) {
                        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
                    }
                    MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, w));
                }
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            if (side == Side.CLIENT) {
                // Forge posts ClientTickEvent around each client tick on the client thread, at the
                // client's own rate; here START and END follow each other with no client work
                // between them.
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            }
            ticksRun++;
        }
    }

    /** Logs the player out (PlayerLoggedOutEvent, then it leaves the world), unloads the world and sends serverStopped. */
    public static synchronized void stop() {
        if (player != null) {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
            server.func_184103_al().func_72367_e(player);
            player = null;
        }
        if (world != null) {
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
            DimensionManager.setWorld(0, null, server);
            world = null;
        }
        if (server != null) {
            server = null;
            FMLCommonHandler.instance().setServer(null);
            // Forge sends FMLServerStoppingEvent before the server goes down; here only
            // FMLServerStoppedEvent is sent.
            lifecycle(new FMLServerStoppedEvent());
        }
    }

    // ---- the command line

    /** Arguments: side ("server" or "client"), tick count (default 200), run folder (default ./run). */
    public static void main(String[] args) {
        Side chosen = args.length > 0 && args[0].equalsIgnoreCase("client") ? Side.CLIENT : Side.SERVER;
        int count = args.length > 1 ? Integer.parseInt(args[1]) : 200;
        File folder = new File(args.length > 2 ? args[2] : "run");
        boot(chosen, folder);
        tick(count);
        int blocks = ForgeRegistries.BLOCKS.getKeys().size();
        int items = ForgeRegistries.ITEMS.getKeys().size();
        int listeners = listenerCount();
        stop();
        StringBuilder mods = new StringBuilder();
        for (ModContainer mc : Loader.instance().getModList()) {
            mods.append(mods.length() == 0 ? "" : ", ").append(mc.getModId()).append(' ').append(mc.getVersion());
        }
        System.out.println("Side: " + chosen);
        System.out.println("Mods loaded: " + Loader.instance().getModList().size() + " (" + mods + ")");
        System.out.println("Blocks registered: " + blocks + " (" + modOwned(ForgeRegistries.BLOCKS.getKeys()) + " by the mods)");
        System.out.println("Items registered: " + items + " (" + modOwned(ForgeRegistries.ITEMS.getKeys()) + " by the mods)");
        System.out.println("Event listeners: " + (listeners < 0 ? "unknown" : Integer.toString(listeners)));
        System.out.println("Ticks run: " + ticksRun);
        System.out.println("Configuration: " + configFile("rbod").getPath());
    }

    private static int modOwned(java.util.Set<net.minecraft.util.ResourceLocation> keys) {
        int count = 0;
        for (net.minecraft.util.ResourceLocation key : keys) {
            if (!"minecraft".equals(key.func_110624_b())) {
                count++;
            }
        }
        return count;
    }

    /** The bus keeps its listeners to itself; the report reads their number from its list. */
    private static int listenerCount() {
        try {
            Field field = MinecraftForge.EVENT_BUS.getClass().getDeclaredField("listeners");
            field.setAccessible(true);
            Object value = field.get(MinecraftForge.EVENT_BUS);
            return value instanceof java.util.Collection ? ((java.util.Collection<?>) value).size() : -1;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return -1;
        }
    }

    // ---- loading the mods

    public static synchronized void load(Side chosenSide, File folder) {
        if (loaded) {
            return;
        }
        loaded = true;
        side = chosenSide;
        runDir = folder.getAbsoluteFile();
        File configDir = new File(runDir, "config");
        if (!configDir.isDirectory() && !configDir.mkdirs()) {
            throw new IllegalStateException("Cannot create " + configDir);
        }
        Loader.instance().setConfigDir(configDir);
        FMLCommonHandler.instance().setSide(side);
        startGame();

        List<Class<?>> classes = ordered();
        List<ModContainer> containers = new ArrayList<ModContainer>();
        for (Class<?> cls : classes) {
            try {
                java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
                constructor.setAccessible(true);
                ModContainer container = new FMLModContainer(constructor.newInstance());
                Loader.instance().addMod(container);
                containers.add(container);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create mod " + cls.getName(), e);
            }
        }
        for (ModContainer container : containers) {
            injectFields(container);
        }
        // Forge sends FMLConstructionEvent before preInit and FMLInterModComms messages between
        // init and postInit; this launcher sends neither.
        lifecycle(new FMLPreInitializationEvent(null, configDir));
        applyObjectHolders();
        lifecycle(new FMLInitializationEvent());
        applyObjectHolders();
        // Forge always sends FMLPostInitializationEvent; here it is skipped when that class cannot
        // be found or built with an Object[] constructor.
        FMLEvent postInit = optionalEvent("net.minecraftforge.fml.common.event.FMLPostInitializationEvent");
        if (postInit != null) {
            lifecycle(postInit);
        }
        if (side == Side.CLIENT) {
            // The client reads its options again, now with the key bindings the mods registered.
            Minecraft.func_71410_x().field_71474_y.func_74300_a();
        }
        lifecycle(new FMLLoadCompleteEvent());
    }

    /** The game creates its own blocks, items, biomes, sounds and effects before any mod loads. */
    private static void startGame() {
        for (String name : GAME_TABLES) {
            try {
                Class.forName(name, true, Launcher.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Missing game table " + name, e);
            }
        }
    }

    /**
     * After the mods have registered, the game's object tables (Blocks.field_..., Items.field_...) name what the
     * registries now hold under each name, so a block a mod registered in place of a vanilla one is seen there too.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void applyObjectHolders() {
        // Forge also refreshes the @ObjectHolder fields of mod classes; only the classes in
        // GAME_TABLES are refreshed here.
        for (String holder : GAME_TABLES) {
            Class<?> cls;
            try {
                cls = Class.forName(holder, true, Launcher.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field field : cls.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (!(value instanceof IForgeRegistryEntry)) {
                        continue;
                    }
                    IForgeRegistryEntry entry = (IForgeRegistryEntry) value;
                    if (entry.getRegistryName() == null) {
                        continue;
                    }
                    Object current = RegistryManager.ACTIVE.getRegistry(entry.getRegistryType())
                            .getValue(entry.getRegistryName());
                    if (current != null && current != value && field.getType().isInstance(current)) {
                        setStatic(field, current);
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    throw new IllegalStateException("Cannot refresh " + holder + "." + field.getName(), e);
                }
            }
        }
    }

    private static void setStatic(Field field, Object value) throws ReflectiveOperationException {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
        long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
        unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class)
                .invoke(unsafe, base, offset, value);
    }

    private static FMLEvent optionalEvent(String name) {
        try {
            return (FMLEvent) Class.forName(name).getConstructor(Object[].class).newInstance((Object) new Object[0]);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Sorts the mod classes so that each comes after the mods it names with "required-after:" or "after:". */
    private static List<Class<?>> ordered() {
        Map<String, Class<?>> byId = new LinkedHashMap<String, Class<?>>();
        for (String name : MOD_CLASSES) {
            try {
                Class<?> cls = Class.forName(name, true, Launcher.class.getClassLoader());
                Mod mod = cls.getAnnotation(Mod.class);
                if (mod == null) {
                    throw new IllegalStateException(name + " has no @Mod annotation");
                }
                byId.put(mod.modid(), cls);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Mod class " + name + " is missing", e);
            }
        }
        List<Class<?>> result = new ArrayList<Class<?>>();
        List<String> visiting = new ArrayList<String>();
        for (String id : byId.keySet()) {
            visit(id, byId, result, visiting);
        }
        return result;
    }

    private static void visit(String id, Map<String, Class<?>> byId, List<Class<?>> result, List<String> visiting) {
        Class<?> cls = byId.get(id);
        if (cls == null || result.contains(cls)) {
            return;
        }
        if (visiting.contains(id)) {
            throw new IllegalStateException("Mod dependency cycle through " + id);
        }
        visiting.add(id);
        for (String dependency : cls.getAnnotation(Mod.class).dependencies().split(";")) {
            String entry = dependency.trim();
            int colon = entry.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String kind = entry.substring(0, colon);
            // Unlike Forge, the version range after "@" is dropped and never checked, and
            // "before:" and "required-before:" entries are ignored, so they never change the
            // order.
            String target = entry.substring(colon + 1).split("@")[0];
            if (kind.equals("required-after") || kind.equals("after")) {
                if (kind.equals("required-after") && !byId.containsKey(target)) {
                    throw new IllegalStateException(id + " requires missing mod " + target);
                }
                visit(target, byId, result, visiting);
            }
        }
        visiting.remove(id);
        result.add(cls);
    }

    /** Sets the @Mod.Instance and @SidedProxy fields, as the loader does before preInit. */
    private static void injectFields(ModContainer container) {
        Object mod = container.getMod();
        // Forge also fills @Mod.Metadata fields; this loop sets only @Mod.Instance and @SidedProxy
        // ones.
        for (Field field : mod.getClass().getDeclaredFields()) {
            try {
                Mod.Instance instance = field.getAnnotation(Mod.Instance.class);
                if (instance != null) {
                    String target = instance.value().isEmpty() ? container.getModId() : instance.value();
                    ModContainer owner = Loader.instance().getIndexedModList().get(target);
                    if (owner != null) {
                        set(field, mod, owner.getMod());
                    }
                }
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                    Class<?> proxyClass = Class.forName(name, true, mod.getClass().getClassLoader());
                    java.lang.reflect.Constructor<?> constructor = proxyClass.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    set(field, mod, constructor.newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot set " + field + " of " + container.getModId(), e);
            }
        }
    }

    private static void set(Field field, Object mod, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(Modifier.isStatic(field.getModifiers()) ? null : mod, value);
    }

    /** Hands a life-cycle event to every @Mod.EventHandler method that takes it, mod by mod in load order. */
    static void lifecycle(FMLEvent event) {
        for (ModContainer container : Loader.instance().getModList()) {
            Object mod = container.getMod();
            for (Method method : mod.getClass().getDeclaredMethods()) {
                if (!method.isAnnotationPresent(Mod.EventHandler.class) || method.getParameterTypes().length != 1
                        || !method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                Loader.instance().setActiveModContainer(container);
                event.applyModContainer(container);
                try {
                    method.setAccessible(true);
                    method.invoke(mod, event);
                } catch (InvocationTargetException e) {
                    // A handler's exception leaves at once and the remaining mods get no event;
                    // Forge records the error for that mod and fails the load afterwards with its
                    // own crash report.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(container.getModId() + " failed in " + event.description(), cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } finally {
                    Loader.instance().setActiveModContainer(null);
                }
            }
        }
    }
}
