/*
 * Carries the required subjectId and articleId strings into an article destination and rebuilds
 * them from a Bundle. fromBundle hands off to the nested parser, which checks subjectId and then
 * articleId, throwing IllegalArgumentException for each one that is absent or null. Equality,
 * hashing and toString use both fields, and ToArticleAction writes the same two keys that are read
 * here.
 */
package app.education.article

import android.os.Bundle
import androidx.navigation.NavArgs

class ArticleFragmentArgs(val subjectId: String, val articleId: String) : NavArgs {

    object ArticleFragmentArgsParser {
        fun parse(bundle: Bundle): ArticleFragmentArgs {
            // Sets the bundle's class loader before reading, so any parceled values unmarshal with
            // this app's classes.
            bundle.classLoader = ArticleFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("subjectId")) {
                throw IllegalArgumentException("Required argument \"subjectId\" is missing and does not have an android:defaultValue")
            }
            val subjectId = bundle.getString("subjectId")
            if (subjectId == null) {
                throw IllegalArgumentException("Argument \"subjectId\" is marked as non-null but was passed a null value.")
            }
            // subjectId is checked first, so when both keys are missing the error names subjectId.
            if (!bundle.containsKey("articleId")) {
                throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
            }
            val articleId = bundle.getString("articleId")
            if (articleId == null) {
                throw IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.")
            }
            return ArticleFragmentArgs(subjectId, articleId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleFragmentArgs) return false

        if (subjectId != other.subjectId) return false
        if (articleId != other.articleId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subjectId.hashCode()
        // Folds the two hashes in order with factor 31, so swapping the values usually changes the
        // hash: hashes 1 and 2 give 31*1+2 = 33, while 2 and 1 give 64.
        result = 31 * result + articleId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArticleFragmentArgs(subjectId=$subjectId, articleId=$articleId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleFragmentArgs {
            return ArticleFragmentArgsParser.parse(bundle)
        }
    }

}
