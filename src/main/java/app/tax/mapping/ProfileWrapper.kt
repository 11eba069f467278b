/*
 * Holds a single DateParser instance, exposed read-only as profile.
 */
package app.tax.mapping

import app.instance.DateParser

class ProfileWrapper(
    val profile: DateParser
)
