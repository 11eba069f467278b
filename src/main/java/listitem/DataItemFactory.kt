package listitem

import android.view.ViewGroup
import com.google.android.material.datepicker.j_2

object DataItemFactory : Function2<ViewGroup,Int,Any> {
    /**
     * viewType fills the slot DataItemDelegate fills with a layout id.
     */
    override fun invoke(container: ViewGroup, viewType: Int) = j_2.a(container, viewType, container, false)
}
