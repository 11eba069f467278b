package lists

import androidx.recyclerview.widget.ListAdapter

/** Holds a list's adapter, so an observer can hand the adapter each new list of items. */
class ListAdapterHolder(@JvmField val adapter: ListAdapter<Any, *>)
