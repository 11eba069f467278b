package app.stacktrace;

/**
 * Keeps the first and last frames of a trace that is longer than the limit.
 */
public class TailStackTrimmer implements StackTraceProcessor {
    public final int limit;

    public TailStackTrimmer(int limit) {
        this.limit = limit;
    }

    @Override
    public StackTraceElement[] process(StackTraceElement[] stackTraceElements) {
        // Traces at or under the limit come back as the same array, not a copy.
        if (stackTraceElements.length <= limit) {
            return stackTraceElements;
        }
        // With limit 5, head is 2 and tail is 3, so the first 3 and last 2 frames are kept. A
        // limit of 0 gives an empty array for any non-empty trace.
        int head = limit / 2;
        int tail = limit - head;
        StackTraceElement[] result = new StackTraceElement[limit];
        System.arraycopy(stackTraceElements, 0, result, 0, tail);
        System.arraycopy(stackTraceElements, stackTraceElements.length - head, result, tail, head);
        return result;
    }
}
