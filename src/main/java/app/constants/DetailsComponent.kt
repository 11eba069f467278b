package app.constants

import app.di.component.TransactionDetailsView
import app.lifecycle.MainApplication
import factory.MapViewModelFactory
import wittycardi.TormeRoComponent

/**
 * The car-share component in the form the terms and rating screens build it: over the
 * application, whose app component gives the dependencies.
 */
class DetailsComponent(
    application: MainApplication,
    module: Any? = null
) {
    val dependencies: TransactionDetailsView = MainApplication.component

    private val component = TormeRoComponent(dependencies, module)

    fun viewModelFactory(): MapViewModelFactory = component.viewModelFactory()
}
