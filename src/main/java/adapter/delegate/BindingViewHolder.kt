package adapter.delegate

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/**
 * The [BindingViewHolder] is created and bound by [InflaterDelegate].
 * It contains the layout's [binding] object. The [bind] method should be used
 * (at most once) to do a custom binding logic.
 */
internal class BindingViewHolder<T, V : ViewBinding> constructor(
    val binding: V,
    itemView: View = binding.root
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Defined via [bind] method. Invoked during binding inside [InflaterDelegate].
     * Will get invoked only if not null. [bind] must be called at most once.
     */
    internal var binder: ((List<Any>) -> Unit)? = null

    /**
     * The current bounded item. This gets set when [InflaterDelegate] binds this holder
     * and before [binder] gets called.
     */
    var _item: Any = UNSET

    /**
     * Convenient property for itemView.context.
     */
    val context: Context = itemView.context

    /**
     * Defines rendering logic for item at position
     *
     * Can be called at most once
     */
    fun bind(binder: (List<Any>) -> Unit) {
        // A second call throws IllegalStateException rather than replacing the first block, so one
        // holder never carries two render blocks.
        check(this.binder == null) { "bind { ... } is already defined. Only one bind { ... } is allowed." }
        this.binder = binder
    }

    /**
     * Gets a [Drawable] from the resource provided.
     */
    fun getDrawable(resId: Int): Drawable? {
        return ContextCompat.getDrawable(context, resId)
    }

    /**
     * Convenient property for item.
     */
    @Suppress("UNCHECKED_CAST")
    val item: T
        get() {
            // Compared by identity with the private marker instead of null, so a null item set by
            // the delegate still counts as set; reading before the first bind throws
            // IllegalArgumentException.
            require(_item !== UNSET) { "Item has not been set yet. That is an internal issue. Please report at https://code.example/AdapterDelegates" }
            return _item as T
        }

    /**
     * A fresh Any equals only itself, so no list item can be mistaken for the marker.
     */
    companion object {
        /**
         * Used as a marker to ensure that the item has already been set by [InflaterDelegate].
         */
        private val UNSET = Any()
    }
}
