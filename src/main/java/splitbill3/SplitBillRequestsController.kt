package splitbill3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daimajia.swipe.SwipeLayout
import java.util.Objects
import splitbill3.databinding.FenbeRenCreateNewRequestItemBinding
import splitbill3.databinding.FenbeRenIncomingRequestItemBinding
import splitbill3.databinding.FenbeRenMoneyRequestHistoryItemBinding
import splitbill3.databinding.FenbeRenMoneyRequestListTitleItemBinding
import splitbill3.databinding.FenbeRenOutgoingRequestItemBinding

/**
 * Each item type gets its own delegate, picked by an `is` check on the item. The checks never
 * overlap, so at most one delegate claims any item.
 */
class SplitBillRequestsController : kh.e_2<FenbeRenItem>(FenbeRenItem.DIFF_CALLBACK) {
    /**
     * The row the tracker last saw open, or null before any row has opened.
     */
    private var openSwipeLayout: SwipeLayout? = null
    private val swipeListener = OpenSwipeTracker()

    init {
        a_5.a(
            lh.d_2(
                { inflater: LayoutInflater, parent: ViewGroup ->
                    FenbeRenIncomingRequestItemBinding.inflate(inflater, parent, false)
                },
                { item: FenbeRenItem, _: List<FenbeRenItem>, _: Int ->
                    item is FenbeRenItem.IncomingItem
                },
                fun lh.a_2<FenbeRenItem.IncomingItem, FenbeRenIncomingRequestItemBinding>.() {
                    a { d.item = c() }
                },
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ))

        a_5.a(
            lh.d_2(
                { inflater: LayoutInflater, parent: ViewGroup ->
                    FenbeRenMoneyRequestListTitleItemBinding.inflate(inflater, parent, false)
                },
                { item: FenbeRenItem, _: List<FenbeRenItem>, _: Int ->
                    item is FenbeRenItem.SectionTitleItem
                },
                fun lh.a_2<FenbeRenItem.SectionTitleItem, FenbeRenMoneyRequestListTitleItemBinding>.() {
                    a { d.item = c() }
                },
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ))

        // This delegate never matches any item
        a_5.a(
            lh.d_2(
                { inflater: LayoutInflater, parent: ViewGroup ->
                    FenbeRenCreateNewRequestItemBinding.inflate(inflater, parent, false)
                },
                { _: FenbeRenItem, _: List<FenbeRenItem>, _: Int -> false },
                fun lh.a_2<Any, FenbeRenCreateNewRequestItemBinding>.() {
                    a { Objects.requireNonNull(d) }
                },
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ))

        a_5.a(
            lh.d_2(
                { inflater: LayoutInflater, parent: ViewGroup ->
                    FenbeRenMoneyRequestHistoryItemBinding.inflate(inflater, parent, false)
                },
                { item: FenbeRenItem, _: List<FenbeRenItem>, _: Int ->
                    item is FenbeRenItem.HistoryItem
                },
                fun lh.a_2<FenbeRenItem.HistoryItem, FenbeRenMoneyRequestHistoryItemBinding>.() {
                    a { d.item = c() }
                },
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ))

        a_5.a(
            lh.d_2(
                { inflater: LayoutInflater, parent: ViewGroup ->
                    FenbeRenOutgoingRequestItemBinding.inflate(inflater, parent, false)
                },
                { item: FenbeRenItem, _: List<FenbeRenItem>, _: Int ->
                    item is FenbeRenItem.OutgoingItem
                },
                fun lh.a_2<FenbeRenItem.OutgoingItem, FenbeRenOutgoingRequestItemBinding>.() {
                    a {
                        d.item = c()
                        // Close the recycled row without the tracker seeing it
                        d.swipeLayout.removeSwipeListener(swipeListener)
                        // A recycled view may still be open from its previous item, so each newly
                        // bound outgoing row starts closed.
                        d.swipeLayout.close()
                        // Removing first means repeated binds of the same view never register the
                        // tracker twice.
                        d.swipeLayout.addSwipeListener(swipeListener)
                    }
                },
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ))
    }

    // Keeps at most one row swiped open at a time
    private inner class OpenSwipeTracker : SwipeLayout.SwipeListener {
        /**
         * Opening a different row closes the one remembered before it. Reopening the remembered
         * row changes nothing.
         */
        override fun onOpen(layout: SwipeLayout?) {
            openSwipeLayout.let {
                if (it == null) {
                    openSwipeLayout = layout
                } else if (it != layout) {
                    // Closing the old row here is what keeps only one row open.
                    it.close()
                    openSwipeLayout = layout
                }
            }
        }

        /**
         * Only onOpen drives the tracking; the other callbacks are intentionally empty.
         */
        override fun onStartOpen(layout: SwipeLayout?) {}
        override fun onStartClose(layout: SwipeLayout?) {}
        override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}
        override fun onHandRelease(layout: SwipeLayout?, xVel: Float, yVel: Float) {}
        override fun onClose(layout: SwipeLayout?) {}
    }
}
