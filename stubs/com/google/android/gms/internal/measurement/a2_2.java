// Stand-in: the measurement log-event task (event name and params).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class a2_2 {
    public final String name;
    public final Bundle params;

    public a2_2(n2_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.name = name;
        this.params = params;
    }
}
