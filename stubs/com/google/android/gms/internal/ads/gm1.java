// Stand-in: an ads SDK pair (q: the receiver, r: the value) that o00 hands to a tm1.
package com.google.android.gms.internal.ads;

public class gm1 {
    public Object q;
    public Object r;
}
