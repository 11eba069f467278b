/*
 * Shows a 3DS status dialog. onCreate builds a dependency component tied to this fragment's saved
 * state and hands its factories to the base class. It then stores the parcelable passed under
 * "CARD_3DS_RESULT" in the view model's parametersData. onCreateView binds the layout to that view
 * model and sends its renderEvents to a Remind3DSDismissAction built on this fragment.
 */
package tech.prirelix.global.feature.cards.remind3ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModelFragment
import app.databinding6.ImageBaseBinding
import app.provider3.Remind3DSDismissAction
import app.provider3.Remind3DSStatusViewModel
import remindcomponent.DaggerRemindComponent
import app.wrap.SavedStateHolder
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.card.Remind3DSStatusDialogParameters

class Remind3DSStatusDialogFragment :
        BaseViewModelFragment<Remind3DSStatusViewModel>(Remind3DSStatusViewModel::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        val cards3DsComponent =
            DaggerRemindComponent.builder()
                .withSavedStateHolder(SavedStateHolder(this))
                .withAppComponent(appComponent)
                .build()
        viewModelFactory = cards3DsComponent.getViewModelFactory()
        viewModelProviderFactory = cards3DsComponent.detailsState
        // Both factories are assigned before super.onCreate, and viewModel is read only after it,
        // so the base class finds them set during its own onCreate.
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without arguments; a missing key
        // gives null, which is stored as is.
        viewModel.parametersData.value =
            requireArguments().getParcelable<Remind3DSStatusDialogParameters>("CARD_3DS_RESULT")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: ImageBaseBinding = DataBindingUtil.inflate(
            inflater, R.layout.card_remind_3ds_status_dialog, container, false)
        binding.viewModel = viewModel
        // With the view lifecycle owner, binding updates stop when the view is destroyed, which
        // can happen before the fragment itself ends.
        binding.lifecycleOwner = viewLifecycleOwner
        observeLiveData(viewModel.renderEvents, Remind3DSDismissAction(this))
        return binding.root
    }

}
