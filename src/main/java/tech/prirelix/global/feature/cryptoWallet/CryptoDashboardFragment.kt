/*
 * Hosts the crypto dashboard screen backed by PlaceholderViewModel. onCreate builds a
 * CryptoDashboardComponentBuilder from the application component. It assigns the tracker,
 * view-model factory and navigator factory before super.onCreate, so the base fragment has them
 * when it runs. The layout is inflated through data binding only for its root view, and no view
 * model or lifecycle owner is set on the binding.
 */
package tech.prirelix.global.feature.cryptoWallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.screen.Screen
import app.ui.base.ViewModelFragment
import app.defaults2.CryptoDashboardComponentBuilder
import app.defaults2.PlaceholderViewModel
import cryptobinding.CryptoDashboardBinding
import app.lifecycle.MainApplication
import java.util.Objects
import tech.prirelix.global.R

class CryptoDashboardFragment : ViewModelFragment<PlaceholderViewModel>(PlaceholderViewModel::class.java) {
    override val screen: Screen get() {
        return Screen.CRYPTO_DASHBOARD
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val activityComponent = MainApplication.appComponent()
        val component = CryptoDashboardComponentBuilder(activityComponent, null)
        listenerRegistry = Objects.requireNonNull(activityComponent.eventTracker(),
                "Cannot return null from a non-@Nullable component method")
        viewModelFactory = component.createMapFactory()
        navigatorFactory = Objects.requireNonNull(activityComponent.navigatorFactory(),
                "Cannot return null from a non-@Nullable component method")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent and attachToRoot false, the root's layout_* attributes in the XML are
        // not applied against the container; the fragment manager attaches the returned view
        // itself.
        return DataBindingUtil.inflate<CryptoDashboardBinding>(inflater, R.layout.crypto_dashboard_fragment, null, false).root
    }
}
