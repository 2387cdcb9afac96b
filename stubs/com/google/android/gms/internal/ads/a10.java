// Stand-in: the ads SDK's once-per-process start-up holder (b: the instance; a: whether its start-up thread began).
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a10 {
    public static a10 b;
    public final AtomicBoolean a = new AtomicBoolean();
}
