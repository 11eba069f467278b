package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ActionListener implements Function0<Unit> {
    public interface RetryHandler {
        void onRetry(int sourceId);
    }

    final RetryHandler listener;
    final int sourceId;

    public ActionListener(RetryHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        listener.onRetry(sourceId);
        return Unit.INSTANCE;
    }
}
