/*
 * Holds the editable state of an address screen. An AddressEntityViewModel posted to addressEntity
 * is split into separate line, city, country and postcode LiveData. Chained combiners then derive
 * inputsFilled and requiredFieldsValid from those fields, and saveEnabled from both flags.
 * Choosing a country also clears countryInput and recomputes countryName.
 */
package app.address.detail

import androidx.lifecycle.MutableLiveData
import app.camera.photo.FeatureEventObserver
import app.camera.photo.MultiEventObserver
import app.camera.photo.TaggedObserver
import app.camera.photo.ValueObserver
import app.camera.photo.ViewStateObserver
import app.livedata.combine2Distinct
import app.livedata.combineArray
import app.livedata.observeChanges
import app.ui.base.BaseViewModel
import country2.CountryNames
import app.livedata.SingleLiveEvent
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.presentation.base.feature.address.AddressEntityViewModel
import validation.NameLengthValidator

class AddressDetailViewModel(@JvmField val addressRepository: NameLengthValidator) : BaseViewModel() {

    @JvmField
    val addressEntityEvent = SingleLiveEvent<AddressEntityViewModel>()

    @JvmField
    val closeEvent = SingleLiveEvent<Unit>()

    @JvmField
    val addressEntity = MutableLiveData<AddressEntityViewModel>()

    @JvmField
    val line1 = MutableLiveData<String?>()

    @JvmField
    val line2 = MutableLiveData<String?>()

    @JvmField
    val city = MutableLiveData<String?>()

    @JvmField
    val country = MutableLiveData<Country?>()

    @JvmField
    val postcode = MutableLiveData<String?>()

    @JvmField
    val countryName = MutableLiveData<String?>()

    @JvmField
    val line1Input = MutableLiveData<String?>()

    @JvmField
    val line2Input = MutableLiveData<String?>()

    @JvmField
    val cityInput = MutableLiveData<String?>()

    @JvmField
    val countryInput = MutableLiveData<String?>()

    @JvmField
    val postcodeInput = MutableLiveData<String?>()

    @JvmField
    val saveEnabled = MutableLiveData<Boolean>()

    @JvmField
    val inputsFilled = MutableLiveData<Boolean>()

    @JvmField
    val requiredFieldsValid = MutableLiveData<Boolean>()

    init {

        // Seeds false so saving starts disabled before any combiner below has produced a value.
        saveEnabled.setValue(false)

        // observeForever registers without a lifecycle owner, so these observers stay attached
        // until removed explicitly.
        countryName.observeForever(MultiEventObserver(this, 4))

        line1.observeForever(ValueObserver(this, 7))

        line2.observeForever(ViewStateObserver(this, 6))

        city.observeForever(TaggedObserver(this, 5))

        country.observeChanges { country ->
            countryInput.setValue(null)
            countryName.setValue(country?.let { CountryNames.displayName(it) } )
        }

        postcode.observeForever(FeatureEventObserver(this, 6))

        // inputsFilled is true only when all five inputs are null or blank. A single non-blank
        // input makes it false.
        combineArray(line1Input, line2Input, cityInput, countryInput, postcodeInput) { values ->
            val filled =
                (values[0] as String?).isNullOrBlank() &&
                    (values[1] as String?).isNullOrBlank() &&
                    (values[2] as String?).isNullOrBlank() &&
                    (values[3] as String?).isNullOrBlank() &&
                    (values[4] as String?).isNullOrBlank()
            inputsFilled.setValue(filled)
        }

        combineArray(line1, city, country, postcode) {
            // Example: a line1 of "A" (length 1) fails the 2..105 range, so required becomes
            // false. Postcode has only a minimum length of 2, and line2 is not checked at all.
            val required =
                line1.value?.let { l1 -> !l1.isBlank() && l1.length in 2..105 } == true &&
                    city.value?.let { it -> !it.isBlank() && it.length in 2..105 } == true &&
                    postcode.value?.let { it -> !it.isBlank() && it.length >= 2 } == true &&
                    country.value != null
            requiredFieldsValid.setValue(required)
        }

        // Comparing with true treats a not-yet-set null as false, so saving stays off until both
        // sources have emitted true.
        combine2Distinct(inputsFilled, requiredFieldsValid) { filled, valid ->
            saveEnabled.setValue(
                filled == true && valid == true
            )
        }

        // Setting each field fires the observers above, so loading an entity also refreshes
        // countryName and requiredFieldsValid.
        addressEntity.observeChanges { entity ->
            line1.setValue(entity.line1)
            line2.setValue(entity.line2)
            city.setValue(entity.city)
            country.setValue(entity.country)
            postcode.setValue(entity.postcode)
        }
    }

    /** The toolbar's back icon closes the screen. */
    fun onNavigationIconClick() {
        closeEvent.setValue(Unit)
    }
}
