// Stand-in for the host API (1.12.2): the capability registry; it fills the @CapabilityInject fields and methods it finds in the loaded mods' classes.

package net.minecraftforge.common.capabilities;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

public enum CapabilityManager {
    INSTANCE;

    private static final String INJECT = Type.getDescriptor(CapabilityInject.class);

    private final Map<String, Capability<?>> providers = new java.util.HashMap<String, Capability<?>>();
    private final Set<String> scanned = new HashSet<String>();
    private final List<String[]> targets = new ArrayList<String[]>();

    @Deprecated
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, final Class<? extends T> implementation) {
        register(type, storage, new Callable<T>() {
            @Override
            public T call() throws Exception {
                return implementation.newInstance();
            }
        });
    }

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String realName = type.getName().intern();
        if (providers.containsKey(realName)) {
            throw new IllegalArgumentException("Cannot register a capability implementation multiple times : "
                    + realName);
        }
        Capability<T> capability = new Capability<T>(realName, storage, factory);
        providers.put(realName, capability);
        scanSources(type);
        // Only targets already found by this or an earlier scan are filled. A target that a later
        // register call's scan finds for a capability registered before stays unset, whereas the
        // loader gathers every target before any registration.
        for (String[] target : targets) {
            if (target[3].equals(realName)) {
                inject(target, capability);
            }
        }
    }

    private void inject(String[] target, Capability<?> capability) {
        try {
            Class<?> owner = Class.forName(target[0], true, Thread.currentThread().getContextClassLoader());
            if ("field".equals(target[2])) {
                Field field = owner.getDeclaredField(target[1]);
                field.setAccessible(true);
                // A static final field makes set throw here, and the catch below turns that into a
                // RuntimeException; the loader's injector writes final fields too.
                field.set(null, capability);
            } else {
                Method method = owner.getDeclaredMethod(target[1], Capability.class);
                method.setAccessible(true);
                method.invoke(null, capability);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot inject capability " + capability.getName() + " into " + target[0]
                    + "." + target[1], e);
        }
    }

    /** Reads the class files of the loaded mods and of the registering code for @CapabilityInject members. */
    private void scanSources(Class<?> type) {
        // The loader reads no class files at registration; it takes injection targets from
        // annotation data gathered when mods were discovered. This stub instead scans the code
        // sources of the mods, the registered type and each class on the calling stack.
        List<Class<?>> roots = new ArrayList<Class<?>>();
        for (ModContainer mc : Loader.instance().getModList()) {
            roots.add(mc.getMod().getClass());
        }
        roots.add(type);
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            try {
                roots.add(Class.forName(element.getClassName(), false, CapabilityManager.class.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                // not a class this loader sees
            }
        }
        for (Class<?> root : roots) {
            if (root.getProtectionDomain() == null || root.getProtectionDomain().getCodeSource() == null) {
                continue;
            }
            URL location = root.getProtectionDomain().getCodeSource().getLocation();
            if (location == null || !scanned.add(location.toString())) {
                continue;
            }
            try {
                File file = new File(location.toURI());
                if (file.isDirectory()) {
                    try (Stream<Path> paths = Files.walk(file.toPath())) {
                        for (Path path : (Iterable<Path>) paths::iterator) {
                            if (path.toString().endsWith(".class")) {
                                try (InputStream in = Files.newInputStream(path)) {
                                    scanClass(in);
                                }
                            }
                        }
                    }
                } else if (file.isFile()) {
                    try (JarFile jar = new JarFile(file)) {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry entry = entries.nextElement();
                            if (entry.getName().endsWith(".class")) {
                                try (InputStream in = jar.getInputStream(entry)) {
                                    scanClass(in);
                                }
                            }
                        }
                    }
                }
            } catch (IOException | java.net.URISyntaxException | IllegalArgumentException e) {
                // an unreadable source holds no injection targets we can reach
            }
        }
    }

    private void scanClass(InputStream in) throws IOException {
        final ClassReader reader = new ClassReader(in);
        final String owner = reader.getClassName().replace('/', '.');
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public FieldVisitor visitField(int access, final String name, String descriptor, String signature,
                    Object value) {
                return new FieldVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                        return desc.equals(INJECT) ? collector(owner, name, "field") : null;
                    }
                };
            }

            @Override
            public MethodVisitor visitMethod(int access, final String name, String descriptor, String signature,
                    String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                        return desc.equals(INJECT) ? collector(owner, name, "method") : null;
                    }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }

    private AnnotationVisitor collector(final String owner, final String member, final String kind) {
        return new AnnotationVisitor(Opcodes.ASM9) {
            @Override
            public void visit(String name, Object value) {
                if ("value".equals(name) && value instanceof Type) {
                    String[] target = {owner, member, kind, ((Type) value).getClassName()};
                    for (String[] known : targets) {
                        if (java.util.Arrays.equals(known, target)) {
                            return;
                        }
                    }
                    targets.add(target);
                }
            }
        };
    }
}
