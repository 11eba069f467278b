/*
 * Navigation directions for the to_article action. Each read of arguments builds a fresh Bundle
 * holding subjectId and articleId, under the same keys ArticleFragmentArgs parses.
 */
package app.education.article

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class ToArticleAction(val subjectId: String, val articleId: String) : NavDirections {

    override val actionId: Int get() {
        return R.id.to_article
    }

    override val arguments: Bundle get() {
        // A new Bundle on every access means a caller that modifies one does not affect later
        // reads.
        val result = Bundle()
        result.putString("subjectId", this.subjectId)
        result.putString("articleId", this.articleId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToArticleAction) return false

        if (subjectId != other.subjectId) return false
        if (articleId != other.articleId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subjectId.hashCode()
        result = 31 * result + articleId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToArticle(subjectId=$subjectId, articleId=$articleId)"
    }
}
