package injection

import app.di.component.TransactionDetailsView
import di.registry.RegistryGraph

/**
 * Builds the view model graph of the personal details screens (name review, identity check
 * retry) over the app component; the third argument stands for the module, which holds no state.
 */
object UserComponentBuilder {
    @JvmStatic
    fun build(
        appComponent: TransactionDetailsView,
        dependencies: TransactionDetailsView,
        module: Any?
    ): RegistryGraph = RegistryGraph(dependencies)
}
