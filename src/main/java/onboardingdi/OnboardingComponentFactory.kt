package onboardingdi

import app.di.component.TransactionDetailsView
import di.registry.RegistryGraph

/**
 * Builds the onboarding view model graph over the app component for the terms and consent
 * screens; the third argument stands for the module, which holds no state.
 */
object OnboardingComponentFactory {
    @JvmStatic
    fun create(
        coreComponent: TransactionDetailsView,
        dependencies: TransactionDetailsView,
        module: Any?
    ): RegistryGraph = RegistryGraph(dependencies)
}
