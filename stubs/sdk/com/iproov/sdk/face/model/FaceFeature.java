// Stand-in for FaceFeature of the iProov face-capture SDK (com.iproov.sdk), which the
// registry does not serve.
// One detected face: its box in the frame, its pose, and its width relative to the frame's.
package com.iproov.sdk.face.model;

import android.graphics.RectF;

public class FaceFeature {

    private final RectF faceBounds;
    private final Pose pose;
    private final Double normalizedSize;

    public FaceFeature(RectF faceBounds, Pose pose, Double normalizedSize) {
        this.faceBounds = faceBounds;
        this.pose = pose;
        this.normalizedSize = normalizedSize;
    }

    public RectF getFaceBounds() {
        return faceBounds;
    }

    public Pose getPose() {
        return pose;
    }

    public Double getNormalizedSize() {
        return normalizedSize;
    }
}
