/*
 * Shows an image through an explicit matrix that rotates it about its center and scales it to fit
 * the view. A spring animation drives the angle by calling setRotationAngle through the companion
 * hook. Setting a bitmap or drawable jumps the spring straight to its target.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min
import androidx.dynamicanimation.animation.SpringAnimation
import tech.prirelix.global.R
import app.ui.listeners2.RotationDegreeProperty

class SNSRotationImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, R.attr.sns_RotationImageViewStyle) {

    val rotationAnimation: SpringAnimation
    var imageRotation = 0f

    var currentAngle: Float = 0f
        private set

    init {
        // A damping ratio of 1 also keeps skipToEnd allowed, since that call is rejected for
        // undamped springs.
        rotationAnimation = SpringAnimation(this, RotationDegreeProperty(this), 0f)
        rotationAnimation.spring.apply {
            setDampingRatio(1.0f)
            setStiffness(1500f)
        }
        // Only the MATRIX scale type lets imageMatrix take effect.
        scaleType = ImageView.ScaleType.MATRIX
    }

    fun setImageBitmapWithRotation(bitmap: Bitmap?, orientation: Int) {
        super.setImageBitmap(bitmap)

        this.imageRotation = orientation.toFloat()

        rotationAnimation.run {
            animateToFinalPosition(imageRotation * 1000f)
            skipToEnd()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)

        // A plain drawable has no orientation, so the spring is sent back to zero.
        this.imageRotation = 0f

        rotationAnimation.run {
            animateToFinalPosition(0f)
            skipToEnd()
        }
    }

    /**
     * Does nothing without a drawable, and in that case currentAngle keeps its old value.
     */
    private fun setRotationAngle(angle: Float) {
        drawable?.let {
            currentAngle = angle
            val imgWidth = it.intrinsicWidth.toFloat()
            val imgHeight = it.intrinsicHeight.toFloat()
            val centerX = imgWidth / 2
            val centerY = imgHeight / 2
            val matrix = Matrix()
            matrix.setRotate(angle, centerX, centerY)

            // The fit uses the target rotation, not the current angle. For a 400x200 image in a
            // 300x300 view, both 0 and 90 give 0.75, so the rotated shape is 300x150 or 150x300.
            val scale = when (imageRotation % 180 == 0f) {
                true -> min(width / imgWidth, height / imgHeight)
                false -> min(width / imgHeight, height / imgWidth)
            }

            matrix.postScale(scale, scale, centerX, centerY)
            // This moves the image center onto the view center. For the example above that is x
            // minus 50 and y plus 50.
            matrix.postTranslate(
                -(imgWidth - width) / 2,
                -(imgHeight - height) / 2
            )

            imageMatrix = matrix
        }
    }

    fun getRotationDegrees(): Int = imageRotation.toInt()

    companion object {

        // Lets the rotation property reach the private angle setter.
        @JvmStatic
        fun applyRotationAngle(view: SNSRotationImageView, angle: Float) {
            view.setRotationAngle(angle)
        }
    }
}
