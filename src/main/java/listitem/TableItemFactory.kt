/*
 * Inflates the layout resource passed in as the view type, using the parent only for layout
 * parameters.
 */
package listitem

import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.View

object TableItemFactory : Function2<ViewGroup,Int,View> {
    override fun invoke(container: ViewGroup, viewType: Int) = LayoutInflater.from(container.context).inflate(viewType, container, false)

}
