// Stand-in for Orientation of the iProov face-capture SDK (com.iproov.sdk), which the
// registry does not serve.
package com.iproov.sdk.cameray;

public enum Orientation {
    PORTRAIT(0),
    LANDSCAPE(90),
    REVERSE_PORTRAIT(180),
    REVERSE_LANDSCAPE(270);

    public final int angleDegrees;

    Orientation(int angleDegrees) {
        this.angleDegrees = angleDegrees;
    }

    /** The orientation of a rotation in degrees (0, 90, 180 or 270, taken modulo 360). */
    public static Orientation findByDegrees(int degrees) {
        int normalized = ((degrees % 360) + 360) % 360;
        for (Orientation orientation : values()) {
            if (orientation.angleDegrees == normalized) {
                return orientation;
            }
        }
        throw new IllegalArgumentException("No orientation for " + degrees + " degrees");
    }

    public boolean isPortrait() {
        return this == PORTRAIT || this == REVERSE_PORTRAIT;
    }
}
