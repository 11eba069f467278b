/*
 * Holds exposure and lens metadata as nullable Doubles, filled either from a camera2
 * TotalCaptureResult or from string attributes of an EXIF reader. The capture-result constructor
 * fills at most seven fields (aperture, f-number, ISO, exposure time, focal length, subject
 * distance, exposure bias) and leaves the other thirteen null. The EXIF constructor reads all
 * twenty tags through ExifConverter.stringToDouble and derives aperture and f-number each from
 * both parsed values via SmoothingUtil.smooth. All fields are final, and toString prints every
 * one.
 */
package camera.api;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import rh.ExifConverter;
import w3.ExifReader;
import wh.SmoothingUtil;

public class ExifData {
    /**
     * A null field means the source had no usable value or the constructor that ran does not fill
     * it.
     */
    public final Double aperture;
    public final Double exposureTime;
    public final Double iso;
    public final Double fNumber;
    public final Double focalLength;
    public final Double brightness;
    public final Double subjectDistance;
    public final Double exposureBias;
    public final Double subjectArea;
    public final Double meteringMode;
    public final Double colorSpace;
    public final Double sensingMethod;
    public final Double componentsConfiguration;
    public final Double saturation;
    public final Double contrast;
    public final Double gainControl;
    public final Double whiteBalance;
    public final Double subjectDistanceRange;
    public final Double maxApertureValue;
    public final Double spatialFrequencyResponse;

