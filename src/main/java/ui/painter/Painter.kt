package ui.painter

import app.draw.DirectionMapper
import app.draw.TypeMapper
import app.geometry.Size
import app.paint.CanvasDrawScope
import app.paint.ColorFilterHolder
import app.paint.DrawScope

/**
 * Base for drawable content: subclasses report an intrinsic size, draw in onDraw, and return from
 * the setters whether they took up alpha or a color filter.
 */
abstract class Painter {
    /**
     * Invokes this painter's [onDraw] with a [DirectionMapper] as receiver.
     */
    private val drawCallbackLambda: DirectionMapper.() -> Unit = { onDraw() }

    /**
     * Filled by getDrawScope on first use and kept for the painter's lifetime, so every caller
     * shares one scope.
     */
    private var drawScopeCache: DrawScope? = null

    /**
     * Opacity of the painting, 1.0f by default.
     */
    private var alpha: Float = 1.0f

    /**
     * Color filter of the painting.
     */
    private var colorFilter: ColorFilterHolder? = null

    /**
     * Layout direction of the painting.
     */
    private var layoutDirection: TypeMapper = TypeMapper.Ltr

    private var autoMirror: Boolean = false

    /**
     * Represents the intrinsic size associated with the [Painter].
     */
    abstract fun getIntrinsicSize(): Size

    /**
     * Returns the cached [DrawScope], creating a [CanvasDrawScope] on first use.
     */
    fun getDrawScope(): DrawScope {
        // Only the first call creates the scope; the assertion below holds because the field is
        // set just before it.
        if (drawScopeCache == null) {
            drawScopeCache = CanvasDrawScope()
        }
        return drawScopeCache!!
    }

    /**
     * Draws the content of this painter.
     */
    abstract fun DirectionMapper.onDraw()

    /**
     * Applies [alpha] to this painter and returns whether it was applied.
     */
    abstract fun setAlpha(alpha: Float): Boolean

    /**
     * Applies [colorFilter] to this painter and returns whether it was applied.
     */
    abstract fun setColorFilter(colorFilter: ColorFilterHolder?): Boolean
}
