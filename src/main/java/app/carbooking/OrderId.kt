/*
 * Holds an order's place and car identifiers, each possibly null.
 */
package app.carbooking

data class OrderId(val placeId: String?, val carId: String?)
