/*
 * Displays a list of TopUpItem rows in a RecyclerView, computing diffs off the main thread through
 * the shared callback. Five delegates each claim one subtype by an is check and pair it with a
 * view binding and a binder. Every binder but the title's also receives the adapter, which holds
 * the swipe listener and the currently open swipe row.
 */
package app.list.bind

import android.view.LayoutInflater
import app.ui.binding4.ButtonBaseBinding
import app.ui.binding4.SalaryFormBinding
import app.ui.binding4.TopUpPaymentMethodAccItemBinding
import app.ui.binding4.SwipeItemBinding
import app.ui.binding4.TitleBinding
import com.daimajia.swipe.SwipeLayout
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import adapter.delegate.InflaterDelegate
import paymentmethod.PaymentMethodViewModel

/**
 * The view model is public so that code holding the adapter can reach it.
 */
class TopUpPaymentMethodAdapter(
    val listener: PaymentMethodViewModel
) : AsyncListDifferDelegationAdapter<TopUpItem>(TopUpItem.DIFF_CALLBACK) {

    // Keeps a single row swiped open: opening another one closes the previous
    val swipeListener = object : SwipeLayout.SwipeListener {

        // A row starting to open becomes the tracked one; if another row was tracked, that one is
        // closed first. Reopening the tracked row changes nothing.
        override fun onStartOpen(layout: SwipeLayout?) {
            if (openSwipeLayout == null) {
                openSwipeLayout = layout
            } else if (openSwipeLayout != layout) {
                openSwipeLayout?.close()
                openSwipeLayout = layout
            }
        }

        // Only the start of opening matters; the other callbacks do nothing, so a row that closes
        // stays recorded in openSwipeLayout.
        override fun onOpen(layout: SwipeLayout?) = Unit

        override fun onStartClose(layout: SwipeLayout?) = Unit

        override fun onClose(layout: SwipeLayout?) = Unit

        override fun onUpdate(layout: SwipeLayout?, downY: Int, upY: Int) = Unit

        override fun onHandRelease(layout: SwipeLayout?, downX: Float, upX: Float) = Unit
    }

    /**
     * Read only when a listener method runs, so declaring it after swipeListener is fine.
     */
    var openSwipeLayout: SwipeLayout? = null

    /**
     * Inflation passes false for attaching because the RecyclerView adds the view itself. The is
     * checks are disjoint, so each item matches exactly one delegate.
     */
    init {
        delegatesManager.addDelegate(InflaterDelegate<TopUpItem.TitleItem, TopUpItem, TitleBinding>(
            { inflater, parent ->
                TitleBinding.inflate(inflater, parent, false)
            },
            { item, _, _ -> item is TopUpItem.TitleItem },
            { bind(TitleBinder(this)) },
            { parent -> LayoutInflater.from(parent.context) }
        ))
        // Cards use the swipe layout with SwipeActionBinder, which gets the adapter alongside the
        // binding.
        delegatesManager.addDelegate(InflaterDelegate<TopUpItem.CardItem, TopUpItem, SwipeItemBinding>(
            { inflater, parent ->
                SwipeItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is TopUpItem.CardItem },
            { bind(SwipeActionBinder(this, this@TopUpPaymentMethodAdapter)) },
            { parent -> LayoutInflater.from(parent.context) }
        ))
        delegatesManager.addDelegate(InflaterDelegate<TopUpItem.AccountItem, TopUpItem, TopUpPaymentMethodAccItemBinding>(
            { inflater, parent ->
                TopUpPaymentMethodAccItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is TopUpItem.AccountItem },
            { bind(SwipeItemBinder(this, this@TopUpPaymentMethodAdapter)) },
            { parent -> LayoutInflater.from(parent.context) }
        ))
        delegatesManager.addDelegate(InflaterDelegate<TopUpItem.AddMethodItem, TopUpItem, ButtonBaseBinding>(
            { inflater, parent ->
                ButtonBaseBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is TopUpItem.AddMethodItem },
            { bind(TextItemBinder(this, this@TopUpPaymentMethodAdapter)) },
            { parent -> LayoutInflater.from(parent.context) }
        ))
        // The footer object renders through SalaryFormBinding and ButtonsBinder.
        delegatesManager.addDelegate(InflaterDelegate<TopUpItem.FooterItem, TopUpItem, SalaryFormBinding>(
            { inflater, parent ->
                SalaryFormBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is TopUpItem.FooterItem },
            { bind(ButtonsBinder(this, this@TopUpPaymentMethodAdapter)) },
            { parent -> LayoutInflater.from(parent.context) }
        ))
    }
}
