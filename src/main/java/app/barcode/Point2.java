/*
 * Immutable grid position compared by row and column.
 */
package app.barcode;

public class Point2 {
    public final int row;
    public final int column;

    public Point2(int row, int col) {
        this.row = row;
        this.column = col;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Point2) {
            Point2 point2 = (Point2) obj;
            return (this.row == point2.row && this.column == point2.column);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR keeps equal points hashing alike. Mirrored points such as (1, 2) and (2, 1) share
        // hash 3 but stay unequal.
        return (this.row ^ this.column);
    }

    @Override
    public final String toString() {
        // Renders the row followed by the column in parentheses, e.g. 3(5).
        return this.row + "(" + this.column + ')';
    }
}
