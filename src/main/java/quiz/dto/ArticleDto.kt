/*
 * Gson-mapped article with an id, a title, body text, an image string and a flag that records
 * whether it has been read.
 */
package quiz.dto

import com.google.gson.annotations.SerializedName

data class ArticleDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("read")
    val read: Boolean,
    @SerializedName("title")
    val title: String
)
