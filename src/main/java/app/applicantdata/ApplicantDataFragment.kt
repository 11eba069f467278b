/*
 * Renders the applicant data step: it sets the localized title, prompt and submit label, then
 * observes the view model's label maps, loading and loaded state, fields, errors and navigation.
 * Pressing submit walks the content group's child views and builds one ApplicantData per field.
 * Choice fields have their shown label turned back into a key through the two label maps, so those
 * maps must be filled by the observers before submit. The result is submitted in the view model's
 * scope.
 */
package app.applicantdata

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.applicant.FormField
import app.observers.ChangeDispatcher
import app.observers.ObserverDispatcher
import app.ui.observers.ChangeObserver
import app.ui2.BaseFragment
import app.camera.photo.FeatureEventObserver
import app.ui.listeners2.ApplicantDataFieldView
import kotlinx.coroutines.launch
import tech.prirelix.global.R

/**
 * Fragment rendering the applicant data step.
 */
class ApplicantDataFragment :
    BaseFragment<ApplicantFormViewModel>() {

  /**
   * Built lazily by the factory from this fragment, the service container and the fragment
   * arguments.
   */
  override val viewModel by viewModels<ApplicantFormViewModel> {
    ApplicantDataViewModelFactory(this, serviceContainer(), this.arguments)
  }

  /**
   * Both maps go from key to shown label; collectItems searches them by value to find the key to
   * submit.
   */
  var primaryLabels: Map<String, String> = mapOf()
  var secondaryLabels: Map<String, String> = mapOf()

  override val layoutId: Int = R.layout.sns_fragment_applicant_data_document

  fun findContentGroup(): ViewGroup? = view?.findViewById(R.id.sns_content)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    /** Title */
    this.view?.findViewById<TextView>(R.id.sns_title)?.text = getLocalizedString(
        R.string.sns_step_APPLICANT_DATA_title
    )
    /** Prompt */
    this.view?.findViewById<TextView>(R.id.sns_subtitle)?.text = getLocalizedString(
        R.string.sns_step_APPLICANT_DATA_prompt
    )
    this.view?.findViewById<Button>(R.id.sns_primary_button)?.text = getLocalizedString(
        R.string.sns_data_action_submit
    )
    // Submitting only collects and sends the current values; navigation happens later through the
    // navigation observer.
    this.view?.findViewById<Button>(R.id.sns_primary_button)?.setOnClickListener {
      collectItems()
    }
    // Each emission replaces the country names that the country fields list.
    viewModel.filteredOptions.observe(viewLifecycleOwner) { options: Map<String, String> ->
      secondaryLabels = options
    }
    // A non-empty gender map replaces the gender labels that the list field offers.
    viewModel.genders.observe(viewLifecycleOwner) { genders: Map<String, String> ->
      if (genders.isNotEmpty()) {
        primaryLabels = genders
      }
    }
    viewModel.loading.observe(viewLifecycleOwner, FeatureEventObserver(this, 3))
    viewModel.loaded.observe(viewLifecycleOwner, ChangeDispatcher(this, 2))
    // A null navigation value is ignored; once the step is saved the screen is left.
    viewModel.navigation.observe(viewLifecycleOwner) {
      it?.also {
        // Leaves the screen by popping this fragment when the back stack has entries, otherwise by
        // closing the host.
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack() else closeHost()
      }
    }
    viewModel.fields.observe(viewLifecycleOwner, ObserverDispatcher(this, 2))
    viewModel.errors.observe(viewLifecycleOwner, ChangeObserver(this, 2))
  }

  fun collectItems() {

    // Does nothing when the view has not been created yet.
    val contentGroup = findContentGroup() ?: return

    val items = contentGroup.children
        .map<View, ApplicantFormViewModel.ApplicantData?> { child: View ->
          val item = child as ApplicantDataFieldView
          // The field definition is carried in the view's tag; any other tag type makes the item
          // null and it is dropped.
          val field = item.tag as? FormField
          if (field is FormField.ChoiceField) {
            when (field.kind) {
              // Reverse lookup example: with primaryLabels {"M" to "Male"} and shown value "Male",
              // "M" is submitted. With no match an empty string is sent, and with duplicate labels
              // the first entry in iteration order wins.
              ChoiceFieldKind.PRIMARY, ChoiceFieldKind.GENDER -> ApplicantFormViewModel.ApplicantData(
                  field, primaryLabels.entries.firstOrNull { entry: Map.Entry<String, String> ->
                entry.value == item.value
              }?.key.orEmpty()
              )
              // These kinds share the secondary map, filled from options.
              ChoiceFieldKind.COUNTRY, ChoiceFieldKind.COUNTRY_ISO2 -> ApplicantFormViewModel.ApplicantData(
                  field,
                  secondaryLabels.entries.firstOrNull { entry ->
                    entry.value == item.value
                  }?.key.orEmpty()
              )
              else -> ApplicantFormViewModel.ApplicantData(field, item.value)
            }}else if (field is FormField.TextField) {
            // Text fields submit the shown text unchanged.
            ApplicantFormViewModel.ApplicantData(field, item.value)
          } else {
            // Fallback for unrecognised field types
            null
          }
        }
        .filterNotNull()

    // Runs in the view model's scope, so it is not tied to the view lifecycle.
    viewModel.viewModelScope.launch {
      viewModel.submit(items)
    }
  }
}
