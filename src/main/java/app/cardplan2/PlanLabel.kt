package app.cardplan2

/**
 * Badge of a plan card in the plan list: none, a new plan, a student application in verification,
 * or a verified student.
 */
enum class PlanLabel {
    NONE,
    NEW,
    IN_VERIFICATION,
    VERIFIED
}
