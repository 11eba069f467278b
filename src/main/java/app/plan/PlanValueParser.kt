package app.plan

/**
 * Limit types of a plan's fees and limits, named by the letters of their code group.
 */
enum class PlanValueParser {
    TPC,
    CSI,
    FEX,
    SWI,
    SWE,
    WLE,
    WLI
}
