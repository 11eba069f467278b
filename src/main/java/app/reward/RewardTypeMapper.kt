/*
 * Translates reward type names into fixed integer IDs from 1 to 18, one for each name.
 */
package app.reward

class RewardTypeMapper {

    fun idOf(type: String): Int {
        // Matching is exact and case-sensitive: "TOP_UP_3" gives 9, while "top_up_3" or any
        // unlisted name throws IllegalStateException through error().
        return when (type) {
            "CARD_ACTIVATE" -> 1
            "FUND_TRANSFER_1" -> 2
            "FUND_TRANSFER_3" -> 3
            "SPEND_LOCAL_1" -> 4
            "SPEND_LOCAL_3" -> 5
            "SPEND_INTERNATIONAL_1" -> 6
            "SPEND_INTERNATIONAL_3" -> 7
            "TOP_UP_1" -> 8
            "TOP_UP_3" -> 9
            "RATE_US" -> 10
            "LOGIN_1" -> 11
            "LOGIN_2" -> 12
            "LOGIN_3" -> 13
            "ONBOARDING" -> 14
            "ADD_PHOTO" -> 15
            "FIRST_CARD" -> 16
            "INVITE_FRIENDS_5" -> 17
            "EDUCATION" -> 18
            else -> error("unsupported type")
        }
    }
}
