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
import app.base.BaseFragment
import app.ui.listeners2.ApplicantDataFieldView
import kotlinx.coroutines.launch
import tech.prirelix.global.R

/**
 * Fragment rendering the applicant data step.
 */
class ApplicantDataFragment :
    BaseFragment<ApplicantFormViewModel>() {

  /**
   * Built lazily on first access, with the fragment arguments passed to the factory.
   */
  override val viewModel by viewModels<ApplicantFormViewModel> {
    ApplicantDataViewModelFactory(this, dependencies, this.arguments)
  }

  /**
   * These map option id to shown label so submit can turn a label back into its id.
   */
  var primaryLabels: Map<String, String> = mapOf()
  var secondaryLabels: Map<String, String> = mapOf()

  override fun getLayoutId(): Int = R.layout.sns_fragment_applicant_data_document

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
    this.view?.findViewById<Button>(R.id.sns_primary_button)?.setOnClickListener {
      collectItems()
    }
    // Each emission replaces both maps, and a kind missing from options leaves its map empty.
    viewModel.filteredOptions.observe(viewLifecycleOwner) { options: Map<ChoiceFieldKind, List<FieldChoiceOption>> ->
      options.getOrDefault(ChoiceFieldKind.PRIMARY, emptyList())
          .toList()
          .associateBy(FieldChoiceOption::id, FieldChoiceOption::label)
          .let { map -> primaryLabels = map }
      options.getOrDefault(ChoiceFieldKind.SECONDARY, emptyList())
          .toList()
          .associateBy(FieldChoiceOption::id, FieldChoiceOption::label)
          .let { map -> secondaryLabels = map }
    }
    // A non-empty gender map overwrites secondaryLabels, so whichever observer fires last wins.
    viewModel.genders.observe(viewLifecycleOwner) { genders: Map<String, String> ->
      if (genders.isNotEmpty()) {
        secondaryLabels = genders
      }
    }
    viewModel.status.observe(viewLifecycleOwner) { status ->
      handleStatus(status)
    }
    // A null navigation value is ignored.
    viewModel.navigation.observe(viewLifecycleOwner) {
      it?.also { next ->
        navigator?.onNext(next)
      }
    }
    viewModel.form.observe(viewLifecycleOwner) { form ->
      showFields(form)
    }
    viewModel.errors.observe(viewLifecycleOwner) { errors ->
      showErrors(errors)
    }
  }

  fun collectItems() {

    // Does nothing once the view is gone.
    val contentGroup = findContentGroup() ?: return

    // children yields a lazy sequence, so the views are read only when items is iterated.
    val items = contentGroup.children
        .map<View, ApplicantFormViewModel.ApplicantData?> { child: View ->
          val item = child as ApplicantDataFieldView
          // The field definition is kept in the view tag, and other tag types are skipped.
          val field = item.tag
          if (field is FormField.ChoiceField) {
            when (field.kind) {
              // Choice views show labels, so the first entry with a matching label gives the id,
              // or an empty string if none matches.
              ChoiceFieldKind.PRIMARY -> ApplicantFormViewModel.ApplicantData(
                  field, primaryLabels.entries.firstOrNull { entry: Map.Entry<String, String> ->
                entry.value == item.value
              }?.key.orEmpty()
              )
              // These kinds share the secondary map, filled from either options or genders.
              ChoiceFieldKind.GENDER, ChoiceFieldKind.COUNTRY, ChoiceFieldKind.COUNTRY_ISO2 -> ApplicantFormViewModel.ApplicantData(
                  field,
                  secondaryLabels.entries.firstOrNull { entry ->
                    entry.value == item.value
                  }?.key.orEmpty()
              )
              else -> ApplicantFormViewModel.ApplicantData(field, item.value)
            }}else if (field is FormField.TextField) {
            ApplicantFormViewModel.ApplicantData(field, item.value)
          } else {
            // Fallback for unrecognised field types
            null
          }
        }
        .filterNotNull()

    // This runs in the view model's scope, so submission continues after the view is destroyed.
    viewModel.viewModelScope.launch {
      viewModel.submit(items)
    }
  }
}
