// Stand-in: the ads SDK's loader; what b() loads is not here, so it does nothing.
package com.google.android.gms.internal.ads;

public final class hr0 {
    public void b() {
    }
}
