/*
 * Turns the repository's invited-people stream into a month-grouped display list. On creation it
 * sets loading and launches a collection of profileImage into invitedPeople, passing errors to the
 * error listener along with loadingState. An observer on invitedPeople rebuilds listItems from
 * each list it receives, adding a DateHeader before any person whose month differs from the
 * previous person's, then an InvitedItem with full name and formatted earnings. peopleCountText
 * formats the size of invitedPeople.
 */
package app.share.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di.component2.AvatarRepository
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import referral.InvitedPerson
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.CalendarExtensions.toCalendar
import format.AmountFormatter
import format.DateFormatter
import java.math.BigDecimal
import java.util.Currency
import util2.isSameMonth

class InviteEarningsViewModel(
    val repository: AvatarRepository,
    private val errorHandler: ErrorListener,
    private val moneyFormatter: AmountFormatter,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {

    val loadingState: MutableLiveData<ContentState> = MutableLiveData<ContentState>()

    //the result
    val listItems: MutableLiveData<List<InviteListItem>> = MutableLiveData<List<InviteListItem>>()
    val invitedPeople: MutableLiveData<List<InvitedPerson>> = MutableLiveData<List<InvitedPerson>>()
    val peopleCountText: LiveData<String> = invitedPeople.map {
        moneyFormatter.formatInteger(it.size)
    }

    init {

        loadingState.value = ContentState.LOADING

        launchTagged("getInvitedPeople", viewModelScope) {
            getInvitedPeople()
        }

        invitedPeople.observeChanges { people ->
            var previousPerson: InvitedPerson? = null
            val itemList = mutableListOf<InviteListItem>()
            people.forEach { person ->
                val isSameMonth = person.date.toCalendar()
                    .isSameMonth(previousPerson?.date?.toCalendar())
                // Only neighbours are compared, so grouping depends on repository order: months
                // Jan, Jan, Feb give two headers, while Jan, Feb, Jan give three.
                if (!isSameMonth) itemList.add(InviteListItem.DateHeader(dateFormatter.shortMonthYearFormat.format(person.date)))
                previousPerson = person
                itemList.add(
                    InviteListItem.InvitedItem(
                        person.imageUri,
                        "${person.firstName} ${person.lastName}",
                        person.amount?.run {
                            // A null amount leaves moneyEarned null; a present amount needs a
                            // non-null currency code, or the !! throws.
                            moneyFormatter.formatCurrency(BigDecimal.valueOf(value), Currency.getInstance(currency!!))
                        }
                    )
                )
            }
            listItems.value = itemList
            // Content is set after listItems, so the content state appears only once the list
            // exists.
            loadingState.value = ContentState.CONTENT
        }

    }

    private suspend fun getInvitedPeople() =
            repository.profileImage.catchByViewModel(errorHandler, loadingState).collect { invitedPeople.value = it.items }
}
