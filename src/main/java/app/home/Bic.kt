package app.home

/** Type codes of the home notifications whose tap opens a screen (the codes the notification storage maps). */
internal object Bic {
    /** SPLIT_THE_BILL: the incoming money requests. */
    const val REQUEST_MONEY = 29

    /** WCAR_CUST_HP: the car service for customers. */
    const val CAR = 30

    /** WCAR_DRIVER_HP: the car service for drivers. */
    const val CAR_DRIVER = 31
}
