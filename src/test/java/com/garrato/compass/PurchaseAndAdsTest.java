/*
 * Drives billing and ads through the running app under Robolectric on a 360x800 dp screen.
 * connectedStart makes the billing service resolvable before start, so the app's billing client
 * connects. The tests then put offers and purchases into the client's maps, click the settings
 * screen's theme rows and remove-ads banner, and feed purchase results to the client's listener.
 * Analytics events are read back as name plus item_id and are cleared before each test. The ad
 * checks cover the interstitial shown on opening settings, the banner's size, loads and lifecycle
 * calls, and the absence of both once the subscription is owned.
 */
package com.garrato.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.preference.PreferenceManager;
import android.view.View;

import ads.BannerAdView;
import app.adapter.ThemeAdapter;
import binding.ItemThemeBinding;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.measurement.a2_2;
import compass.CompassFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import playbilling.BillingClientImpl;
import playbilling.BillingResult;
import tracking.AnalyticsHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PurchaseAndAdsTest {
    /**
     * Adapter positions of the three paid theme rows in the settings list.
     */
    private static final int ARROW = 3, NEON = 4, LIGHT = 5;
    private final Device device = new Device();

    @Before
    public void setUp() {
        // The event list sits behind a static holder, so it would otherwise carry events over from
        // earlier tests.
        AnalyticsHolder.analytics.a.events.clear();
    }

    @Test
    public void lockedThemeStartsItsPurchaseAndUnlocksOnlyWhenBought() throws Exception {
        MainActivity activity = connectedStart().get();
        BillingClientImpl client = Device.client(activity);
        openSettings(activity);
        // The offer is placed under "inapp" so that the purchase flow can find the product when
        // its row is clicked.
        client.offers.put("inapp", List.of(new SkuDetails("{productId:'compass_theme_arrow'}")));

        row(activity, ARROW).getRoot().performClick();
        Device.idle();
        // Clicking a locked row only starts a purchase: one purchase_initiated event is logged,
        // and the lock stays visible.
        assertEquals(List.of("purchase_initiated compass_theme_arrow"), events());
        assertEquals(View.VISIBLE, row(activity, ARROW).themeLock.getVisibility());

        // Only a purchase delivered through the listener removes the lock.
        Device.bought(client, "{productId:'compass_theme_arrow',purchaseToken:'a'}");
        assertEquals(View.GONE, row(activity, ARROW).themeLock.getVisibility());
    }

    @Test
    public void removeAdsStartsTheSubscriptionAndOnceBoughtNoAdShows() throws Exception {
        MainActivity activity = connectedStart().get();
        BillingClientImpl client = Device.client(activity);
        openSettings(activity);
        // The subscription offer goes under "subs", unlike the theme offers.
        client.offers.put("subs", List.of(new SkuDetails("{productId:'compass_pro'}")));

        activity.findViewById(R.id.banner_remove_ads).performClick();
        Device.idle();
        assertEquals(List.of("purchase_initiated compass_pro"), events());
        Device.bought(client, "{productId:'compass_pro',purchaseToken:'p'}");
        activity.findViewById(R.id.button_back).performClick();
        // This is the interstitial waiting to be shown next; after the purchase, reopening
        // settings must not show it.
        ads.InterstitialAd next = activity.adController;
        openSettings(activity);
        assertFalse(next.shown);

        // A fresh start with the purchase on record must create no banner, add no view to the
        // container and hold no interstitial.
        MainActivity restarted = device.start().get();
        CompassFragment compass = compass(restarted);
        assertNull(compass.adView);
        assertEquals(0, compass.binding.adContainerView.getChildCount());
        assertNull(restarted.adController);
    }

    @Test
    public void purchaseResultsAreSavedConsumedAndFailuresShown() throws Exception {
        MainActivity activity = connectedStart().get();
        BillingClientImpl client = Device.client(activity);
        // acknowledged is false, and the list is mutable so the client can remove the purchase
        // once it is consumed.
        List<Purchase> owned = new ArrayList<>(List.of(new Purchase("{productId:'compass_theme_neon',purchaseToken:'n',acknowledged:false}")));
        client.purchases.put("inapp", owned);

        client.listener.onPurchasesUpdated(new BillingResult(0), new ArrayList<>(owned));
        Device.idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("compass_theme_neon", false));
        // Consumption ends off the main looper, so this polls up to 100 times 20 ms apart, about
        // two seconds in all.
        for (int i = 0; i < 100 && !consumed(client, owned); i++) {
            Thread.sleep(20);
        }
        assertTrue(consumed(client, owned));
        openSettings(activity);
        assertEquals(View.GONE, row(activity, NEON).themeLock.getVisibility());

        row(activity, LIGHT).getRoot().performClick();
        // Each of these two result codes must show the purchase error toast, so two toasts are
        // shown in total.
        for (int code : new int[] {1, 6}) {
            client.listener.onPurchasesUpdated(new BillingResult(code), null);
            Device.idle();
            assertEquals(activity.getString(R.string.error_purchase), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(2, ShadowToast.shownToastCount());
        // The neon purchase is reported once, and only one purchase_cancelled event is logged, for
        // the light row clicked, despite the two failures.
        assertEquals(List.of("purchase compass_theme_neon", "purchase_cancelled compass_theme_light"), events());
    }

    @Test
    public void billingConnectsAtStartRefreshesOnResumeAndReconnectsThreeTimes() throws Exception {
        // Without the resolve info from connectedStart the client never becomes ready, not even
        // after a pause and resume.
        ActivityController<MainActivity> unavailable = device.start();
        BillingClientImpl client = Device.client(unavailable.get());
        client.purchases.put("inapp", List.of(new Purchase("{productId:'compass_theme_arrow'}")));
        unavailable.pause().resume();
        assertFalse(client.isReady());

        ActivityController<MainActivity> controller = connectedStart();
        client = Device.client(controller.get());
        assertTrue(client.isReady());
        // At connection no purchase exists yet, so no event is logged.
        assertEquals(List.of(), events());
        client.purchases.put("inapp", List.of(new Purchase("{productId:'compass_theme_arrow'}")));
        // The resume queries purchases again and reports the arrow purchase that now exists.
        controller.pause().resume();
        assertEquals(List.of("purchase compass_theme_arrow"), events());

        for (int i = 1; i <= 4; i++) {
            client.serviceConnection.onServiceDisconnected(null);
            Device.idle();
            // Each disconnect triggers a reconnect; the first three succeed and the fourth leaves
            // the client not ready.
            assertEquals(i <= 3, client.isReady());
        }
        // The resume and each of the three successful reconnects reported the arrow purchase: 1 +
        // 3 = 4 events.
        assertEquals(4, events().size());
    }

    @Test
    public void adsStartWithTheAppAndFollowTheCompassScreen() {
        ActivityController<MainActivity> controller = device.start();
        MainActivity activity = controller.get();
        ads.InterstitialAd first = activity.adController;
        assertNotNull(first);
        CompassFragment compass = compass(activity);
        BannerAdView banner = compass.adView;
        assertEquals(banner, compass.binding.adContainerView.getChildAt(0));
        assertEquals("ca-app-pub-0000000000000000/0000000000", banner.adUnitId);
        // On a 360 dp wide screen the adaptive banner spans the full width and is 56 dp tall.
        assertEquals(List.of(360, 56, true), List.of(banner.adSize.width, banner.adSize.height, banner.adSize.adaptive));
        // The banner loads only after its container reports a layout, and it loads exactly once.
        compass.binding.adContainerView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, banner.loads);

        openSettings(activity);
        // Opening settings shows the first interstitial and replaces it with a new one that has
        // not yet been shown.
        assertTrue(first.shown);
        assertNotSame(first, activity.adController);
        assertFalse(activity.adController.shown);

        controller.pause().resume().pause().stop().destroy();
        // The banner forwards every lifecycle transition to its ad and destroys it once at the
        // end.
        assertEquals(List.of("resume", "pause", "resume", "pause", "destroy"), banner.adManager.ad.calls);

        compass = compass(device.start().get());
        // Detaching and reattaching the fragment rebuilds its view; the new banner must keep the
        // 56 dp height and load once.
        compass.getParentFragmentManager().beginTransaction().detach(compass).commitNow();
        compass.getParentFragmentManager().beginTransaction().attach(compass).commitNow();
        compass.binding.adContainerView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(List.of(56, 1), List.of(compass.adView.adSize.height, compass.adView.loads));
    }

    @Test
    public void bannerHeightFollowsTheWidthBandsWithinCapAndFloor() {
        // width dp, height dp -> banner height: four bands, the 15% height cap (at most 90), the floor of 50
        int[][] cases = {{400, 800, 63}, {480, 800, 68}, {600, 800, 77}, {640, 800, 81}, {700, 800, 87},
                {800, 800, 90}, {600, 400, 60}, {360, 300, 50}};
        // For 400x800, 15% of the height is 120, capped at 90, so the band's 63 stands. For
        // 600x400 the cap is 15% of 400 = 60, which is below the band's value. For 360x300, 15% is
        // 45, so the floor of 50 applies.
        for (int[] c : cases) {
            // setQualifiers changes the configuration used by the next start, so each case starts
            // a new activity.
            RuntimeEnvironment.setQualifiers("w" + c[0] + "dp-h" + c[1] + "dp");
            BannerAdView banner = compass(device.start().get()).adView;
            assertEquals(c[0] + "x" + c[1], List.of(c[0], c[2]), List.of(banner.adSize.width, banner.adSize.height));
        }
    }

    private ActivityController<MainActivity> connectedStart() {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "BillingService";
        // The package manager must resolve this bind intent to a service in the intent's package;
        // that is what lets the billing client connect.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
        return device.start();
    }

    private static void openSettings(MainActivity activity) {
        activity.findViewById(R.id.button_settings).performClick();
        Device.idle();
    }

    private static boolean consumed(BillingClientImpl client, List<Purchase> owned) {
        // Synchronizes on client.purchases, so the emptiness check is ordered after any removal
        // made while holding that lock.
        synchronized (client.purchases) {
            return owned.isEmpty();
        }
    }

    private static CompassFragment compass(MainActivity activity) {
        return (CompassFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static ItemThemeBinding row(MainActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so settings
        // must be open and the row on screen.
        return ((ThemeAdapter.ThemeViewHolder) activity.settingsFragment.binding.recyclerViewThemes
                .findViewHolderForAdapterPosition(position)).binding;
    }

    private static List<String> events() {
        List<String> names = new ArrayList<>();
        for (a2_2 event : AnalyticsHolder.analytics.a.events) {
            // Each event becomes its name plus its item_id parameter, for example
            // "purchase_initiated compass_theme_arrow".
            names.add(event.name + " " + event.params.getString("item_id"));
        }
        return names;
    }
}
