// Stand-in: the ads SDK's enum verifier for one field of an ll message.
package com.google.android.gms.internal.ads;

public final class jl {
    public static final jl a = new jl();
}
