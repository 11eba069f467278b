package app.onboarding

/**
 * Employment status of the applicant; sent by name.
 */
enum class EmployeeSequence {
    WORKER,
    STUDENT,
    UNEMPLOYED,
    SELF_EMPLOYED,
    DIRECTOR,
    MANAGER,
    EXECUTIVE,
    RETIREE
}
