/*
 * Holds the state of one FAQ question screen as LiveData and turns the selected question into
 * display text. In init, questionId gets a TaggedObserver with no lifecycle owner, and
 * selectedQuestion is combined with themeLiveData so that a callback writes title through faqTitle
 * and description through a fixed faqId-to-string-resource table. Taps on related questions become
 * ToQuestionFragment directions on navigationEvents, a one-shot stream for the screen to consume.
 */
package faq.question

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.camera.photo.TaggedObserver
import app.di.component2.NotificationRepository
import app.faq.faqTitle
import app.faq3.FaqData
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import tech.prirelix.global.R

class FaqQuestionViewModel(val faqRepository: NotificationRepository, val dispatcher: ErrorListener) :
    BaseViewModel() {

    /**
     * Id of the question to show, set from outside this class; the observer attached in init
     * watches it for the whole life of this object.
     */
    val questionId = MutableLiveData<String>()

    @JvmField
    val title = MutableLiveData<String?>()
    /**
     * Stays null until the combine callback first runs; after that it holds either a looked-up
     * description or an empty string for an unmatched id.
     */
    @JvmField
    val description = MutableLiveData<String?>()
    val faqList: MutableLiveData<List<FaqData>?> = MutableLiveData()
    /**
     * Source for the title and description written in init.
     */
    val selectedQuestion = MutableLiveData<FaqData>()

    @JvmField
    val events = SingleLiveEvent<ContentState>()

    /**
     * One-shot navigation directions; onRelatedQuestionClicked is the only writer in this class.
     */
    val navigationEvents = SingleLiveEvent<NavDirections>()

    init {
        // observeForever registers without a lifecycle owner, so the observer stays attached until
        // it is removed and is not paused while the screen is hidden.
        questionId.observeForever(TaggedObserver(this, 12))
        // The callback reads strings from the theme's resources, so the text comes from the theme
        // value it is handed rather than from a stored context.
        selectedQuestion.combine2(themeLiveData) { question, theme ->
            title.value = faqTitle(theme.resources, question)
            val resources = theme.resources
            // Maps each known faqId to its own description string, but category prefixes do not
            // always match resource names: FAQ_TRANSACTIONS_02 gives
            // faq_description_depositWithdrawals02, FAQ_APPS_03 gives faq_description_app03, and
            // FAQ_PAYMENTS_07 gives faq_description_payment07. Matching is exact, so any other id,
            // including a new one with no branch here, shows an empty description.
            description.value = when(question.faqId){
                    "FAQ_TRANSACTIONS_01" -> resources.getString(R.string.faq_description_depositWithdrawals01);
                    "FAQ_TRANSACTIONS_02" -> resources.getString(R.string.faq_description_depositWithdrawals02);
                    "FAQ_TRANSACTIONS_03" -> resources.getString(R.string.faq_description_depositWithdrawals03);
                    "FAQ_TRANSACTIONS_04" -> resources.getString(R.string.faq_description_depositWithdrawals04);
                    "FAQ_TRANSACTIONS_05" -> resources.getString(R.string.faq_description_depositWithdrawals05);
                    "FAQ_ACCOUNT_01" -> resources.getString(R.string.faq_description_account01);
                    "FAQ_ACCOUNT_02" -> resources.getString(R.string.faq_description_account02);
                    "FAQ_ACCOUNT_03" -> resources.getString(R.string.faq_description_account03);
                    "FAQ_ACCOUNT_04" -> resources.getString(R.string.faq_description_account04);
                    "FAQ_ACCOUNT_05" -> resources.getString(R.string.faq_description_account05);
                    "FAQ_ACCOUNT_06" -> resources.getString(R.string.faq_description_account06);
                    "FAQ_ACCOUNT_07" -> resources.getString(R.string.faq_description_account07);
                    "FAQ_ACCOUNT_08" -> resources.getString(R.string.faq_description_account08);
                    "FAQ_ACCOUNT_09" -> resources.getString(R.string.faq_description_account09);
                    "FAQ_ACCOUNT_10" -> resources.getString(R.string.faq_description_account10);
                    "FAQ_ACCOUNT_11" -> resources.getString(R.string.faq_description_account11);
                    "FAQ_SECURITY_01" -> resources.getString(R.string.faq_description_security01);
                    "FAQ_SECURITY_02" -> resources.getString(R.string.faq_description_security02);
                    "FAQ_SECURITY_03" -> resources.getString(R.string.faq_description_security03);
                    "FAQ_OTHER_01" -> resources.getString(R.string.faq_description_other01);
                    "FAQ_OTHER_02" -> resources.getString(R.string.faq_description_other02);
                    "FAQ_OTHER_03" -> resources.getString(R.string.faq_description_other03);
                    "FAQ_OTHER_04" -> resources.getString(R.string.faq_description_other04);
                    "FAQ_OTHER_05" -> resources.getString(R.string.faq_description_other05);
                    "FAQ_APPS_01" -> resources.getString(R.string.faq_description_app01);
                    "FAQ_APPS_02" -> resources.getString(R.string.faq_description_app02);
                    "FAQ_APPS_03" -> resources.getString(R.string.faq_description_app03);
                    "FAQ_APPS_04" -> resources.getString(R.string.faq_description_app04);
                    "FAQ_APPS_05" -> resources.getString(R.string.faq_description_app05);
                    "FAQ_PAYMENTS_01" -> resources.getString(R.string.faq_description_payment01);
                    "FAQ_PAYMENTS_02" -> resources.getString(R.string.faq_description_payment02);
                    "FAQ_PAYMENTS_03" -> resources.getString(R.string.faq_description_payment03);
                    "FAQ_PAYMENTS_04" -> resources.getString(R.string.faq_description_payment04);
                    "FAQ_PAYMENTS_05" -> resources.getString(R.string.faq_description_payment05);
                    "FAQ_PAYMENTS_06" -> resources.getString(R.string.faq_description_payment06);
                    "FAQ_PAYMENTS_07" -> resources.getString(R.string.faq_description_payment07);
                    "FAQ_PAYMENTS_08" -> resources.getString(R.string.faq_description_payment08);
                    "FAQ_CARDS_01" -> resources.getString(R.string.faq_description_cards01);
                    "FAQ_CARDS_02" -> resources.getString(R.string.faq_description_cards02);
                    "FAQ_CARDS_03" -> resources.getString(R.string.faq_description_cards03);
                    "FAQ_CARDS_04" -> resources.getString(R.string.faq_description_cards04);
                    "FAQ_CARDS_05" -> resources.getString(R.string.faq_description_cards05);
                    "FAQ_CARDS_06" -> resources.getString(R.string.faq_description_cards06);
                    "FAQ_CARDS_07" -> resources.getString(R.string.faq_description_cards07);
                    "FAQ_CARDS_08" -> resources.getString(R.string.faq_description_cards08);
                    "FAQ_CARDS_09" -> resources.getString(R.string.faq_description_cards09);
                    "FAQ_CARDS_10" -> resources.getString(R.string.faq_description_cards10);
                    "FAQ_CARDS_11" -> resources.getString(R.string.faq_description_cards11);
                else -> "";
            }
        }
    }

    /** Opens the tapped related question. */
    fun onRelatedQuestionClicked(questionId: String) {
        // LiveData value assignment must happen on the main thread; the id travels in the
        // directions' Bundle under "questionId", the key FaqQuestionFragmentArgs.fromBundle
        // expects.
        navigationEvents.value = ToQuestionFragment(questionId)
    }
}
