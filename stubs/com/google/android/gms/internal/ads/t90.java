// Stand-in: the ads SDK's callback for a JavaScript engine that could not be had.
package com.google.android.gms.internal.ads;

public interface t90 {
    void zza_3();
}
