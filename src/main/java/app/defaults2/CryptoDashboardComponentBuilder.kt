package app.defaults2

import androidx.lifecycle.ViewModel
import app.di.component.TransactionDetailsView
import factory.MapViewModelFactory
import javax.inject.Provider
import provider.factory.ObjectProvider
import provider.factory.PrivacyPolicyViewModel
import solnoDex.SolnoDexViewModel

/**
 * Component of the crypto wallet screens (dashboard, privacy policy, disclosures), built over the
 * app component. Nothing is cached: each get() builds a new view model.
 */
class CryptoDashboardComponentBuilder(
    val appComponent: TransactionDetailsView,
    @Suppress("UNUSED_PARAMETER") module: Any?
) {
    @Suppress("UNCHECKED_CAST")
    fun createMapFactory(): MapViewModelFactory = MapViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            PlaceholderViewModel::class.java to Provider { PlaceholderViewModel() },
            PrivacyPolicyViewModel::class.java to (ObjectProvider.InstanceHolder.INSTANCE as Provider<ViewModel>),
            SolnoDexViewModel::class.java to Provider { SolnoDexViewModel() }
        )
    )
}
