/*
 * Shows the student verification screen and turns view model events into navigation and other UI
 * actions. onCreate fills the analytics tracker, view model factory and error handler from a new
 * cards component, then calls the base class's onCreate. onViewCreated binds the view model, hooks
 * the toolbar back arrow and underlines the title. Each of six view model events then gets its own
 * handler, built with this fragment.
 */
package tech.prirelix.global.feature.cards.plan.memberships.student

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import cards.DaggerCardsComponent
import app.databinding6.CardStudentVerificationFragmentBinding
import module.FragmentModule
import app.analytics.screen.Screen
import student.verification.ui.NavigateToDocumentUploadHandler
import student.verification.ui.NavigateToEducationHandler
import student.verification.ui.NavigateToEducationWithSkipHandler
import student.verification.ui.NavigateToOrderCardGraphHandler
import student.verification.ui.NavigateToPlanSelectionHandler
import student.verification.ui.OpenUrlHandler
import student.verification.ui.StudentVerificationViewModel
import tech.prirelix.global.R
import java.util.Objects

class StudentVerificationFragment : BaseBindingFragment<StudentVerificationViewModel, CardStudentVerificationFragmentBinding>(
    StudentVerificationViewModel::class.java,
    R.layout.card_student_verification_fragment
) {

    override val screen: Screen
        get() = Screen.CARD_ORDER_DESIGN

    /**
     * Must assign the injected fields before super.onCreate, which the base class runs with them
     * already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val coreComponent = MainApplication.coreComponent()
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
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
            it.toolbar.setNavigationOnClickListener { navigateUp() }
            // Bitwise OR adds the underline flag and keeps any paint flags already set on the
            // title.
            it.titleTv.paintFlags = it.titleTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // observeData comes from the base class. Each event stream is paired with one handler, so
        // a change in routing only means swapping a handler here.
        observeData(viewModel.showSuccessEvent, NavigateToEducationHandler(this))

        observeData(viewModel.showErrorEvent, NavigateToEducationWithSkipHandler(this))
        observeData(viewModel.navigateEvent, NavigateToDocumentUploadHandler(this))
        observeData(viewModel.showLoadingEvent, NavigateToPlanSelectionHandler(this))
        observeData(viewModel.openTermsEvent, OpenUrlHandler(this))
        observeData(viewModel.shareTextEvent, NavigateToOrderCardGraphHandler(this))
    }


}
