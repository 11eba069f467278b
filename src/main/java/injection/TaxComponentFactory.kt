package injection

import app.di.component.TransactionDetailsView
import di.registry.RegistryGraph

/**
 * Builds the view model graph of the tax residence screens over the app component. The tax view
 * models live in the onboarding graph; the third argument stands for the module, which holds no
 * state.
 */
object TaxComponentFactory {
    @JvmStatic
    fun create(
        appComponent: TransactionDetailsView,
        dependencies: TransactionDetailsView,
        module: Any?
    ): RegistryGraph = RegistryGraph(dependencies)
}
