/*
 * Holds an image's width and height, each a float value paired with a unit string, and renders
 * both for logging through nested toString output.
 */
package app.image.size;

public class ImageSize {

    /**
     * Fields are final and unchecked, so a null unit is stored as is and prints as null.
     */
    public static class Dimension {
        public final float value;
        public final String unit;

        public Dimension(float value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        @Override
        public String toString() {
            return "Dimension{" +
                    "value=" + value +
                    ", unit='" + unit + '\'' +
                    '}';
        }
    }

    public final Dimension width;
    public final Dimension height;

    public ImageSize(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "ImageSize{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