    public ExifData(TotalCaptureResult result) {
        final Double aperture = ExifConverter.floatToDouble(result.get(CaptureResult.LENS_APERTURE));
        this.aperture = aperture;
        this.fNumber = aperture; // the same lens aperture value serves as both aperture and f-number

        Integer isoi = result.get(CaptureResult.SENSOR_SENSITIVITY);
        // A sensitivity of 0 is treated like a missing key and stored as null; 100 becomes 100.0.
        iso = isoi != null && isoi != 0 ? ExifConverter.intToDouble(isoi) : null;

        Long exp = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        // Exposure time arrives in nanoseconds; casting to double before dividing by 1e9 keeps the
        // fraction, so 33,333,333 ns becomes about 0.0333 s, where long division would give 0.
        // Zero is stored as null, as with ISO.
        exposureTime = exp != null && exp != 0 ? (double) exp / 1000000000 : null;
        this.focalLength = ExifConverter.floatToDouble(result.get(CaptureResult.LENS_FOCAL_LENGTH));

        // The capture result is not consulted for brightness or any field from subjectArea onward;
        // they stay null.
        brightness = null;
        // This holds camera2's focus distance, which the platform reports in diopters, the
        // reciprocal of metres.
        this.subjectDistance = ExifConverter.floatToDouble(result.get(CaptureResult.LENS_FOCUS_DISTANCE));
        // intToDouble gets only the compensation step count, not the step size, so the value is in
        // steps rather than EV.
        this.exposureBias = ExifConverter.intToDouble(result.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION));
        this.subjectArea = null;
        meteringMode = null;
        colorSpace = null;
        sensingMethod = null;
        componentsConfiguration = null;
        saturation = null;
        contrast = null;
        gainControl = null;
        whiteBalance = null;
        subjectDistanceRange = null;
        maxApertureValue = null;
        spatialFrequencyResponse = null;
    }

    /**
     * Lists all twenty fields in declaration order under the label EXIFData; null fields print as
     * null.
     */
    @Override
    public String toString() {
        return "EXIFData{" +
                "aperture=" + this.aperture +
                ", exposureTime=" + this.exposureTime +
                ", iso=" + this.iso +
                ", fNumber=" + this.fNumber +
                ", focalLength=" + this.focalLength +
                ", brightness=" + this.brightness +
                ", subjectDistance=" + this.subjectDistance +
                ", exposureBias=" + this.exposureBias +
                ", subjectArea=" + this.subjectArea +
                ", meteringMode=" + this.meteringMode +
                ", colorSpace=" + this.colorSpace +
                ", sensingMethod=" + this.sensingMethod +
                ", componentsConfiguration=" + this.componentsConfiguration +
                ", saturation=" + this.saturation +
                ", contrast=" + this.contrast +
                ", gainControl=" + this.gainControl +
                ", whiteBalance=" + this.whiteBalance +
                ", subjectDistanceRange=" + this.subjectDistanceRange +
                ", maxApertureValue=" + this.maxApertureValue +
                ", spatialFrequencyResponse=" + this.spatialFrequencyResponse +
                '}';
    }

    /**
     * Each attribute is fetched by its standard EXIF tag name as a string and converted with
     * ExifConverter.stringToDouble; no zero check like the capture-result path's is applied here.
     */
    public ExifData(ExifReader exifReader) {
        String rawApertureString = exifReader.getAttribute("ApertureValue");
        String rawFNumberString = exifReader.getAttribute("FNumber");
        String rawExposureTime = exifReader.getAttribute("ExposureTime");
        String rawIso = exifReader.getAttribute("ISOSpeedRatings");
        String rawBrightness = exifReader.getAttribute("BrightnessValue");
        String rawFocalLength = exifReader.getAttribute("FocalLength");
        String rawSubjectDistance = exifReader.getAttribute("SubjectDistance");
        String rawExposureBias = exifReader.getAttribute("ExposureBiasValue");
        String rawSubjectArea = exifReader.getAttribute("SubjectArea");
        String rawMeteringMode = exifReader.getAttribute("MeteringMode");
        String rawColorSpace = exifReader.getAttribute("ColorSpace");
        String rawSensingMethod = exifReader.getAttribute("SensingMethod");
        String rawComponentsConfiguration = exifReader.getAttribute("ComponentsConfiguration");
        String rawSaturation = exifReader.getAttribute("Saturation");
        String rawContrast = exifReader.getAttribute("Contrast");
        String rawGainControl = exifReader.getAttribute("GainControl");
        String rawWhiteBalance = exifReader.getAttribute("WhiteBalance");
        String rawSubjectDistanceRange = exifReader.getAttribute("SubjectDistanceRange");
        String rawMaxApertureValue = exifReader.getAttribute("MaxApertureValue");
        String rawSpatialFrequencyResponse = exifReader.getAttribute("SpatialFrequencyResponse");

        // ApertureValue is an APEX value while FNumber is a plain f-number; both are parsed before
        // either field is set because smooth takes the two together.
        Double apertureD = ExifConverter.stringToDouble(rawApertureString);
        Double fNumberD = ExifConverter.stringToDouble(rawFNumberString);
        // Aperture is smooth(aperture, fNumber) and fNumber is smooth(fNumber, aperture): the same
        // two values with their roles swapped.
        aperture = SmoothingUtil.smooth(apertureD, fNumberD);

        exposureTime = ExifConverter.stringToDouble(rawExposureTime);
        iso = ExifConverter.stringToDouble(rawIso);
        fNumber = SmoothingUtil.smooth(fNumberD, apertureD);
        brightness = ExifConverter.stringToDouble(rawBrightness);
        focalLength = ExifConverter.stringToDouble(rawFocalLength);
        subjectDistance = ExifConverter.stringToDouble(rawSubjectDistance);
        exposureBias = ExifConverter.stringToDouble(rawExposureBias);
        subjectArea = ExifConverter.stringToDouble(rawSubjectArea);
        meteringMode = ExifConverter.stringToDouble(rawMeteringMode);
        colorSpace = ExifConverter.stringToDouble(rawColorSpace);
        sensingMethod = ExifConverter.stringToDouble(rawSensingMethod);
        componentsConfiguration = ExifConverter.stringToDouble(rawComponentsConfiguration);
        saturation = ExifConverter.stringToDouble(rawSaturation);
        contrast = ExifConverter.stringToDouble(rawContrast);
        gainControl = ExifConverter.stringToDouble(rawGainControl);
        whiteBalance = ExifConverter.stringToDouble(rawWhiteBalance);
        subjectDistanceRange = ExifConverter.stringToDouble(rawSubjectDistanceRange);
        maxApertureValue = ExifConverter.stringToDouble(rawMaxApertureValue);
        spatialFrequencyResponse = ExifConverter.stringToDouble(rawSpatialFrequencyResponse);
    }
}
