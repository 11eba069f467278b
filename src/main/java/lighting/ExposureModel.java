/*
 * Holds the camera exposure state for face capture and turns it into numbers that configurable
 * expressions can test. Face-size and lux readings pass through 0.4 smoothers, and a luminance
 * histogram of the face crop is kept alongside them. Each check gets its own expression evaluator,
 * built by createEvaluator. evaluate copies the current fields into an evaluator's variables
 * before every run, so callers update the fields first and read results after. Synchronized
 * methods lock on the model itself, the same lock LightingAnalyzer holds around its per-frame
 * update, and getMetrics exports the same state under short keys.
 */
package lighting;

import android.content.Context;

import com.iproov.sdk.core.exception.LightingModelException;
import com.iproov.sdk.logging.IPLog;

import app.callbacks2.ComponentFactory;
import app.callbacks2.MinSdkHelper;
import app.callbacks2.TabAndBundleHelper;
import app.core.BundleParserSelector;
import app.core.OrOperator;
import app.core.ParserHub;
import app.verify.SensorData;
import camera.api.ExifData;
import camera.api.SensorSource;
import smoothing.Smoother;
import smoothing.SmoothingUtil;

import java.util.HashMap;
import java.util.Map;

public class ExposureModel {
    public static final String TAG = "\uD83D\uDD6F " + ExposureModel.class.getSimpleName();
    /**
     * While a smoother's value is null, the getters below report -1, and pushLevel(null) clears
     * the level smoother back to that state.
     */
    public final Smoother luxSmoother = new Smoother(0.4);
    public final Smoother levelSmoother = new Smoother(0.4);
    public final CardDetailsViewModel config;
    public final Context context;
    public SensorSource source;
    public ExpressionEvaluator zoneEvaluator;
    public ExpressionEvaluator tooCloseEvaluator;
    public ExpressionEvaluator tooBrightEvaluator;
    public ExpressionEvaluator shutterEvaluator;
    public ExpressionEvaluator exposureEvaluator;
    public ExpressionEvaluator luxEvaluator;
    public ExpressionEvaluator evaluatorS;
    public ExpressionEvaluator evaluatorT;
    public LuminanceHistogram histogram;
    /**
     * When set, overrideValue replaces the smoothed level in getOverridePercentile and
     * getBrightnessFallback, and fallbackHistogram replaces the live histogram in
     * getOverridePercentile.
     */
    public Double overrideValue = null;
    public LuminanceHistogram fallbackHistogram;
    /**
     * 0.01 in seconds; the analyzer derives the exposure value as log2(aperture² / exposureTime),
     * and updateLux discards lux results while this exceeds 10.
     */
    public double exposureTime = 10000 / 1000000d;
    public double analogGain = 0;
    /**
     * A nonzero baseEv is used as brightness directly; at 0 the analyzer derives brightness from
     * the smoothed lux instead.
     */
    public double baseEv = 0;
    public double aperture = 1.8;
    public double iso = 100;
    public double faceScale = 0;
    public ExifData extraMetrics = null;
    public double exposureValue = 0;
    public double brightness = 0;
    public Double brightnessOverride = null;
    public boolean tooClose = false;
    public boolean tooFar = false;
    public boolean tooBright = false;
    public double shutterDuration = 1;
    public boolean underexposed = false;
    public boolean lowLight = false;
    public double power = 0;

    /**
     * A null surface is replaced by a default CardDetailsViewModel, so config is never null;
     * source must be a SensorData because getSensorValue casts it.
     */
    public ExposureModel(final Context context, final CardDetailsViewModel surface, final SensorSource source) {
        this.context = context;
        this.source = source;

        if (surface != null) {
            this.config = surface;
        } else {
            this.config = new CardDetailsViewModel();
        }

        // Each check gets a separate evaluator so variables and parse position set for one
        // expression never leak into another; they are built while faceScale is still 0.
        zoneEvaluator = createEvaluator();
        tooCloseEvaluator = createEvaluator();
        tooBrightEvaluator = createEvaluator();
        shutterEvaluator = createEvaluator();
        exposureEvaluator = createEvaluator();
        evaluatorS = createEvaluator();
        evaluatorT = createEvaluator();
        luxEvaluator = createEvaluator();
    }

