/*
 * Lets one Observer class serve many screens: the target and integer type given to the constructor
 * fix which branch of onChanged runs on every emission. Each branch casts target to one specific
 * fragment or view model, and value to the type that branch expects. A mismatched target, type or
 * value throws ClassCastException when a value is delivered. The branches show errors, rebuild an
 * applicant form, start local video, navigate, or push the value into view model state. Any type
 * outside 0 to 12 falls to the last branch, which treats target as a BaseViewModelFragment.
 */
package app.observers

import android.content.res.Resources
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import topup.amount.AmountViewModel
import app.applicant.FormField
import app.applicantdata.ApplicantDataFragment
import app.applicantdata.ApplicantFormViewModel
import app.applicantdata.DigitsFilter
import app.ui.base.BaseViewModelFragment
import app.topup.beneficiary.BeneficiaryDetailsViewModel
import changeaddress.ChangeAddressViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.widget.SNSApplicantDataSelectionCountryFieldView
import content.ContentFragment
import exchange.landing.ExchangeViewModel
import app.ui.listeners2.ApplicantDataFieldView
import app.ui.listeners2.DateFieldView
import app.ui.listeners2.ListFieldView
import app.fragment.hideKeyboard
import app.fragment.navigateSafely
import image.ImageFragment
import kotlinx.coroutines.launch
import tech.prirelix.global.domain.entity.money.Amount
import app.passcode3.ToRebindConfirmPassCode
import app.service.DefaultLogger
import tech.prirelix.global.R
import tech.prirelix.global.auth.signin.passcode.PasscodeRebindFragment
import tech.prirelix.global.feature.cashback.history.CashbackHistoryFragment
import tech.prirelix.global.feature.selraVel.add.AddContactFragment
import tech.prirelix.global.feature.selraVel.pay.PayContactFragment
import app.transfer.QuoteViewModel
import common.CountryItem
import common.CountryNameComparator
import converter.getRawResourceId
import links.LinkFormatter
import java.io.File
import java.text.Collator
import java.util.Collections

