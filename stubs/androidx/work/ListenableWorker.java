// Stand-in: WorkManager's ListenableWorker (work-runtime is not a dependency), only its result types: a_2 = Result, a_2.b_2 = the result ConstraintTrackingTask sets.
package androidx.work;

public abstract class ListenableWorker {
    public abstract static class a_2 {
        public static final class b_2 extends a_2 {
        }
    }
}
