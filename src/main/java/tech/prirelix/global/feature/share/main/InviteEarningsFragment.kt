/*
 * Invite earnings list screen. onCreate builds the share data objects by hand from the core
 * component and wraps them in a MapViewModelFactory. onViewCreated binds InviteEarningsViewModel,
 * attaches a ShareListAdapter to the recycler view and feeds it the view model's listItems. The
 * repositories and error handler are created once per onCreate call and shared by both providers.
 */
package tech.prirelix.global.feature.share.main

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import javax.inject.Provider
import datasource.ShareDataSource
import deps.InviteEarningsProvider
import format.DateFormatter
import format.MoneyFormatter
import java.util.Objects
import app.share.invite.InviteEarningsViewModel
import app.share.invite.ShareListAdapter
import app.share.invite.ShareViewModel
import sharebinding.ShareInviteEarningsFragmentBinding
import sharedeps.CustomerRepository
import sharedeps.ErrorHandler
import sharedeps.InviteRepository
import tech.prirelix.global.R
import factory.MapViewModelFactory

class InviteEarningsFragment : BaseBindingFragment<InviteEarningsViewModel, ShareInviteEarningsFragmentBinding>(
    InviteEarningsViewModel::class.java,
    R.layout.share_invites_earnings_fragment,
) {
    override val screen: Screen get() = Screen.ME_SECTION_SHARE_INVITE_EARNINGS
    /**
     * Created lazily, once per fragment instance. The adapter set on the recycler view and the one
     * receiving setItems are the same object, and it outlives a recreated view.
     */
    private val adapterLazy = lazy {
        ShareListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! throws NullPointerException if the application returns no core component.
        val coreComponent = MainApplication.coreComponent()!!
        val inviteRepository = InviteRepository(coreComponent)
        val errorHandler = ErrorHandler(coreComponent)
        val customerRepository = CustomerRepository(coreComponent)
        val dataSource = ShareDataSource(
            inviteRepository,
            errorHandler,
            customerRepository,
        )
        val earningsProvider = InviteEarningsProvider(
            inviteRepository,
            errorHandler,
            MoneyFormatter.Default,
            DateFormatter.Default,
        )
        listenerRegistry = Objects.requireNonNull(coreComponent.listenerRegistry(), "Cannot return null from a non-@Nullable component method")
        // Maps each view model class to its Provider: ShareViewModel to dataSource and
        // InviteEarningsViewModel to earningsProvider. ImmutableMap.of throws
        // IllegalArgumentException if two keys are equal.
        viewModelFactory = ImmutableMap.of<Class<out ViewModel>, Provider<ViewModel>>(
            ShareViewModel::class.java,
            dataSource,
            InviteEarningsViewModel::class.java,
            earningsProvider,
        ).let(::MapViewModelFactory)
        navigatorFactory = Objects.requireNonNull(coreComponent.navigatorFactory(), "Cannot return null from a non-@Nullable component method")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setViewModel(this@InviteEarningsFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            recyclerView.setAdapter(adapterLazy.value)
        }
        // The bound reference captures adapterLazy.value, so each listItems value replaces the
        // items of the adapter attached above.
        observeData(viewModel.listItems, adapterLazy.value::setItems)
    }
}
