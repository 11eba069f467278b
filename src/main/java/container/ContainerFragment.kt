package container

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseFragment
import app.ui2.BaseViewModel
import com.ixrevan.sns.core.data.model.Document
import ui.list.BaseListAdapter

/**
 * Base of the identity-check screens that list the applicant's documents: the documents passed
 * under "ARGS_DOCUMENTS" fill the screen's adapter in its recycler view.
 */
abstract class ContainerFragment<VM : BaseViewModel> : BaseFragment<VM>() {

    abstract val adapter: BaseListAdapter<Document, *>

    abstract val recyclerView: RecyclerView?

    /** The group holding the list (the recycler view's parent); hidden while there is nothing to show. */
    open val container: ViewGroup?
        get() = recyclerView?.parent as? ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val documents = arguments?.getParcelableArrayList<Document>("ARGS_DOCUMENTS").orEmpty()
        adapter.items.clear()
        adapter.items.addAll(documents)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        adapter.notifyDataSetChanged()
    }
}
