/*
 * Tests classes of this package directly under Robolectric, building each object by hand with the
 * constructor arguments it takes and reading its public fields back. Collaborators are replaced by
 * small objects or lambdas that record what they receive in a list, so one assertEquals checks
 * both the values passed and their order.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    /**
     * The name the test expects an entry under, both before and after the first run.
     */
    private static final String MOBILE_ADS = "com.google.android.gms.ads.MobileAds";

    @Test
    public void l11RecordsMobileAdsAndCompletesOnce() {
        // qt.a is off and the client (k90.s = 0) is under ds.g1: no adapter is started.
        l11 initializer = new l11(Runnable::run, null, null, new p90(), new kz0(), null, new o01(), new k90(), new hr0());
        assertFalse(((ry) initializer.n.get(MOBILE_ADS)).r);
        initializer.b();
        ry status = (ry) initializer.a().get(0);
        assertEquals(MOBILE_ADS, status.q);
        assertTrue(status.r);
        assertEquals(Boolean.FALSE, initializer.e.value);
        assertTrue(initializer.a && initializer.b);
        // Clearing the map and running again must leave it empty, which shows the second call does
        // not repeat the work of the first.
        initializer.n.clear();
        initializer.b();
        assertTrue(initializer.n.isEmpty());
    }

    @Test
    public void llSettersAndValueMappings() {
        ll message = new ll();
        // A fresh message is expected to report neither value as set and to read 1 from both
        // getters.
        assertFalse(message.y() || message.x());
        assertEquals(1, message.A());
        assertEquals(1, message.z());
        ll.B(message, 3);
        ll.C(message, 5);
        assertTrue(message.y() && message.x());
        assertEquals(3, message.A());
        assertEquals(5, message.z());
        // Values with no mapping fall back to the first.
        ll.B(message, 4);
        ll.C(message, 4);
        assertEquals(1, message.A());
        assertEquals(1, message.z());
        // The instance from v() is expected to be handed back by t, and u() is expected to hold
        // one that is a different object.
        assertSame(ll.v(), ll.v().t(6, null));
        assertTrue(ll.u().a != ll.v());
    }

    @Test
    public void ll1WritesItsFieldsAndCloseRules() {
        ll1 config = new ll1(null, kl1.C, 320, 50, 90, "unit", "oldest", "onAdClosed");
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        // A Parcel must be rewound to position 0 after writing; reading from the write position
        // would find no data.
        parcel.setDataPosition(0);
        ll1 copy = ll1.CREATOR.createFromParcel(parcel);
        assertSame(kl1.C, copy.s);
        // The expected list starts with 2 for r, a value the constructor call does not pass.
        assertEquals(Arrays.asList(2, 320, 50, 90, "unit", 0, 0, 1),
                Arrays.asList(copy.r, copy.t, copy.u, copy.v, copy.w, copy.x, copy.y, copy.z));
        // Worked cases for z: the strings "any" and "" give 2, and 2 passed as the sixth argument
        // of the seven-argument constructor gives 3.
        assertEquals(2, new ll1(null, kl1.A, 0, 0, 0, "", "any", "").z);
        assertEquals(3, new ll1(0, 0, 0, 0, "", 2, 0).z);
        // An index of 3 in the sixth argument or 1 in the seventh is expected to fail inside an
        // array lookup, not in a range check.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new ll1(0, 0, 0, 0, "", 3, 0));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new ll1(0, 0, 0, 0, "", 0, 1));
    }

    @Test
    public void o00CallbacksByKind() {
        List<Object> seen = new ArrayList<>();
        gm1 pair = new gm1();
        pair.q = new pm1();
        pair.r = "value";
        Throwable error = new Throwable();
        // Kind 3 is expected to hand the pair's q, its r and the throwable to a three-argument
        // callback, and kind 1 only its third argument to a one-argument callback, in that order.
        new o00(3, pair, error).e((tm1) (receiver, value, cause) -> Collections.addAll(seen, receiver, value, cause));
        wr reason = new wr();
        new o00(1, null, reason).e((bd2) seen::add);
        assertEquals(Arrays.asList(pair.q, "value", error, reason), seen);

        rv0 validator = new rv0();
        validator.b = new a00();
        // Kind 2 with a validator and a map is expected to post a validatorHtmlLoaded message to
        // the validator's engine that keeps the map's entries.
        new o00(2, validator, Collections.singletonMap("", "page")).L(true);
        Map message = validator.b.messages.get(0);
        assertEquals("validatorHtmlLoaded", message.get("messageType"));
        assertEquals("page", message.get(""));

        s90<Object> future = new s90<>();
        a00 engine = new a00();
        // When no engine can be obtained the future must fail with this message, and the engine
        // passed in must still be released.
        new o00(engine, future).zza_3();
        assertEquals("Unable to obtain a JavascriptEngine.", future.error.getMessage());
        assertTrue(engine.released);

        sb0 owner = new sb0();
        owner.s = "s";
        eg inner = new eg() {
        };
        // The built object is expected to take owner's s and the supplier's value, and to refer
        // back to owner twice.
        ob0 made = (ob0) new o00(2, owner, (dg) () -> inner).zza_2();
        assertEquals(Arrays.asList("s", inner, owner, owner), Arrays.asList(made.a, made.b, made.e, made.f.a));
    }

    @Test
    public void oo0PassesEachEventToEveryListener() {
        List<Object> seen = new ArrayList<>();
        Set<rr0<so0>> listeners = new LinkedHashSet<>();
        // Two listeners in a LinkedHashSet run on the calling thread through Runnable::run, so
        // events are recorded at once and in listener order.
        for (int i = 0; i < 2; i++) {
            listeners.add(new rr0<>(new so0() {
                public void a() {
                    seen.add("a");
                }

                public void e(cn error) {
                    seen.add(error);
                }

                public void t0(ct0 result) {
                    seen.add(result);
                }
            }, Runnable::run));
        }
        oo0 broadcaster = new oo0(listeners);
        cn error = new cn();
        ct0 result = new ct0();
        broadcaster.a();
        broadcaster.e(error);
        broadcaster.t0(result);
        // At first t0 is expected to reach no listener; only a and e are delivered, each to both.
        assertEquals(Arrays.asList("a", "a", error, error), seen);
        // Setting this static value is expected to let t0 through; the finally restores false so
        // later tests do not inherit it.
        ds.y6.value = true;
        try {
            broadcaster.t0(result);
        } finally {
            ds.y6.value = false;
        }
        assertEquals(Arrays.asList("a", "a", error, error, result, result), seen);
    }
}