/** Observer lambda dispatcher: [type] selects which observer body handles the value sent to [target]. */
class ObserverDispatcher(@JvmField val target: Any?, @JvmField val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
        // A null error leaves whatever error inputLayout already shows in place; it is not cleared
        // here.
        0 -> (target as TextInputFragment).apply {
            val error = value as Exception?
            if (error != null) {
                // Api errors show their own description, Network errors a localized HTML string,
                // Unknown errors their localized message, and every other exception the fixed text
                // below.
                val message: CharSequence? = when (error) {
                    is SNSException.Api -> error.description
                    is SNSException.Network -> getLocalizedText(R.string.sns_oops_network_html)
                    is SNSException.Unknown -> error.localizedMessage
                    else -> "Unknown exception"
                }
                inputLayout?.error = message
            }
        }
        // A count of 0 hides the scroll view with INVISIBLE, so it still takes its layout space;
        // any other count shows the count text passed through LinkFormatter.
        1 -> (target as ImageFragment).apply {
            val count = value as Int?
            if (count != 0) {
                scrollView?.visibility = View.VISIBLE
                textView?.text =
                    LinkFormatter.format(
                    getCountText(count!!),
                    requireContext()
                )
            } else {
                scrollView?.visibility = View.INVISIBLE
            }
        }
        // Rebuilds the whole form on each emission: the content group is emptied, then one view
        // per ApplicantData is added in list order, so an empty list leaves the group empty.
        2 -> (target as ApplicantDataFragment).apply {
            val items = value as List<*>
            findContentGroup()?.removeAllViews()
            // For an empty list lastIndex is -1 and no item matches it; for three items it is 2,
            // so only the third gets the Done action.
            val lastIndex = items.size - 1
            items.forEachIndexed { index, data ->
                val item = data as ApplicantFormViewModel.ApplicantData
                // The container is looked up again for each item; when it is null that item is
                // skipped without a view being built.
                val container = findContentGroup()
                if (container != null) {
                    val fieldType = item.field
                    val context = requireContext()
                    val fieldValue = item.value
                    val view: ApplicantDataFieldView = when (fieldType) {
                        is FormField.Required -> {
                            // Local helper shared by the text-like branches: a plain field view
                            // holding the stored value, with the given keyboard input type.
                            fun createEditText(inputType: Int): ApplicantDataFieldView {
                                val editTextView = ApplicantDataFieldView(context)
                                editTextView.value = fieldValue
                                editTextView.editText?.inputType = inputType
                                return editTextView
                            }

                            // Branches follow the ordinal of the field's type.
                            val typedView: ApplicantDataFieldView = when (fieldType.key.ordinal) {
                                0, 1, 2 ->
                                    createEditText(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                                3 ->
                                    createEditText(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                                4 -> createEditText(InputType.TYPE_CLASS_PHONE).also {
                                    it.editText?.filters = arrayOf(DigitsFilter())
                                }
                                // Country options come from the entries of secondaryLabels, sorted
                                // with CountryNameComparator; the shown value is the label for the
                                // stored key, or empty when the key is not in the map.
                                5, 11, 12 -> SNSApplicantDataSelectionCountryFieldView(context).also {
                                    it.items = secondaryLabels.entries.toList()
                                        .map { entry -> CountryItem(entry.key, entry.value) }
                                        .sortedWith(CountryNameComparator())
                                    it.value = secondaryLabels[fieldValue] ?: ""
                                }
                                6, 8, 13, 14, 17, 18, 19 ->
                                    createEditText(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                                7 -> DateFieldView(context).also {
                                    it.value = fieldValue
                                }
                                9 ->
                                    createEditText(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                                10 -> ListFieldView(context).also {
                                    // Sorts only the labels of primaryLabels with a Collator for
                                    // the locale from DefaultLogger, so ordering follows that
                                    // locale rather than raw character codes.
                                    val collator = Collator.getInstance(DefaultLogger.getLocale())
                                    val labels = ArrayList(primaryLabels.values)
                                    Collections.sort(labels, collator)
                                    it.items = labels.toTypedArray()
                                    // The stored value is a key of primaryLabels; a key missing
                                    // from the map shows an empty selection.
                                    it.value = primaryLabels[fieldValue] ?: ""
                                }
                                else -> ApplicantDataFieldView(context).also {
                                    it.value = fieldValue
                                }
                            }
                            // The resource name is built from the key's value, e.g. a value "x"
                            // looks up sns_data_field_x; -1 means no such resource and the raw key
                            // value is used as the label.
                            val resourceId = context.getRawResourceId(String.format("sns_data_field_%s", fieldType.key.value))
                            val label: CharSequence =
                                if (resourceId != -1) getLocalizedText(resourceId) else fieldType.key.value
                            // Required fields get a trailing " *", so a label "Email" becomes
                            // "Email *".
                            typedView.label = "$label${if (fieldType.isRequired) " *" else ""}"
                            // The view's tag holds the FormField it was built for.
                            typedView.tag = fieldType
                            typedView.hint = getLocalizedText(if (fieldType.isRequired) {
                                    R.string.sns_data_placeholder_required
                                } else {
                                    R.string.sns_data_placeholder_optional
                                })
                            typedView
                        }
                        is FormField.Custom ->
                            ApplicantDataFieldView(context).apply {
                                // Looks up a string resource named after the custom field's name;
                                // if that resolves to an empty string, the field's own label is
                                // used, or an empty string when that is null.
                                this.label =
                                    LinkFormatter.resolveString(context, String.format("sns_data_custom_field_%s", fieldType.name))
                                    .ifEmpty {
                                        fieldType.label.orEmpty()
                                    }
                                this.tag = fieldType
                                this.hint = getLocalizedText(if (fieldType.isRequired) {
                                    R.string.sns_data_placeholder_required
                                } else {
                                    R.string.sns_data_placeholder_optional
                                })
                                this.value = fieldValue
                            }
                    }
                    // The first field asks for focus; in a one-item list the same view is both
                    // first and last.
                    if (index == 0) {
                        view.editText?.requestFocus()
                    }
                    // Only the last field gets the Done action, and submitting from it hides the
                    // keyboard.
                    if (index == lastIndex) {
                        view.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
                        view.onSubmitForm = Runnable {
                            hideKeyboard()
                        }
                    }
                    // Each field spans the container's width and is as tall as its content.
                    container.addView(view, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
            // Once the form is built, if the activity has a focused view, the keyboard is hidden
            // after the platform's short animation time rather than at once, so it runs after the
            // focus request above.
            requireActivity().currentFocus?.run {
                val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)
                this.postDelayed({
                    hideKeyboard()
                }, shortAnimTime.toLong())
            }
            if ((findContentGroup() as? View) != null) {
                DefaultLogger
            }
        }
        // Each emitted File gets a new SimpleExoPlayer attached to the sns_player view when that
        // view exists; prepare loads the media but does not by itself start playback.
        3 -> (target as ContentFragment).apply {
            val file = value as File
            // The media is read from the file's absolute path through a default data source using
            // the user agent text shown.
            val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(requireContext(), "ExoPlayer-local"))
                .createMediaSource(MediaItem.fromUri(file.absolutePath))
            val exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
            view?.findViewById<PlayerView>(R.id.sns_player)?.player = exoPlayer
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.prepare()
        }
        4 -> (target as PasscodeRebindFragment).apply {
            // The identification token comes from identificationTokenArg; the emitted string,
            // which may be null, is passed as the second argument.
            navigateSafely(ToRebindConfirmPassCode(identificationTokenArg.value.identificationToken, value as String?))
        }
        // The emitted value is ignored; every emission clears paymentReference.
        5 -> (target as QuoteViewModel).paymentReference.setValue(null)
        6 -> (target as CashbackHistoryFragment).apply {
            val adapter = historyPager
            // Each emission ends the pager's loading state and records whether the page just
            // loaded was the last.
            val isLastPage = value as Boolean
            adapter.isLoading = false
            adapter.isLastPage = isLastPage
        }
        7 -> (target as AddContactFragment).apply {
            // The emitted value is ignored; any emission acts as a back press on the hosting
            // activity.
            requireActivity().onBackPressed()
        }
        8 -> (target as PayContactFragment).apply {
            // Opens the account picker graph with showBalance set to true and a null tag, using
            // the new-flow enter, exit and pop animations.
            val controller = NavHostFragment.findNavController(this)
            controller.navigate(
                R.id.feature_account_picker_graph,
                bundleOf(
                    "AccountsDialog.showBalance" to true,
                    "AccountsDialog.tag" to null
                ),
                NavOptions.Builder()
                    .setEnterAnim(R.anim.new_flow_enter)
                    .setExitAnim(R.anim.new_flow_exit)
                    .setPopEnterAnim(R.anim.new_flow_pop_enter)
                    .setPopExitAnim(R.anim.new_flow_pop_exit)
                    .build()
            )
        }
        9 -> (target as ExchangeViewModel).apply {
            // sendEditing becomes true for any non-null value and false for null.
            sendEditing.value = value != null
        }
        10 -> (target as ChangeAddressViewModel).apply {
            // The theme, null included, is forwarded into the address session's theme LiveData.
            addressSession.themeLiveData.setValue(value as Resources.Theme?)
        }
        // Each amount, null included, is handled in a coroutine on viewModelScope, so a call still
        // running is cancelled when the view model is cleared.
        11 -> (target as AmountViewModel).run {
            val amount = value as Amount?
            viewModelScope.launch {
                onAmountChanged(amount)
            }
        }
        12 -> (target as BeneficiaryDetailsViewModel).apply {
            // The view model loads the card of every new id it is given.
            cardId.value = value as String?
        }
        else -> (target as BaseViewModelFragment<*>).apply {
            // Reached for every type not matched above; the emitted string, possibly null, becomes
            // the navigator's initial flag.
            navigator.initialFlag = value as String?
        }
        }
    }
}
