/*
 * A successful result that holds a drawable, its TypeMapper request and metadata. Equality,
 * hashing and toString use exactly these three properties, so results with equal parts are equal
 * and hash alike.
 */
package app.imagerequest

import android.graphics.drawable.Drawable

class SuccessResult(
    override val drawable: Drawable,
    override val request: TypeMapper,
    val metadata: ToolbarContentBinding.Metadata,
) : ToolbarContentBinding() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false

        if (drawable != other.drawable) return false
        if (request != other.request) return false
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        // This is the usual 31-multiplier fold, hash = 31*(31*h(drawable) + h(request)) +
        // h(metadata), so the order of the fields changes the value.
        result = 31 * result + request.hashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString(): String {
        return "SuccessResult(drawable=$drawable, request=$request, metadata=$metadata)"
    }
}
