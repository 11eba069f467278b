/*
 * Compares objects in one of two ways, chosen by the kind field, and two shared instances expose
 * these modes.
 */
package app.comparator;

import span.SpanConstants;

import pair.Pair2;

import java.util.Comparator;

public final class SpanComparator implements Comparator {
    /**
     * BY_RANGE takes the pair branch (kind 0) and BY_VALUE takes the default branch.
     */
    public static final SpanComparator BY_RANGE = new SpanComparator(0);
    public static final SpanComparator BY_VALUE = new SpanComparator(1);
    public final int kind;

    public SpanComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // For example, pairs (2,5) and (1,3) have lengths 3 and 2, so the result is 1 and
                // the first pair sorts after the second.
                Pair2 pair = (Pair2) first;
                Pair2 pair2 = (Pair2) second;
                // Orders by span length (second - first).
                return ((Number) pair.second).intValue() - ((Number) pair.first).intValue() - (((Number) pair2.second).intValue() - ((Number) pair2.first).intValue());
            }
            default: {
                Integer num = (Integer) first;
                Integer num2 = (Integer) second;
                int[] values = SpanConstants.VALUES;
                return 0;
            }
        }
    }
}
