/*
 * Shows a dialog for reactivating a membership plan. Unlike the sibling dialogs, it builds its
 * view model factory by hand in onCreate. It creates providers from the app component, makes one
 * factory per view model class, collects them in an immutable map keyed by class and wraps that
 * map in MapViewModelFactory. The plan argument is wrapped in ReactivatePlanDialogArgs and pushed
 * into selectedPlan during onCreate rather than onViewCreated. onViewCreated binds the layout,
 * maps a continue event to the global dismiss action and maps a close event to popping the dialog.
 */
package tech.prirelix.global.feature.membership.welneNia.limits.dialogs

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import applylimitfactory.ApplyLimitDialogViewModelFactory
import holder.AppComponentHolder
import app.ui.base.BaseViewModelFragment
import cancelplanfactory.CancelPlanDialogViewModelFactory
import com.google.common.collect.ImmutableMap
import app.databinding4.ActionBaseBinding as MembershipReactivatePlanDialogBinding
import membership.limits.MembershipLimitDetailsViewModel as LimitDetailsViewModel
import membership.limits.CustomizeLimitViewModel as LimitEditViewModel
import limitdetailsfactory.LimitDetailsViewModelFactory
import app.membership.applylimit.ApplyLimitDialogViewModel
import app.membership.applylimit.CancelPlanDialogViewModel
import app.membership.applylimit.ReactivatePlanDialogArgs
import app.membership.applylimit.ReactivatePlanDialogViewModel
import limiteditfactory.LimitEditViewModelFactory
import b70.WelneNiaM2MViewModel as LimitSettingsViewModel
import limitsettingsfactory.LimitSettingsViewModelFactory
import membershipdi.DaggerMembershipComponent
import welneNia.WelneNiaViewModel
import membershiplimitsfactory.WelneNiaViewModelFactory
import plandetailsfactory.PlanDetailsViewModelFactory
import app.membership.plan.PlanDetailsViewModel
import app.cardplan2.SelectCardPlanViewModel as PlanSelectionViewModel
import planselectionfactory.PlanSelectionViewModelFactory
import format.DateFormatterFactory as ResourceManagerFactory
import providers.SchedulerProviderFactory
import reactivateplanfactory.ReactivatePlanDialogViewModelFactory
import tech.prirelix.global.MainNavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import factory.MapViewModelFactory
import java.io.Serializable
import java.util.Objects
import javax.inject.Provider

