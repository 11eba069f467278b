package app.onboarding

/**
 * The applicant's occupation: employment status and the industry worked in. Either part is null
 * until answered.
 */
data class Industry(
    val employeeSequence: EmployeeSequence? = null,
    val hierarchyResidence: HierarchyResidence? = null
)
