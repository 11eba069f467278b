/*
 * Maps an FAQ entry to its localized title by matching the entry's id against a fixed table of
 * string resources. Each id prefix (TRANSACTIONS, ACCOUNT, SECURITY, OTHER, APPS, PAYMENTS, CARDS)
 * covers one group of numbered entries. The text is read from resources when the function is
 * called, so it follows the current configuration's language.
 */
package app.faq

import android.content.res.Resources
import app.faq3.FaqData
import tech.prirelix.global.R

/**
 * Returns the title for the given FAQ entry, or an empty string when its id is unknown.
 */
fun faqTitle(resources: Resources, faqData: FaqData): String {
    // Starts empty and stays empty when no branch below matches, so an unknown id gives a blank
    // title and never an exception.
    var faqTitle: String = ""
    // Matching is exact, case-sensitive string equality on faqId with no trimming: "FAQ_CARDS_03"
    // finds faq_title_cards03, while "faq_cards_03" or "FAQ_CARDS_3" matches nothing and yields
    // "". The ids are not always paired with a resource of the same number and suffix:
    // FAQ_OTHER_04, FAQ_PAYMENTS_06, FAQ_PAYMENTS_08 and FAQ_CARDS_02 read resources ending in
    // _v2, so changing one of these titles means editing the _v2 string. A new FAQ id needs its
    // own branch here, or its title shows blank.
    when (faqData.faqId) {
        "FAQ_TRANSACTIONS_01" -> faqTitle = resources.getString(R.string.faq_title_depositWithdrawals01)
        "FAQ_TRANSACTIONS_02" -> faqTitle = resources.getString(R.string.faq_title_depositWithdrawals02)
        "FAQ_TRANSACTIONS_03" -> faqTitle = resources.getString(R.string.faq_title_depositWithdrawals03)
        "FAQ_TRANSACTIONS_04" -> faqTitle = resources.getString(R.string.faq_title_depositWithdrawals04)
        "FAQ_TRANSACTIONS_05" -> faqTitle = resources.getString(R.string.faq_title_depositWithdrawals05)

        "FAQ_ACCOUNT_01" -> faqTitle = resources.getString(R.string.faq_title_account01)
        "FAQ_ACCOUNT_02" -> faqTitle = resources.getString(R.string.faq_title_account02)
        "FAQ_ACCOUNT_03" -> faqTitle = resources.getString(R.string.faq_title_account03)
        "FAQ_ACCOUNT_04" -> faqTitle = resources.getString(R.string.faq_title_account04)
        "FAQ_ACCOUNT_05" -> faqTitle = resources.getString(R.string.faq_title_account05)
        "FAQ_ACCOUNT_06" -> faqTitle = resources.getString(R.string.faq_title_account06)
        "FAQ_ACCOUNT_07" -> faqTitle = resources.getString(R.string.faq_title_account07)
        "FAQ_ACCOUNT_08" -> faqTitle = resources.getString(R.string.faq_title_account08)
        "FAQ_ACCOUNT_09" -> faqTitle = resources.getString(R.string.faq_title_account09)
        "FAQ_ACCOUNT_10" -> faqTitle = resources.getString(R.string.faq_title_account10)
        "FAQ_ACCOUNT_11" -> faqTitle = resources.getString(R.string.faq_title_account11)
        "FAQ_SECURITY_01" -> faqTitle = resources.getString(R.string.faq_title_security01)
        "FAQ_SECURITY_02" -> faqTitle = resources.getString(R.string.faq_title_security02)
        "FAQ_SECURITY_03" -> faqTitle = resources.getString(R.string.faq_title_security03)
        "FAQ_OTHER_01" -> faqTitle = resources.getString(R.string.faq_title_other01)
        "FAQ_OTHER_02" -> faqTitle = resources.getString(R.string.faq_title_other02)
        "FAQ_OTHER_03" -> faqTitle = resources.getString(R.string.faq_title_other03)
        "FAQ_OTHER_04" -> faqTitle = resources.getString(R.string.faq_title_other04_v2)
        "FAQ_OTHER_05" -> faqTitle = resources.getString(R.string.faq_title_other05)
        "FAQ_APPS_01" -> faqTitle = resources.getString(R.string.faq_title_app01)
        "FAQ_APPS_02" -> faqTitle = resources.getString(R.string.faq_title_app02)
        "FAQ_APPS_03" -> faqTitle = resources.getString(R.string.faq_title_app03)
        "FAQ_APPS_04" -> faqTitle = resources.getString(R.string.faq_title_app04)
        "FAQ_APPS_05" -> faqTitle = resources.getString(R.string.faq_title_app05)
        "FAQ_PAYMENTS_01" -> faqTitle = resources.getString(R.string.faq_title_payment01)
        "FAQ_PAYMENTS_02" -> faqTitle = resources.getString(R.string.faq_title_payment02)
        "FAQ_PAYMENTS_03" -> faqTitle = resources.getString(R.string.faq_title_payment03)
        "FAQ_PAYMENTS_04" -> faqTitle = resources.getString(R.string.faq_title_payment04)
        "FAQ_PAYMENTS_05" -> faqTitle = resources.getString(R.string.faq_title_payment05)
        "FAQ_PAYMENTS_06" -> faqTitle = resources.getString(R.string.faq_title_payment06_v2)
        "FAQ_PAYMENTS_07" -> faqTitle = resources.getString(R.string.faq_title_payment07)
        "FAQ_PAYMENTS_08" -> faqTitle = resources.getString(R.string.faq_title_payment08_v2)
        "FAQ_CARDS_01" -> faqTitle = resources.getString(R.string.faq_title_cards01)
        "FAQ_CARDS_02" -> faqTitle = resources.getString(R.string.faq_title_cards02_v2)
        "FAQ_CARDS_03" -> faqTitle = resources.getString(R.string.faq_title_cards03)
        "FAQ_CARDS_04" -> faqTitle = resources.getString(R.string.faq_title_cards04)
        "FAQ_CARDS_05" -> faqTitle = resources.getString(R.string.faq_title_cards05)
        "FAQ_CARDS_06" -> faqTitle = resources.getString(R.string.faq_title_cards06)
        "FAQ_CARDS_07" -> faqTitle = resources.getString(R.string.faq_title_cards07)
        "FAQ_CARDS_08" -> faqTitle = resources.getString(R.string.faq_title_cards08)
        "FAQ_CARDS_09" -> faqTitle = resources.getString(R.string.faq_title_cards09)
        "FAQ_CARDS_10" -> faqTitle = resources.getString(R.string.faq_title_cards10)
        "FAQ_CARDS_11" -> faqTitle = resources.getString(R.string.faq_title_cards11)
    }
    // Holds either the single matched resource string or the empty default; at most one branch of
    // the when runs.
    return faqTitle
}
