// Stand-in: kotlin's internal MapBuilder, keys only as ArraySet keeps them: kept in insertion order in an array, add gives the new index or -(index + 1) when present.
package collection;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ArrayHashMap<K, V> implements Serializable {
    public int size;
    private Object[] keys = new Object[8];

    public boolean isEmpty() {
        return size == 0;
    }

    @SuppressWarnings("unchecked")
    public boolean containsKey(Object key) {
        return indexOf((K) key) >= 0;
    }

    // Nothing makes this map read-only, so every change is allowed.
    public void checkIsMutable() {
    }

    /**
     * Scans the keys in order with Objects.equals, while kotlin's MapBuilder finds a key through
     * its hash table.
     */
    public int indexOf(K key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public int add(K key) {
        int index = indexOf(key);
        if (index >= 0) {
            return -index - 1;
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
        }
        keys[size] = key;
        return size++;
    }

    /**
     * Shifts the later keys down one slot, so their indices change, while kotlin's MapBuilder
     * marks the slot removed and compacts it later.
     */
    public void removeAt(int index) {
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        keys[--size] = null;
    }

    public void clear() {
        Arrays.fill(keys, 0, size, null);
        size = 0;
    }

    public static final class KeyIterator<K> implements Iterator<K> {
        private final ArrayHashMap<K, ?> map;
        private int next;
        private int last = -1;

        public KeyIterator(ArrayHashMap<K, ?> map) {
            this.map = map;
        }

        @Override
        public boolean hasNext() {
            return next < map.size;
        }

        @Override
        @SuppressWarnings("unchecked")
        public K next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            last = next++;
            return (K) map.keys[last];
        }

        @Override
        public void remove() {
            if (last < 0) {
                throw new IllegalStateException();
            }
            map.removeAt(last);
            next = last;
            last = -1;
        }
    }
}
