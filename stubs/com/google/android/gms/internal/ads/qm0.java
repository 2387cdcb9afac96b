// Stand-in: the ads SDK's consumer that passes a result to a listener's t0 (only that kind is used here).
package com.google.android.gms.internal.ads;

public final class qm0 implements sq0 {
    private final ct0 result;

    public qm0(int kind, ct0 result) {
        this.result = result;
    }

    @Override
    public void e(Object listener) {
        ((so0) listener).t0(result);
    }
}
