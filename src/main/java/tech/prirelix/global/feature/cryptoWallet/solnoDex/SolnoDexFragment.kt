/*
 * Shows the crypto disclosures screen. Its dependencies come from a
 * CryptoDashboardComponentBuilder built on the application component, and they are assigned before
 * super.onCreate. After the view is created, it binds the view model with the view lifecycle owner
 * and sends toolbar back presses to an ActionClickListener on this fragment. Navigation events
 * from the view model are handled by SolnoDexNavAction.
 */
package tech.prirelix.global.feature.cryptoWallet.solnoDex

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import app.defaults2.CryptoDashboardComponentBuilder
import solnoDex.SolnoDexNavAction
import solnoDex.SolnoDexViewModel
import cryptobinding.SolnoDexBinding
import app.lifecycle.MainApplication
import app.camera.photo.ActionClickListener
import java.util.Objects
import tech.prirelix.global.R

class SolnoDexFragment : BaseBindingFragment<SolnoDexViewModel, SolnoDexBinding>(SolnoDexViewModel::class.java, R.layout.crypto_disclosures_fragment) {

    override val screen get() = Screen.CRYPTO_DISCLOSURES

    override fun onCreate(savedInstanceState: Bundle?) {
        val activityComponent = MainApplication.appComponent()
        val component = CryptoDashboardComponentBuilder(activityComponent, null)
        // The tracker and navigator factory are passed through requireNonNull, so a null from the
        // component throws here and not later during use.
        listenerRegistry = Objects.requireNonNull(activityComponent.eventTracker(),
                "Cannot return null from a non-@Nullable component method")
        viewModelFactory = component.createMapFactory()
        navigatorFactory = Objects.requireNonNull(activityComponent.navigatorFactory(),
                "Cannot return null from a non-@Nullable component method")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            this.viewModel = this@SolnoDexFragment.viewModel
            // Setting the lifecycle owner lets LiveData bound in the layout update while the view
            // is alive.
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener(ActionClickListener(this@SolnoDexFragment, 14))
        }

        // The observer is created with this fragment, so each navigation event is carried out from
        // here.
        observeData(viewModel.navigationEvents, SolnoDexNavAction(this))
    }
}
