// Stand-in: WorkManager's ConstraintTrackingWorker (work-runtime is not a dependency), only its lock w, constraints-unmet flag x and result future y.
package androidx.work.impl.workers;

import future.ResultFuture;

public class ConstraintTrackingWorker {
    public final Object w = new Object();
    public volatile boolean x;
    public final ResultFuture y = new ResultFuture();
}
