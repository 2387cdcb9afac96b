/*
 * Checks ConstraintTrackingTask against a ConstraintTrackingWorker and a delegate ResultFuture.
 * While the worker's x flag is false, the task passes the delegate's later result on to the
 * worker's future y. When x is true, the task completes y itself and leaves the delegate alone.
 */
package app.work;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import future.ResultFuture;

import org.junit.Test;

public class ConstraintTrackingTaskTest {
    private final ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
    private final ResultFuture delegate = new ResultFuture();

    @Test
    public void metConstraintsHandOnTheDelegateResult() throws Exception {
        new ConstraintTrackingTask(worker, delegate).run();
        // Running alone does not finish y; only completing the delegate through j does, and y then
        // holds that same result.
        assertFalse(worker.y.isDone());
        ListenableWorker.a_2 result = new ListenableWorker.a_2.b_2();
        delegate.j(result);
        assertSame(result, worker.y.get());
    }

    @Test
    public void unmetConstraintsSetTheirOwnResult() throws Exception {
        worker.x = true;
        new ConstraintTrackingTask(worker, delegate).run();
        assertTrue(worker.y.get() instanceof ListenableWorker.a_2.b_2);
        assertFalse(delegate.isDone());
    }
}
