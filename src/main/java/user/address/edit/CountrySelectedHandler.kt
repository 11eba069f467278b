/*
 * A callback that stores the country from a country-picker result in the edit-address form state
 * held by the fragment's view model.
 */
package user.address.edit

import app.account.result.CountryResult
import tech.prirelix.global.feature.user.address.edit.EditAddressFragment

class CountrySelectedHandler : Function1<CountryResult, Unit> {
    private val fragment: EditAddressFragment

    constructor(fragment: EditAddressFragment) {
        this.fragment = fragment
    }

    /**
     * Pushes the picked country into the form state.
     */
    override fun invoke(countryResult: CountryResult) {
        // Only the country is read from the result, and the other form fields are left unchanged.
        this.fragment.viewModel.addressStore
            .countryLiveData
            .setValue(countryResult.country)
    }
}
