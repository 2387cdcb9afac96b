// Stand-in: the ads SDK's start-up state: waiting listeners (a), lock (b), settings manager (c), starting (d), started (e), status (g).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;

import b4.o0_2;
import v4.b_2;

public final class xq {
    private static xq instance;
    public final ArrayList<ads.OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public Manager c;
    public boolean d;
    public boolean e;
    public o0_2 g;

    public static synchronized xq b() {
        if (instance == null) {
            instance = new xq();
        }
        return instance;
    }

    /** The start-up status. */
    public o0_2 a() {
        return g;
    }

    /** The SDK's version. */
    public String c() {
        return "1";
    }

    public void d(Context context) {
        if (c == null) {
            c = new Manager();
        }
    }

    /** The settings manager: no SDK service runs here, so x() (start) is done at once and tells the registered wq; G3 has nothing to pass on. */
    public static final class Manager {
        public wq listener;

        public void s2(wq listener) {
            this.listener = listener;
        }

        public void K2(d10 creator) {
        }

        public void x() {
            if (listener != null) {
                listener.a();
            }
        }

        public void G3(b_2<?> wrapped, String id) {
        }
    }
}
