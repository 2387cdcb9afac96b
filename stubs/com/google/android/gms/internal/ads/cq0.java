// Stand-in: the crash log's event logger over the analytics connector (a).
package com.google.android.gms.internal.ads;

import bridge.AnalyticsBridge;

public final class cq0 {
    public final AnalyticsBridge a;

    public cq0(AnalyticsBridge connector) {
        this.a = connector;
    }
}
