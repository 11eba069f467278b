package app.comparator;

import span.SpanConstants;

import pair.Pair2;

import java.util.Comparator;

public final class SpanComparator implements Comparator {
    public static final SpanComparator BY_RANGE = new SpanComparator(0);
    public static final SpanComparator BY_VALUE = new SpanComparator(1);
    public final int kind;

    /**
     * Any kind other than 0 uses the default branch.
     */
    public SpanComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Shorter spans sort first. Spans of equal length compare as equal whatever their
                // start.
                Pair2 pair = (Pair2) obj;
                Pair2 pair2 = (Pair2) obj2;
                // Orders by span length (second - first).
                return ((Number) pair.second).intValue() - ((Number) pair.first).intValue() - (((Number) pair2.second).intValue() - ((Number) pair2.first).intValue());
            }
            default: {
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                int[] values = SpanConstants.VALUES;
                return 0;
            }
        }
    }
}
