/*
 * Shows the details of one card, whose id arrives as the "cardId" fragment argument. onCreate
 * injects the top-up component's tracker, view model factory and error handler before calling the
 * base onCreate. onViewCreated binds the view model and pushes the id into its cardId. Only then
 * are the cardDetails and events observers attached to the view lifecycle.
 */
package tech.prirelix.global.feature.topUp.beneficiary

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import holder.AppComponentHolder
import app.ui.base.BaseBindingFragment
import app.topup.beneficiary.BeneficiaryDetailsFragmentArgs
import app.topup.beneficiary.BeneficiaryDetailsViewModel
import app.ui.binding4.BaseDetailBinding
import module.FragmentModule
import app.ui.items.ItemListAdapter
import java.util.Objects
import observers.CardDetailsObserver
import app.camera.photo.FeatureEventObserver
import tech.prirelix.global.R
import app.constants3.ComponentGraph as TopUpComponent

class BeneficiaryDetailsFragment :
    BaseBindingFragment<BeneficiaryDetailsViewModel, BaseDetailBinding>(
        BeneficiaryDetailsViewModel::class.java,
        R.layout.top_up_beneficiary_details_fragment
    ) {

    override val screen: Screen = Screen.TOP_UP_BENEFICIARY_DETAILS
    val adapter: ItemListAdapter by lazy { ItemListAdapter() }
    /**
     * Read once, on first access, from the fragment arguments; throws IllegalArgumentException
     * when the "cardId" key is absent or maps to null.
     */
    private val cardId by lazy {
        val bundle = requireArguments()
        // The bundle's class loader is set to that of BeneficiaryDetailsFragmentArgs before the
        // key lookup.
        if (!bundle.apply { classLoader = BeneficiaryDetailsFragmentArgs::class.java.classLoader }.containsKey("cardId")) {
            throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
        }
        // containsKey alone does not rule out a stored null, so the value itself is checked too.
        bundle.getString("cardId")
            ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the top-up component and injects the base fragment's dependencies
        val appComponent = AppComponentHolder.appComponent()
        Objects.requireNonNull(appComponent)
        val fragmentModule = FragmentModule(this)
        val component = TopUpComponent(fragmentModule, appComponent)
        val tracker = component.appComponent.screenTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        screenTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val handler = component.appComponent.errorHandler()
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method")
        errorHandler = handler
        // Runs after the three fields are set, so the base onCreate sees them.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            viewModel = this@BeneficiaryDetailsFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            // cardId is first read here, so a missing or null argument fails when the view is
            // created, not when the fragment is constructed.
            this@BeneficiaryDetailsFragment.viewModel.cardId.setValue(cardId)
            toolbar.setNavigationOnClickListener { goBack() }
            recyclerView.adapter = adapter
            // CardDetailsObserver receives card details values only while the view lifecycle is at
            // least started, and observation ends when the view is destroyed.
            this@BeneficiaryDetailsFragment.viewModel.cardDetails.observe(viewLifecycleOwner, CardDetailsObserver(this@BeneficiaryDetailsFragment))
            // Events are handled by a FeatureEventObserver built with this fragment and 17, and
            // scoped to the view lifecycle.
            this@BeneficiaryDetailsFragment.viewModel.events.observe(viewLifecycleOwner, FeatureEventObserver(this@BeneficiaryDetailsFragment, 17))
        }
    }
}
