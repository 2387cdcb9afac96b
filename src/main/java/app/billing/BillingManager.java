/*
 * Connects a billing client for one Activity and turns purchase results into stored flags,
 * analytics entries and LiveData signals. connect() binds the billing service and, when setup
 * reports OK, queries existing in-app and subscription purchases. Results from those queries
 * (through InAppPurchaseListener and SubsPurchaseListener) and from live updates (through
 * PurchaseRelay) all end in handlePurchases. handlePurchases stores an owned flag per product,
 * starts a consume request for unacknowledged purchases, and posts to purchaseResult on success or
 * purchaseError otherwise. The launcher classes use this object's client and activity and post to
 * the same purchaseError.
 */
package app.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.util.PreferencesHelper;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import event.Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

import listeners.ConsumeResponseListener;

import logging.BillingLog;

import org.json.JSONArray;
import org.json.JSONObject;

import playbilling.BillingClientImpl;
import playbilling.BillingClientStateListener;
import playbilling.BillingResult;
import playbilling.BillingResults;
import playbilling.BroadcastManager;
import playbilling.ConsumeParams;
import playbilling.ConsumeRunnable;
import playbilling.ConsumeTimeoutHandler;
import playbilling.ReceiverHolder;
import playbilling.ServiceConnectionImpl;

import runtime.KotlinChecks;

import tracking.AnalyticsHolder;

public final class BillingManager {
    public final Activity activity;
    public final BillingClientImpl billingClient;
    public final InAppPurchaseListener inAppListener;
    /**
     * Always posted as null in the shown code; the post itself is the signal and carries no
     * message text.
     */
    public final MutableLiveData<String> purchaseError;
    /**
     * Receives a single-use Event wrapping TRUE for each handled purchase. postValue is used
     * because handlePurchases may run off the main thread.
     */
    public final MutableLiveData<Event<Boolean>> purchaseResult;
    /**
     * When set, this product id goes into the purchase_cancelled entry; while null, the entry's
     * bundle has no item_id.
     */
    public String pendingSku = null;
    /**
     * Counts reconnects made after a service disconnect; capped at three, and no code here resets
     * it.
     */
    public int retryCount = 0;
    public final String productName = "compass_pro";
    /**
     * Built at field initialization, so it exists before connect() can query subscriptions with
     * it.
     */
    public final SubsPurchaseListener subsListener = new SubsPurchaseListener(this);

    /**
     * Creates both LiveData channels, a supervisor scope on the main dispatcher and the listeners.
     * The client receives PurchaseRelay, so updates it reports go to handlePurchases.
     */
    public BillingManager(Activity activity) {
        KotlinChecks.checkParameterNotNull("activity", activity);
        this.activity = activity;
        MutableLiveData<Event<Boolean>> mutableLiveData = new MutableLiveData<>();
        this.purchaseResult = mutableLiveData;
        MutableLiveData<String> mutableLiveData2 = new MutableLiveData<>();
        this.purchaseError = mutableLiveData2;
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainContext = Dispatchers.getMain();
        KotlinChecks.checkParameterNotNull("context", mainContext);
        CoroutineScopeKt.CoroutineScope(supervisorJob.plus(mainContext));
        PurchaseRelay relay = new PurchaseRelay(this);
        this.inAppListener = new InAppPurchaseListener(this);
        this.billingClient = new BillingClientImpl(true, activity, relay);
    }

