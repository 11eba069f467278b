/*
 * Lens direction of a camera, with a capitalised label for display.
 */
package camera.api;

public enum CameraFacing {
    FRONT,
    BACK,
    EXTERNAL;

    public String getLabel() {
        switch (this) {
            case FRONT: return "Front";
            case BACK: return "Back";
            case EXTERNAL: return "External";
        }
        throw new IllegalStateException();
    }
}
