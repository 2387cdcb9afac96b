// Stand-in: Play Billing's purchases-updated receiver; it takes no purchase from a broadcast.
package playbilling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverHolder extends BroadcastReceiver {
    public final BroadcastManager owner;
    public boolean registered;

    ReceiverHolder(BroadcastManager owner) {
        this.owner = owner;
    }

    /**
     * Empty here, so no broadcast purchase reaches the listener, unlike Play Billing's receiver,
     * which reads the intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
