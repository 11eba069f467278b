/*
 * Holds an address form as LiveData fields, normalises what is typed and derives a validity flag,
 * dial code and flag icon from it. Each normalising observer rewrites its own field, and that
 * rewrite re-runs the observer once with a value it leaves alone. buildStreetLines and
 * buildAddress pack the fields into an Address, fillFromAddress splits an Address back into the
 * fields, and validate writes error messages.
 */
package app.presentation

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.country.getDialCode
import app.icons.getCountryFlag
import app.livedata.combineArray
import app.livedata.observeChanges
import app.observers.ChangeDispatcher
import app.ui.util.getThemeString
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.user.Address
import validation.NameLengthValidator
import validation.ValidationConstants

class AddressFormState(
    private val cityValidator: NameLengthValidator,
    private val postcodeValidator: ValidationConstants,
) {
    /**
     * Supplies the apartment label to buildStreetLines, so set it before building an address that
     * has a district.
     */
    val themeLiveData: MutableLiveData<Resources.Theme> = MutableLiveData()

    val validLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val line2LiveData: MutableLiveData<String> = MutableLiveData()
    val cityLiveData: MutableLiveData<String> = MutableLiveData()
    val countryLiveData: MutableLiveData<Country?> = MutableLiveData()
    val postcodeLiveData: MutableLiveData<String?> = MutableLiveData()

    val line1LiveData: MutableLiveData<String> = MutableLiveData()
    val districtLiveData: MutableLiveData<String?> = MutableLiveData()
    val dialCodeLiveData: MutableLiveData<String?> = MutableLiveData()
    val flagResLiveData: MutableLiveData<Int?> = MutableLiveData()

    val stateLiveData: MutableLiveData<String?> = MutableLiveData()
    val cityErrorLiveData: MutableLiveData<String?> = MutableLiveData()
    val postcodeErrorLiveData: MutableLiveData<String?> = MutableLiveData()
    val districtErrorLiveData: MutableLiveData<String?> = MutableLiveData()
    val line2ErrorLiveData: MutableLiveData<String?> = MutableLiveData()

    init {
        // it[0] to it[5] follow the argument order. After trimming, line1 needs 1 to 45
        // characters, line2 2 to 45, city 2 to 35 and postcode 2 to 10, and a country must be set.
        // A city of " A " trims to length 1 and fails. District has no limit.
        combineArray(
            districtLiveData,
            line1LiveData,
            line2LiveData,
            cityLiveData,
            countryLiveData,
            postcodeLiveData,
        ) {
            val district = it[0] as String?
            val line1 = it[1] as String?
            val line2 = it[2] as String?
            val city = it[3] as String?
            val country = it[4] as Country?
            val postcode = it[5] as String?

            validLiveData.value = line1.orEmpty().trim().length in 1..45
                    && line2.orEmpty().trim().length in 2..45
                    && city.orEmpty().trim().length in 2..35
                    && country != null
                    && postcode.orEmpty().trim().length in 2..10
        }

        // An empty district becomes null, so "no district" has only one form.
        districtLiveData.observeForever {
            if (it != null && it.isEmpty()) districtLiveData.value = null
        }

        // Commas are removed because they separate the parts when lines are joined and split
        // again, so "12, Oak St" becomes "12 Oak St".
        line1LiveData.observeForever {
            if (it != null && it.contains(",")) line1LiveData.value = it.replace(",", "")
        }

        line2LiveData.observeForever {
            if (it != null && it.contains(",")) line2LiveData.value = it.replace(",", "")
        }

        cityLiveData.observeForever {
            if (it != null && it.contains(",")) cityLiveData.value = it.replace(",", "")
        }

        postcodeLiveData.observeForever {
            if (it != null && it != it.trim()) postcodeLiveData.value = it.trim()
        }
        postcodeLiveData.observeForever(ChangeDispatcher(this, 17))

        // A null country clears the flag, but the dial code is looked up either way.
        countryLiveData.observeChanges { new ->
            dialCodeLiveData.value = getDialCode(new)
            flagResLiveData.value = new?.let { getCountryFlag(it) }
        }
    }

    /**
     * Needs a non-null country and line2, or the !! calls throw. A true validLiveData implies
     * both.
     */
    fun buildAddress(): Address {
        val (line1, line2) = buildStreetLines()
        val address = Address(
            line1 = line1,
            line2 = line2,
            city = cityLiveData.value.orEmpty().trim(),
            country = countryLiveData.value!!,
            postcode = postcodeLiveData.value.orEmpty().trim(),
        )
        return address
    }

    /**
     * Line1 gets ", ", the apartment label and the district when a district exists. Line2 is
     * joined after another ", " only if its length plus the length of that text is under 45. For
     * example, "12 Oak St" (9) with "Springfield" (11) gives 20, so the result is ("12 Oak St,
     * Springfield", null). A 40-character line2 gives 49 and stays separate.
     */
    fun buildStreetLines(): Pair<String, String?> {
        val builder = StringBuilder()
        builder.append(line1LiveData.value)
        val apt =
            themeLiveData.value?.getThemeString(R.string.general_label_apartmentShort)
        if ((districtLiveData.value?.length ?: 0) > 0) {
            builder.append(", ")
            builder.append(apt)
            builder.append(districtLiveData.value)
        }

        val countAddressLine1 = builder.toString().length

        val valueLine2 = line2LiveData.value!!
        val addressLine1 = if (valueLine2.length + countAddressLine1 < 45) {
            builder.append(", ")
            builder.append(valueLine2)
            builder.toString() to null
        } else {
            builder.toString() to valueLine2
        }

        return Pair(addressLine1.first, addressLine1.second)
    }

    /**
     * Reverses buildStreetLines, and a null address changes nothing. Parts split on "," keep their
     * spaces, so "12 Oak St, Springfield" gives " Springfield", which the validity check trims.
     */
    fun fillFromAddress(address: Address?) {
        if (address != null) {
            if (address.line2 == null) {
                // One part goes to line2, two fill line1 and line2, and three fill line1, district
                // and line2. Any other count leaves the street fields unchanged.
                when (val addressLines = address.line1.split(",")){
                    is List<String> -> {
                        when (addressLines.size) {
                            1 -> {
                                line2LiveData.value = addressLines[0]
                            }
                            2 -> {
                                line1LiveData.value = addressLines[0]
                                line2LiveData.value = addressLines[1]
                            }
                            3 -> {
                                line1LiveData.value = addressLines[0]
                                districtLiveData.value = addressLines[1]
                                line2LiveData.value = addressLines[2]
                            }
                        }
                    }
                }
            } else {
                // One part fills line1 and two fill line1 and district. Line2 is copied over
                // afterwards.
                when (val addressLines = address.line1.split(",")){
                    is List<String> -> {
                        when (addressLines.size) {
                            1 -> {
                                line1LiveData.value = addressLines[0]
                            }
                            2 -> {
                                line1LiveData.value = addressLines[0]
                                districtLiveData.value = addressLines[1]
                            }
                        }
                    }
                }

                line2LiveData.value = address.line2 ?: ""
            }

            cityLiveData.value = address.city
            countryLiveData.value = address.country
            postcodeLiveData.value = address.postcode
        }
    }

    /**
     * Only sets errors, so valid input leaves any earlier error values in place.
     */
    fun validate(theme: Resources.Theme) {
        val city = cityLiveData.value?.trim()
        if (!cityValidator.isValidName(city)) {
            cityErrorLiveData.value =
                theme.getThemeString(R.string.onboarding_editText_commonError)
        }
        val postcode = postcodeLiveData.value?.trim()
        // A null or empty postcode passes here, although validLiveData needs 2 to 10 characters.
        // Otherwise it needs letters, digits and hyphens, then groups each led by one space or
        // comma, so "SW1A 1AA" passes and "AB  12" fails.
        val isPostcodeValid = postcode.isNullOrEmpty() || (postcode.length in 2..10 && postcode.matches(
            Regex("^[a-zA-Z0-9-]+(?:[ ,][a-zA-Z0-9]+)*$"))
        )
        if (!isPostcodeValid) {
            postcodeErrorLiveData.value =
                theme.getThemeString(R.string.onboarding_editText_commonError)
        }
    }
}
