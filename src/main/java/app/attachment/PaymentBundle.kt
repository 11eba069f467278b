/*
 * Groups a PaymentSession, a DateParser and a StringToUriConverter as read-only properties.
 */
package app.attachment

import app.instance.DateParser
import app.uri.StringToUriConverter

class PaymentBundle(
    val session: PaymentSession,
    val token: DateParser,
    val receipt: StringToUriConverter
)
