/*
 * Runs each Event through getContentIfNotHandled before invoking the function, so when several
 * observers share one Event only the first one acts on it. Null content is never passed on, not
 * even on first delivery.
 */
package event;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Passes the content of each event that is not handled yet to the given function.
 */
public final class EventObserver<T> implements Observer<Event<T>> {

    public final Function1<? super T, ?> onEventUnhandledContent;

    public EventObserver(Function1<? super T, ?> onEventUnhandledContent) {
        this.onEventUnhandledContent = onEventUnhandledContent;
    }

    @Override
    public void onChanged(Event<T> event) {
        T content = event.getContentIfNotHandled();
        if (content != null) {
            onEventUnhandledContent.invoke(content);
        }
    }
}
