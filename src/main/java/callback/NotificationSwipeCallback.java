package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes a tapped or swiped notification on to the view model's handler, which may be unset; then
 * the notification is ignored.
 */
public final class NotificationSwipeCallback<T> implements Function1<T, Unit> {
    final Function1<T, Unit> handler;

    public NotificationSwipeCallback(Function1<T, Unit> handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke(T notification) {
        if (handler != null) {
            handler.invoke(notification);
        }
        return Unit.INSTANCE;
    }
}
