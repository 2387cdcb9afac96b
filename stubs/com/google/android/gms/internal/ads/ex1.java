// Stand-in: the ads SDK's listenable future (d adds a listener run on the executor once it completes).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface ex1<T> {
    void d(Runnable listener, Executor executor);
}
