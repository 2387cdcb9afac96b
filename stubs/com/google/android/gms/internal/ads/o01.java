// Stand-in: the ads SDK's setup helper; what d() sets up is not here, so it does nothing.
package com.google.android.gms.internal.ads;

public final class o01 {
    public void d() {
    }
}
