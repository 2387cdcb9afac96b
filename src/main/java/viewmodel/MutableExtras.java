/*
 * Writable CreationExtras that can start from a copy of other extras' entries.
 */
package viewmodel;

import runtime.KotlinChecks;

/**
 * [CreationExtras] 的变异类
 */
public final class MutableExtras extends CreationExtras {

    public MutableExtras() {
        // Starts from the empty extras, so the map begins with no entries.
        this(CreationExtras.Empty.INSTANCE);
    }

    /**
     * 复制给定 extras 中的全部映射
     */
    public MutableExtras(CreationExtras initialExtras) {
        KotlinChecks.checkParameterNotNull("initialExtras", initialExtras);
        map.putAll(initialExtras.map);
    }


    /**
     * 设置给定{@link CreationExtras.Key}对应的值
     */
    public <T> void set(CreationExtras.Key<T> key, T t) {
        // If the key is already present, its value is replaced.
        map.put(key, t);
    }

}
