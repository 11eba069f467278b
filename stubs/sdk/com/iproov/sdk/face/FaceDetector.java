// Stand-in for FaceDetector, the face detector interface of the iProov face-capture SDK
// (com.iproov.sdk), which the registry does not serve.
package com.iproov.sdk.face;

import android.graphics.Bitmap;
import com.iproov.sdk.face.model.FaceFeature;

public interface FaceDetector {

    /** The face found in the frame, or null when there is none. */
    FaceFeature detectFace(Bitmap bitmap);

    void setOmega(double omega);

    void release();
}
