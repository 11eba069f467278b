/*
 * Navigation action to the subject screen that carries the subject id under the key "subjectId";
 * every read of the arguments builds a new bundle.
 */
package app.education.subject

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToSubjectDirection(val subjectId: String) : NavDirections {
    override val actionId: Int = R.id.to_subject

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("subjectId", this.subjectId)
            return result
        }

    override fun toString(): String = "ToSubject(subjectId=$subjectId)"
}
