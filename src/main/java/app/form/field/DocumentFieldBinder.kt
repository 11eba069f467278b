/*
 * Binds a file question whose layout shows either one chip for the attached file or one add-file
 * item, each rebuilt by renderDocument. The attached file is held in doc, which populate builds
 * from the stored image id and collect writes back as that id. Taps are only reported outward: the
 * add item through onValueChange and the chip's delete icon through onFileChange. Callers must
 * therefore update doc and call renderDocument themselves. validate fails only when the field is
 * required and doc is null.
 */
package app.form.field

import android.view.View
import androidx.core.view.forEach
import androidx.core.view.isVisible
import app.applicant.form.Questionnaire
import app.applicant.form.getStringValue
import app.applicant.form.putValue
import app.service.DefaultLogger
import app.ui.listeners2.FileChipView
import app.ui.listeners2.FileItemView
import app.ui.listeners2.SNSStepState
import app.ui.listeners2.setStepState
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import form.Field
import links.LinkFormatter
import questionnaire.QuestionnaireItem
import questionnaire.resolveText
import tech.prirelix.global.R

internal class DocumentFieldBinder(
    val state: QuestionnaireItem.PhoneField,
    private val view: View,
    val onValueChange: (String?) -> Unit,
    val onFileChange: (String?, String?) -> Unit,
    val onClear: ((String?) -> Unit)?,
    val onFileSelected: (String?) -> Unit
) : Field, SnsValueField, ValueBindable {

    private val views: SnsFileViewHolder = SnsFileViewHolder(view)
    var doc: RemoteIdDoc? = null

    init {
        views.title?.apply {
            text = state.fieldType.title?.let {
                LinkFormatter.format(it, context)
            }
            // Link taps in both the title and the description go to onClear.
            LinkFormatter.bindLinks(this, onClear)
        }

        views.required?.isVisible = state.fieldType.required == true
        views.description?.apply {
            text = state.fieldType.description?.let { LinkFormatter.format(it, context) }
            LinkFormatter.bindLinks(this, onClear)
            isVisible = !state.fieldType.description.isNullOrBlank()
        }

        // Starts in the empty state, showing the add-file item.
        renderDocument(null)
    }

    override fun validate(): Boolean {
        val isInvalid = state.fieldType.required == true && doc == null

        // resolveText gets an empty string because there is no typed text; a valid field clears
        // the error.
        views.error?.text = if (isInvalid) state.resolveText(view.context, "") else null
        // Marks every child of the file layout, chip or add item, as rejected, or resets it to the
        // initial state.
        views.fileLayout?.forEach {
            it.setStepState(if (isInvalid) SNSStepState.REJECTED else SNSStepState.INIT)
        }

        return !isInvalid
    }

    override fun populate(value: Questionnaire) {
        val imageId = value.getStringValue(state.text, state.fieldType.id)

        // Built from imageId alone, with every other argument null. Left null when there is no id.
        doc = imageId?.let { RemoteIdDoc(null, null, null, null, null, null, it) }

        renderDocument(imageId)
    }

    override fun getValue(): String? = state.fieldType.id

    override fun collect(value: Questionnaire): Questionnaire {
        // Writes the id even when doc is null, whereas the date binders skip the write on blank
        // input.
        value.putValue(state.text, state.fieldType.id, doc?.imageId)

        return value
    }

    override fun getView(): View = view

    fun renderDocument(fileName: String?) {
        // Without a field id nothing is redrawn and the old children stay.
        val fileType = state.fieldType.id ?: return

        // Clearing first keeps at most one child in the layout.
        views.fileLayout?.removeAllViews()

        if (fileName != null) {
            views.fileLayout?.addView(
                FileChipView(view.context).apply {
                    text = fileName
                    startIcon = DefaultLogger.iconResolver().getIcon(context, "iconImage")
                    endIcon = DefaultLogger.iconResolver().getIcon(context, "iconDelete")
                    // Passes the field id and the shown file name; when called from populate, that
                    // name is the image id.
                    setEndIconClickListener { onFileChange.invoke(fileType, fileName) }
                }
            )
        } else {
            views.fileLayout?.addView(
                FileItemView(view.context).apply {
                    text = LinkFormatter.stringResource(context, R.string.sns_quiestionnaire_action_addFile)
                    startIcon = DefaultLogger.iconResolver().getIcon(context, "iconAttachment")
                    setOnClickListener { onValueChange.invoke(fileType) }
                }
            )
        }
    }

}
