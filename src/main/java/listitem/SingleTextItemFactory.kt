package listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object SingleTextItemFactory : Function2<ViewGroup, Int, View> {
    /**
     * viewType fills the slot DataItemDelegate fills with a layout id.
     */
    override fun invoke(container: ViewGroup, viewType: Int): View =
        LayoutInflater.from(container.context).inflate(viewType, container, false)
}
