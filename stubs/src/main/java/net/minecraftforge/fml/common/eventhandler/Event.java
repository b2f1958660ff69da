// Stand-in for the host API (1.12.2): base of every event posted on an EventBus.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    public enum Result {
        DENY,
        DEFAULT,
        ALLOW
    }

    private static final ClassValue<Boolean> CANCELABLE = new ClassValue<Boolean>() {
        @Override
        protected Boolean computeValue(Class<?> type) {
            return hasMarker(type, Cancelable.class);
        }
    };
    private static final ClassValue<Boolean> HAS_RESULT = new ClassValue<Boolean>() {
        @Override
        protected Boolean computeValue(Class<?> type) {
            return hasMarker(type, HasResult.class);
        }
    };

    private boolean isCanceled = false;
    private Result result = Result.DEFAULT;

    public Event() {
    }

    /** True when this class or one of its superclasses is marked @Cancelable. */
    public boolean isCancelable() {
        return CANCELABLE.get(getClass());
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException(
                    "Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
        }
        isCanceled = cancel;
    }

    /** True when this class or one of its superclasses is marked @HasResult. */
    public boolean hasResult() {
        return HAS_RESULT.get(getClass());
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result value) {
        result = value;
    }

    private static boolean hasMarker(Class<?> cls, Class<? extends java.lang.annotation.Annotation> marker) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(marker)) {
                return true;
            }
        }
        return false;
    }
}
