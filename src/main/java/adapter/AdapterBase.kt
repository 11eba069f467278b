package adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** A list adapter whose rows are drawn by the first of its delegates that takes the item. */
open class AdapterBase<T : List<*>>(vararg delegates: AdapterDelegate<T>) : ListDelegationAdapter<T>(*delegates)
