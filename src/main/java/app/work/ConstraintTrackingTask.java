/*
 * A Runnable that, while holding the lock on the worker's w, checks the worker's x flag. It then
 * either passes a new ListenableWorker.a_2.b_2 to y.j or hands the completer future to y.l.
 */
package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import future.ResultFuture;

public final class ConstraintTrackingTask implements Runnable {
	public final ResultFuture completer;
	public final ConstraintTrackingWorker worker;

	public ConstraintTrackingTask(ConstraintTrackingWorker worker, ResultFuture completer) {
		this.worker = worker;
		this.completer = completer;
	}

	@Override
	public final void run() {
		synchronized (this.worker.w) {
			if (this.worker.x) {
				ConstraintTrackingWorker trackingWorker = this.worker;
				ListenableWorker.a_2.b_2 failure = new ListenableWorker.a_2.b_2();
				trackingWorker.y.j(failure);
			} else {
				this.worker.y.l(completer);
			}
		}
	}
}
