package ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A base view holder for the list.
 */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view)
