package authdi

import app.di.component.TransactionDetailsView

/**
 * Builds the auth component of the screens that take only the app component's services.
 */
object AuthComponentFactory {

    /**
     * The component type and the module stand for Dagger's factory arguments; the app component
     * is the only input that carries state.
     */
    @JvmStatic
    fun create(
        appComponent: TransactionDetailsView,
        componentType: Class<*>,
        dependencies: TransactionDetailsView,
        module: Any?
    ): AuthComponent = AuthComponent(dependencies)

    /** The component: the app component's services, under the name the screens read them. */
    class AuthComponent(val appComponent: TransactionDetailsView)
}
