// Stand-in: the ads SDK's enum of the kinds an ll1 is made for.
package com.google.android.gms.internal.ads;

public enum kl1 {
    A, B, C
}
