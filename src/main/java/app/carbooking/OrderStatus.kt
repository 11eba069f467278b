/*
 * Lists the order states; cancelling a ride resets to NOT_ORDERED.
 */
package app.carbooking

enum class OrderStatus {
    NOT_ORDERED, ORDERING, ORDERED, CANCELING, STARTED
}
