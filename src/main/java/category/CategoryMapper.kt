package category

import androidx.annotation.DrawableRes
import tech.prirelix.global.R

/**
 * Icon of a rewards task by its reward type id (the ids of app.reward.RewardTypeMapper, 1 to 18).
 */
object CategoryMapper {

    @DrawableRes
    fun getIconRes(type: Int): Int = when (type) {
        1, 16 -> R.drawable.notification_ic_card_sf
        2, 3 -> R.drawable.notification_ic_make_three_funds_transfer_sf
        4 -> R.drawable.notification_ic_spend_locally_one_time_sf
        5 -> R.drawable.notification_ic_spend_locally_three_times_sf
        6 -> R.drawable.notification_ic_spend_internationally_one_time_sf
        7 -> R.drawable.notification_ic_spend_internationally_three_times_sf
        8, 9 -> R.drawable.notification_ic_top_up_sf
        10 -> R.drawable.notification_ic_rate_app_sf
        11 -> R.drawable.notification_ic_login_one_time_sf
        12 -> R.drawable.notification_ic_login_two_times_sf
        13 -> R.drawable.notification_ic_login_three_times_sf
        15 -> R.drawable.notification_ic_photo_sf
        17 -> R.drawable.payment_ic_add_user_on_sf
        18 -> R.drawable.education_ic_category_default_purple
        // Onboarding and any other type show the general achievement icon.
        else -> R.drawable.notification_ic_achievement_sf
    }
}
