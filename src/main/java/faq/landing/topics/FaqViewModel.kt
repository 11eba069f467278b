/*
 * Drives the FAQ landing screen. On creation it sets the content state at once, rebuilds the topic
 * list whenever the theme changes, and starts collecting the notification badge count. Each topic
 * pairs one shared help icon with a title from topicTitle, one per FaqType in declaration order. A
 * topic tap posts a direction carrying that topic. A chat tap clears notifications through
 * execute, in the view model scope, with the router handed in.
 */
package faq.landing.topics

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.di.component2.NotificationService
import app.faq.FaqTopicItem
import app.livedata.SingleLiveEvent
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.faq.FaqType

/**
 * The FAQ landing screen: one topic per FaqType and the unread count of the support chat.
 */
class FaqViewModel(
    @JvmField val router: ErrorListener,
    private val notificationService: NotificationService
) : BaseViewModel() {

    /**
     * Replaced whole on each theme change, in the order of FaqType.values(), so the list always
     * holds one item per enum constant.
     */
    val topicItems = MutableLiveData<List<FaqTopicItem>>()

    @JvmField
    val navigationEvents = SingleLiveEvent<NavDirections>()

    @JvmField
    val loadingState = MutableLiveData<ContentState>()

    @JvmField
    val unreadCount = MutableLiveData<Int>()

    @JvmField
    val unreadLabel = MutableLiveData<String>()

    init {
        // Nothing in this view model changes it later; the topics are built locally, not loaded.
        loadingState.value = ContentState.CONTENT
        // Titles and icons come from the current theme, so they follow a theme change.
        themeLiveData.observeChanges { theme ->
            topicItems.value = FaqType.values().map { type ->
                FaqTopicItem(
                    ResourcesCompat.getDrawable(theme.resources, R.drawable.ic_help_on_bg, theme)!!,
                    theme.resources.getString(topicTitle(type)),
                    type
                )
            }
        }
        // The collection runs in viewModelScope, so it stops when that scope is cancelled as the
        // view model is cleared.
        jobs.launch("unreadCount", viewModelScope) {
            notificationService.observeBadgeCount().collect { count ->
                unreadCount.value = count
                // The label is the bare number: a count of 3 gives "3", and a count of 0 gives
                // "0".
                unreadLabel.value = count.toString()
            }
        }
    }

    /** Opens the questions of the tapped topic. */
    fun onTopicClicked(item: FaqTopicItem) {
        // The direction's bundle carries the topic's enum name under "faqType".
        navigationEvents.value = ToQuestionsListFragment(item.faqType)
    }

    /** Opening the support chat clears the pending support notifications. */
    fun onChatClicked() = execute(viewModelScope, router) {
        // Runs inside execute, so it is launched in viewModelScope with the router handed in.
        notificationService.clearNotifications()
    }

    /**
     * The when has no else branch, so a new FaqType constant does not compile until it gets a
     * title here.
     */
    private fun topicTitle(type: FaqType): Int = when (type) {
        FaqType.ACCOUNT -> R.string.faq_label_myAccount
        FaqType.APP -> R.string.faq_label_app
        FaqType.CARD -> R.string.faq_label_cards
        FaqType.PAYMENT -> R.string.faq_label_payment
        FaqType.OTHER -> R.string.faq_label_other
        FaqType.SECURITY -> R.string.faq_label_security
        FaqType.TRANSACTION -> R.string.faq_label_transactions
    }
}
