/*
 * Builds display text from address parts. formatAddress joins line1, line2, city and postcode into
 * one comma-separated line, and formatAddressWithSuffix appends extra text to that line.
 * formatTwoLines separates the street from the city, state and postcode. Null or blank parts are
 * skipped, and a separator is written only when text already comes before it.
 */
package format

import tech.prirelix.global.domain.entity.user.Address

class AddressFormatter {

    fun formatAddress(address: Address): String {
        val builder = StringBuilder()
        builder.append(address.line1.trim())
        if (!address.line2.isNullOrBlank()) {
            // This checks the builder, not the part, so a blank line1 leaves no leading comma:
            // line1 "  " with city "Oak" gives "Oak".
            if (builder.isNotBlank())
                builder.append(", ")
            builder.append(address.line2)
        }
        if (!address.city.isNullOrBlank()) {
            if (builder.isNotBlank())
                builder.append(", ")
            builder.append(address.city)
        }
        if (!address.postcode.isNullOrBlank()) {
            if (builder.isNotBlank())
                builder.append(", ")
            builder.append(address.postcode)
        }
        return builder.toString()
    }

    fun formatTwoLines(
        line1: String?,
        line2: String?,
        city: String?,
        state: String?,
        postcode: String?
    ): Pair<String, String> {
        val builderLine1 = StringBuilder()
        if (!line1.isNullOrBlank())
            builderLine1.append(line1).append(" ")
        if (!line2.isNullOrBlank())
            builderLine1.append(line2)

        val builderLine2 = StringBuilder()
        if (!city.isNullOrBlank()) {
            builderLine2.append(city)
        }
        if (!state.isNullOrBlank()) {
            if (builderLine2.isNotBlank())
                builderLine2.append(" ")
            builderLine2.append(state)
        }

        if (!postcode.isNullOrBlank()) {
            if (builderLine2.isNotBlank())
                builderLine2.append(", ")
            builderLine2.append(postcode)
        }

        return Pair(builderLine1.toString(), builderLine2.toString())
    }

    /**
     * If the joined address is blank, the result is the suffix alone, or null when suffix is null.
     * Otherwise a null suffix leaves the address unchanged.
     */
    fun formatAddressWithSuffix(address: Address, suffix: String?) =
        formatAddress(address).let { if (it.isNotBlank()) (if (suffix != null) "$it, $suffix" else it) else suffix }
}