    /**
     * Most branches pick a BillingResult and report it synchronously through
     * onBillingSetupFinished at the end. A successful bind returns early, and the listener is then
     * held by the ServiceConnectionImpl built from it.
     */
    public final void connect() {
        BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
            @Override
            public final void onBillingSetupFinished(BillingResult billingResult) {
                KotlinChecks.checkParameterNotNull("billingResult", billingResult);
                // Only response code 0 goes on; any other setup result is ignored. Both queries
                // feed handlePurchases, so purchases made earlier are applied again on every
                // successful setup.
                if (billingResult.responseCode == 0) {
                    BillingManager billingManager = BillingManager.this;
                    BillingClientImpl billingClientImpl = billingManager.billingClient;
                    if (billingClientImpl.isReady()) {
                        InAppPurchaseListener inAppPurchaseListener = billingManager.inAppListener;
                        billingClientImpl.queryPurchasesAsync("inapp", inAppPurchaseListener);
                        SubsPurchaseListener subsPurchaseListener = billingManager.subsListener;
                        billingClientImpl.queryPurchasesAsync("subs", subsPurchaseListener);
                    }
                }
            }

            @Override
            public final void onBillingServiceDisconnected() {
                BillingManager billingManager = BillingManager.this;
                // Reconnects at most three times, and later disconnects are ignored. retryCount is
                // raised only after connect() returns, so a setup result reported synchronously
                // inside that call still sees the old count.
                if (billingManager.retryCount < 3) {
                    billingManager.connect();
                    billingManager.retryCount++;
                }
            }
        };
        final BillingClientImpl billingClientImpl = this.billingClient;
        BillingResult result;
        // States used here: 1 means a connection is in progress and 3 means the client is closed.
        // Any other state, including 0 after a failed attempt, allows a fresh attempt.
        if (billingClientImpl.isReady()) {
            BillingLog.debug("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = BillingResults.OK;
        } else if (billingClientImpl.clientState == 1) {
            BillingLog.warn("BillingClient", "Client is already in the process of connecting to billing service.");
            result = BillingResults.IN_PROGRESS;
        } else if (billingClientImpl.clientState == 3) {
            BillingLog.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            result = BillingResults.SERVICE_DISCONNECTED;
        } else {
            // Marks the client as connecting before any work, so a second connect() made meanwhile
            // gets IN_PROGRESS.
            billingClientImpl.clientState = 1;
            BroadcastManager broadcastManager = billingClientImpl.broadcastManager;
            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            ReceiverHolder receiverHolder2 = (ReceiverHolder) broadcastManager.receiver;
            Context context = (Context) broadcastManager.context;
            // The registered flag keeps the receiver from being registered twice across repeated
            // connect() calls; nothing here clears it.
            if (!receiverHolder2.registered) {
                context.registerReceiver((ReceiverHolder) receiverHolder2.owner.receiver, intentFilter);
                receiverHolder2.registered = true;
            }
            BillingLog.debug("BillingClient", "Starting in-app billing setup.");
            billingClientImpl.serviceConnection = new ServiceConnectionImpl(billingClientImpl, billingClientStateListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Looks for a service that answers the bind intent within the vending package. With no
            // match, the state returns to 0 and SERVICE_UNAVAILABLE is reported.
            List<ResolveInfo> queryIntentServices = billingClientImpl.context.getPackageManager().queryIntentServices(intent, 0);
            if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                billingClientImpl.clientState = 0;
                BillingLog.debug("BillingClient", "Billing service unavailable on device.");
                result = BillingResults.SERVICE_UNAVAILABLE;
            } else {
                // Only the first match is tried. It must belong to the vending package and name a
                // class. Otherwise, or if bindService returns false, control falls through to the
                // unavailable result below.
                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String str = serviceInfo.packageName;
                    String str2 = serviceInfo.name;
                    if (!"com.android.vending".equals(str) || str2 == null) {
                        BillingLog.warn("BillingClient", "The device doesn't have valid Play Store.");
                    } else {
                        ComponentName componentName = new ComponentName(str, str2);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        // The intent carries the client's billingVersion as the
                        // playBillingLibraryVersion extra.
                        intent2.putExtra("playBillingLibraryVersion", billingClientImpl.billingVersion);
                        if (billingClientImpl.context.bindService(intent2, billingClientImpl.serviceConnection, Context.BIND_AUTO_CREATE)) {
                            BillingLog.debug("BillingClient", "Service was bonded successfully.");
                            // On a successful bind this method reports no result itself, so the
                            // listener is not called from here on this path.
                            return;
                        } else {
                            BillingLog.warn("BillingClient", "Connection to Billing service is blocked.");
                        }
                    }
                }
                // Reached for a null serviceInfo, a wrong package, a missing class name or a
                // refused bind. Resetting the state to 0 lets a later connect() try again.
                billingClientImpl.clientState = 0;
                BillingLog.debug("BillingClient", "Billing service unavailable on device.");
                result = BillingResults.SERVICE_UNAVAILABLE;
            }
        }
        billingClientStateListener.onBillingSetupFinished(result);
    }

    /**
     * Branches on the response code. Code 0 processes the list. Code 1 passes a purchase_cancelled
     * entry to analytics and posts to purchaseError. Any other code only posts to purchaseError. A
     * null list with code 0 does nothing; PurchaseRelay can pass one because it does not check the
     * list.
     */
    public final void handlePurchases(BillingResult billingResult, List<Purchase> list) {
        int i = billingResult.responseCode;
        MutableLiveData<String> mutableLiveData = this.purchaseError;
        if (i == 0) {
            if (list != null) {
                for (Purchase purchase : list) {
                    // A purchaseState of 4 maps to 2, and any other value, including a missing
                    // field (default 1), maps to 1. Only 1 is handled. E.g. purchaseState 0 gives
                    // 1 and is processed; purchaseState 4 gives 2 and is skipped with nothing
                    // posted.
                    if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                        ArrayList arrayList = new ArrayList();
                        JSONObject jSONObject = purchase.c;
                        // Product ids come from the productIds array when present, else from the
                        // single productId field. With neither, nothing is stored or logged, but
                        // the consume step and success post still run.
                        if (jSONObject.has("productIds")) {
                            JSONArray optJSONArray = jSONObject.optJSONArray("productIds");
                            if (optJSONArray != null) {
                                for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                                    arrayList.add(optJSONArray.optString(i2));
                                }
                            }
                        } else if (jSONObject.has("productId")) {
                            arrayList.add(jSONObject.optString("productId"));
                        }
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            String next = (String) it.next();
                            KotlinChecks.checkValueNotNull("sku", next);
                            // Each product id becomes a boolean key set to true in the default
                            // shared preferences, so ownership is keyed by the SKU string.
                            PreferencesHelper.put(PreferenceManager.getDefaultSharedPreferences(this.activity), next, Boolean.TRUE);
                            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                            Bundle bundle = new Bundle();
                            bundle.putString("item_id", next);
                            // Passes a purchase entry with the product id to the measurement
                            // object held by AnalyticsHolder, once per product id.
                            n2_2 measurement = AnalyticsHolder.analytics.a;
                            measurement.c(new a2_2(measurement, null, "purchase", bundle, false));
                        }
                        // A missing acknowledged field counts as true, so only purchases
                        // explicitly marked false reach the consume step.
                        if (!jSONObject.optBoolean("acknowledged", true)) {
                            // The token field is read first, falling back to purchaseToken. If
                            // both are absent the result is an empty string, which the empty-token
                            // check below turns into DEVELOPER_ERROR.
                            String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                            if (optString == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            ConsumeParams consumeParams = new ConsumeParams();
                            consumeParams.purchaseToken = optString;
                            ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener();
                            BillingClientImpl billingClientImpl = this.billingClient;
                            BillingResult result;
                            // Checks run in order: client not ready, empty token, then the
                            // subscriptionsSupported flag. Only if all pass is a ConsumeRunnable
                            // queued with a 30000 ms timeout handler. A null return from
                            // executeAsync takes the client's fallback result.
                            if (!billingClientImpl.isReady()) {
                                result = BillingResults.SERVICE_DISCONNECTED;
                                KotlinChecks.checkParameterNotNull("billingResult", result);
                            } else if (TextUtils.isEmpty(consumeParams.purchaseToken)) {
                                BillingLog.warn("BillingClient", "Please provide a valid purchase token.");
                                result = BillingResults.DEVELOPER_ERROR;
                                KotlinChecks.checkParameterNotNull("billingResult", result);
                            } else if (!billingClientImpl.subscriptionsSupported) {
                                result = BillingResults.FEATURE_NOT_SUPPORTED;
                                KotlinChecks.checkParameterNotNull("billingResult", result);
                            } else if (billingClientImpl.executeAsync(new ConsumeRunnable(billingClientImpl, consumeParams, consumeResponseListener), 30000L, new ConsumeTimeoutHandler(0, consumeResponseListener), billingClientImpl.getHandler()) == null) {
                                result = billingClientImpl.getFallbackResult();
                                KotlinChecks.checkParameterNotNull("billingResult", result);
                            }
                        }
                        // Posted once per handled purchase, after storage and the consume step,
                        // whether or not a consume request was queued.
                        this.purchaseResult.postValue(new Event<>(Boolean.TRUE));
                    }
                }
            }
        } else if (i == 1) {
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
            String str = this.pendingSku;
            Bundle bundle = new Bundle();
            if (str != null) {
                bundle.putString("item_id", str);
            }
            n2_2 measurement = AnalyticsHolder.analytics.a;
            measurement.c(new a2_2(measurement, null, "purchase_cancelled", bundle, false));
            mutableLiveData.postValue(null);
        } else {
            mutableLiveData.postValue(null);
        }
    }
}
