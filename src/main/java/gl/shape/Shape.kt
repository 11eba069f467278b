/*
 * Base for drawable shapes; each instance takes its vertices from EglUtils.defaultVertices through
 * MatrixUtils.copy.
 */
package gl.shape

import gl.core.EglUtils
import gl.matrix.MatrixUtils
import java.nio.FloatBuffer

abstract class Shape {
    val vertices = MatrixUtils.copy(EglUtils.defaultVertices)

    abstract fun getVertexBuffer(): FloatBuffer
    abstract fun draw()
}