    /**
     * Builds a new map on each call under the model lock. vo maps to null when brightnessOverride
     * is unset, and EXIF-derived keys appear only for fields extraMetrics holds, so consumers must
     * treat them as optional.
     */
    public synchronized Map<String, Double> getMetrics() {
        final Map<String, Double> metrics = new HashMap<>();

        metrics.put("F", faceScale);
        metrics.put("A", MerchantMapper.getDefaultAperture());
        metrics.put("a", analogGain);
        metrics.put("c", getSmoothedLux());
        metrics.put("e", exposureValue);
        metrics.put("hMedian", getPercentileLuma(0.5));
        metrics.put("hoMedian", getOverridePercentile(0.5));
        metrics.put("i", iso);
        metrics.put("n", aperture);
        metrics.put("s", getSmoothedLevel());
        metrics.put("so", getBrightnessFallback());
        metrics.put("t", exposureTime);
        metrics.put("v", brightness);
        metrics.put("z", getSensorValue());
        metrics.put("vo", brightnessOverride);
        metrics.put("tb", tooBright ? 1d : 0d);
        metrics.put("tc", tooClose ? 1d : 0d);
        metrics.put("tf", tooFar ? 1d : 0d);
        metrics.put("sd", shutterDuration);
        metrics.put("su", underexposed ? 1d : 0d);
        metrics.put("sl", lowLight ? 1d : 0d);
        metrics.put("p", power);

        if (extraMetrics != null) {
            if (extraMetrics.subjectArea != null) metrics.put("sa", extraMetrics.subjectArea);
            if (extraMetrics.subjectDistance != null) metrics.put("sb", extraMetrics.subjectDistance);
            if (extraMetrics.exposureBias != null) metrics.put("eb", extraMetrics.exposureBias);
            if (extraMetrics.meteringMode != null) metrics.put("mm", extraMetrics.meteringMode);
            if (extraMetrics.colorSpace != null) metrics.put("cs", extraMetrics.colorSpace);
            if (extraMetrics.sensingMethod != null) metrics.put("sm", extraMetrics.sensingMethod);
            if (extraMetrics.componentsConfiguration != null) metrics.put("cc", extraMetrics.componentsConfiguration);
            if (extraMetrics.saturation != null) metrics.put("st", extraMetrics.saturation);
            if (extraMetrics.contrast != null) metrics.put("ct", extraMetrics.contrast);
            if (extraMetrics.gainControl != null) metrics.put("gc", extraMetrics.gainControl);
            if (extraMetrics.whiteBalance != null) metrics.put("wb", extraMetrics.whiteBalance);
            if (extraMetrics.subjectDistanceRange != null) metrics.put("dr", extraMetrics.subjectDistanceRange);
            if (extraMetrics.maxApertureValue != null) metrics.put("ma", extraMetrics.maxApertureValue);
            if (extraMetrics.spatialFrequencyResponse != null) metrics.put("sf", extraMetrics.spatialFrequencyResponse);
        }

        return metrics;
    }

    /**
     * Reads the value under the SensorData's own lock and reports 1 when no reading exists yet; a
     * source of any other type makes the cast throw ClassCastException.
     */
    public final double getSensorValue() {
        final SensorData data = (SensorData) this.source;
        final Double v;
        synchronized (data) {
            v = data.value;
        }
        return v == null ? 1 : v;
    }

    /**
     * Returns -1 until a level is smoothed and a histogram exists; otherwise the bin at percentile
     * p scaled into 0..1, so bin 128 gives about 0.502.
     */
    public final double getPercentileLuma(double p) {
        if (levelSmoother.value == null || histogram == null) return -1;
        return histogram.getPercentileIndex(p) / 255d;
    }

    /**
     * Refreshes every state variable, then parses the whole string, so results always reflect the
     * model at call time; EvaluationException is rethrown as LightingModelException carrying the
     * model's context.
     */
    public final double evaluate(final ExpressionEvaluator evaluator, String normalizedExpressionString) throws LightingModelException {
        try {
            evaluator.setVariable("a", analogGain);
            evaluator.setVariable("c", getSmoothedLux());
            evaluator.setVariable("e", exposureValue);
            evaluator.setVariable("i", iso);
            evaluator.setVariable("n", aperture);
            evaluator.setVariable("s", getSmoothedLevel());
            evaluator.setVariable("so", getBrightnessFallback());
            evaluator.setVariable("t", exposureTime);
            evaluator.setVariable("v", brightness);
            // vo is handled by hand because brightnessOverride may be null: the key is prepared,
            // then removed when unset instead of keeping a value from an earlier call.
            final String key = "vo";
            final Double value = brightnessOverride;
            evaluator.prepareVariable(key);
            if (value == null) {
                evaluator.variables.remove(key);
            } else {
                evaluator.variables.put(key, value);
            }
            evaluator.setVariable("z", getSensorValue());
            evaluator.expression = normalizedExpressionString;
            // The evaluator is reused on every frame, so its parse position is reset before the
            // full range 0..length-1 is evaluated.
            evaluator.position = 0;
            return evaluator.evaluate(0, normalizedExpressionString.length() - 1);
        } catch (EvaluationException e) {
            throw new LightingModelException(this.context, e);
        }
    }

