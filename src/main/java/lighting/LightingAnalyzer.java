/*
 * Analyzes each camera frame for face capture. It crops the centre of the detected face, greys it
 * and builds a luminance histogram. It then stores that histogram and the face size in an
 * ExposureModel and recomputes exposure value, brightness, lux and the distance and brightness
 * flags. From these it picks a CaptureState. The model updates run inside synchronized blocks on
 * the model, so its other synchronized methods see a whole frame's update at once. Subclasses
 * decide, through shouldAdjustExposure, whether brightness comes from the configured exposure
 * expression.
 */
package lighting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import com.iproov.sdk.core.exception.LightingModelException;
import com.iproov.sdk.face.model.FaceFeature;
import com.iproov.sdk.logging.IPLog;

import camera.api.SensorSource;
import capture.CaptureState;

public abstract class LightingAnalyzer implements FrameAnalyzer {
    public final ExposureModel model;
    public Bitmap faceBitmap;
    public final FrameCallback listener;

    public LightingAnalyzer(final Context context, final CardDetailsViewModel surface, final FrameCallback listener, final SensorSource source) {
        this.model = new ExposureModel(context, surface, source);
        this.listener = listener;
    }

    @Override
    public CaptureState analyze(final Bitmap frameBitmap, final FaceFeature faceFeature) throws LightingModelException {
        // With no face, the level smoother, histogram and crop are cleared, but the expressions
        // below still run so lux and the flags stay current.
        if (faceFeature == null) {
            model.pushLevel(null);
            synchronized (model) {
                model.histogram = null;
            }
            this.faceBitmap = null;
        } else {
            final RectF frameBox = faceFeature.getFaceBounds();
            final float boxHeight = frameBox.bottom - frameBox.top;
            // Trims 20% of the box height from top and bottom and 30% of its width from each side,
            // keeping the central 40% by 60%. Example: a 200 by 300 box gives horizontalCrop 60,
            // width 80, verticalCrop 60, height 180.
            final int verticalCrop = (int) (boxHeight * 0.4 / 2);
            final int w = (int) (frameBox.right - frameBox.left);
            final int horizontalCrop = (int) ((frameBox.right - frameBox.left) * 0.6 / 2);
            
            // Calculate bounds
            final int width = Math.min(w - horizontalCrop * 2, frameBitmap.getWidth());
            final int height = Math.min((int) boxHeight - verticalCrop * 2, frameBitmap.getHeight());
            
            final Bitmap bmp = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
            );
            final Canvas canvas = new Canvas(bmp);
            final Paint paint = new Paint();
            final ColorMatrix colorMatrix = new ColorMatrix(
                    new float[]{
                            0.2126f, 0.7152f, 0.0722f, 0f, 0,
                            0.2126f, 0.7152f, 0.0722f, 0f, 0,
                            0.2126f, 0.7152f, 0.0722f, 0f, 0,
                            0, 0, 0, 0, 1f, 0
                    }
            );
            // Saturation 0 makes red, green and blue equal in the drawn crop, which is what lets
            // LuminanceHistogram count the blue channel alone.
            colorMatrix.setSaturation(0.0f);
            final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(filter);
            // The negative offsets shift the frame so the crop's top-left corner lands at the
            // bitmap origin; everything outside the crop falls off the canvas.
            canvas.drawBitmap(frameBitmap, -((int)frameBox.left + horizontalCrop), -((int)frameBox.top + verticalCrop), paint);
            this.faceBitmap = bmp;
            final LuminanceHistogram histogram = new LuminanceHistogram(bmp);
            // The level pushed is the face's normalized size, not a brightness.
            model.pushLevel(faceFeature.getNormalizedSize());
            synchronized (model) {
                model.histogram = histogram;
            }
        }

        // Re-evaluate expressions.
        final boolean shouldAdjustExposure = shouldAdjustExposure();
        synchronized (model) {
            final double t = model.exposureTime;
            final double n = model.aperture;
            final double e;
            if (t > 0 && n > 0) {
                // Example: n = 1.8, t = 0.01 gives 3.24 / 0.01 = 324, so e is about 8.34; a zero
                // or negative time or aperture yields 0 instead of an infinite or NaN log.
                e = Math.log(n * n / t) / Math.log(2);
            } else {
                e = 0;
            }
            IPLog.v(ExposureModel.TAG, "C.Lux calculateExposureValue: " + e);
            model.exposureValue = e;
            double v = model.baseEv;
            // With no base EV, brightness is log2 of the smoothed lux, so 256 lux gives 8, or -1
            // before any lux is accepted; vo keeps this unadjusted value even when the exposure
            // expression replaces brightness.
            if (v == 0) {
                final Double lux = model.luxSmoother.value;
                v = lux == null ? -1 : Math.log(lux) / Math.log(2);
            }
            model.brightness = v;
            model.brightnessOverride = v;
            if (shouldAdjustExposure) {
                model.brightness = model.evaluate(model.exposureEvaluator, CardDetailsViewModel.normalizeExpression(model.config.exposureExpression));
            }
            // Order matters: brightness is set first so the lux expression sees this frame's v,
            // and lux is updated before the flag expressions read c.
            model.updateLux();
            model.tooClose = model.evaluate(model.tooCloseEvaluator, CardDetailsViewModel.normalizeExpression(model.config.tooCloseExpression)) == 1;
            model.tooFar = model.evaluate(model.zoneEvaluator, CardDetailsViewModel.normalizeExpression(model.config.tooFarExpression)) == 1;
            model.tooBright = model.evaluate(model.tooBrightEvaluator, CardDetailsViewModel.normalizeExpression(model.config.tooBrightExpression)) == 1;
            model.shutterDuration = model.evaluate(model.shutterEvaluator, CardDetailsViewModel.normalizeExpression(model.config.shutterExpression));
        }

        // Based on the analysis, pick the capture state.
        if (faceFeature == null) {
            return CaptureState.NO_FACE;
        }
        final boolean tooBright;
        synchronized (model) {
            tooBright = model.tooBright;
        }
        if (tooBright) {
            return CaptureState.TOO_BRIGHT;
        } else if (model.isTooFar()) {
            return CaptureState.TOO_FAR;
        } else if (model.isTooClose()) {
            return CaptureState.TOO_CLOSE;
        } else {
            return CaptureState.READY;
        }
    }

    public abstract boolean shouldAdjustExposure();

    public void setFaceScale(final float scale) {
        final Float value = scale;
        synchronized (model) {
            if (value != null) {
                model.faceScale = value.floatValue();
            }
        }
    }
}
