package app.applicant.form

/**
 * The steps of the card order flow, in the order of OrderStepMap.stepCodes.
 */
enum class DocType {
    ORDER_CARD,
    THREE_DS,
    ORDER_SUMMARY,
    CUSTOMIZE_PLAN,
    CARD_ISSUED,
    CARD_DELIVERY,
    ASK_TOPUP,
    TOPUP_ACCOUNT,
    PAYMENT_SUCCESS,
    PICK_ADDRESS,
    MAIN
}
