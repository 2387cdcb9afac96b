// Stand-in: the ads SDK's protobuf-lite message base: default instances by class (n), builders (p) and the dynamic method t.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class m62<M extends m62<M, B>, B> {
    private static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    protected static <T extends m62<?, ?>> void n(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** A new builder, which the message's dynamic method 5 makes. */
    @SuppressWarnings("unchecked")
    public final B p() {
        return (B) t(5, null);
    }

    public abstract Object t(int method, m62 parameter);
}
