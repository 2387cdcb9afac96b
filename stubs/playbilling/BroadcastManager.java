// Stand-in: Play Billing's broadcast manager (the purchases-updated receiver and its context).
package playbilling;

import android.content.Context;

public final class BroadcastManager {
    public final Object context;
    public final Object receiver;

    BroadcastManager(Context context) {
        this.context = context;
        this.receiver = new ReceiverHolder(this);
    }
}
