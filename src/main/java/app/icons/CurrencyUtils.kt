/*
 * Maps a Currency's ISO code to the symbol text and the drawable shown for it. Both functions
 * switch on currencyCode, and the two lists name the same codes except that RUB has a symbol here
 * but no drawable of its own. Codes outside the lists fall back to the platform's own symbol and
 * to a shared unknown-currency drawable.
 */
package app.icons

import androidx.annotation.DrawableRes
import java.util.Currency
import tech.prirelix.global.R

/**
 * Several currencies share a symbol (kr for NOK, SEK and DKK; ¥ for JPY and CNY), so the symbol
 * alone does not identify the currency. For codes not listed, Currency.symbol is used, and its
 * text depends on the default display locale.
 */
fun Currency.getCurrencySymbol(): String {
    return when (currencyCode) {
        "CZK" -> "Kč"
        "JPY" -> "¥"
        "PLN" -> "zł"
        "NOK" -> "kr"
        "GBP" -> "£"
        "RON" -> "lei"
        "EUR" -> "€"
        "SEK" -> "kr"
        "AUD" -> "A$"
        "CAD" -> "CA$"
        "TRY" -> "₺"
        "CHF" -> "CHF"
        "USD" -> "$"
        "DKK" -> "kr"
        "ZAR" -> "R"
        "BGN" -> "lv"
        "NZD" -> "NZ$"
        "INR" -> "₹"
        "MXN" -> "M$"
        "CNY" -> "¥"
        "SGD" -> "S$"
        "HKD" -> "HK$"
        "PHP" -> "₱"
        "KES" -> "Ksh"
        "HUF" -> "ft"
        "ILS" -> "₪"
        "MYR" -> "RM"
        "HRK" -> "Kn"
        "RUB" -> "₽"
        "THB" -> "฿"
        "AED" -> "AED"
        "OMR" -> "OMR"
        "KWD" -> "KWD"
        "IDR" -> "Rp"
        "BHD" -> "BHD"
        "SAR" -> "SAR"
        "QAR" -> "QAR"
        "UGX" -> "USh"
        else -> symbol
    }
}

/**
 * Codes not listed, RUB among them, all get the shared cur_unkown drawable.
 */
@DrawableRes
fun Currency.getCurrencyIcon(): Int {
    return when (currencyCode) {
        "CZK" -> R.drawable.cur_czk
        "JPY" -> R.drawable.cur_jpy
        "PLN" -> R.drawable.cur_pln
        "NOK" -> R.drawable.cur_nok
        "GBP" -> R.drawable.cur_gbp
        "RON" -> R.drawable.cur_ron
        "EUR" -> R.drawable.cur_eur
        "SEK" -> R.drawable.cur_sek
        "AUD" -> R.drawable.cur_aud
        "CAD" -> R.drawable.cur_cad
        "TRY" -> R.drawable.cur_try
        "CHF" -> R.drawable.cur_chf
        "USD" -> R.drawable.cur_usd
        "DKK" -> R.drawable.cur_dkk
        "ZAR" -> R.drawable.cur_zar
        "BGN" -> R.drawable.cur_bgn
        "NZD" -> R.drawable.cur_nzd
        "INR" -> R.drawable.cur_inr
        "MXN" -> R.drawable.cur_mxn
        "CNY" -> R.drawable.cur_cny
        "SGD" -> R.drawable.cur_sgd
        "HKD" -> R.drawable.cur_hkd
        "PHP" -> R.drawable.cur_php
        "KES" -> R.drawable.cur_kes
        "HUF" -> R.drawable.cur_huf
        "ILS" -> R.drawable.cur_ils
        "MYR" -> R.drawable.cur_myr
        "HRK" -> R.drawable.cur_hrk
        "THB" -> R.drawable.cur_thb
        "UGX" -> R.drawable.cur_ugx
        "AED" -> R.drawable.cur_aed
        "OMR" -> R.drawable.cur_omr
        "KWD" -> R.drawable.cur_kwd
        "IDR" -> R.drawable.cur_idr
        "BHD" -> R.drawable.cur_bhd
        "SAR" -> R.drawable.cur_sar
        "QAR" -> R.drawable.cur_qar
        else -> R.drawable.cur_unkown
    }
}
