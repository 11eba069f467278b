/*
 * Maps an animation fraction onto evenly spaced keyframe values: inputs at or beyond 1 return 1,
 * inputs at or below 0 return 0, and others blend the two neighbouring entries through
 * Interpolation.interpolate.
 */
package app.anim;

import android.view.animation.Interpolator;

import compat.util.Interpolation;

public abstract class KeyframeInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public KeyframeInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override // android.view.animation.Interpolator
    public float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // Five values give step 0.25, and f=0.6 picks min=2 with local fraction
        // (0.6-0.5)/0.25=0.4.
        int min = Math.min((int) ((values.length - 1) * f), values.length - 2);
        float step = this.step;
        return Interpolation.interpolate(values[min + 1], values[min], (f - (min * step)) / step, values[min]);
    }
}
