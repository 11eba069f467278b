/*
 * Four int edges with all-zero values folded onto the shared EMPTY constant. Equality and hashing
 * cover every edge, so EMPTY and a separately constructed zero instance compare equal.
 */
package app.insets;

import android.graphics.Insets;

/**
 * Immutable left/top/right/bottom insets that convert to and from {@link Insets}.
 */
public final class InsetsCompat {

  public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);

  /**
   * Takes the maximum per edge: (10,0,0,5) and (0,20,0,3) give (10,20,0,5). A null argument throws
   * NullPointerException.
   */
  public static InsetsCompat union(InsetsCompat a, InsetsCompat b) {
    return InsetsCompat.of(
        Math.max(a.left, b.left),
        Math.max(a.top, b.top),
        Math.max(a.right, b.right),
        Math.max(a.bottom, b.bottom));
  }

  /**
   * All-zero input returns EMPTY instead of allocating a new instance.
   */
  public static InsetsCompat of(int left, int top, int right, int bottom) {
    if (left == 0 && top == 0 && right == 0 && bottom == 0) {
      return EMPTY;
    }
    return new InsetsCompat(left, top, right, bottom);
  }

  public static InsetsCompat fromInsets(Insets insets) {
    return of(insets.left, insets.top, insets.right, insets.bottom);
  }

  public Insets toInsets() {
    return Insets.of(left, top, right, bottom);
  }

  /**
   * Calling the public constructor directly skips the EMPTY sharing.
   */
  public InsetsCompat(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public final int left;

  public final int top;

  public final int right;

  public final int bottom;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof InsetsCompat)) {
      return false;
    }
    InsetsCompat that = (InsetsCompat) o;
    return bottom == that.bottom
        && left == that.left
        && right == that.right
        && top == that.top;
  }

  @Override
  public int hashCode() {
    // Mixes left, top, right and bottom in that order with multiplier 31, consistent with equals.
    int result = left;
    result = 31 * result + top;
    result = 31 * result + right;
    result = 31 * result + bottom;
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The prefix reads "Insets{" rather than the class name.
    sb.append("Insets{");
    sb.append("left=").append(left);
    sb.append(", top=").append(top);
    sb.append(", right=").append(right);
    sb.append(", bottom=").append(bottom);
    sb.append('}');
    return sb.toString();
  }
}
