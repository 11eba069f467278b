/*
 * Holds a matched pattern index together with its counts and the start and end points of the
 * match, both on row y. Its identity depends on the index alone.
 */
package app.barcode;

import geometry.ResultPoint;

public final class ResultCandidate {
    public final int index;
    public final int[] counters;
    public final ResultPoint[] points;

    public ResultCandidate(int index, int[] counters, int start, int end, int y) {
        this.index = index;
        // The array is stored as passed, not copied.
        this.counters = counters;
        this.points = new ResultPoint[]{new ResultPoint((float) start, (float) y), new ResultPoint((float) end, (float) y)};
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ResultCandidate)) {
            return false;
        }
        // Candidates with the same index are equal even when their counters or points differ.
        return this.index == ((ResultCandidate) other).index;
    }

    @Override
    public int hashCode() {
        return this.index;
    }

}
