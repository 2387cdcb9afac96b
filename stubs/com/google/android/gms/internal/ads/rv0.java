// Stand-in: the ads SDK's page validator (b: the JavaScript engine it sends messages to).
package com.google.android.gms.internal.ads;

public class rv0 {
    public a00 b;
}
