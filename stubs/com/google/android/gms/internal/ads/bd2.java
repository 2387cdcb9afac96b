// Stand-in: an ads SDK listener told of a reason.
package com.google.android.gms.internal.ads;

public interface bd2 {
    void k(wr reason);
}
