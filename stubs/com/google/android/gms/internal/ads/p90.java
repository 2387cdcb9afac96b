// Stand-in: the ads SDK's light executor: runs each task at once on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class p90 implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
