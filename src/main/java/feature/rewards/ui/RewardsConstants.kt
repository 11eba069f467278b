/*
 * Holds a shared spacing value for the rewards header, currently zero.
 */
package feature.rewards.ui

interface RewardsConstants {
    companion object {
        val SPACE_BETWEEN_HEADER_ITEMS_REWARDS: Int = 0
    }
}
