/*
 * Turns a numeric notification type into the drawable resource id for its icon. The type is
 * shifted down by one before the lookup, and zero, negative and unknown types all get the
 * achievement icon.
 */
package app.notification

import tech.prirelix.global.R

object NotificationIcons {
    // type is 1-based; 0 means no type was given
    fun notificationIcon(type: Int): Int {
        // A type of 0 falls back to the achievement icon.
        if (type == 0) return R.drawable.notification_ic_achievement_sf
        // The branches match type - 1. Type 5 gives 4 and the card icon, and type 31 gives 30 and
        // the driver icon. Type 1 gives 0, which no branch lists, so it falls to the achievement
        // icon.
        return when (type - 1) {
            // Several types share one icon here and on the next line.
            4, 14, 26 -> R.drawable.notification_ic_card_sf
            2, 3, 10, 11 -> R.drawable.notification_ic_document_update_sf
            6 -> R.drawable.notification_ic_super_discount
            7 -> R.drawable.notification_ic_cashback_soon
            8 -> R.drawable.notification_ic_extra_discount
            9 -> R.drawable.notification_ic_new_partnership
            13 -> R.drawable.notification_ic_photo_sf
            12 -> R.drawable.notification_ic_student_identity_sf
            15 -> R.drawable.notification_ic_more_cashback_sf
            19 -> R.drawable.notification_ic_login_one_time_sf
            18 -> R.drawable.notification_ic_login_two_times_sf
            17 -> R.drawable.notification_ic_login_three_times_sf
            20 -> R.drawable.notification_ic_rate_app_sf
            21 -> R.drawable.notification_ic_top_up_sf
            25 -> R.drawable.notification_ic_spend_locally_one_time_sf
            24 -> R.drawable.notification_ic_spend_locally_three_times_sf
            22 -> R.drawable.notification_ic_spend_internationally_one_time_sf
            23 -> R.drawable.notification_ic_spend_internationally_three_times_sf
            27 -> R.drawable.notification_ic_make_three_funds_transfer_sf
            28 -> R.drawable.notification_ic_split_the_bill_on_sf
            29 -> R.drawable.notification_ic_wcar_customer_on_sf
            30 -> R.drawable.notification_ic_wcar_driver_on_sf
            else -> R.drawable.notification_ic_achievement_sf
        }
    }
}
