package app.image.transform

/** An enum that describes a [Bitmap]'s opacity. */
enum class Opacity {
    /**
     * These are the values a [CanvasOp] reports for its drawn result.
     */
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE
}
