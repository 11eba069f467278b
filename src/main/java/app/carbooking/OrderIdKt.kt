/*
 * Treats an order id as complete only when it and both fields are non-null.
 */
package app.carbooking

fun OrderId?.isComplete() = this != null && placeId != null && carId != null
