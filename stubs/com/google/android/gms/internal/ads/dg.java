// Stand-in: the ads SDK's supplier of an eg.
package com.google.android.gms.internal.ads;

public interface dg {
    eg zza_2();
}
