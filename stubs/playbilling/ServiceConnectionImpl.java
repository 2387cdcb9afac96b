// Stand-in: Play Billing's connection to the Play Store billing service.
package playbilling;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
    private final BillingClientImpl client;
    private final BillingClientStateListener listener;

    public ServiceConnectionImpl(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.clientState = 2;
        // Marks subscriptions supported and reports OK outright, whereas Play Billing first asks
        // the bound service which features it supports.
        client.subscriptionsSupported = true;
        listener.onBillingSetupFinished(BillingResults.OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.clientState = 0;
        listener.onBillingServiceDisconnected();
    }
}
