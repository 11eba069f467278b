/*
 * Navigation action to the article screen, bundling the subject and article ids under the keys
 * subjectId and articleId.
 */
package education.subject.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToArticle(
        val subjectId: String,
        val articleId: String
) : NavDirections {

    override val actionId = R.id.to_article

    override val arguments: Bundle
        get() {
            // A fresh bundle is built each time arguments is read.
            val bundle = Bundle()

            bundle.apply {
                putString("subjectId", subjectId)
                putString("articleId", articleId)
            }

            return bundle
        }
}
