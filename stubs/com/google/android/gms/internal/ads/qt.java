// Stand-in: an ads SDK flag holder (a: a flag that starts off).
package com.google.android.gms.internal.ads;

public final class qt {
    public static final sr<Boolean> a = new sr<>(false);

    private qt() {
    }
}
