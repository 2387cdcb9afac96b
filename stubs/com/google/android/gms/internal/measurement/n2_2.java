// Stand-in: the measurement client behind FirebaseAnalytics; keeps each logged event in memory.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class n2_2 {
    public final List<a2_2> events = new ArrayList<>();

    public void c(a2_2 event) {
        events.add(event);
    }
}
