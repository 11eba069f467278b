/*
 * Lists the driver screen's ride states; an ended ride maps back to NOT_ORDERED.
 */
package app.tormero.observer

enum class RideOrderState {
    NOT_ORDERED, ORDERED, CANCELLED_BY_CUSTOMER, CANCELLED_BY_DRIVER, STARTED
}
