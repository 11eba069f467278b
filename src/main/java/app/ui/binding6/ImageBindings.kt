/*
 * Static binding adapters that load an image into an ImageView with Glide and tint it. loadImage
 * takes a Uri, a resource id or a drawable. It sends Uris ending in .svg through a PictureDrawable
 * request and everything else through a plain one. Both paths take their crop and rounding from
 * buildTransformations and report completion through ImageRequestListener. applyBackgroundTint
 * sets the image and background tints independently, and the aliases forward to these two with
 * identical arguments.
 */
package app.ui.binding6

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView
import app.glide.SvgRequestListener
import app.ui.util.getColorCompat
import app.view.util.setTintColor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ImageBindings {

    // region attributes

    @JvmStatic
    fun buildTransformations(
            circleCrop: Boolean?,
            cornerRadius: Float?): List<Transformation<Bitmap>> {
        // A circle crop wins over a corner radius, and having neither gives an empty list; for
        // example, circleCrop null with cornerRadius 12.7 yields CenterCrop then
        // RoundedCorners(12), because toInt truncates.
        return mutableListOf<Transformation<Bitmap>>().apply{
            if (circleCrop == true) {
                add(CircleCrop())
            } else if (cornerRadius != null) {
                // Cropping comes first so the corners are rounded on the cropped bitmap, since the
                // list is applied in order.
                add(CenterCrop())
                add(RoundedCorners(cornerRadius.toInt()))
            }
        }
    }

    @JvmStatic
    fun loadImage(
            view: ImageView,
            src: Uri?,
            res: Int?,
            drawable: Drawable?,
            placeholder: Drawable?,
            error: Drawable?,
            circleCrop: Boolean?,
            cornerRadius: Float?,
            onLoadCompleted: (() -> Unit)?) {

        // Determines the data source based on availability
        val data = src ?: res ?: drawable

        // Read before the request starts, so when no placeholder is given the view keeps showing
        // its old image while the new one loads.
        val currentDrawable = view.drawable
        when {

            // A null src becomes the string "null" here and falls to the else branch; the match
            // ignores case, so .SVG also takes this path.
            src.toString().endsWith(".svg", ignoreCase = true) -> {
                val builder = Glide.with(view.context)
                        .`as`(PictureDrawable::class.java)
                        .load(src)
                        .placeholder(placeholder ?: currentDrawable)
                        .error(error)

                // optionalTransform lets Glide skip the transformation when it cannot apply it to
                // the decoded type, instead of failing the load; an empty list adds none.
                val transformations = buildTransformations(circleCrop, cornerRadius)
                (if (transformations.isEmpty()) builder else builder.optionalTransform(MultiTransformation(transformations)))
                        .addListener(SvgRequestListener())
                        .addListener(ImageRequestListener(onLoadCompleted))
                        .into(view)
            }

            else -> {
                // data prefers src, then res, then drawable.
                val builder = Glide.with(view.context)
                        .load(data)
                        .placeholder(placeholder ?: currentDrawable)
                        .error(error)

                // Spreading an empty list passes no transformations, leaving the image as decoded.
                builder.transform(*buildTransformations(circleCrop, cornerRadius).toTypedArray())
                        .addListener(ImageRequestListener(onLoadCompleted))
                        .into(view)
            }
        }
    }

    /**
     * Applies a tint to the image and to the background of a view.
     *
     * @param view              The view to tint.
     * @param tintColor         The tint color for the image.
     * @param tintColorRes      The resource ID of the tint color for the image.
     * @param backgroundTint    The background tint color.
     * @param backgroundTintRes The resource ID of the background tint color.
     */
    @Suppress("UNUSED")
    @JvmStatic
    fun applyBackgroundTint(
            view: ImageView,
            tintColor: Int?,
            tintColorRes: Int?,
            backgroundTint: Int?,
            backgroundTintRes: Int?
    ) {
        // The resource colour is applied after the direct one, so when both are given the resource
        // wins; the two background tints follow the same rule.
        tintColor?.let { view.setTintColor(it) }
        tintColorRes?.let { view.setTintColor(view.context.getColorCompat(it)) }
        backgroundTint?.let { view.backgroundTintList = ColorStateList.valueOf(it) }
        backgroundTintRes?.let { view.backgroundTintList = ColorStateList.valueOf(view.context.getColorCompat(it)) }
    }

    // region aliases: the same adapters under the names the binding classes call

    @JvmStatic
    fun setImageUri(view: ImageView, src: Uri?, res: Int?, drawable: Drawable?, placeholder: Drawable?, error: Drawable?,
                    circleCrop: Boolean?, cornerRadius: Float?, onLoadCompleted: (() -> Unit)?) =
        loadImage(view, src, res, drawable, placeholder, error, circleCrop, cornerRadius, onLoadCompleted)

    @JvmStatic
    fun setImageIcon(view: ImageView, src: Uri?, res: Int?, drawable: Drawable?, placeholder: Drawable?, error: Drawable?,
                     circleCrop: Boolean?, cornerRadius: Float?, onLoadCompleted: (() -> Unit)?) =
        loadImage(view, src, res, drawable, placeholder, error, circleCrop, cornerRadius, onLoadCompleted)

    @JvmStatic
    fun bindImage(view: ImageView, src: Uri?, res: Int?, drawable: Drawable?, placeholder: Drawable?, error: Drawable?,
                  circleCrop: Boolean?, cornerRadius: Float?, onLoadCompleted: (() -> Unit)?) =
        loadImage(view, src, res, drawable, placeholder, error, circleCrop, cornerRadius, onLoadCompleted)

    @JvmStatic
    fun setImageIconTint(view: ImageView, tintColor: Int?, tintColorRes: Int?, backgroundTint: Int?, backgroundTintRes: Int?) =
        applyBackgroundTint(view, tintColor, tintColorRes, backgroundTint, backgroundTintRes)
    // endregion aliases
}
