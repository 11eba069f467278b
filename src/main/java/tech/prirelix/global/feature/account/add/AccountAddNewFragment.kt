/*
 * Drives a currency search list: onCreate assigns an event tracker, view model factory and
 * navigation provider from AccountComponent before the base class creates, then onViewCreated
 * binds the layout, observes the filtered currencies and the selected currency, and connects the
 * toolbar, the search field and the RecyclerView. The list adapter wraps the view model and is
 * built on first use, after the view model exists.
 */
package tech.prirelix.global.feature.account.add

import account.approve.AccountAddNewViewModel
import accountadd.CurrencyListAdapter
import account.approve.CurrencyListObserver
import account.approve.CurrencySelectedLambda
import accountadd.SearchActionListener
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import component.AccountComponent
import app.ui.binding7.AbstractSearchBinding as AccountAddFragmentBinding
import tech.prirelix.global.R
import java.util.Objects

class AccountAddNewFragment : BaseBindingFragment<AccountAddNewViewModel, AccountAddFragmentBinding>(addNewVMClass, R.layout.account_add_fragment) {

    private companion object {
        private val addNewVMClass = AccountAddNewViewModel::class.java
    }

    /**
     * Created once on first access and reused afterwards; internal lets other classes in the same
     * module reach it.
     */
    internal val adapter by lazy { CurrencyListAdapter(viewModel) }

    /**
     * A getter rather than a stored value, returning ACCOUNT_ADD on every read.
     */
    override val screen: Screen get() = Screen.ACCOUNT_ADD

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component()
        val component = AccountComponent(appComponent, null)
        listenerRegistry = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.navigationStateProvider(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            /* --- viewModel bind to the layout --- */
            setViewModel(this@AccountAddNewFragment.viewModel)
            // The view lifecycle keeps binding updates from reaching a view that has already been
            // destroyed.
            lifecycleOwner = getViewLifecycleOwner()
        }

        /* --- observe view model's live data --- */
        observeData(viewModel.filteredCurrencies, CurrencyListObserver(this@AccountAddNewFragment))
        // Both observers are registered after the lifecycle owner is set, so the binding already
        // follows the view lifecycle.
        observeData(viewModel.selectedCurrency, CurrencySelectedLambda(this@AccountAddNewFragment))

        /* --- binding related --- */
        // click back icon to navigate to previous page
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // search edit text listener
        binding.inputLayout.editText?.setOnEditorActionListener(SearchActionListener(binding))
        // This is the adapter's first use unless one of the observers above already read it.
        binding.recyclerView.adapter = adapter
    }
}
