package documents

import android.widget.TextView
import app.service.ServiceContainer
import com.ixrevan.sns.core.data.model.Document
import ui.list.BaseViewHolder

/**
 * One row of a document list: the step's title as the SDK server names it ("sns_step_<TYPE>_title"),
 * else the document type, marked once images were submitted.
 */
class DocumentViewHolder(private val textView: TextView) : BaseViewHolder<Document>(textView) {

    fun bind(document: Document, onClick: ((Document) -> Unit)?) {
        val type = document.type.value
        val title = ServiceContainer.current?.stringRepository?.find("sns_step_${type}_title") ?: type
        textView.text = if (document.isSubmitted) "$title \u2713" else title
        if (onClick == null) {
            textView.setOnClickListener(null)
        } else {
            textView.setOnClickListener { onClick(document) }
        }
    }
}
