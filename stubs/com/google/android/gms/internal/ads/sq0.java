// Stand-in: the ads SDK's listener consumer: e does its work on one listener (see tq0.M0).
package com.google.android.gms.internal.ads;

public interface sq0 {
    void e(Object listener);
}
