package app.di.component

import android.content.Context
import app.biometric2.BiometricAuthenticator
import app.biometric2.ViewAnimator
import app.intent.ChatIntentFactory
import app.intent.FragmentFactory
import app.intent.IntentFactory
import app.lifecycle.MainApplication
import app.location.permission.LocationPermissionDialog
import app.presentation.error.ErrorListener
import app.ui.base.BaseActivity
import core.BaseComponent
import dialog.RequestPermissionDialog
import dialog.UnauthorizedDialog
import error.presentation.SessionClosedError
import factory.ComponentFactory
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout
import timer.CountdownTimer

/**
 * Component contract: supplies a Context, attaches a ContentStateLayout, takes the listener,
 * handler and callback bindings below, and exposes the typed dependencies declared as properties.
 */
interface TransactionDetailsView : BaseComponent {
    fun getContext(): Context

    fun attachStateLayout(contentStateLayout: ContentStateLayout)

    /**
     * Takes the hosting BaseActivity; setNavigator takes the MainApplication.
     */
    fun showData(baseActivity: BaseActivity)

    fun setNavigator(navigator: MainApplication)

    val emptyState: ViewAnimator

    val currencyFormatter: ErrorListener

    val paging: BiometricAuthenticator

    val filters: ChatIntentFactory

    val actions: IntentFactory

    val listState: FragmentFactory

    val detailsState: ComponentFactory

    val config: CountdownTimer

    /**
     * Each setter and bind method takes exactly one dependency of its declared type.
     */
    fun setListener(watcher: LocationPermissionDialog)

    fun setEventHandler(handler: SessionClosedError)

    fun bindItems(callback: RequestPermissionDialog)

    fun bindStatus(unauthorizedDialog: UnauthorizedDialog)
}
