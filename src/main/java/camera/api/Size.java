/*
 * Immutable width and height pair with value equality and a WIDTHxHEIGHT string form.
 */
package camera.api;

public final class Size {

  public final int width;
  public final int height;

  public Size(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public boolean equals(Object o) {
    if (o == null)
      return false;

    if (this == o)
      return true;

    if (o instanceof Size) {
      Size other = (Size) o;
      return (this.width == other.width) && (this.height == other.height);
    }

    return false;
  }

  public int hashCode() {
    // Swaps the 16-bit halves of width, then XORs height: Size(1, 2) gives 65536 ^ 2 = 65538.
    return ((this.width << 16) | (this.width >>> 16)) ^ this.height;
  }

  public String toString() {
    return width + "x" + height;
  }
}
