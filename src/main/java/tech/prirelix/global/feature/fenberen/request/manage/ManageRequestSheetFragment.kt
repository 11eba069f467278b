/*
 * Shows a single money request as a bottom sheet dialog. onCreate injects dependencies, applies
 * the transparent sheet style and loads the required "requestId" argument into the view model.
 * onCreateView inflates the layout, binds the same view model, and routes its dismiss and decline
 * events to action objects holding this fragment.
 */
package tech.prirelix.global.feature.fenberen.request.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModelFragment
import java.util.Objects
import fenberen.request.manage.DismissSheetAction
import fenberen.request.manage.ManageRequestSheetFragmentArgs
import fenberen.request.manage.ManageRequestViewModel
import fenberen.request.manage.PasscodeNavigationAction
import startup.SplitBillStartup
import app.binding7.DialogActionsBinding
import tech.prirelix.global.R

/**
 * Bottom sheet for managing a single money request.
 */
class ManageRequestSheetFragment :
    BaseViewModelFragment<ManageRequestViewModel>(ManageRequestViewModel::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the dependencies of the base fragment
        val appComponent = MainApplication.appComponent()
        Objects.requireNonNull(appComponent)
        val component = SplitBillStartup(appComponent)
        viewModelFactory = component.viewModelFactory()
        uiHelper = Objects.requireNonNull(
            component.appComponent.uiHelper(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The style is set before super.onCreate, ahead of the dialog being created, so the sheet
        // picks up the transparent theme.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
        viewModel.apply {
            val bundle = requireArguments()
            // A bundle without "requestId" throws IllegalArgumentException, and so does a key
            // mapped to null; either case stops the sheet from being created. Only a non-null
            // string reaches requestId.
            if (!bundle.apply { classLoader = ManageRequestSheetFragmentArgs::class.java.classLoader }.containsKey("requestId")
            ) {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val args = ManageRequestSheetFragmentArgs(
                bundle.getString("requestId")
                    ?: throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
            )
            requestId.value = args.requestId
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val resultBinding = DataBindingUtil.inflate<DialogActionsBinding>(
            inflater,
            R.layout.split_the_bill_manage_money_request_sheet, group, false
        ).apply {
            // Tapping outside the sheet cancels the dialog. requireDialog throws
            // IllegalStateException if the fragment has no dialog.
            requireDialog().setCanceledOnTouchOutside(true)
        }

        resultBinding.setVerifyViewModel(viewModel)
        // With the view lifecycle as owner, bound views follow live data only while this view
        // exists.
        resultBinding.lifecycleOwner = viewLifecycleOwner
        observeLiveData(viewModel.dismissEvent, PasscodeNavigationAction(this))
        observeLiveData(viewModel.declineEvent, DismissSheetAction(this))
        return resultBinding.root
    }
}
