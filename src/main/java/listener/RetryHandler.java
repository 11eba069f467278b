package listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class RetryHandler implements Function0<Unit> {
    public interface RetryCallback {
        void onRetry(int sourceId);
    }

    final RetryCallback listener;
    final int sourceId;

    public RetryHandler(RetryCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        listener.onRetry(sourceId);
        return Unit.INSTANCE;
    }
}
