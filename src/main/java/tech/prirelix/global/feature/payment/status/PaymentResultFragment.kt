/*
 * Shows the result of a payment, with a title, status response and message read from the
 * navigation arguments. onCreate takes the view model factory and UI handler from a new component
 * before the base class runs. onCreateView binds the layout and copies the three argument values
 * into the view model's fields, and onViewCreated then observes the view model's done, home and
 * retry events. The view model comes from the current back stack entry, so the values written here
 * live as long as that entry.
 */
package tech.prirelix.global.feature.payment.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import cz.PaymentStatusBinding
import ez.DoneClickListener
import ez.HomeClickListener
import ez.PaymentResultArgs
import ez.PaymentResultViewModel
import ez.RetryClickListener
import j40.AppDependencies
import java.util.Objects
import t30.AppContainer
import xx.ComponentFactory
import z30.BaseFragment
import z30.BaseViewModel

class PaymentResultFragment :
    BaseFragment(PaymentResultViewModel::class.java) {

    /**
     * Each lazy value parses the argument bundle again on first use, and requireArguments throws
     * if the fragment has no arguments.
     */
    private val title by lazy { PaymentResultArgs.fromBundle(requireArguments()).title }
    private val statusResponse by lazy {
        PaymentResultArgs.fromBundle(requireArguments()).statusResponse
    }
    private val message by lazy { PaymentResultArgs.fromBundle(requireArguments()).message }

    override fun onCreate(savedInstanceState: Bundle?) {
        val dependencies = AppContainer.dependencies()
        val component = ComponentFactory.create(dependencies, AppDependencies::class.java, dependencies, null)
        viewModelFactory = component.viewModelFactory()
        uiHandler = Objects.requireNonNull(
            component.dependencies.uiHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        val binding = PaymentStatusBinding.inflate(inflater, container, false)
        binding.run {
            vm = this@PaymentResultFragment.vm as PaymentResultViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        (vm as PaymentResultViewModel).run {
            // The values are written again for every new view, so a recreated view also shows the
            // arguments and overwrites whatever the fields held.
            title.value = this@PaymentResultFragment.title
            statusResponse.value = this@PaymentResultFragment.statusResponse
            message.value = this@PaymentResultFragment.message
        }
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (vm as PaymentResultViewModel).run {
            observe(done, DoneClickListener(this@PaymentResultFragment))
            observe(home, HomeClickListener(this@PaymentResultFragment))
            observe(retry, RetryClickListener(this@PaymentResultFragment))
        }
    }

    // The view model is scoped to the current back stack entry
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(findNavController().currentBackStackEntry!!, viewModelFactory)
            .get(PaymentResultViewModel::class.java)
    }
}
