/*
 * Shows an account's details for sharing, using the required "accountId" argument. onCreate only
 * wires the registry, view model factory and navigator factory from the application component
 * before the base onCreate. onViewCreated binds the view model and sets the toolbar's back action.
 * It observes combinedDetails directly with the view lifecycle owner, and sends share and copy
 * requests through observeData. The id goes into viewModel.accountId last, after all observers are
 * attached, and is sent again on every view creation.
 */
package tech.prirelix.global.feature.account.info

import accountinfo.ShareAccountDetailsArgs
import app.account.details.ShareAccountDetailsCopyCallback
import app.account.details.ShareAccountDetailsCopyLauncher
import app.account.details.ShareAccountDetailsViewModel
import accountinfo.ShareDetailsObserver
import android.os.Bundle
import android.view.View
import app.ui.base.BaseBindingFragment
import app.ui.binding7.BaseMainBinding
import cybelor.RetakeClickListener
import app.lifecycle.MainApplication
import app.analytics.screen.Screen
import startup.StartupComponent
import tech.prirelix.global.R
import java.util.Objects

class ShareAccountDetailsFragment : BaseBindingFragment<ShareAccountDetailsViewModel, BaseMainBinding>(
    ShareAccountDetailsViewModel::class.java,
    R.layout.account_share_details_fragment
) {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    @org.jetbrains.annotations.NotNull
    private val screenType: Screen = Screen.ACCOUNT_ACCOUNT_SHARE_DETAILS

    /**
     * Resolved on first read at the end of onViewCreated. The class loader is set on the bundle
     * before the key check, and a missing key or a null value throws IllegalArgumentException.
     */
    private val accountId: String by lazy {
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = ShareAccountDetailsArgs::class.java.classLoader }.containsKey("accountId")) {
            throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("accountId") ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
    }

    override val screen: Screen get() {
        return screenType;
    }

    /**
     * All three dependencies are assigned before super.onCreate so they are present when the base
     * class runs. A null from any component method stops creation with the given message.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = MainApplication.component()
        Objects.requireNonNull(component)
        val startupComponent = StartupComponent(component, null)
        val registry = startupComponent.appComponent.listenerRegistry()
        Objects.requireNonNull(registry, "Cannot return null from a non-@Nullable component method")
        this.listenerRegistry = registry
        this.viewModelFactory = startupComponent.viewModelFactory()
        val navigator = startupComponent.appComponent.navigatorFactory()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        this.navigatorFactory = navigator
        super.onCreate(savedInstanceState)
    }

    /**
     * Unlike the share and copy streams, combinedDetails is observed with viewLifecycleOwner
     * directly rather than through observeData. Its observer is given the binding as well as the
     * fragment, so it can write to the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the lifecycle owner for the binding
        binding.lifecycleOwner = viewLifecycleOwner

        // Set the viewModel for the layout using dataBinding
        binding.setViewModel(viewModel)

        // Set the navigation click listener for the toolbar
        binding.toolbar.setNavigationOnClickListener(RetakeClickListener(this, 5))

        // Observe the combined details
        viewModel.combinedDetails.observe(viewLifecycleOwner, ShareDetailsObserver(this, binding, 0))

        // Observe the share requests
        observeData(viewModel.shareRequests, ShareAccountDetailsCopyCallback(this))

        // Observe the copy requests
        observeData(viewModel.copyRequests, ShareAccountDetailsCopyLauncher(this))

        // Set the account ID in the viewModel
        viewModel.accountId.value = accountId
    }
}
