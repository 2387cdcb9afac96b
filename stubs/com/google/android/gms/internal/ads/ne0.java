// Stand-in: the ads SDK's callback for a page that has loaded (or not).
package com.google.android.gms.internal.ads;

public interface ne0 {
    void L(boolean success);
}
