/*
 * Shows a caution dialog in the m2m plan flow and passes the user's choice on through a view
 * model. The layout is inflated by hand in onCreateView, and its binding is kept in a nullable
 * field. onViewCreated then attaches the view model and lifecycle owner to that binding and
 * subscribes a handler to each of two view-model streams. onCreate assigns only the view-model
 * factory and the error handler before the base class runs.
 */
package tech.prirelix.global.feature.cards.plan.memberships.m2m

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModelFragment
import app.plan.customize.M2mCautionDialogArgs
import app.plan.customize.NavigateToOrderCard
import app.plan.customize.NavigateToSelectCard
import app.plan.customize.PlanEventsViewModel
import app.databinding6.ActionButtonBinding
import app.order.navigation.ScreenComponent
import module.FragmentModule
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import java.io.Serializable
import java.util.Objects

class M2mCautionDialog : BaseViewModelFragment<PlanEventsViewModel>(
    PlanEventsViewModel::class.java
) {
    /**
     * Null until onCreateView runs, so onViewCreated reaches it through a safe call.
     */
    private var binding: ActionButtonBinding? = null

    /**
     * Resolved lazily from the arguments and cached. A missing key or a null value throws
     * IllegalArgumentException on first access.
     */
    val planType by lazy {
        val bundle = requireArguments()
        bundle.classLoader = M2mCautionDialogArgs::class.java.classLoader
        if (!bundle.containsKey("membershipPlanType")) {
            throw IllegalArgumentException("Required argument \"membershipPlanType\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java) &&
            !Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)
        ) {
            throw UnsupportedOperationException(
                MembershipPlanType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        bundle.get("membershipPlanType") as MembershipPlanType?
            ?: throw IllegalArgumentException("Argument \"membershipPlanType\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.appComponent()
        Objects.requireNonNull(appComponent)
        val component = ScreenComponent(FragmentModule(this), appComponent)
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.appComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment system adds the returned root view to the
        // container itself.
        val view = DataBindingUtil.inflate<ActionButtonBinding>(inflater, R.layout.m2m_caution_dialog, container, false)
        // requireDialog throws IllegalStateException if the fragment has no dialog. Once the
        // dialog is shown, a touch outside it cancels the dialog.
        requireDialog().setCanceledOnTouchOutside(true)
        binding = view
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            viewModel = this@M2mCautionDialog.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Each handler is built with this dialog and receives the values from its own stream while
        // the view lifecycle is active.
        observeLiveData(viewModel.planSelected, NavigateToOrderCard(this))
        observeLiveData(viewModel.planCancelled, NavigateToSelectCard(this))
    }
}
