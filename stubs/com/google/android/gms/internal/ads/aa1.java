// Stand-in: the crash log's handler of analytics events from its own origin (a: the breadcrumb listeners registered with f).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

import breadcrumbs.BreadcrumbListener;

public final class aa1 {
    public final ArrayList<BreadcrumbListener> a = new ArrayList<>();

    public void f(BreadcrumbListener listener) {
        a.add(listener);
    }
}
