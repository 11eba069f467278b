// Stand-in for Face of ML Kit face detection (com.google.mlkit.vision.face), which the registry
// does not serve: one detected face, its bounding box in the upright image.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {

    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
