/*
 * Lets the user pick a country for one document type, with localized texts whose keys are built
 * from that type. Its on-screen behaviour follows LiveData on CybeLorViewModel. One observer opens
 * a support bottom sheet. Another switches between the document list and an empty message. A third
 * shows the documents title once a country is chosen. Links in the footer feed back into the view
 * model through selectCountry. The result starts as cancelled, so closing from the toolbar returns
 * RESULT_CANCELED.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import base.BaseActivity
import com.ixrevan.sns.core.widget.SNSCountrySelectorView
import com.ixrevan.sns.core.widget.SNSToolbarView
import common.CountryItem
import common.fromHtml
import common.localize
import common.makeLinks
import cybelor.CybeLorViewModel
import cybelor.CybeLorViewModelFactory
import cybelor.selectCountry
import app.camera.photo.TaggedObserver
import app.camera.photo.ViewStateObserver
import app.sheet.SupportBottomSheet
import tech.prirelix.global.R

class SNSCybeLorActivity : BaseActivity<CybeLorViewModel>() {

    override val layoutId: Int get() = R.layout.sns_activity_document_selector

    companion object {
        const val defaultResult = Activity.RESULT_CANCELED
    }

    override val viewModel by viewModels<CybeLorViewModel> {
        CybeLorViewModelFactory(this, dependencies, intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key embeds the document type, so type "passport" gives
        // "sns_step_passport_selector_country_prompt". The "defaults" variant is passed to
        // localize as its second argument. An empty type yields
        // "sns_step__selector_country_prompt".
        val titleKey = String.format("sns_step_%s_selector_country_prompt", getDocumentType())
        val defStyle = String.format("sns_step_%s_selector_country_prompt", "defaults")
        findViewById<TextView>(R.id.sns_country_title)?.text = localize(titleKey, defStyle)

        val editHintKey = String.format("sns_step_%s_selector_country_placeholder", getDocumentType())
        val defHintKey = String.format("sns_step_%s_selector_country_placeholder", "defaults")
        getCountrySelector()?.editor?.hint = localize(editHintKey, defHintKey)

        supportActionBar?.title = null

        findViewById<SNSToolbarView>(R.id.sns_toolbar)?.setOnCloseButtonClickListener { finish() }

        val footerHtmlKey = String.format("sns_step_%s_selector_footerHtml", getDocumentType())
        val footerDefKey = String.format("sns_step_%s_selector_footerHtml", "defaults")
        // An empty localized footer becomes null, which skips the footer block and leaves its
        // visibility as the layout defines it.
        val footerHtml = localize(footerHtmlKey, footerDefKey).let { html -> html.takeIf { it.isNotEmpty() } }
        if (footerHtml != null) {
            findViewById<TextView>(R.id.sns_footer)?.let { footer ->
                footer.text = footerHtml.fromHtml(this)
                footer.visibility = View.VISIBLE
                // Each link tapped in the footer text is handed to viewModel.selectCountry.
                footer.makeLinks { viewModel.selectCountry(it) }
                footer.movementMethod = LinkMovementMethod()
            }
        }

        viewModel.supportEvent.observe(this, Observer {
            val event = it ?: return@Observer
            // Content that is null here, including content already handled, ends the observer
            // without opening the sheet.
            event.getContentIfNotHandled() ?: return@Observer

            // The tag lookup keeps at most one support sheet attached even if several events
            // arrive. addToBackStack lets Back remove it.
            if (supportFragmentManager.findFragmentByTag("SNSSupportFragment") == null) {
                val fragment = SupportBottomSheet()
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.sns_container, fragment, "SNSSupportFragment")
                    addToBackStack(null)
                    commit()
                }
            }
        })

        viewModel.countries.observe(this, TaggedObserver(this, 1))

        viewModel.documentState.observe(this, ViewStateObserver(this, 1))
        // This is the second observer on documentState. A null or empty documents list hides the
        // list container and shows the empty view, and any other list does the reverse.
        viewModel.documentState.observe(this, Observer { documents ->
            val isEmpty = documents.documents.isNullOrEmpty()
            getListContainer()?.visibility = if (isEmpty) View.GONE else View.VISIBLE
            getDocumentsEmptyView()?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        })

        // The documents title is shown only while a country is selected and hidden when the value
        // is null.
        viewModel.selectedCountry.observe(this, Observer { country ->
            getDocumentsTitleView()?.visibility = if (country != null) View.VISIBLE else View.GONE
        })

        // The result is set last in onCreate, so it stays cancelled unless something later calls
        // setResult again.
        setResult(defaultResult)
    }

    /**
     * A missing extra gives an empty string rather than null, so the key formatting above never
     * receives null.
     */
    fun getDocumentType(): String = intent.getStringExtra("extra_document_type").orEmpty()

    fun getListContainer(): ViewGroup? {
        return findViewById(R.id.sns_list)
    }

    fun getCountrySelector(): SNSCountrySelectorView? {
        return findViewById(R.id.sns_country_selector)
    }

    fun getDocumentsEmptyView(): TextView? {
        return findViewById(R.id.sns_documents_empty)
    }

    fun getDocumentsTitleView(): TextView? {
        return findViewById(R.id.sns_documents_title)
    }

    /**
     * Shows the selected country in the selector; before Android P the update is delayed by the short animation time.
     */
    fun applySelectedCountry(country: CountryItem?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // The posted lambda looks the selector up again when it runs, after
            // config_shortAnimTime milliseconds. A null country writes null text.
            getCountrySelector()?.editor
                ?.postDelayed({ getCountrySelector()?.editor?.setText(country?.name, false) },
                    resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        } else {
            getCountrySelector()?.editor?.setText(country?.name, false)
        }
    }
}
