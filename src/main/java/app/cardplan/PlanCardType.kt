package app.cardplan

/**
 * The kind of card chosen on the order screen; the designs offered are those of this kind.
 */
enum class PlanCardType {
    PLASTIC,
    METAL,
    VIRTUAL
}
