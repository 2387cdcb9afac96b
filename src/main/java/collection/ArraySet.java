/*
 * A mutable set whose elements are the keys of an ArrayHashMap, with every query and change handed
 * to that map. Iteration walks the map's keys through its KeyIterator. The bulk operations first
 * run the map's mutability check, then use the inherited AbstractMutableSet versions.
 */
package collection;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.AbstractMutableSet;
import runtime.KotlinChecks;

public final class ArraySet<E> extends AbstractMutableSet<E>
        implements Serializable {
    /**
     * Holds the elements as keys. Its size field is the set size, and its key order is the
     * iteration order.
     */
    public final ArrayHashMap<E, ?> backing;

    public ArraySet() {
        this.backing = new ArrayHashMap<>();
    }

    @Override
    public int getSize() {
        return backing.size;
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public boolean contains(Object element) {
        return backing.containsKey(element);
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayHashMap.KeyIterator<>(backing);
    }

    @Override
    public boolean remove(Object element) {
        // The check runs before the lookup, so a map that refuses changes fails even when the
        // element is absent.
        backing.checkIsMutable();
        // A negative index means the element is not a key; only a non-negative index leads to
        // removal.
        int i = backing.indexOf((E) element);
        if (i >= 0) {
            backing.removeAt(i);
            return true;
        }
        return false;
    }

    @Override
    public boolean add(E element) {
        // The set counts as changed only when the map's add result is zero or more; a negative
        // result is read as no change.
        return backing.add(element) >= 0;
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        KotlinChecks.checkParameterNotNull("elements", elements);
        // Checking up front makes a refused change fail before any element is added, and likewise
        // in removeAll and retainAll.
        backing.checkIsMutable();
        return super.addAll(elements);
    }

    @Override
    public void clear() {
        backing.clear();
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        KotlinChecks.checkParameterNotNull("elements", elements);
        backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        KotlinChecks.checkParameterNotNull("elements", elements);
        backing.checkIsMutable();
        return super.retainAll(elements);
    }
}
