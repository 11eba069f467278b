// Stand-in for FaceDetection of ML Kit face detection (com.google.mlkit.vision.face), which the
// registry does not serve.
package com.google.mlkit.vision.face;

public final class FaceDetection {

    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
