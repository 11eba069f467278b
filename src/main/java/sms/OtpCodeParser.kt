package sms

/** Finds the one-time code in the text of a received SMS. */
object OtpCodeParser {

    /**
     * The first run of exactly [length] digits in [sms], or null when there is none. Longer runs
     * of digits (a phone number, say) are skipped.
     */
    fun extract(sms: String, length: Int): String? =
        Regex("(?<!\\d)\\d{$length}(?!\\d)").find(sms)?.value
}
