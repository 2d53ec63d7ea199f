/*
 * Copies the given list once, so later changes to the source do not show; add, set and remove come
 * from AbstractList and throw UnsupportedOperationException.
 */
package reportmodel;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A copy of a list that cannot be changed. */
public final class ImmutableList<E> extends AbstractList<E> {
    private final List<E> items;

    public ImmutableList(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
