/*
 * Bundles a list of categories with a list of subjects.
 */
package app.education

data class EducationData(
    val categoryList: List<Category>,
    val subjectList: List<Subject>
)
