// Stand-in: kotlinx.coroutines' internal DispatchedTask, a runnable step that TaskLoop queues.
package app.taskloop;

public interface Task<T> extends Runnable {
}
