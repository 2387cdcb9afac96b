// Stand-in: the dispatcher base of kotlinx.coroutines' event loop; TaskLoop uses none of its members.
package app.taskloop;

public abstract class EventLoopBase {
}
