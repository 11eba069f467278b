/*
 * Wraps a list of articles under the JSON key "articles", so Gson can parse the whole list in one
 * call.
 */
package quiz.dto

import com.google.gson.annotations.SerializedName

data class ArticlesDto(
    @SerializedName("articles")
    val articles: List<ArticleDto>
)
