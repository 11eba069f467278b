/*
 * Gives the affiliate offer screens their event tracker, view model factory and details factory,
 * each read from an app component supplied through the builder. The builder must receive the app
 * component before build(). The saved state holder is optional and is passed on to every cashback
 * component that the factory getter creates.
 */
package cashbackcomponent

import app.di.component.TransactionDetailsView
import app.di.component2.EventTracker
import app.wrap.SavedStateHolder
import cashbackdi.DaggerCashbackComponent
import factory.ComponentFactory
import factory.MapViewModelFactory

/**
 * Component of the affiliate offer screens (all offers and their search), built over the app
 * component; the view models come from the cashback component.
 */
class DaggerCashbackScreenComponent private constructor(
    private val appComponent: TransactionDetailsView,
    private val savedStateHolder: SavedStateHolder?
) {

    fun getEventTracker(): EventTracker = appComponent.eventTracker()

    /**
     * Each call builds a fresh cashback component with no fragment module, so two calls return two
     * separate factories.
     */
    fun getViewModelFactory(): MapViewModelFactory =
        DaggerCashbackComponent(null, appComponent, savedStateHolder).viewModelFactory()

    fun getDetailsState(): ComponentFactory = appComponent.detailsState

    class Builder {
        private var appComponent: TransactionDetailsView? = null
        private var savedStateHolder: SavedStateHolder? = null

        fun withSavedStateHolder(holder: SavedStateHolder): Builder = apply { savedStateHolder = holder }

        fun withAppComponent(component: TransactionDetailsView): Builder = apply { appComponent = component }

        /**
         * Throws IllegalStateException when withAppComponent was never called, while a missing
         * saved state holder simply stays null.
         */
        fun build(): DaggerCashbackScreenComponent = DaggerCashbackScreenComponent(
            checkNotNull(appComponent) { "TransactionDetailsView must be set" },
            savedStateHolder
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
