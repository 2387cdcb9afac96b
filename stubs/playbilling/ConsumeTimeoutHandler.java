// Stand-in: Play Billing's consume timeout (case 0 of its merged callbacks): reports a timeout.
package playbilling;

import listeners.ConsumeResponseListener;

public final class ConsumeTimeoutHandler implements Runnable {
    private final ConsumeResponseListener listener;

    public ConsumeTimeoutHandler(int which, ConsumeResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConsumeResponse(BillingResults.SERVICE_TIMEOUT, null);
    }
}
