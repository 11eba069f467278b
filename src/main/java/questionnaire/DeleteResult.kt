/*
 * Pairs an item id with the image ids removed from it.
 */
package questionnaire

data class DeleteResult(
    val itemId: String,
    val imageIds: List<String>
)
