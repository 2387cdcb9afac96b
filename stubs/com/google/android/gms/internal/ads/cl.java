// Stand-in: the ads SDK's future helpers: p gives a completed future, w runs a callback once a future completes.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class cl {
    private cl() {
    }

    public static <T> ex1<T> p(T value) {
        s90<T> future = new s90<>();
        future.a(value);
        return future;
    }

    public static <T> void w(ex1<T> future, i11 callback, Executor executor) {
        future.d(callback, executor);
    }
}
