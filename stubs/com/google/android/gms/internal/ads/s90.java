// Stand-in: the ads SDK's settable future: set once, with a value (a) or an error (b), then it runs its listeners.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class s90<T> implements ex1<T> {
    public boolean done;
    public T value;
    public Throwable error;
    private final List<Runnable> listeners = new ArrayList<>();

    public final void a(T value) {
        complete(value, null);
    }

    public final void b(Throwable error) {
        complete(null, error);
    }

    @Override
    public final void d(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    private void complete(T value, Throwable error) {
        List<Runnable> waiting;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            this.value = value;
            this.error = error;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
    }
}
