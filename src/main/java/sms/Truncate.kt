package sms

/** The code of [length] digits that [sms] carries, or null when it carries none. */
fun truncate(sms: String, length: Int): String? = OtpCodeParser.extract(sms, length)