    /**
     * A null level, sent when no face is found, clears the smoother so the next face starts
     * smoothing afresh instead of blending with an old size.
     */
    public synchronized void pushLevel(final Double level) {
        if (level != null) {
            levelSmoother.add(level);
        } else {
            levelSmoother.clear();
        }
    }

    public final double getSmoothedLux() {
        return SmoothingUtil.valueOrDefault(luxSmoother.value, -1d);
    }

    public synchronized boolean isTooClose() {
        return tooClose;
    }

    public final double getSmoothedLevel() {
        return SmoothingUtil.valueOrDefault(levelSmoother.value, -1d);
    }

    /**
     * Like getPercentileLuma, but overrideValue is preferred to the smoothed level as the presence
     * check and fallbackHistogram to the live histogram; -1 when either pair has nothing set.
     */
    public final double getOverridePercentile(double p) {
        final Double value = this.overrideValue != null
                ? this.overrideValue
                : levelSmoother.value;
        final LuminanceHistogram h = this.fallbackHistogram != null
                ? this.fallbackHistogram
                : this.histogram;
        if (value == null || h == null) return -1;
        return h.getPercentileIndex(p) / 255d;
    }

    /**
     * Accepts a computed lux only within 1..100000 and while exposureTime is at most 10; anything
     * else is logged and skipped, leaving the smoothed lux unchanged. Example: c = 0.5 is dropped,
     * while c = 250 is fed to the smoother.
     */
    public final synchronized void updateLux() throws LightingModelException {
        final double c = evaluate(luxEvaluator, CardDetailsViewModel.normalizeExpression(config.luxExpression));
        if (c < 1 || c > 100000 || exposureTime > 10) {
            IPLog.v(TAG, "C.Lux error: the values were out of range!");
        } else {
            IPLog.v(TAG, "C.Lux calculated: " + c);
            this.luxSmoother.add(c);
        }
    }

    public synchronized boolean isTooFar() {
        return tooFar;
    }

    /**
     * overrideValue wins when set; otherwise the smoothed level, which is itself -1 when no level
     * exists.
     */
    public final double getBrightnessFallback() {
        return SmoothingUtil.valueOrDefault(overrideValue, getSmoothedLevel());
    }

    /**
     * Registers the functions and extra operators available to every lighting expression; h and ho
     * receive this model, so they work against its current state.
     */
    public final ExpressionEvaluator createEvaluator() {
        final ExpressionEvaluator evaluator = new ExpressionEvaluator();

        evaluator.addFunction("clamp", ClampFunction.INSTANCE, false);
        // The comparison, logical and two currency-symbol operators let config expressions combine
        // tests; the flag checks in the analyzer count a result as true only when it equals
        // exactly 1.
        evaluator.addOperator(new ExpressionEvaluator.ExprOperator('>', 10, 10, 66, false, ComponentFactory.GREATER_THAN));
        evaluator.addOperator(new ExpressionEvaluator.ExprOperator('<', 10, 10, 66, false, TabAndBundleHelper.LESS_THAN));
        evaluator.addOperator(new ExpressionEvaluator.ExprOperator('&', 5, 5, 66, false, MinSdkHelper.AND));
        evaluator.addOperator(new ExpressionEvaluator.ExprOperator('|', 5, 5, 66, false, OrOperator.INSTANCE));
        evaluator.addOperator(new ExpressionEvaluator.ExprOperator('£', 10, 10, 66, false, BundleParserSelector.INSTANCE));
        evaluator.addOperator(new ExpressionEvaluator.ExprOperator('€', 10, 10, 66, false, ParserHub.INSTANCE));
        evaluator.addFunction("h", new MedianFunction(this), false);
        evaluator.addFunction("ho", new OverrideMedianFunction(this), false);

        // A is fixed here, and F takes faceScale as it stands at creation; evaluate reassigns
        // neither, so later setFaceScale calls do not reach evaluators that already exist.
        evaluator.setConstant("A", MerchantMapper.getDefaultAperture());
        evaluator.setVariable("F", faceScale);

        return evaluator;
    }
}
