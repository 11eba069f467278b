/*
 * Shows the student education form and lets the user set two years through a picker sheet.
 * onCreate fills the analytics tracker, view model factory and error handler from a new cards
 * component before the base class's onCreate runs. onViewCreated binds the view model to the
 * layout and makes two fields open the year picker, each with the current date value and its own
 * action tag. The chosen year comes back through this entry's saved state handle and goes to
 * CalendarActionHandler. The view model's continueEvent goes to NavigateOnProceedHandler.
 */
package tech.prirelix.global.feature.cards.plan.memberships.student

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import cards.DaggerCardsComponent
import app.databinding6.BaseFormBinding
import inputfilters.TextInputFilter
import module.FragmentModule
import app.analytics.screen.Screen
import student.verification.ui.CalendarActionHandler
import student.verification.ui.NavigateOnProceedHandler
import student.ResultObserver
import student.verification.ui.StudentEducationDetailsViewModel
import student.verification.ui.StudentEducationFragmentArgs
import student.verification.ui.ToYearPickerAction
import app.fragment.navigateSafely
import tech.prirelix.global.R
import java.util.Objects

class StudentEducationFragment : BaseBindingFragment<StudentEducationDetailsViewModel, BaseFormBinding>(
    StudentEducationDetailsViewModel::class.java,
    R.layout.card_student_education_fragment
) {

    override val screen: Screen
        get() = Screen.CARD_ORDER_DESIGN

    // Optional navigation argument, false when absent
    val skipDocumentsUpload: Boolean by lazy {
        val bundle = requireArguments()
        // The args class's loader is set on the bundle before it is read. The lazy block runs
        // once, on first access, and requireArguments throws if the fragment has no arguments.
        if (bundle.apply { classLoader = StudentEducationFragmentArgs::class.java.classLoader }.containsKey("skipDocumentsUpload")
        ) {
            bundle.getBoolean("skipDocumentsUpload")
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val coreComponent = MainApplication.coreComponent()
        // Fails fast with a NullPointerException, before any component is built.
        Objects.requireNonNull(coreComponent)
        val component = DaggerCardsComponent(FragmentModule(this), coreComponent, null)
        analyticsTracker = Objects.requireNonNull(
            component.coreComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.coreComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Runs last, so every injected field is already set when the base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let {
            // With the view lifecycle owner set, data binding observes LiveData only while the
            // view exists, so bindings stop after onDestroyView.
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
            it.toolbar.setNavigationOnClickListener { navigateUp() }

            // The end icon clears the field by setting its text to null.
            it.firstNameLayout.setEndIconOnClickListener { _ -> it.firstNameEt.text = null }
            // The current startDate value, which may be null, goes to the picker with the
            // enrollment tag. The tag lets the returned year be told apart from a graduation
            // choice.
            it.firstNameEt.setOnClickListener { navigateSafely(ToYearPickerAction(viewModel.startDate.value, "CALENDAR_ACTION_ENROLLMENT")) }

            it.lastNameLayout.setEndIconOnClickListener { _ -> it.lastNameEt.text = null }
            it.lastNameEt.setOnClickListener { navigateSafely(ToYearPickerAction(viewModel.graduationDate.value, "CALENDAR_ACTION_GRADUATION")) }

            // Appends to the existing filters instead of replacing them, so filters set in the
            // layout still apply.
            it.phoneEt.filters = it.phoneEt.filters + TextInputFilter()
            it.emailEt.filters = it.emailEt.filters + TextInputFilter()
        }

        // Year chosen in YearPickerBottomSheetFragment comes back through the saved state handle
        val onYearSelected = CalendarActionHandler(this)
        // Throws if the controller has no current entry. The key below must match the one the
        // picker side writes its year under.
        val savedStateHandle = NavHostFragment.findNavController(this).currentBackStackEntry!!.savedStateHandle
        savedStateHandle.getLiveData<Int>("YearPickerBottomSheetFragment.result.year")
            .observe(viewLifecycleOwner, ResultObserver(onYearSelected, savedStateHandle))

        // Proceeding is driven by continueEvent, not by a direct click listener.
        observeData(viewModel.continueEvent, NavigateOnProceedHandler(this))
    }

}
