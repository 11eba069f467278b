/*
 * Counts the pixels of a greyscale bitmap into 256 bins and answers percentile queries by walking
 * the running total.
 */
package lighting;

import android.graphics.Bitmap;
import android.graphics.Color;

public class LuminanceHistogram {
    public final int[] counts = new int[256];
    public final int totalPixels;

    public LuminanceHistogram(final Bitmap bitmap) {
        final int s = bitmap.getWidth() * bitmap.getHeight();
        final int[] pixels = new int[s];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < s; i++) {
            final int color = pixels[i];
            counts[Color.blue(color)]++;
        }
        totalPixels = s;
    }

    /**
     * Returns the first bin whose running total exceeds floor(totalPixels * percentile): 100
     * pixels at 0.5 gives target 50, so the bin holding the 51st darkest pixel. Returns -1 for an
     * empty bitmap or a percentile of 1 or more.
     */
    public int getPercentileIndex(double percentile) {
        final int p = (int) (totalPixels * percentile);
        int sum = 0;
        for (int x = 0; x < counts.length; x++) {
            sum += counts[x];
            if (sum > p) return x;
        }
        return -1;
    }
}
