// Stand-in: an ads SDK listener told of a receiver, a value and an error.
package com.google.android.gms.internal.ads;

public interface tm1 {
    void r(pm1 receiver, Object value, Throwable error);
}
