// Stand-in: the ads SDK's listener with the executor it is called on.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class rr0<T> {
    public final T a;
    public final Executor b;

    public rr0(T listener, Executor executor) {
        this.a = listener;
        this.b = executor;
    }
}
