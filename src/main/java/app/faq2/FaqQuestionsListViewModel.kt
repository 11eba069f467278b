/*
 * Loads FAQ entries from the repository, keeps those of the chosen FaqType, and publishes them
 * with a themed title and a loading or content state. The init block passes faqType and
 * themeLiveData to combine2, with getFaqData as its callback. Taps become a ToQuestionFragment
 * navigation event.
 */
package app.faq2

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.di.component2.NotificationRepository
import tech.prirelix.global.domain.type.faq.FaqType
import app.faq3.FaqData
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.base.BaseViewModel
import app.ui.util.getThemeString
import tech.prirelix.global.R

class FaqQuestionsListViewModel(private val repository: NotificationRepository, private val dispatcher: ErrorListener) :
    BaseViewModel() {

    var faqType = MutableLiveData<FaqType>()
    val title = MutableLiveData<String>()
    val navigation = SingleLiveEvent<NavDirections>()
    val state = SingleLiveEvent<ContentState>()
    val questions = MutableLiveData<List<FaqData>>()

    init {
        combine2(faqType, themeLiveData) { type, theme ->
            getFaqData(theme, type)
        }
    }

    /** Opens the tapped question. */
    fun onQuestionClicked(questionId: String) {
        navigation.value = ToQuestionFragment(questionId)
    }

    private fun getFaqData(theme: Resources.Theme?, faqType: FaqType) {
        jobs.launch("faqData", viewModelScope) {
            // LOADING is set before collecting starts, and each emission then ends in CONTENT.
            // Errors go through catchByViewModel along with the dispatcher and this state.
            state.setValue(ContentState.LOADING)
            repository.getNotifications().catchByViewModel(dispatcher, state).collect {
                // Group the questions by their FAQ type, keeping the order they arrived in
                val groupedQuestions: MutableMap<FaqType, MutableList<FaqData>> = mutableMapOf()
                // Every emission rebuilds the map, but only the group for faqType is used. For the
                // types [APP, CARD, APP] with faqType APP, the list holds the first and third
                // items.
                for (item in it) {
                    val key = item.faqType
                    val group = groupedQuestions[key] ?: mutableListOf()
                    group.add(item)
                    groupedQuestions[key] = group
                }
                // Without a theme the title is an empty string. The when is used as a value and
                // must be exhaustive, so a new FaqType needs a label here before the code
                // compiles.
                val newTitle = if (theme == null) {
                    ""
                } else {
                    when (faqType) {
                        FaqType.ACCOUNT -> theme.getThemeString(R.string.faq_label_myAccount)
                        FaqType.APP -> theme.getThemeString(R.string.faq_label_app)
                        FaqType.CARD -> theme.getThemeString(R.string.faq_label_cards)
                        FaqType.PAYMENT -> theme.getThemeString(R.string.faq_label_payment)
                        FaqType.OTHER -> theme.getThemeString(R.string.faq_label_other)
                        FaqType.SECURITY -> theme.getThemeString(R.string.faq_label_security)
                        FaqType.TRANSACTION -> theme.getThemeString(R.string.faq_label_transactions)
                    }
                }
                title.setValue(newTitle)
                // A type with no entries gives an empty list rather than null.
                questions.setValue(groupedQuestions[faqType] ?: emptyList())
                state.setValue(ContentState.CONTENT)
            }
        }
    }
}
