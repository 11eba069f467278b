/*
 * Maps fourteen benefit keys to Android drawable and string resource ids, and lists those keys in
 * fixed orders. The three maps share exactly the same fourteen keys, so looking up one key in each
 * gives one icon, one title and one subtitle. A key outside this set returns null from every map.
 * The five key lists are read-only and each holds the same fourteen keys in the same order, so any
 * one of them gives the same sequence of lookups.
 */
package app.benefit

import tech.prirelix.global.R

object BenefitCatalog {
    /**
     * Drawable ids, the kind BenefitContent.iconResId holds and the adapter resolves with
     * ContextCompat.getDrawable. A key added here needs matching entries in titleResIds and
     * subtitleResIds to keep the three lookups aligned.
     */
    val iconResIds = mapOf(
        "BANK" to R.drawable.card_ic_benefits_bank_on_sf,
        "CARD_PAYMENT" to R.drawable.card_ic_benefits_cardpayment_on_sf,
        "TOP_UP" to R.drawable.card_ic_benefits_top_up_on_sf,
        "EXCHANGE" to R.drawable.card_ic_benefits_exchange_on_sf,
        "CONTACTS" to R.drawable.card_ic_benefits_contacts_on_sf,
        "SWIFT" to R.drawable.card_ic_benefits_swift_on_sf,
        "CARD" to R.drawable.card_ic_benefits_card_on_sf,
        "SALARY" to R.drawable.card_ic_benefits_salary_on_sf,
        "LIMITS" to R.drawable.card_ic_benefits_limits_on_sf,
        "AWARD" to R.drawable.card_ic_benefits_award_on_sf,
        "STUDENT" to R.drawable.card_ic_benefits_student_on_sf,
        "CHAT" to R.drawable.card_ic_benefits_chat_on_sf,
        "SOCIAL" to R.drawable.card_ic_benefits_social_on_sf,
        "FREE" to R.drawable.card_ic_benefits_free_on_sf
    )

    /**
     * Title string ids. The adapter reads these with Context.getString, so each value must be a
     * string resource and not a drawable.
     */
    val titleResIds = mapOf(
        "BANK" to R.string.card_label_benefitsBankTitle,
        "CARD_PAYMENT" to R.string.card_label_benefitsCardPaymentTitle,
        "TOP_UP" to R.string.card_label_benefitsTopUpTitle,
        "EXCHANGE" to R.string.card_label_benefitsExchangeTitle_v2,
        "CONTACTS" to R.string.card_label_benefitsContactsTitle,
        "SWIFT" to R.string.card_label_benefitsSwiftTitle,
        "CARD" to R.string.card_label_benefitsCardTitle,
        "SALARY" to R.string.card_label_benefitsSalaryTitle,
        "LIMITS" to R.string.card_label_benefitsLimitsTitle,
        "AWARD" to R.string.card_label_benefitsAwardTitle,
        "STUDENT" to R.string.card_label_benefitsStudentTitle,
        "CHAT" to R.string.card_label_benefitsChatTitle,
        "SOCIAL" to R.string.card_label_benefitsSocialTitle,
        "FREE" to R.string.card_label_benefitsFreeTitle
    )

    /**
     * Subtitle string ids, matching BenefitContent.descriptionResId by type. Each key appears
     * once, and mapOf would keep only the last value for a repeated key.
     */
    val subtitleResIds = mapOf(
        "BANK" to R.string.card_label_benefitsBankSubtitle,
        "CARD_PAYMENT" to R.string.card_label_benefitsCardPaymentSubtitle_v2,
        "TOP_UP" to R.string.card_label_benefitsTopUpSubtitle,
        "EXCHANGE" to R.string.card_label_benefitsExchangeSubtitle,
        "CONTACTS" to R.string.card_label_benefitsContactsSubtitle,
        "SWIFT" to R.string.card_label_benefitsSwiftSubtitle,
        "CARD" to R.string.card_label_benefitsCardSubtitle,
        "SALARY" to R.string.card_label_benefitsSalarySubtitle,
        "LIMITS" to R.string.card_label_benefitsLimitsSubtitle,
        "AWARD" to R.string.card_label_benefitsAwardSubtitle,
        "STUDENT" to R.string.card_label_benefitsStudentSubtitle,
        "CHAT" to R.string.card_label_benefitsChatSubtitle,
        "SOCIAL" to R.string.card_label_benefitsSocialSubtitle,
        "FREE" to R.string.card_label_benefitsFreeSubtitle_v2
    )

    /**
     * Fourteen keys, two per line. This listing order is the sequence the keys come in, and every
     * key here exists in all three maps.
     */
    val orderedKeys = listOf(
        "BANK", "CARD_PAYMENT",
        "TOP_UP", "EXCHANGE",
        "CONTACTS", "SWIFT",
        "CARD", "SALARY",
        "LIMITS", "AWARD",
        "STUDENT", "CHAT",
        "SOCIAL", "FREE"
    )

    /**
     * Same fourteen keys in the same order as orderedKeys. Each list is its own List, so editing
     * one does not change the others.
     */
    val orderedKeysAlt = listOf(
        "BANK", "CARD_PAYMENT",
        "TOP_UP", "EXCHANGE",
        "CONTACTS", "SWIFT",
        "CARD", "SALARY",
        "LIMITS", "AWARD",
        "STUDENT", "CHAT",
        "SOCIAL", "FREE"
    )

    /**
     * Identical in content and order to orderedKeys.
     */
    val orderedKeysExtra = listOf(
        "BANK", "CARD_PAYMENT",
        "TOP_UP", "EXCHANGE",
        "CONTACTS", "SWIFT",
        "CARD", "SALARY",
        "LIMITS", "AWARD",
        "STUDENT", "CHAT",
        "SOCIAL", "FREE"
    )

    /**
     * Identical in content and order to orderedKeys.
     */
    val orderedKeysSecondary = listOf(
        "BANK", "CARD_PAYMENT",
        "TOP_UP", "EXCHANGE",
        "CONTACTS", "SWIFT",
        "CARD", "SALARY",
        "LIMITS", "AWARD",
        "STUDENT", "CHAT",
        "SOCIAL", "FREE"
    )

    /**
     * Identical in content and order to orderedKeys.
     */
    val orderedKeysTertiary = listOf(
        "BANK", "CARD_PAYMENT",
        "TOP_UP", "EXCHANGE",
        "CONTACTS", "SWIFT",
        "CARD", "SALARY",
        "LIMITS", "AWARD",
        "STUDENT", "CHAT",
        "SOCIAL", "FREE"
    )
}
