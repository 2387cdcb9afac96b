// Adapter: a settable future of a worker result (androidx concurrent-futures' AbstractResolvableFuture), j = set and l = setFuture as the code calls them.
package future;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ResultFuture extends AbstractResolvableFuture<ListenableWorker.a_2> {
    public boolean j(ListenableWorker.a_2 result) {
        return set(result);
    }

    public boolean l(ListenableFuture<? extends ListenableWorker.a_2> future) {
        return setFuture(future);
    }
}
