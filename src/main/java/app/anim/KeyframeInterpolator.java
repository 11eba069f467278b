package app.anim;

import android.view.animation.Interpolator;

import compat.util.Interpolation;

/**
 * Maps input in [0, 1] by linear interpolation between evenly spaced keyframe values.
 */
public abstract class KeyframeInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public KeyframeInterpolator(float[] fArr) {
        this.values = fArr;
        // Gap between keyframes; needs at least two values.
        this.step = 1.0f / (fArr.length - 1);
    }

    @Override // android.view.animation.Interpolator
    public float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] fArr = this.values;
        // Segment index, clamped so min + 1 stays in range. Example: 5 values and f = 0.6 give
        // index 2, step 0.25 and local fraction 0.4.
        int min = Math.min((int) ((fArr.length - 1) * f), fArr.length - 2);
        float f2 = this.step;
        float[] fArr2 = this.values;
        return Interpolation.interpolate(fArr2[min + 1], fArr2[min], (f - (min * f2)) / f2, fArr2[min]);
    }
}
