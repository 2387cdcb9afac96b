// Stand-in: the ads SDK's start-up status, made from its kind and the start-up state it is about.
package b4;

import com.google.android.gms.internal.ads.xq;

public final class o0_2 {
    public o0_2(int kind, xq mobileAds) {
    }
}
