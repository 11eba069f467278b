/*
 * A clickable header row that runs onPayClick when tapped. RecentContactsHeader places it first in
 * its recent-contacts list.
 */
package payment.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.recyclerview.adapters.HeaderFooterAdapter
import app.ui.binding8.FrameBinding

class RecentPayHeader(val onPayClick : () -> Unit) : HeaderFooterAdapter.ItemDelegate() {

  /**
   * Assigned in createView but not read afterwards; bind works on the view it is given.
   */
  private lateinit var binding: FrameBinding
  override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
    binding = FrameBinding.inflate(
      inflater,
      parent,
      false
    )
    return binding.root
  }

  override fun getViewType(): Int {
    return 1001
  }

  override fun bind(viewLifecycleOwner: LifecycleOwner, view: View) {
    // Set again on each bind, which replaces any earlier listener on the view.
    view.setOnClickListener {
      onPayClick()
    }
  }
}
