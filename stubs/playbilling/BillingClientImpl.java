// Stand-in: Play Billing's client, ready only once the Play Store billing service is bound (none here).
package playbilling;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class BillingClientImpl {
    public final Context context;
    public final PurchasesUpdatedListener listener;
    public final BroadcastManager broadcastManager;
    public final String billingVersion = "4.0.0";
    public int clientState = 0;
    public ServiceConnection serviceConnection;
    public boolean subscriptionsSupported;
    // What the Play Store account owns and offers, by product type ("inapp", "subs"): empty unless a test fills them.
    public final Map<String, List<Purchase>> purchases = Collections.synchronizedMap(new HashMap<>());
    public final Map<String, List<SkuDetails>> offers = Collections.synchronizedMap(new HashMap<>());
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClientImpl(boolean enablePendingPurchases, Activity activity, PurchasesUpdatedListener listener) {
        this.context = activity.getApplicationContext();
        this.listener = listener;
        this.broadcastManager = new BroadcastManager(context);
    }

    /**
     * Play Billing's isReady also needs the bound service and its connection to be set; here
     * clientState alone decides.
     */
    public boolean isReady() {
        return clientState == 2;
    }

    /**
     * Answers at once on the caller's thread from the in-memory map, while Play Billing queries
     * the Play Store on a worker thread and answers on the main thread.
     */
    public void queryPurchasesAsync(String type, PurchasesUpdatedListener listener) {
        if (!isReady()) {
            listener.onPurchasesUpdated(BillingResults.SERVICE_DISCONNECTED, new ArrayList<>());
            return;
        }
        listener.onPurchasesUpdated(BillingResults.OK, new ArrayList<>(purchases.getOrDefault(type, List.of())));
    }

    public void querySkuDetailsAsync(com.android.billingclient.api.SkuDetailsParams params,
            SkuDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null);
            return;
        }
        ArrayList<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : offers.getOrDefault(params.skuType, List.of())) {
            if (params.skusList.contains(details.b.optString("productId"))) {
                found.add(details);
            }
        }
        listener.onSkuDetailsResponse(BillingResults.OK, found);
    }

    // The purchase screen belongs to the Play Store: its result reaches `listener` from there.
    public BillingResult launchBillingFlow(Activity activity, SkuDetailsParams params) {
        // No purchase screen is started here, so after OK no purchase result ever reaches the
        // listener.
        return isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED;
    }

    BillingResult consume(String purchaseToken) {
        synchronized (purchases) {
            for (List<Purchase> owned : purchases.values()) {
                for (Iterator<Purchase> it = owned.iterator(); it.hasNext(); ) {
                    Purchase purchase = it.next();
                    if (purchaseToken.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                        it.remove();
                        return BillingResults.OK;
                    }
                }
            }
        }
        return BillingResults.ITEM_NOT_OWNED;
    }

    /**
     * Starts a new thread for each task, where Play Billing runs them on its own executor.
     */
    public <T> Future<T> executeAsync(Callable<T> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<T> future = new FutureTask<>(task);
        new Thread(future).start();
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    public Handler getHandler() {
        return handler;
    }

    public BillingResult getFallbackResult() {
        return clientState == 0 || clientState == 3 ? BillingResults.SERVICE_DISCONNECTED : BillingResults.ERROR;
    }
}
