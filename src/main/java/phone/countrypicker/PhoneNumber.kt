/*
 * The formatted value joins both parts with no separator; for example, 44 and 7700 give 447700.
 */
package phone.countrypicker

data class PhoneNumber(val countryCode: String, val nationalNumber: String) {
    val formatted: String = countryCode + nationalNumber
}
