/*
 * Shows a pay-by-phone screen built from a contact component. onCreate assigns the tracker,
 * view-model factory and navigator factory before super.onCreate. When the view exists, it binds
 * the view model and lifecycle owner and wires the toolbar back button. It also subscribes three
 * observers, one for each event stream in the view model: opening contact details, paying a
 * selected contact, and paying a contact by id.
 */
package tech.prirelix.global.feature.selraVel.quavivia

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import app.contact.ComponentImpl
import cybelor.DispatchingClickListener
import app.lifecycle.MainApplication
import quavivia.OpenContactDetailsAction
import quavivia.OpenPayContactAction
import quavivia.OpenPayContactFromIdAction
import quavivia.QuaviViaViewModel
import app.ui.binding8.ToolbarBinding
import java.util.Objects
import tech.prirelix.global.R

class QuaviViaFragment : BaseBindingFragment<QuaviViaViewModel, ToolbarBinding>(
        QuaviViaViewModel::class.java, R.layout.payment_pay_by_phone_fragment
) {

    override val screen get() = Screen.PAYMENT_PAY_BY_PHONE
    override fun onCreate(savedInstanceState: Bundle?) {
        // Here the application component is read as the component property, and it is then wrapped
        // in ComponentImpl to supply the view-model factory.
        val activityComponent = MainApplication.component
        val component = ComponentImpl(activityComponent)

        this.listenerRegistry = Objects.requireNonNull(activityComponent.eventTracker(),
                "Cannot return null from a non-@Nullable component method")
        this.viewModelFactory = component.proxyMapFactory()
        this.navigatorFactory = Objects.requireNonNull(activityComponent.navigatorFactory(),
                "Cannot return null from a non-@Nullable component method")

        super.onCreate(savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // setViewModel is the generated binding setter, so the layout reads this fragment's
            // view model.
            setViewModel(this@QuaviViaFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener(DispatchingClickListener(this@QuaviViaFragment, 15))
        }
        // Each event stream has its own observer, so the three kinds of contact events are handled
        // separately and none of them is shared.
        observeData(viewModel.navigationEvents, OpenContactDetailsAction(this))
        observeData(viewModel.contactSelectedEvents, OpenPayContactAction(this))

        // Like the other two, this observer runs only while the view lifecycle lasts.
        observeData(viewModel.contactIdEvents, OpenPayContactFromIdAction(this))
    }
}
