/*
 * Shows the outcome of adding a card to Google Pay: an AddCardGooglePayResult read from the
 * fragment arguments is written into the view model's result, and a data-bound layout displays
 * that view model. onCreate first builds a DaggerCardsComponent to fill in the view model and
 * navigator factories, then calls super.onCreate, then pushes the argument into the view model.
 * The view model is scoped to the current navigation back stack entry. Navigation events from the
 * view model go to CardGooglePayResultNavigationObserver, which is registered when the view is
 * created.
 */
package tech.prirelix.global.feature.cards.google.pay.result

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModelFragment
import app.databinding6.ItemInfoBinding as CardGooglePayResultFragmentBinding
import app.lifecycle.MainApplication
import cards.DaggerCardsComponent
import googlepay.CardGooglePayResultFragmentArgs
import googlepay.CardGooglePayResultNavigationObserver
import googlepay.CardGooglePayResultViewModel
import java.io.Serializable
import java.util.Objects
import module.FragmentModule
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.card.AddCardGooglePayResult

class CardGooglePayResultFragment :
    BaseViewModelFragment<CardGooglePayResultViewModel>(CardGooglePayResultViewModel::class.java) {

    /**
     * Parses the arguments only on first access, which happens in onCreate. A missing "result" key
     * throws IllegalArgumentException. A stored null value throws the same exception type with a
     * different message.
     */
    val resultHolder: Lazy<CardGooglePayResultFragmentArgs> = lazy {
        val bundle = requireArguments()
        // The class loader is set so that a Parcelable value in the bundle is rebuilt with the
        // classes the args type can see.
        bundle.classLoader = CardGooglePayResultFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("result")) {
            throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
        }
        // This checks the declared class, not the stored value, so it throws only if
        // AddCardGooglePayResult implements neither interface.
        if (!Parcelable::class.java.isAssignableFrom(AddCardGooglePayResult::class.java)
            && !Serializable::class.java.isAssignableFrom(AddCardGooglePayResult::class.java)
        ) {
            throw UnsupportedOperationException(
                "${AddCardGooglePayResult::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val result = bundle.get("result") as AddCardGooglePayResult?
            ?: throw IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.")
        CardGooglePayResultFragmentArgs(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val component = DaggerCardsComponent(FragmentModule(this), appComponent, null)
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.navigator(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The factories are set before this call so that createViewModel can read
        // viewModelFactory.
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, including recreation, so the argument overwrites any result
        // the back-stack-scoped view model already held.
        viewModel.result.value = resultHolder.value.result
    }

    // The view model is kept in the store of the current back stack entry.
    override fun createViewModel(): CardGooglePayResultViewModel {
        // Throws if the nav controller has no current entry.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry!!
        val providerFactory = viewModelFactory
        val viewModelStore = backStackEntry.viewModelStore
        val canonicalName = CardGooglePayResultViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key matches the default key that ViewModelProvider builds for a class, so it returns
        // the same instance that get(CardGooglePayResultViewModel::class.java) would for this
        // store.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        return ViewModelProvider(viewModelStore, providerFactory).get(key, CardGooglePayResultViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to container; the container only supplies layout params.
        val binding = DataBindingUtil.inflate<CardGooglePayResultFragmentBinding>(
            inflater,
            R.layout.card_google_pay_result_fragment,
            container,
            false,
            null
        )
        binding.viewModel = viewModel
        // Using the view lifecycle stops binding updates once the view is destroyed, even though
        // the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        observeLiveData(
            viewModel.navigation,
            CardGooglePayResultNavigationObserver(this)
        )
        return binding.root
    }

}
