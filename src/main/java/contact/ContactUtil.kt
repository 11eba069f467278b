package contact

import app.payment.dto2.CustomerContactDto

class ContactUtil {
    /**
     * Splits [numbers] into chunks of [splitLength] and passes each chunk to [block], collecting all results.
     * WARNING: currently no input validation for splitLength and might lead to exceptions.
     */
    suspend fun splitNumbersInRequest(
        numbers: List<String>,
        splitLength: Int,
        block: suspend (List<String>) -> List<CustomerContactDto>
    ): List<CustomerContactDto> {
        val result: MutableList<CustomerContactDto> = mutableListOf()
        var start = 0
        var end = splitLength
        // Clamp the first end so a list shorter than one chunk is sent whole.
        if (numbers.size < splitLength) {
            end = numbers.size
        }
        // Example: 5 numbers with splitLength 2 gives chunks [0,2), [2,4), [4,5). Results keep
        // chunk order. Empty input never calls block.
        while (start < numbers.size) {
            val nextList = numbers.subList(start, end)
            result += block(nextList)
            start += splitLength
            end += splitLength
            if (numbers.size < end) {
                end = numbers.size
            }
        }
        return result
    }

}
