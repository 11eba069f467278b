package holder

import app.di.component.TransactionDetailsView
import app.di.component2.EventTracker
import factory.ComponentFactory

/**
 * The app component as the screen components hand it to their fragments: the event tracker and
 * the navigator factory, read from the app component on each call. The screens ask for them
 * under several names; each name gives the same object.
 */
class AppDependencies(private val component: TransactionDetailsView) {
    fun eventTracker(): EventTracker = component.provideClock()

    fun listenerRegistry(): EventTracker = component.provideClock()

    fun navigatorFactory(): ComponentFactory = component.detailsState

    fun navigator(): ComponentFactory = component.detailsState

    fun navigationStateProvider(): ComponentFactory = component.detailsState

    fun viewModelDependencies(): ComponentFactory = component.detailsState

    fun defaults(): ComponentFactory = component.detailsState

    fun fragmentFactory(): app.intent.FragmentFactory = component.listState
}
