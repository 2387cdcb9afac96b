// Stand-in: the ads SDK's adapter status record (name q, available r, code s, description t).
package com.google.android.gms.internal.ads;

public final class ry {
    public final String q;
    public final boolean r;
    public final int s;
    public final String t;

    public ry(int code, String name, String description, boolean available) {
        this.q = name;
        this.r = available;
        this.s = code;
        this.t = description;
    }
}
