// Stand-in: kotlinx.coroutines' HandlerDispatcher (sealed there), the type of ChoreographerCompat's main dispatcher; none of its members is used.
package app.ui.frame;

public abstract class BaseHandlerDispatcher {
}
