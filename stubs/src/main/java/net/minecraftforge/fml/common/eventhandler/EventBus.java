// Stand-in for the host API (1.12.2): calls the @SubscribeEvent methods of registered objects for posted events.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EventBus {
    /** One subscribed method: who owns it, what it takes, and when it runs. */
    private static final class Listener {
        final Object owner;
        final Method method;
        final Class<?> eventType;
        final Type genericFilter;
        final EventPriority priority;
        final boolean receiveCanceled;
        final int depth;
        final long order;

        Listener(Object owner, Method method, Class<?> eventType, Type genericFilter, SubscribeEvent info, long order) {
            this.owner = owner;
            this.method = method;
            this.eventType = eventType;
            this.genericFilter = genericFilter;
            this.priority = info.priority();
            this.receiveCanceled = info.receiveCanceled();
            int d = 0;
            for (Class<?> c = eventType; c != null; c = c.getSuperclass()) {
                d++;
            }
            this.depth = d;
            this.order = order;
        }
    }

    private static final Comparator<Listener> ORDER = new Comparator<Listener>() {
        @Override
        public int compare(Listener a, Listener b) {
            if (a.priority != b.priority) {
                return a.priority.ordinal() - b.priority.ordinal();
            }
            // Within one priority, listeners of a supertype run before those of a subtype.
            if (a.depth != b.depth) {
                return a.depth - b.depth;
            }
            return Long.compare(a.order, b.order);
        }
    };

    private final List<Object> targets = new ArrayList<Object>();
    private volatile List<Listener> listeners = Collections.emptyList();
    private long counter;

    public EventBus() {
    }

    /**
     * Registers the public @SubscribeEvent instance methods of an object, or the public static ones
     * when a Class is given. An object already registered is ignored.
     */
    public synchronized void register(Object target) {
        if (target == null || targets.contains(target)) {
            return;
        }
        boolean isStatic = target instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        List<Listener> found = new ArrayList<Listener>();
        for (Method method : cls.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) != isStatic) {
                continue;
            }
            Method real = findAnnotated(cls, method, isStatic);
            if (real == null) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1) {
                throw new IllegalArgumentException("Method " + method
                        + " has @SubscribeEvent annotation, but requires " + params.length
                        + " arguments.  Event handler methods must require a single argument.");
            }
            Class<?> eventType = params[0];
            if (!Event.class.isAssignableFrom(eventType)) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but takes a argument that is not an Event " + eventType);
            }
            Type filter = null;
            if (IGenericEvent.class.isAssignableFrom(eventType)) {
                Type gen = method.getGenericParameterTypes()[0];
                if (gen instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) gen).getActualTypeArguments()[0];
                    if (arg instanceof ParameterizedType) {
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    if (arg instanceof Class) {
                        filter = arg;
                    }
                }
            }
            try {
                method.setAccessible(true);
            } catch (RuntimeException e) {
                // Left as it is; invoking reports any access problem.
            }
            found.add(new Listener(isStatic ? null : target, method, eventType, filter,
                    real.getAnnotation(SubscribeEvent.class), counter++));
        }
        targets.add(target);
        List<Listener> next = new ArrayList<Listener>(listeners);
        next.addAll(found);
        Collections.sort(next, ORDER);
        listeners = next;
    }

    /** The declaration of the method, in the class or one of its supertypes, that carries @SubscribeEvent. */
    private static Method findAnnotated(Class<?> cls, Method method, boolean isStatic) {
        if (method.isAnnotationPresent(SubscribeEvent.class)) {
            return method;
        }
        if (isStatic) {
            return null;
        }
        Set<Class<?>> supers = new LinkedHashSet<Class<?>>();
        collectSupers(cls, supers);
        for (Class<?> c : supers) {
            try {
                Method m = c.getDeclaredMethod(method.getName(), method.getParameterTypes());
                if (m.isAnnotationPresent(SubscribeEvent.class)) {
                    return m;
                }
            } catch (NoSuchMethodException e) {
                // Not declared here.
            }
        }
        return null;
    }

    private static void collectSupers(Class<?> cls, Set<Class<?>> out) {
        if (cls == null || !out.add(cls)) {
            return;
        }
        collectSupers(cls.getSuperclass(), out);
        for (Class<?> i : cls.getInterfaces()) {
            collectSupers(i, out);
        }
    }

    /** Removes every listener registered with this object (or Class). */
    public synchronized void unregister(Object target) {
        if (target == null || !targets.remove(target)) {
            return;
        }
        List<Listener> next = new ArrayList<Listener>();
        boolean isStatic = target instanceof Class;
        for (Listener l : listeners) {
            boolean mine = isStatic
                    ? l.owner == null && l.method.getDeclaringClass() == target
                    : l.owner != null && l.owner.equals(target);
            if (!mine) {
                next.add(l);
            }
        }
        listeners = next;
    }

    /**
     * Calls, by priority, every listener whose event type is the event's class or a supertype of it.
     * Once cancelled, only listeners with receiveCanceled still run. Returns true when the event is cancelled.
     */
    public boolean post(Event event) {
        List<Listener> snapshot = listeners;
        for (Listener l : snapshot) {
            if (!l.eventType.isInstance(event)) {
                continue;
            }
            if (l.genericFilter != null && event instanceof IGenericEvent
                    && !l.genericFilter.equals(((IGenericEvent<?>) event).getGenericType())) {
                continue;
            }
            if (event.isCancelable() && event.isCanceled() && !l.receiveCanceled) {
                continue;
            }
            // Listener exceptions are rethrown here straight away, while the host bus first passes
            // each one to its exception handler and then rethrows it.
            try {
                l.method.invoke(l.owner, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
