/*
 * Provides shared helpers for one-dimensional barcode readers that compare counted bar and space
 * widths with fixed patterns. Subclasses fill the count arrays and can test a four-count group
 * with isFinderPattern. They can nudge counts toward a better fit with decrementMinIndex and
 * incrementMaxIndex, which use per-count variances, and pick a pattern with findBestPattern. The
 * instance arrays are fixed-size buffers allocated once per reader and reused between scans.
 */
package app.barcode;

import com.google.zxing.NotFoundException;

import readers.OneDimensionalReader;

/**
 * Base class for readers that match finder patterns against counted bar widths.
 */
public abstract class FinderPatternReader extends OneDimensionalReader {
    public final int finderCounts[];
    public final int lengths[];
    public final float finderVariance[];
    public final float averageVariance[];
    public final int firstHalfCounts[];
    public final int secondHalfCounts[];

    /**
     * Instantiates a new Finder pattern reader.
     */
    public FinderPatternReader() {
        finderCounts = new int[4];
        lengths = new int[8];
        finderVariance = new float[4];
        averageVariance = new float[4];
        // Each half buffer is sized from lengths (four entries), so the halves stay in step if
        // lengths is resized.
        firstHalfCounts = new int[lengths.length / 2];
        secondHalfCounts = new int[lengths.length / 2];
    }

    /**
     * Decrements the count whose variance is the smallest.
     */
    public static void decrementMinIndex(int[] pattern, float[] patternVariance) {
        int min;
        min = 0;
        float minValue = patternVariance[0];

        // Ties go to the lowest index because the comparison is strict. pattern must be non-empty,
        // and patternVariance must be at least as long as pattern. Example: variances {0.3, 0.1,
        // 0.1, 0.5} decrement pattern[1].
        for (int i = 1; i < pattern.length; i++) {
            if (patternVariance[i] < minValue) {
                minValue = patternVariance[i];
                min = i;
            }
        }
        pattern[min]--;
    }

    /**
     * Increments the count whose variance is the largest.
     */
    public static void incrementMaxIndex(int[] pattern, float[] patternVariance) {
        int max;
        max = 0;
        float maxValue = patternVariance[0];
        // This mirrors decrementMinIndex: the strict comparison keeps the first largest variance,
        // so {0.2, 0.6, 0.6} increments pattern[1].
        for (int i = 1; i < pattern.length; i++) {
            if (patternVariance[i] > maxValue) {
                maxValue = patternVariance[i];
                max = i;
            }
        }
        pattern[max]++;
    }

    /**
     * Checks the share of the first two counts in the total and that no count is ten times another.
     */
    public static boolean isFinderPattern(int[] counts) {
        boolean sufficientEvenOddRatio;
        boolean sufficientEvenOddRatio2;
        boolean sufficientEvenOddRatio3;
        boolean sufficientRatios;
        int pattern = counts[0] + counts[1];
        // This is the share of the first two counts in the total of the first four, so counts
        // needs at least four entries. An all-zero total gives NaN, which fails both range checks
        // below.
        float evenOddRatio = ((float) pattern) / ((float) (pattern + counts[2] + counts[3]));

        int maxCount = Integer.MIN_VALUE;
        int minCount = Integer.MAX_VALUE;
        for (int count : counts) {
            if (count > maxCount)
                maxCount = count;
            if (count < minCount)
                minCount = count;
        }

        float m2f = 0.7916667f;
        sufficientEvenOddRatio = evenOddRatio >= m2f;
        float m1f = 0.89285713f;
        sufficientEvenOddRatio2 = evenOddRatio <= m1f;
        sufficientEvenOddRatio3 = sufficientEvenOddRatio && sufficientEvenOddRatio2;

        // For non-negative counts, any zero count makes this false, since the maximum cannot be
        // below zero. Example: {8, 9, 2, 1} gives 17/20 = 0.85, which is inside the range, and 9 <
        // 10, so it passes. {10, 8, 1, 1} gives 0.9 and fails.
        sufficientRatios = maxCount < minCount * 10;
        return sufficientRatios && sufficientEvenOddRatio3;
    }

    /**
     * Returns the index of the first pattern whose variance is below 0.2.
     */
    public static int findBestPattern(int[] p, int[][] patterns) throws NotFoundException {

        // The threshold is a one-element array starting at 0.2. The first pattern scoring below it
        // returns at once, so later patterns are never compared, even if they would fit better.
        // When no pattern scores below 0.2, NotFoundException.c is thrown.
        float[] bestVariance = {0.2f};
        int pos = 0;
        int index = 0;
        while (index < patterns.length) {
            boolean patternMatched = false;
            float variance = patternMatchVariance(p, patterns[index], 0.45f);
            if (variance < bestVariance[pos]) {
                bestVariance[pos] = variance;

                patternMatched = true;
            }
            if (!patternMatched) {
                index++;
            } else {
                return index;
            }
        }
        throw NotFoundException.c;
    }
}
