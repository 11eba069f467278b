/*
 * Base for shapes that read two floats per vertex.
 */
package gl.shape

abstract class CoordinateShape : Shape() {
    val coordsPerVertex = 2
}
