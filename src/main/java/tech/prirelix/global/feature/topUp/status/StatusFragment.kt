package tech.prirelix.global.feature.topUp.status

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.constants3.ComponentGraph
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModelFragment
import app.ui.binding4.StatusDialogBinding
import app.wrap.SavedStateHolder
import java.io.Serializable
import java.util.Objects
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.StatusDialogResult
import topUpStatus.StatusCloseAction
import topUpStatus.StatusFragmentArgs
import topUpStatus.StatusViewModel

/**
 * Fragment displaying the top up status
 */
class StatusFragment : BaseViewModelFragment<StatusViewModel>(StatusViewModel::class.java){

    /**
     * Read lazily in onCreateView; a missing, null or non-storable "result" throws on that first
     * access.
     */
    private val resultArgs: StatusFragmentArgs by lazy {
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = StatusFragmentArgs::class.java.classLoader }.containsKey("result")) {
            throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(StatusDialogResult::class.java) &&
            !Serializable::class.java.isAssignableFrom(StatusDialogResult::class.java)
        ) {
            throw UnsupportedOperationException(StatusDialogResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val result = bundle.get("result") as StatusDialogResult?
            ?: throw IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.")
        StatusFragmentArgs(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the dependencies from the app component
        val appComponent = MainApplication.instance.appComponent()
        Objects.requireNonNull(appComponent)
        val component = ComponentGraph(SavedStateHolder(this), appComponent, null)
        viewModelFactory = component.createServiceRegistry()
        val detailsState = component.appComponent.detailsState
        Objects.requireNonNull(detailsState, "Cannot return null from a non-@Nullable component method")
        viewModelProviderFactory = detailsState
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<StatusDialogBinding>(
            inflater,
            R.layout.top_up_status_bottomsheet, container, false
        ).apply {
            setViewModel(this@StatusFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            // Set on each view creation, so a recreated view shows the same result.
            this@StatusFragment.viewModel.resultData.value = resultArgs.result
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewModel.closeEvent, StatusCloseAction(this))
    }

    // Gets the view model from the back stack entry's store, creating it there if absent
    override fun createViewModel(): StatusViewModel {
        // The view model is kept in this back stack entry's store rather than the fragment's own,
        // so it lasts as long as that entry does. The provider returns the instance already
        // stored under the class's default key, or creates one with the factory.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry!!
        return ViewModelProvider(backStackEntry.viewModelStore, viewModelFactory)[StatusViewModel::class.java]
    }
}
