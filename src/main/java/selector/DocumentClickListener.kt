package selector

import android.app.Activity
import android.content.Intent
import android.view.View
import app.applicant.IdentityType
import com.ixrevan.sns.camera.photo.presentation.SNSCybeLorActivity

/**
 * A document row of a selector screen; kind 0 is the document selector: the picked document
 * type and the typed country become the screen's result, and the screen closes.
 */
class DocumentClickListener(
    private val target: Any,
    private val idDocType: String,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as SNSCybeLorActivity
                val country = activity.getCountrySelector()?.editor?.text?.toString().orEmpty()
                activity.viewModel._selectedCountry.value = country to IdentityType(idDocType)
                val data = Intent()
                    .putExtra("extra_country", country)
                    .putExtra("extra_id_doc_type", idDocType)
                    .putExtra("extra_document_type", activity.getDocumentType())
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }
        }
    }
}
