// Stand-in: an ads SDK owner of the parts (s, G, H) that o00 hands to a new ob0.
package com.google.android.gms.internal.ads;

public class sb0 {
    public Object s;
    public Object G;
    public Object H;
}
