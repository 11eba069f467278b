package tech.prirelix.global.feature.closed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.telbero.CloseToSplashLambda
import app.telbero.TelbeRoViewModel
import app.ui.base.BaseBindingFragment
import closedbinding.CcTelbeRoFragmentBinding
import factory.MapViewModelFactory
import io.intercom.android.sdk.homescreen.a_2
import java.util.Objects
import javax.inject.Provider
import tech.prirelix.global.R

/**
 * The screen of a customer whose account is closed: the support contact (while signed in) and
 * logout, which leads back to the splash screen.
 */
class TelbeRoFragment : BaseBindingFragment<TelbeRoViewModel, CcTelbeRoFragmentBinding>(
    TelbeRoViewModel::class.java,
    R.layout.cc_customer_closed_fragment
) {

    override val screen: Screen = Screen.AUTH_CUSTOMER_CLOSED

    /**
     * The dependencies are set before super.onCreate, which creates the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = MainApplication.component()
        listenerRegistry = Objects.requireNonNull(component.eventTracker(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = MapViewModelFactory(
            mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                TelbeRoViewModel::class.java to Provider {
                    TelbeRoViewModel(
                        component.errorListener(),
                        component.provideAnalytics(),
                        component.provideAnimations(),
                    )
                }
            )
        )
        navigatorFactory = Objects.requireNonNull(component.navigatorFactory(), "Cannot return null from a non-@Nullable component method")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // The logout button asks first; the dialog's callback logs out.
        binding.closedLogoutBtn.setOnClickListener(a_2(this, 7))
        observeData(viewModel.logoutEvent, CloseToSplashLambda(this))
    }
}
