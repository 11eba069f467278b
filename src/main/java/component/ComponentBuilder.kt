/*
 * Builds the factory of the membership limits screens. build() maps each of three view model
 * classes to a Provider lambda that constructs a new instance on every get(), so no instance is
 * shared. Each view model gets a fresh AmountFormatter, the app component's currency formatter,
 * and the repository from provideCityRepository.
 */
package component

import androidx.lifecycle.ViewModel
import app.di.component.TransactionDetailsView
import factory.MapViewModelFactory
import format.AmountFormatter
import format.DateFormatter
import javax.inject.Provider
import membership.limits.CustomizeLimitViewModel
import membership.limits.MembershipLimitDetailsViewModel
import welneNia.WelneNiaViewModel

/**
 * Component of the membership limits screens, built over the app component. Each get() builds a
 * new view model from the app component's membership repository and error listener.
 */
class ComponentBuilder(private val appComponent: TransactionDetailsView) {

    /**
     * Each call returns a new factory. The map's classes are the keys the factory looks up when a
     * screen asks for a view model.
     */
    fun build(): MapViewModelFactory = MapViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            WelneNiaViewModel::class.java to Provider {
                // Only this view model also takes a fresh DateFormatter, as its fourth argument.
                WelneNiaViewModel(
                    AmountFormatter(),
                    appComponent.currencyFormatter,
                    appComponent.provideCityRepository(),
                    DateFormatter()
                )
            },
            MembershipLimitDetailsViewModel::class.java to Provider {
                MembershipLimitDetailsViewModel(
                    AmountFormatter(),
                    appComponent.currencyFormatter,
                    appComponent.provideCityRepository()
                )
            },
            CustomizeLimitViewModel::class.java to Provider {
                CustomizeLimitViewModel(
                    AmountFormatter(),
                    appComponent.currencyFormatter,
                    appComponent.provideCityRepository()
                )
            }
        )
    )
}