class ReactivatePlanDialog : BaseViewModelFragment<ReactivatePlanDialogViewModel>(
    ReactivatePlanDialogViewModel::class.java
) {

    /**
     * Set in onCreateView and read in onViewCreated; the safe call there skips binding setup while
     * it is null.
     */
    private var binding: MembershipReactivatePlanDialogBinding? = null

    // Reads the required "plan" navigation argument
    private val planArg by lazy {
        // First read in onCreate, right after super.onCreate, so a missing or null "plan" argument
        // throws IllegalArgumentException while the fragment is being created.
        val bundle = requireArguments()
        // The class loader is set before the lookup so that a Parcelable plan can be unpacked.
        if (!bundle.apply { classLoader = ReactivatePlanDialogArgs::class.java.classLoader }.containsKey("plan")) {
            throw IllegalArgumentException("Required argument \"plan\" is missing and does not have an android:defaultValue")
        }
        // Depends only on the declared type, so it either passes or fails for every call; enum
        // types pass as Serializable.
        if (!Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java) &&
            !Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)
        ) {
            throw UnsupportedOperationException(
                MembershipPlanType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val type = bundle.get("plan") as MembershipPlanType?
            ?: throw IllegalArgumentException("Argument \"plan\" is marked as non-null but was passed a null value.")
        // The argument is wrapped in the args object, and onCreate reads it back through its plan
        // property.
        ReactivatePlanDialogArgs(type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = AppComponentHolder.appComponent()
        Objects.requireNonNull(appComponent)
        // The repository, interactor and user data providers each wrap the same appComponent, and
        // one instance of each is shared by every factory built below.
        val repositoryProvider = DaggerMembershipComponent.RepositoryProvider(appComponent)
        val interactorProvider = DaggerMembershipComponent.InteractorProvider(appComponent)
        // The scheduler and resource factories are single shared instances taken from their
        // InstanceHolder, not built per dialog.
        val schedulerFactory = SchedulerProviderFactory.InstanceHolder.INSTANCE
        val resourceFactory = ResourceManagerFactory.InstanceHolder.INSTANCE
        // Each factory takes its providers in its own constructor order, followed by a trailing
        // integer passed as written, so any change must match that factory's signature.
        val welneNiaFactory = WelneNiaViewModelFactory(
            schedulerFactory, repositoryProvider, interactorProvider, resourceFactory, 1
        )
        val limitSettingsFactory = LimitSettingsViewModelFactory(
            schedulerFactory, repositoryProvider, interactorProvider, resourceFactory, 4
        )
        val limitDetailsFactory = LimitDetailsViewModelFactory(schedulerFactory, repositoryProvider, interactorProvider, 7)
        val limitEditFactory = LimitEditViewModelFactory(schedulerFactory, repositoryProvider, interactorProvider, 4)
        val userDataProvider = DaggerMembershipComponent.UserDataProvider(appComponent)
        val applyLimitFactory = ApplyLimitDialogViewModelFactory(
            userDataProvider, interactorProvider, repositoryProvider, schedulerFactory, resourceFactory, 2
        )
        val planSelectionFactory = PlanSelectionViewModelFactory(schedulerFactory, userDataProvider, repositoryProvider, 5)
        val cancelPlanFactory = CancelPlanDialogViewModelFactory(interactorProvider, repositoryProvider, 7)
        val reactivatePlanFactory = ReactivatePlanDialogViewModelFactory(repositoryProvider, interactorProvider, 7)
        val planDetailsFactory = PlanDetailsViewModelFactory(
            schedulerFactory, userDataProvider, interactorProvider, repositoryProvider, 2
        )

        // View model classes mapped to the providers that create them
        val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<ViewModel>>(9)
        builder.put(WelneNiaViewModel::class.java, welneNiaFactory)
        builder.put(LimitSettingsViewModel::class.java, limitSettingsFactory)
        builder.put(LimitDetailsViewModel::class.java, limitDetailsFactory)
        builder.put(LimitEditViewModel::class.java, limitEditFactory)
        builder.put(ApplyLimitDialogViewModel::class.java, applyLimitFactory)
        builder.put(PlanSelectionViewModel::class.java, planSelectionFactory)
        builder.put(CancelPlanDialogViewModel::class.java, cancelPlanFactory)
        builder.put(ReactivatePlanDialogViewModel::class.java, reactivatePlanFactory)
        builder.put(PlanDetailsViewModel::class.java, planDetailsFactory)
        // Nine classes are put, matching the expected size of nine; build throws
        // IllegalArgumentException if the same class key were put twice.
        val providers = builder.build()
        // The base class receives the class-to-provider map, which covers this dialog's view model
        // and eight others.
        viewModelFactory = MapViewModelFactory(providers)
        // The navigator factory is read straight from appComponent, while the sibling dialogs
        // reach it through the membership component.
        val dependencies = appComponent.navigatorFactory()
        Objects.requireNonNull(dependencies, "Cannot return null from a non-@Nullable component method")
        viewModelProviderFactory = dependencies
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate so viewModel is available, and because it is set in onCreate
        // the plan is stored before any view exists.
        viewModel.selectedPlan.value = planArg.plan
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<MembershipReactivatePlanDialogBinding>(
            inflater,
            R.layout.membership_reactivate_plan_dialog,
            container,
            false,
            null
        )
        // requireDialog throws IllegalStateException when the fragment is not shown as a dialog;
        // tapping outside cancels it.
        requireDialog().setCanceledOnTouchOutside(true)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            setViewModel(this@ReactivatePlanDialog.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        // A continue event triggers the same global dismiss action as a cancelled plan in
        // CancelPlanDialog, with the card_plan_selection id and two true flags.
        observeLiveData(viewModel.continueEvent) {
            val args = MainNavDirections.actionGlobalDismiss(
                R.id.card_plan_selection,
                true,
                true
            )
            findNavController().navigate(args)
        }

        // A close event pops this dialog from the back stack without any other navigation.
        observeLiveData(viewModel.closeEvent) {
            findNavController().navigateUp()
        }
    }

}
