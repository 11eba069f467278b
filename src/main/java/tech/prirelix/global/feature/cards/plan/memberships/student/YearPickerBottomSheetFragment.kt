/*
 * Shows a bottom sheet with a year wheel for the student education form. Its view model lives in
 * the navigation back stack entry's store, not the fragment's. In onCreateView the wheel takes its
 * colors from the theme and sends selections to YearItemSelectedListener. The view model's
 * options, totalCount and events streams are observed there. When a calendar argument is passed,
 * onViewCreated posts its year and that year's position in options, so the wheel opens on it.
 */
package tech.prirelix.global.feature.cards.plan.memberships.student

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModelFragment
import cards.DaggerCardsComponent
import app.databinding6.YearPickerBinding
import listeners.YearItemSelectedListener
import module.FragmentModule
import student.verification.ui.PostIntegerLambda
import student.verification.ui.SetListDataLambda
import student.verification.ui.StudentFlowViewModel
import student.verification.ui.YearPickerBottomSheetFragmentArgs
import student.verification.ui.YearPickerResultLambda
import tech.prirelix.global.R
import app.ui.util.ThemeUtils
import java.util.Calendar
import java.util.Objects

class YearPickerBottomSheetFragment : BaseViewModelFragment<StudentFlowViewModel>(
    StudentFlowViewModel::class.java
) {

    /**
     * Parsed from the navigation arguments on first access, so it needs the arguments bundle to be
     * present.
     */
    val action by lazy { YearPickerBottomSheetFragmentArgs.fromBundle(requireArguments()).action }

    override fun onCreate(savedInstanceState: Bundle?) {
        val coreComponent = MainApplication.coreComponent()
        Objects.requireNonNull(coreComponent)
        val component = DaggerCardsComponent(FragmentModule(this), coreComponent, null)
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.coreComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )

        // Set before super.onCreate, since a DialogFragment's style must be fixed before its
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.BackgroundRoundedBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = YearPickerBinding.inflate(inflater, container, false).also {
        it.lifecycleOwner = viewLifecycleOwner
        it.viewModel = viewModel

        // Both colors come from theme attributes, so the wheel follows the active theme instead of
        // fixed values.
        val textColorOnSurface = ThemeUtils.getThemeColor(requireContext(), R.attr.colorOnSurface)
        val textColorTertiary = ThemeUtils.getThemeColor(requireContext(), R.attr.colorTertiary)
        it.yearWheel.run {
            setSelectedItemTextColor(textColorOnSurface)
            setItemTextColor(textColorTertiary)
            setOnItemSelectedListener(YearItemSelectedListener(this@YearPickerBottomSheetFragment))
        }

        // Observers are registered here, before onViewCreated posts the preselection, so the
        // posted values reach them.
        observeLiveData(viewModel.options, SetListDataLambda(binding = it))

        // totalCount is used as the wheel position. onViewCreated posts an index into it, not a
        // count.
        observeLiveData(viewModel.totalCount, PostIntegerLambda(binding = it))

        observeLiveData(viewModel.events, YearPickerResultLambda(fragment = this@YearPickerBottomSheetFragment))
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val calendar = YearPickerBottomSheetFragmentArgs
            .fromBundle(requireArguments())
            .calendar
        val viewModel = viewModel
        if (calendar != null) {
            // Only the year field of the Calendar is used. Month and day are ignored.
            val year = calendar.get(Calendar.YEAR)
            // postValue delivers on the main thread later, not at once.
            viewModel.selectedCount.postValue(year)
            // Position of the preselected year in the wheel, -1 when it is not listed
            viewModel.totalCount.postValue(
                (viewModel.options.value ?: emptyList()).indexOfFirst { option -> option == year }
            )
        }
    }

    // Scoped to the current back stack entry so the result survives the dialog
    override fun createViewModel(): StudentFlowViewModel =
        ViewModelProvider(
            NavHostFragment.findNavController(this).currentBackStackEntry!!.viewModelStore,
            viewModelFactory
        ).get(StudentFlowViewModel::class.java)

}
