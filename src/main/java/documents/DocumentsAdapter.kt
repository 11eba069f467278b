package documents

import android.view.ViewGroup
import android.widget.TextView
import com.ixrevan.sns.core.data.model.Document
import ui.list.BaseListAdapter

/** The required documents of the applicant; a tap on a row goes to [onClick] when one is given. */
open class DocumentsAdapter(private val onClick: ((Document) -> Unit)? = null) :
    BaseListAdapter<Document, DocumentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val textView = TextView(parent.context)
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DocumentViewHolder(textView)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(items[position], onClick)
    }
}
