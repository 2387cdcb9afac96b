// Stand-in: the ads SDK's client settings (s: the client's number that l11 compares with ds.g1).
package com.google.android.gms.internal.ads;

public final class k90 {
    public int s;
}
