/*
 * Shows an ExchangeResult, received as a navigation argument, in a sheet layout, and keeps it in a
 * view model held by the navigation back stack. onCreate registers the fragment with the exchange
 * navigator before the base class setup, then passes the parsed result into the view model's
 * resultData. onCreateView binds the layout to that view model and sends its dismiss and icon
 * events to navigation actions. The argument is parsed lazily, so the first read in onCreate is
 * where a missing or null result throws.
 */
package tech.prirelix.global.feature.exchange.result

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModelFragment
import app.binding.AbstractSheetBinding
import exchange.navigation.ExchangeNavigator
import app.exchange.result.ExchangeResultFragmentArgs
import app.exchange.result.ExchangeResultViewModel
import app.exchange.result.NavigateToDestinationAction
import app.exchange.result.NavigateUpAction
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.exchange.ExchangeResult
import java.io.Serializable

class ExchangeResultFragment : BaseViewModelFragment<ExchangeResultViewModel>(ExchangeResultViewModel::class.java) {

    // Reads the required "result" argument from the fragment arguments
    private val resultArgs by lazy {
        val bundle = requireArguments()
        // The class loader is set before the lookup so the bundle can unmarshal a parcelled
        // ExchangeResult. containsKey tells an absent key apart from a key stored as null, which
        // the null check below handles.
        if (!bundle.apply { classLoader = ExchangeResultFragmentArgs::class.java.classLoader }.containsKey("result")) {
            throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
        }
        // This tests ExchangeResult's class, not the passed value, so it gives the same outcome on
        // every call.
        if (!Parcelable::class.java.isAssignableFrom(ExchangeResult::class.java) &&
            !Serializable::class.java.isAssignableFrom(ExchangeResult::class.java)
        ) {
            throw UnsupportedOperationException(
                "${ExchangeResult::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A stored null becomes an IllegalArgumentException through the elvis. A stored value of
        // another type fails the cast with ClassCastException.
        val result = bundle.get("result") as ExchangeResult?
            ?: throw IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.")
        ExchangeResultFragmentArgs(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ExchangeNavigator.getNavigator().showResult(this)
        super.onCreate(savedInstanceState)

        // Reading resultArgs here forces the lazy parse, so a bad argument fails while the
        // fragment is created rather than when its view is built.
        viewModel.resultData.setValue(resultArgs.result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            AbstractSheetBinding.inflate(inflater, container, false)

        binding.apply {
            setViewModel(this@ExchangeResultFragment.viewModel)
            // The view's lifecycle, not the fragment's, controls the layout's LiveData bindings,
            // so updates stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        observeLiveData(viewModel.dismissEvent, NavigateUpAction(this))
        observeLiveData(viewModel.iconEvent, NavigateToDestinationAction(this))

        return binding.root
    }

    // The view model is scoped to the current navigation back stack entry
    override fun createViewModel(): ExchangeResultViewModel {
        // This takes whatever entry is on top of the back stack when called, and the view model
        // lives and is cleared with that entry. The !! throws if the back stack is empty.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry!!
        return ViewModelProvider(backStackEntry.viewModelStore, viewModelFactory)
            .get(ExchangeResultViewModel::class.java)
    }

}
