package app.profile.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.component.TransactionDetailsView
import factory.MapViewModelFactory
import holder.AppDependencies
import javax.inject.Provider
import profile.address.ChangeAddressViewModel

/**
 * Component of the profile sections, built over the app component. Nothing is cached: each view
 * model is made anew when a screen asks for it, from the app component's services.
 */
class ProfileComponent(
    private val component: TransactionDetailsView,
) {
    /** The app component as the profile screens read it (event tracker, navigator factory). */
    val appComponent = AppDependencies(component)

    fun viewModelFactory(): ViewModelProvider.Factory = MapViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            ChangeAddressViewModel::class.java to Provider {
                ChangeAddressViewModel(component.errorListener(), component.addressService())
            },
        )
    )
}
