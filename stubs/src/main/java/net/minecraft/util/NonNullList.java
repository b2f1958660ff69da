// Stand-in for the host API (1.12.2): a list without nulls.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.apache.commons.lang3.Validate;

public class NonNullList<E> extends java.util.AbstractList<E> {
    private final List<E> delegate;
    private final E defaultElement;

    protected NonNullList(List<E> delegate, E defaultElement) {
        this.delegate = delegate;
        this.defaultElement = defaultElement;
    }

    protected NonNullList() {
        this(new ArrayList<E>(), null);
    }

    public static <E> NonNullList<E> func_191196_a() {
        return new NonNullList<E>();
    }

    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Validate.notNull(fill);
        Object[] elements = new Object[size];
        Arrays.fill(elements, fill);
        @SuppressWarnings("unchecked")
        List<E> list = (List<E>) Arrays.asList(elements);
        return new NonNullList<E>(list, fill);
    }

    @SafeVarargs
    public static <E> NonNullList<E> func_193580_a(E defaultElement, E... elements) {
        return new NonNullList<E>(Arrays.asList(elements), defaultElement);
    }

    public E get(int index) {
        return delegate.get(index);
    }

    public E set(int index, E element) {
        Validate.notNull(element);
        return delegate.set(index, element);
    }

    public void add(int index, E element) {
        Validate.notNull(element);
        delegate.add(index, element);
    }

    public E remove(int index) {
        return delegate.remove(index);
    }

    public int size() {
        return delegate.size();
    }

    public void clear() {
        if (defaultElement == null) {
            super.clear();
        } else {
            for (int i = 0; i < size(); i++) {
                set(i, defaultElement);
            }
        }
    }
}
