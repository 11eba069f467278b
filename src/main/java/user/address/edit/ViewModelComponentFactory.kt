package user.address.edit

import app.di.component.TransactionDetailsView
import di.registry.RegistryGraph

/**
 * Builds the onboarding view model graph over the app component. The second argument is the
 * component the graph depends on and the third stands for its module, which holds no state; the
 * screens pass the app component for both components.
 */
object ViewModelComponentFactory {
    @JvmStatic
    fun create(
        appComponent: TransactionDetailsView,
        dependencies: TransactionDetailsView,
        module: Any?
    ): RegistryGraph = RegistryGraph(dependencies)
}
