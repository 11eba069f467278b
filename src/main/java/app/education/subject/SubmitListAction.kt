/*
 * Function object that hands each category list it receives to the education item adapter.
 */
package app.education.subject

import app.education.Category
import app.education.item.EducationItemAdapter

class SubmitListAction(
    private val adapter: EducationItemAdapter
) : (List<Category>) -> Unit {
    override fun invoke(items: List<Category>) {
        adapter.submitList(items)
    }
}
