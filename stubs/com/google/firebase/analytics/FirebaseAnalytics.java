// Stand-in: Firebase Analytics, holding its measurement client as the field the app reads.
package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.n2_2;

public final class FirebaseAnalytics {
    public final n2_2 a;

    public FirebaseAnalytics(n2_2 a) {
        this.a = a;
    }
}
