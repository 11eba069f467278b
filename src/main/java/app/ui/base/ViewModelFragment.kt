/*
 * Fragment base that gets its view model from ViewModelProvider through an injected factory and
 * connects it to the screen. onViewCreated gives the view model the activity theme. It then routes
 * the error, loading and message LiveData to showError, showLoading and showMessage, which
 * subclasses may override. Progress and messages go through navigator, a MessageDisplay built from
 * navigatorFactory. Both factories must be assigned before viewModel or navigator is first read.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.biometric2.MessageDisplay
import error.presentation.ErrorPresenter
import factory.ComponentFactory

abstract class ViewModelFragment<VM : BaseViewModel>(private  val viewModelClass: Class<VM>) : BaseFragment() {
    /**
     * Created on first read with this fragment's viewModelStore, which returns the stored instance
     * when one of this class already exists.
     */
    val viewModel: VM by lazy {
        ViewModelProvider(
            viewModelStore,
            viewModelFactory
        )[viewModelClass]
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The eleven ComponentFactory alias properties below all read and write this one field.
     * navigator reads it only once, so assigning any of them after navigator was first used leaves
     * the navigator unchanged.
     */
    lateinit var navigatorFactory: ComponentFactory

    /** Screens set the navigator factory under these names too. */
    var errorHandler: ComponentFactory
        get() = navigatorFactory
        set(value) {
            navigatorFactory = value
        }

    var uiHelper: ComponentFactory
        get() = navigatorFactory
        set(value) {
            navigatorFactory = value
        }

    var screenHelper: ComponentFactory
        get() = navigatorFactory
        set(value) {
            navigatorFactory = value
        }

    var interactionHandler: ComponentFactory
        get() = navigatorFactory
        set(value) {
            navigatorFactory = value
        }

    var viewModelSupport: ComponentFactory
        get() = navigatorFactory
        set(value) {
            navigatorFactory = value
        }

    var fragmentServices: ComponentFactory
        get() = navigatorFactory
        set(value) {
            navigatorFactory = value
        }

    var screenNavigator: ComponentFactory
        get() = navigatorFactory
        set(value) {
            navigatorFactory = value
        }

    var transactionDetailsView: ComponentFactory
        get() = navigatorFactory
        set(value) {
            navigatorFactory = value
        }

    var sessionStore: ComponentFactory
        get() = navigatorFactory
        set(value) {
            navigatorFactory = value
        }

    var eventSink: ComponentFactory
        get() = navigatorFactory
        set(value) {
            navigatorFactory = value
        }

    var loadingHandler: ComponentFactory
        get() = navigatorFactory
        set(value) {
            navigatorFactory = value
        }

    /** The e-mail OTP screens set the view model factory under this name. */
    var navigationHelper: ViewModelProvider.Factory
        get() = viewModelFactory
        set(value) {
            viewModelFactory = value
        }

    /** The view model, under the call form some screens use. */
    fun viewModel(): VM = viewModel

    /**
     * requireActivity() throws if the fragment is not attached at the first read.
     */
    val navigator: MessageDisplay by lazy { navigatorFactory.createComponent(requireActivity()) }

    fun <T> observeData(data: LiveData<T>, action: Function1<T, Unit>) {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed;
        // calling this while there is no view throws IllegalStateException.
        data.observe(this.viewLifecycleOwner, Observer { action(it) })
    }

    fun <T> observe(data: LiveData<T>, action: Function1<T, Unit>) = observeData(data, action)

    fun <T> observeEvent(data: LiveData<T>, action: Function1<T, Unit>) {
        data.observe(this.viewLifecycleOwner, Observer { action(it) })
    }

    /** Shows the error's message as an error toast. */
    open fun showError(error: ErrorPresenter) {
        error.showMessage(requireActivity(), BaseDialogStringHandler(this))
    }

    /** A null value leaves the progress dialog as it is. */
    open fun showLoading(show: Boolean?) {
        show?.let { navigator.showProgress(it) }
    }

    open fun showMessage(message: String) {
        navigator.showToast(message)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated and before any observer, so the view model's string
        // helpers work from here on.
        viewModel.themeLiveData.value = this.requireActivity().theme
        super.onViewCreated(view, savedInstanceState)
        // Each observer lives with viewLifecycleOwner, so a view recreated after onDestroyView
        // registers fresh ones here.
        viewModel.errorEvent.observe(this.viewLifecycleOwner, Observer { showError(it) })
        viewModel.loadingLiveData.observe(this.viewLifecycleOwner, Observer { showLoading(it) })
        viewModel.messageEvent.observe(this.viewLifecycleOwner, Observer { showMessage(it) })
    }

    companion object {
        const val NO_ID = 0
    }
}
