package com.ixrevan.sns.presentation.screen.questionnary

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.applicant.form.Section
import app.camera.photo.MultiEventObserver
import app.camera.photo.TaggedClickListener
import app.camera.photo.TaggedObserver
import app.form.field.SnsValueField
import app.form.field.ValueBindable
import app.ui.observers.ActionObserver
import app.ui.observers.ScreenObserver
import app.ui2.BaseFragment
import form.Field
import host.ActivityCallback
import questionnaire.PickerObserver
import questionnaire.QuestionnaireState
import questionnaire.QuestionnaireViewModelFactory
import tech.prirelix.global.R

/**
 * The questionnaire step: the questionnaire's sections as rows of fields, a page at a time (a
 * section marked as delimiter starts a new page). Continue checks the page's fields and saves the
 * answers; the last page ends the step.
 */
class SNSQuestionnaireFragment : BaseFragment<QuestionnaireState>() {

    override val viewModel: QuestionnaireState by viewModels {
        QuestionnaireViewModelFactory(this, serviceContainer(), arguments)
    }

    override val layoutId: Int = R.layout.sns_fragment_questionnaire

    /** The rows of the shown page, in screen order. */
    var fields: List<Field> = emptyList()

    /** The file pickers of the attachment rows; set while the screen exists. */
    var pickerObserver: PickerObserver? = null

    /** The shown page, from 0. */
    var currentPage: Int = 0
        private set

    fun viewModel(): QuestionnaireState = viewModel

    /** The names the shared dispatchers call: B() = viewModel(), G(id) = findFormField(id), F(_) = submitPage(). */
    fun B(): QuestionnaireState = viewModel
    fun G(id: String): Field? = findFormField(id)
    fun F(@Suppress("UNUSED_PARAMETER") unused: Any?): Boolean = submitPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentPage = savedInstanceState?.getInt(KEY_PAGE) ?: 0
        pickerObserver = PickerObserver(this).also { lifecycle.addObserver(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.sns_continue)?.setOnClickListener(TaggedClickListener(this, 3))
        viewModel.questionnaireLiveData.observe(viewLifecycleOwner, ScreenObserver(this, 3))
        // The country rows need the countries, which may arrive after the questionnaire.
        viewModel.countriesLiveData.observe(viewLifecycleOwner) { showPage(currentPage) }
        viewModel.submitResult.observe(viewLifecycleOwner, ActionObserver(this, 3))
        viewModel.uploadResult.observe(viewLifecycleOwner, MultiEventObserver(this, 2))
        viewModel.deleteResult.observe(viewLifecycleOwner, TaggedObserver(this, 3))
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            (activity as? ActivityCallback)?.showProgress(loading == true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_PAGE, currentPage)
    }

    override fun onDestroy() {
        pickerObserver = null
        super.onDestroy()
    }

    fun titleView(): TextView? = view?.findViewById(R.id.sns_title)

    fun descriptionView(): TextView? = view?.findViewById(R.id.sns_subtitle)

    /** The questionnaire's sections split into pages: a delimiter section starts a new page. */
    private fun pages(): List<List<Section>> {
        val sections = viewModel.questionnaireLiveData.value?.sections.orEmpty()
        val pages = mutableListOf<MutableList<Section>>()
        sections.forEach { section ->
            if (pages.isEmpty() || (section.delimiter == true && pages.last().isNotEmpty())) {
                pages.add(mutableListOf())
            }
            pages.last().add(section)
        }
        return pages
    }

    /** The sections of the shown page; null before the questionnaire has loaded. */
    fun pageSections(): List<Section>? = pages().getOrNull(currentPage)

    fun isLastPage(): Boolean = currentPage >= pages().size - 1

    /** Shows the page, rebuilding its rows from the questionnaire and the answers. */
    fun showPage(page: Int) {
        currentPage = page
        ScreenObserver(this, 3).onChanged(viewModel.questionnaireLiveData.value)
    }

    /** The row of the item with the id; rows are tagged with their item's id. */
    fun findFormField(id: String): Field? = fields.firstOrNull { it.getView().tag == id }

    /**
     * Checks every row of the page (each shows its own error) and, when all pass, saves the page's
     * answers. Returns whether the answers were sent.
     */
    fun submitPage(): Boolean {
        val valid = fields.map { (it as? SnsValueField)?.validate() != false }.all { it }
        if (!valid) return false
        var answers = viewModel.currentState()
        fields.forEach { field -> (field as? ValueBindable)?.let { answers = it.collect(answers) } }
        viewModel.submit(answers)
        return true
    }

    /** The header shows on the first page only. */
    fun refreshUi() {
        titleView()?.isVisible = currentPage == 0
        descriptionView()?.isVisible = currentPage == 0
    }

    /** A changed row is checked again, so its error clears as soon as its value is valid. */
    fun notifyFieldChanged(id: String) {
        (findFormField(id) as? SnsValueField)?.validate()
    }

    /** A link tapped in a row's or the page's text (id is its address): the screen opens it. */
    fun invalidateItem(id: String) {
        viewModel.onLinkClicked(id)
    }

    companion object {
        private const val KEY_PAGE = "questionnaire_page"

        /** The companion as the shared dispatchers read it. */
        @JvmField
        val d: Companion = this
    }
}
