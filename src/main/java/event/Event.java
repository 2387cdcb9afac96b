/*
 * Guards against repeated delivery, such as LiveData replaying its latest value to a new observer.
 * The first call flips handled and later calls get null, while content stays readable directly.
 */
package event;

/**
 * A value published once through LiveData: the first observer that asks for it handles it.
 */
public class Event<T> {

    public final T content;

    public boolean handled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time and null after that.
     */
    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
