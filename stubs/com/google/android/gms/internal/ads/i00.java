// Stand-in: the ads SDK's exception for a JavaScript engine that could not be had.
package com.google.android.gms.internal.ads;

public final class i00 extends Exception {
    public i00(String message) {
        super(message);
    }
}
