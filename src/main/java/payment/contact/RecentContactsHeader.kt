/*
 * A header row that holds a nested, horizontally scrolling list of recent contacts. Its inner
 * HeaderFooterAdapter wraps the PaymentRecentContactAdapter in state and puts a RecentPayHeader in
 * front of it, and a click on that header calls onSeeAllClick. unbind saves the first visible
 * position and bind restores it, so the scroll position survives rebinding.
 */
package payment.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.adapters.HeaderFooterAdapter
import app.ui.binding8.PaymentContactRecentHeaderBinding
import payment.contacts.ui.PaymentRecentContactAdapter

class RecentContactsHeader : HeaderFooterAdapter.ItemDelegate() {

    /**
     * Created lazily and kept for the life of this header.
     */
    val state by lazy { PaymentRecentContactAdapter() }
    var onSeeAllClick: (() -> Unit)? = null
    /**
     * The lambda reads onSeeAllClick at click time, so a value assigned after this adapter is
     * built still takes effect.
     */
    private val adapter by lazy {
        HeaderFooterAdapter(state).apply {
            setHeader(0,
                RecentPayHeader(onPayClick = {
                    onSeeAllClick?.invoke()
                })
            )
        }
    }
    private var scrollPosition: Int = 0

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        return PaymentContactRecentHeaderBinding.inflate(inflater,
            parent, false).root
    }

    /**
     * The cast assumes the inflated layout's root is a RecyclerView with a LinearLayoutManager;
     * any other root throws ClassCastException.
     */
    override fun bind(viewLifecycleOwner: LifecycleOwner, view: View) {
        (view as RecyclerView).let {
            it.adapter = adapter
            (it.layoutManager as LinearLayoutManager).scrollToPosition(scrollPosition)
        }
    }

    override fun unbind(viewLifecycleOwner: LifecycleOwner, view: View) {
        // Saves the position so the next bind scrolls back to the same contact.
        scrollPosition = ((view as RecyclerView).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    override fun getViewType(): Int {
        // Differs from RecentPayHeader's 1001, so the two rows are told apart.
        return 1002
    }
}
