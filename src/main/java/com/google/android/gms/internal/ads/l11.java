/*
 * Keeps initialization statuses by name in a concurrent map and runs a start-up step guarded by
 * flag a. The constructor records the start time and a first, unavailable status for the MobileAds
 * entry. b either runs the full setup, or marks MobileAds available and completes e with false.
 * The full setup runs when qt.a.f() is false, m.s meets the ds.g1 setting and p is true. It calls
 * the l and o helpers, attaches a callback to e, schedules a delayed task and waits on the app id
 * future from c. a returns copies of the current statuses.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import adsruntime.AdsRuntime;
import adssettings.AppSettings;
import dispatch.SwitchRunnable;

public final class l11 {
    public final Executor i;
    public final ScheduledExecutorService k;
    public final k90 m;
    public final WeakReference<Context> g;
    public final long d;
    public final hr0 o;
    public final Executor j;
    public final Context f;
    public final kz0 h;
    public final o01 l;
    /**
     * Set to true by whichever branch of b runs first; both branches return early once it is set.
     */
    public boolean a;
    public boolean b;
    public boolean c;
    public final s90<Boolean> e;
    public boolean p;
    /**
     * Status per name. d overwrites any earlier entry with the same name.
     */
    public final ConcurrentHashMap n;

    public l11(Executor executor, Context context, WeakReference contextRef, p90 lightExecutor, kz0 config, ScheduledExecutorService scheduler, o01 setupHelper, k90 settingsProvider, hr0 loader) {
        this.j = executor;
        this.f = context;
        this.g = contextRef;
        this.a = false;
        this.b = false;
        this.c = false;
        this.e = new s90<Boolean>();
        this.n = new ConcurrentHashMap();
        this.h = config;
        this.i = lightExecutor;
        this.k = scheduler;
        this.l = setupHelper;
        this.m = settingsProvider;
        this.o = loader;
        this.p = true;
        // Reading the clock field makes a null clock fail here.
        AdsRuntime.instance.clock.getClass();
        this.d = SystemClock.elapsedRealtime();
        this.d(0, "com.google.android.gms.ads.MobileAds", "", false);
    }

    public final void b() {
        if (!(Boolean) qt.a.f()) {
            int current = this.m.s;
            sr<Integer> key = ds.g1;
            io adSettings = io.d;
            // p is set true in the constructor and never changed in this class, so the setting
            // threshold decides which branch runs.
            if (current >= adSettings.c.a(key).intValue() && this.p) {
                if (this.a) {
                    return;
                }
                // a is read again under the lock, so two threads passing the first check cannot
                // both run the setup.
                synchronized (this) {
                    if (this.a) {
                        return;
                    } else {
                        this.l.d();
                        this.o.b();
                        this.e.d(new SwitchRunnable(4, this), this.i);
                        this.a = true;
                        ex1<String> future = c();
                        // The delay, in seconds, comes from the ds.i1 setting.
                        this.k.schedule(new tz(6, this), adSettings.c.a(ds.i1).longValue(), TimeUnit.SECONDS);
                        cl.w(future, new i11(this), this.i);
                        return;
                    }
                }
            }
        }
        // Fallback when the setup conditions fail. It marks MobileAds available, completes e with
        // false and sets b, only when a is still false.
        if (this.a) {
            return;
        } else {
            this.d(0, "com.google.android.gms.ads.MobileAds", "", true);
            this.e.a(false);
            this.a = true;
            this.b = true;
        }
    }

    /**
     * Returns an already completed future when the cached app id is non-empty. Otherwise it
     * returns a pending future that is handed, with this object, to a listener added to the
     * settings.
     */
    public final synchronized ex1<String> c() {
        AdsRuntime services = AdsRuntime.instance;
        String appId = services.settingsSource.getSettings().getSnapshot().cachedValue;
        if (!TextUtils.isEmpty(appId)) {
            return cl.p(appId);
        } else {
            s90<String> pending = new s90<String>();
            AppSettings settings = services.settingsSource.getSettings();
            k50 listener = new k50(2, this, pending);
            settings.listeners.add(listener);
            return pending;
        }
    }

    /**
     * Each status is rebuilt as a new object with its map key as the name, so the caller's list
     * shares no status objects with the map.
     */
    public final ArrayList a() {
        ArrayList statusList = new ArrayList();
        ConcurrentHashMap statuses = this.n;
        for (Object key : ((AbstractMap) statuses).keySet()) {
            ry status = (ry) statuses.get(key);
            boolean available = status.r;
            int code = status.s;
            String description = status.t;
            statusList.add(new ry(code, (String) key, description, available));
        }
        return statusList;
    }

    public final void d(int code, String name, String description, boolean isAvailable) {
        ry status = new ry(code, name, description, isAvailable);
        this.n.put(name, status);
    }
}
