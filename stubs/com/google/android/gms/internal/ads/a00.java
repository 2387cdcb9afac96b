// Stand-in: the ads SDK's JavaScript engine holder: c sends it a message, h releases it (both recorded).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class a00 {
    public final List<Map> messages = new ArrayList<>();
    public boolean released;

    public void c(Map message) {
        messages.add(message);
    }

    public void h() {
        released = true;
    }
}
