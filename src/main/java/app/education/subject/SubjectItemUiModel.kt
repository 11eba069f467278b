/*
 * Mutable per-row display values that the subject list adapter refills on each bind.
 */
package app.education.subject

import android.net.Uri

class SubjectItemUiModel {
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var iconUri: Uri? = null
}
