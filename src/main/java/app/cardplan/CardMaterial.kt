package app.cardplan

/**
 * 카드 재료 유형
 */
enum class CardMaterial {
    /**
     * Reordering entries changes their ordinal values and their compareTo order.
     */
    METAL,
    PLASTIC,
    VIRTUAL,
}
