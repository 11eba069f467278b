package app.list.bind

import android.view.LayoutInflater
import app.ui.binding4.ButtonBaseBinding
import app.ui.binding4.SalaryFormBinding
import app.ui.binding4.SwipeItemBaseBinding
import app.ui.binding4.SwipeItemBinding
import app.ui.binding4.TitleBinding
import com.daimajia.swipe.SwipeLayout
import kh.e_2
import adapter.delegate.d_2
import topup.PaymentMethodViewModel

class TopUpPaymentMethodAdapter(
    val listener: PaymentMethodViewModel
) : e_2<TopUpItem>(TopUpItem.DIFF_CALLBACK) {

    // Keeps a single row swiped open: opening another one closes the previous
    val swipeListener = object : SwipeLayout.SwipeListener {

        override fun a(layout: SwipeLayout?) {
            if (openSwipeLayout == null) {
                openSwipeLayout = layout
            } else if (openSwipeLayout != layout) {
                openSwipeLayout?.b()
                openSwipeLayout = layout
            }
        }

        override fun e(layout: SwipeLayout?) = Unit

        override fun b(layout: SwipeLayout?) = Unit

        override fun f(layout: SwipeLayout?) = Unit

        override fun onUpdate(layout: SwipeLayout?, downY: Int, upY: Int) = Unit

        override fun onHandRelease(layout: SwipeLayout?, downX: Float, upX: Float) = Unit
    }

    var openSwipeLayout: SwipeLayout? = null

    init {
        // One delegate per TopUpItem subtype; the `is` checks never overlap, so registration order
        // does not pick the winner.
        a_5.a(d_2(
            { inflater, parent ->
                TitleBinding.inflate(inflater, parent, false)
            },
            { item, _, _ -> item is TopUpItem.TitleItem },
            { it.a(TitleBinder(it)) },
            { parent -> LayoutInflater.from(parent.context) }
        ))
        a_5.a(d_2(
            { inflater, parent ->
                SwipeItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is TopUpItem.CardItem },
            { it.a(SwipeActionBinder(it, this)) },
            { parent -> LayoutInflater.from(parent.context) }
        ))
        a_5.a(d_2(
            { inflater, parent ->
                SwipeItemBaseBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is TopUpItem.AccountItem },
            { it.a(SwipeItemBinder(it, this)) },
            { parent -> LayoutInflater.from(parent.context) }
        ))
        // Every AddMethodItem uses the button layout whatever its type value.
        a_5.a(d_2(
            { inflater, parent ->
                ButtonBaseBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is TopUpItem.AddMethodItem },
            { it.a(TextItemBinder(it, this)) },
            { parent -> LayoutInflater.from(parent.context) }
        ))
        // FooterItem is an object, so this check matches its single instance.
        a_5.a(d_2(
            { inflater, parent ->
                SalaryFormBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is TopUpItem.FooterItem },
            { it.a(ButtonsBinder(it, this)) },
            { parent -> LayoutInflater.from(parent.context) }
        ))
    }
}
