/*
 * Sets rides done this month against the monthly ride cap, alongside the largest Distance allowed
 * for one ride.
 */
package ride2

data class Limits(
    val numberOfRidesDoneDuringCurrentMonth: Int,
    val maxNumberOfRidesPerMonth: Int,
    val maxDistanceOfSingleRide: Distance
)
