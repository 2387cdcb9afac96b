/*
 * Robolectric tests of BillingManager against the BillingClientImpl it holds, whose purchases map
 * the tests fill directly as the owned in-app list. The first test makes the Play Store billing
 * service resolvable and connects. It drains the main looper and checks which purchases are saved
 * as true preferences, recorded as events and removed from the owned list. The second launches a
 * purchase with no service resolvable and expects one null error and no side effects. An observer
 * added before each test collects purchaseError values.
 */
package app.billing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.measurement.a2_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import playbilling.BillingClientImpl;
import tracking.AnalyticsHolder;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    /**
     * JUnit creates a new instance per test, so every test gets a fresh activity, manager, client
     * and error list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BillingManager manager = new BillingManager(activity);
    private final BillingClientImpl client = manager.billingClient;
    private final List<String> errors = new ArrayList<>();

    @Before
    public void setUp() {
        // The holder is static and outlives test instances, so events from earlier tests are
        // cleared first.
        AnalyticsHolder.analytics.a.events.clear();
        // observeForever needs no lifecycle owner, so errors are collected without starting one.
        manager.purchaseError.observeForever(errors::add);
    }

    @Test
    public void ownedPurchasesAreSavedLoggedAndConsumedUnlessAcknowledgedOrPending() throws Exception {
        // Three purchases: one with a token, one with purchaseState 4 and a token, and one without
        // a token. The first lists its product under productIds and the others under productId.
        Purchase unacknowledged = purchase("{productIds:['compass_theme_arrow'],acknowledged:false,purchaseToken:'t1'}");
        Purchase pending = purchase("{productId:'compass_theme_neon',purchaseState:4,acknowledged:false,purchaseToken:'t2'}");
        Purchase noToken = purchase("{productId:'compass_theme_light',acknowledged:false}");
        List<Purchase> inapp = new ArrayList<>(Arrays.asList(unacknowledged, pending, noToken));
        client.purchases.put("inapp", inapp);
        // Registered before connect so the bind intent resolves when the client looks for the
        // service.
        bindPlayStoreService();

        manager.connect();
        // Runs the queued main-thread work, so callbacks and LiveData posts land before the
        // assertions.
        shadowOf(getMainLooper()).idle();

        assertTrue(client.isReady());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertTrue(prefs.getBoolean("compass_theme_arrow", false));
        assertTrue(prefs.getBoolean("compass_theme_light", false));
        assertFalse(prefs.contains("compass_theme_neon"));
        assertEquals(List.of("purchase compass_theme_arrow", "purchase compass_theme_light"), events());
        assertTrue(manager.purchaseResult.getValue().content);
        // The client is expected to log its invalid-token message during the run.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.equals("Please provide a valid purchase token.")));
        // Removal is asynchronous, so the test polls up to 100 times at 20 ms, about two seconds,
        // until unacknowledged is gone.
        for (int i = 0; i < 100 && owned(inapp).contains(unacknowledged); i++) {
            Thread.sleep(20);
        }
        // Only unacknowledged was removed; the other two stay in their original order.
        assertEquals(List.of(pending, noToken), owned(inapp));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void launchWithoutServicePostsAnError() throws JSONException {
        // bindPlayStoreService is not called, so no billing service resolves.
        new PurchaseLauncher(manager).invoke(new SkuDetails("{productId:'compass_theme_arrow',type:'inapp'}"));
        shadowOf(getMainLooper()).idle();

        // List.of cannot hold null, so Arrays.asList builds the expected list with exactly one
        // null error.
        assertEquals(Arrays.asList((String) null), errors);
        assertEquals(List.of(), events());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("compass_theme_arrow"));
    }

    /**
     * Adds a ResolveInfo for the billing bind intent aimed at the Play Store package, so the
     * package manager finds a service to bind.
     */
    private void bindPlayStoreService() {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "BillingService";
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * The Purchase constructor parses the JSON and throws JSONException on bad input.
     */
    private static Purchase purchase(String json) throws JSONException {
        return new Purchase(json);
    }

    /**
     * Copies the list while holding the map's monitor, so the test compares a snapshot rather than
     * the live list.
     */
    private List<Purchase> owned(List<Purchase> purchases) {
        synchronized (client.purchases) {
            return new ArrayList<>(purchases);
        }
    }

    /**
     * Each recorded event becomes its name plus its item_id parameter, for example purchase
     * compass_theme_arrow.
     */
    private static List<String> events() {
        List<String> names = new ArrayList<>();
        for (a2_2 event : AnalyticsHolder.analytics.a.events) {
            names.add(event.name + " " + event.params.getString("item_id"));
        }
        return names;
    }
}
