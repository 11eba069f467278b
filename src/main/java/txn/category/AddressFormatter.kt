package txn.category

import app.dto.AddressDto

/** Formats a merchant's address for the transaction details. */
object AddressFormatter {
    /** The parts that are present, in address order and comma separated: "1 Main St, London, N1 9GU, GB". */
    fun format(address: AddressDto): String =
        listOfNotNull(address.street, address.city, address.zip, address.country)
            .filter { it.isNotBlank() }
            .joinToString(", ")
}
