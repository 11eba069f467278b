// Stand-in for Pose of the iProov face-capture SDK (com.iproov.sdk), which the
// registry does not serve. The head's angles in degrees.
package com.iproov.sdk.face.model;

public class Pose {

    public final float roll;
    public final float yaw;
    public final float pitch;

    public Pose(float roll, float yaw, float pitch) {
        this.roll = roll;
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
