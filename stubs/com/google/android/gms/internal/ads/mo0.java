// Stand-in: the ads SDK's ad event listener (an event, an error cn, a result ct0).
package com.google.android.gms.internal.ads;

public interface mo0 {
    void a();

    void e(cn error);

    void t0(ct0 result);
}
