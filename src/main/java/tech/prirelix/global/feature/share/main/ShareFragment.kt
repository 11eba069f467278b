/*
 * Main share screen. onCreate builds the same ShareDataSource and InviteEarningsProvider wiring as
 * the invite earnings screen and wraps it in a MapViewModelFactory. applyInsets pads the root view
 * and title for the system bars. onViewCreated binds ShareViewModel and routes its copy-link,
 * share-text and navigation events to action objects that hold this fragment. Because both view
 * model classes are keys in the factory's map, one factory can supply either of them.
 */
package tech.prirelix.global.feature.share.main

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import javax.inject.Provider
import datasource.ShareDataSource
import deps.InviteEarningsProvider
import format.DateFormatter
import format.MoneyFormatter
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import app.ui.util.systemBarsTop
import java.util.Objects
import app.share.invite.CopyLinkAction
import app.share.invite.InviteEarningsViewModel
import app.share.invite.NavigateToInviteEarnings
import app.share.invite.ShareTextAction
import app.share.invite.ShareViewModel
import sharebinding.ShareBinding
import sharedeps.CustomerRepository
import sharedeps.ErrorHandler
import sharedeps.InviteRepository
import tech.prirelix.global.R
import viewext.updatePaddingBottom
import viewext.updatePaddingLeft
import viewext.updatePaddingRight
import viewext.updatePaddingTop
import factory.MapViewModelFactory

class ShareFragment : BaseBindingFragment<ShareViewModel, ShareBinding>(ShareViewModel::class.java, R.layout.share_main_fragment) {
    override val screen: Screen get() = Screen.ME_SECTION_SHARE

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! throws NullPointerException here if the application returns no core component.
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
        // InviteEarningsViewModel is mapped as well, although this fragment's own view model is
        // ShareViewModel. The keys must stay distinct, or ImmutableMap.of throws
        // IllegalArgumentException.
        viewModelFactory = ImmutableMap.of<Class<out ViewModel>, Provider<ViewModel>>(
            ShareViewModel::class.java,
            dataSource,
            InviteEarningsViewModel::class.java,
            earningsProvider,
        ).let(::MapViewModelFactory)
        navigatorFactory = Objects.requireNonNull(coreComponent.navigatorFactory(), "Cannot return null from a non-@Nullable component method")
        super.onCreate(savedInstanceState)
    }

    /**
     * Left and right system-bar insets become the root view's padding, while top and bottom become
     * the title's padding. For example, with a 24 px top bar and a 48 px bottom bar, titleTv gets
     * paddingTop 24 and paddingBottom 48.
     */
    override fun applyInsets(view: View) {
        view.applyWindowInsets { v, insets ->
            with(binding) {
                v.updatePaddingLeft(insets.systemBarsLeft)
                v.updatePaddingRight(insets.systemBarsRight)
                titleTv.updatePaddingBottom(insets.systemBarsBottom)
                titleTv.updatePaddingTop(insets.systemBarsTop)
            }
            // Returning CONSUMED stops these insets from being dispatched to child views, so
            // nothing below applies them a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setViewModel(this@ShareFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        // Each of the three event streams goes to its own action object built with this fragment.
        observeData(viewModel.copyLinkEvent, CopyLinkAction(this))
        observeData(viewModel.shareTextEvent, ShareTextAction(this))
        observeData(viewModel.navigateEvent, NavigateToInviteEarnings(this))
    }
}
