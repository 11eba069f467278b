/*
 * Bottom sheet base that owns a view model and a navigator, both built lazily from injected
 * factories. The view model gets the activity's theme in onCreate, and from onViewCreated on its
 * error and message events are shown as toasts through the navigator, observed on the view
 * lifecycle. Subclasses observe their own LiveData through observeLiveData or observeData, which
 * follow the same lifecycle.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import error.presentation.ErrorPresenter
import factory.ComponentFactory
import javax.inject.Inject

abstract class BaseViewModelFragment<VM : BaseViewModel>(val viewModelClass: Class<VM>) :
    BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var viewModelProviderFactory: ComponentFactory

    /** Screens set the navigator factory under this name too. */
    var viewModelSupport: ComponentFactory
        get() = viewModelProviderFactory
        set(value) {
            viewModelProviderFactory = value
        }

    /** Screens set the navigator factory under these names too. */
    var errorHandler: ComponentFactory
        get() = viewModelProviderFactory
        set(value) {
            viewModelProviderFactory = value
        }

    var uiHelper: ComponentFactory
        get() = viewModelProviderFactory
        set(value) {
            viewModelProviderFactory = value
        }

    var navigatorFactory: ComponentFactory
        get() = viewModelProviderFactory
        set(value) {
            viewModelProviderFactory = value
        }

    val viewModel: VM by lazy { createViewModel() }

    /**
     * Built on first use from the hosting activity, so the sheet must be attached by then.
     */
    val navigator by lazy {
        viewModelProviderFactory.createComponent(
            requireActivity()
        )
    }

    fun <LD> observeLiveData(liveData: LiveData<LD>, action: (LD) -> Unit) {
        // Bound to viewLifecycleOwner, which throws if no view exists. The observer is removed
        // when the view is destroyed, so a recreated view does not keep the old observers.
        liveData.observe(
            viewLifecycleOwner,
            Observer { liveDataItem ->
                action(liveDataItem)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This first access creates the view model, using viewModelFactory, before super.onCreate
        // runs.
        viewModel.themeLiveData.value = requireActivity().theme
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on every new view, and each registration is tied to that view's lifecycle.
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer { appExceptions ->
                processError(appExceptions)
            }
        )
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
        })
        viewModel.messageEvent.observe(
            viewLifecycleOwner,
            Observer {
                showMessage(it)
            }
        )
    }

    /** Shows the error's message as an error toast. */
    fun processError(error: ErrorPresenter) {
        // BaseFragmentStringHandler sends the text to navigator.showErrorToast.
        error.showMessage(requireActivity(), BaseFragmentStringHandler(this))
    }

    fun showMessage(message: String) {
        navigator.showToast(message)
    }

    /**
     * Defaults to the sheet's own viewModelStore, so the view model lives as long as the sheet;
     * subclasses can override it to return another instance.
     */
    open fun createViewModel(): VM = ViewModelProvider(
        viewModelStore,
        viewModelFactory
    ).get(viewModelClass)

    /** The form of observeLiveData that the sheets call. */
    fun <LD> observeData(liveData: LiveData<LD>, action: (LD) -> Unit) = observeLiveData(liveData, action)
}
