// Stand-in: Play Billing's consume task, consuming in the client's memory.
package playbilling;

import java.util.concurrent.Callable;

import listeners.ConsumeResponseListener;

public final class ConsumeRunnable implements Callable<Void> {
    private final BillingClientImpl client;
    private final ConsumeParams params;
    private final ConsumeResponseListener listener;

    /**
     * The listener is called on the worker thread running this task, while Play Billing posts the
     * consume result to the main thread.
     */
    public ConsumeRunnable(BillingClientImpl client, ConsumeParams params, ConsumeResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.onConsumeResponse(client.consume(params.purchaseToken), params.purchaseToken);
        return null;
    }
}
