/*
 * Shows split-bill requests as a multi-type list built from view-binding delegates that the
 * constructor registers. Each delegate's predicate picks one FenbeRenItem subtype, and incoming,
 * section title, history and outgoing items are bound to their own layouts. Submitted lists are
 * diffed by an AsyncListDiffer using FenbeRenItem.DIFF_CALLBACK. Outgoing rows can be swiped. One
 * shared OpenSwipeTracker is attached to each of them and stores the opened row in
 * openSwipeLayout. When a different row opens, the tracker closes the stored row first.
 */
package splitbill3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daimajia.swipe.SwipeLayout
import java.util.Objects
import app.binding7.SingleClickBinding as FenbeRenCreateNewRequestItemBinding
import app.binding7.ProfileHeaderBinding as FenbeRenIncomingRequestItemBinding
import app.binding7.ProfileDetailBaseBinding as FenbeRenMoneyRequestHistoryItemBinding
import app.binding7.SimpleItemBaseBinding as FenbeRenMoneyRequestListTitleItemBinding
import app.binding7.SwipeItemBaseBinding as FenbeRenOutgoingRequestItemBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class SplitBillRequestsController : AsyncListDifferDelegationAdapter<FenbeRenItem>(FenbeRenItem.DIFF_CALLBACK) {
    /**
     * Holds the row currently swiped open, or null. Only OpenSwipeTracker.onOpen writes it, and
     * every outgoing row shares it.
     */
    private var openSwipeLayout: SwipeLayout? = null
    /**
     * A single listener instance is reused by every outgoing row, so the remove and add calls in
     * the outgoing bind block refer to the same object.
     */
    private val swipeListener = OpenSwipeTracker()

    /**
     * Each call below joins an inflate function, a subtype predicate and a bind block into one
     * delegate. The layoutInflater argument builds the inflater from the parent's context.
     */
    init {
        delegatesManager.addDelegate(
            adapterDelegateViewBinding(
                { inflater: LayoutInflater, parent: ViewGroup ->
                    FenbeRenIncomingRequestItemBinding.inflate(inflater, parent, false)
                },
                { item: FenbeRenItem, _: List<FenbeRenItem>, _: Int ->
                    item is FenbeRenItem.IncomingItem
                },
                block = fun AdapterDelegateViewBindingViewHolder<FenbeRenItem.IncomingItem, FenbeRenIncomingRequestItemBinding>.() {
                    // Runs on every bind, recycled holders included, so the binding always
                    // receives the current item.
                    bind { binding.setItem(item) }
                },
                layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ))

        delegatesManager.addDelegate(
            adapterDelegateViewBinding(
                { inflater: LayoutInflater, parent: ViewGroup ->
                    FenbeRenMoneyRequestListTitleItemBinding.inflate(inflater, parent, false)
                },
                { item: FenbeRenItem, _: List<FenbeRenItem>, _: Int ->
                    item is FenbeRenItem.SectionTitleItem
                },
                block = fun AdapterDelegateViewBindingViewHolder<FenbeRenItem.SectionTitleItem, FenbeRenMoneyRequestListTitleItemBinding>.() {
                    bind { binding.setViewModel(item) }
                },
                layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ))

        // This delegate never matches any item
        delegatesManager.addDelegate(
            adapterDelegateViewBinding(
                { inflater: LayoutInflater, parent: ViewGroup ->
                    FenbeRenCreateNewRequestItemBinding.inflate(inflater, parent, false)
                },
                { _: FenbeRenItem, _: List<FenbeRenItem>, _: Int -> false },
                block = fun AdapterDelegateViewBindingViewHolder<FenbeRenItem, FenbeRenCreateNewRequestItemBinding>.() {
                    // Its bind block only asserts that the binding is non-null and sets no data.
                    bind { Objects.requireNonNull(binding) }
                },
                layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ))

        delegatesManager.addDelegate(
            adapterDelegateViewBinding(
                { inflater: LayoutInflater, parent: ViewGroup ->
                    FenbeRenMoneyRequestHistoryItemBinding.inflate(inflater, parent, false)
                },
                { item: FenbeRenItem, _: List<FenbeRenItem>, _: Int ->
                    item is FenbeRenItem.HistoryItem
                },
                block = fun AdapterDelegateViewBindingViewHolder<FenbeRenItem.HistoryItem, FenbeRenMoneyRequestHistoryItemBinding>.() {
                    bind { binding.setViewModel(item) }
                },
                layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ))

        delegatesManager.addDelegate(
            adapterDelegateViewBinding(
                { inflater: LayoutInflater, parent: ViewGroup ->
                    FenbeRenOutgoingRequestItemBinding.inflate(inflater, parent, false)
                },
                { item: FenbeRenItem, _: List<FenbeRenItem>, _: Int ->
                    item is FenbeRenItem.OutgoingItem
                },
                block = fun AdapterDelegateViewBindingViewHolder<FenbeRenItem.OutgoingItem, FenbeRenOutgoingRequestItemBinding>.() {
                    bind {
                        binding.setViewModel(item)
                        // Close the recycled row without the tracker seeing it
                        binding.swipeLayout.removeSwipeListener(swipeListener)
                        binding.swipeLayout.close()
                        // Re-added after close so the next open of this row reaches onOpen.
                        // Without it, this row would fall outside the one-open rule.
                        binding.swipeLayout.addSwipeListener(swipeListener)
                    }
                },
                layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ))
    }

    // Keeps at most one row swiped open at a time
    private inner class OpenSwipeTracker : SwipeLayout.SwipeListener {
        /**
         * For example, row A opens while nothing is tracked, so A is stored. Row B then opens, and
         * because A differs, A is closed and B is stored. Reopening A closes B. An open event from
         * the row already stored changes nothing.
         */
        override fun onOpen(layout: SwipeLayout?) {
            openSwipeLayout.let {
                if (it == null) {
                    openSwipeLayout = layout
                } else if (it != layout) {
                    it.close()
                    openSwipeLayout = layout
                }
            }
        }

        /**
         * The remaining callbacks are required by SwipeListener and left empty. In particular,
         * onClose does not clear openSwipeLayout.
         */
        override fun onStartOpen(layout: SwipeLayout?) {}
        override fun onStartClose(layout: SwipeLayout?) {}
        override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}
        override fun onHandRelease(layout: SwipeLayout?, xVel: Float, yVel: Float) {}
        override fun onClose(layout: SwipeLayout?) {}
    }
}
