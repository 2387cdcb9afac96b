// Stand-in: the ads SDK's listener set: M0 hands each listener to the consumer, on that listener's executor.
package com.google.android.gms.internal.ads;

import java.util.Set;

public class tq0<T> {
    private final Set<rr0<T>> listeners;

    public tq0(Set<rr0<T>> listeners) {
        this.listeners = listeners;
    }

    public final void M0(sq0 consumer) {
        for (rr0<T> entry : listeners) {
            entry.b.execute(() -> consumer.e(entry.a));
        }
    }
}
