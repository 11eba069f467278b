/*
 * Drives a year and month picker. It loads the account's creation date once and takes today's day
 * in UTC. From these and the preselected millis it builds the year labels and the months allowed
 * in the shown year. The fragment's listeners write picker indices into yearIndex and monthIndex,
 * and their observers recompute the month options or update the pending selection. The shared
 * yearRange field is filled by the combine step, and the yearIndex observer relies on it being
 * filled before an index arrives.
 */
package app.monthpicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.di.component2.AccountRepository
import app.livedata.SingleLiveEvent
import app.livedata.combine3
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import util2.fromMillis
import tech.prirelix.global.domain.entity.YearMonthDay
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.TimeZone

class MonthPickerDialogViewModel(
    private val userInfoSource: ErrorListener,
    private val savedState: AccountRepository,
) : BaseViewModel() {
    val selectedDateMillis = MutableLiveData<Long>()
    val accountIdLive = MutableLiveData<String>()
    val accountCreatedDay = MutableLiveData<YearMonthDay>()
    val today = MutableLiveData<YearMonthDay>()
    val selectedYear = MutableLiveData<Int>()
    /**
     * After each update, holds the zero-based month that monthOptions starts at, which is the
     * first value of that call's options range in every branch.
     */
    var selectedMonth = 0
    /**
     * Stays empty until the combine step runs; the yearIndex observer indexes into it.
     */
    var yearRange: List<Int> = emptyList()
    val yearIndex = MutableLiveData<Int>()
    val monthIndex = MutableLiveData<Int>()
    val yearOptions = MutableLiveData<List<String>>()
    val monthOptions = MutableLiveData<List<String>>()
    val selectedMonthName = MutableLiveData<String>()
    val selectedYearName = MutableLiveData<String>()
    val loadState = MutableLiveData<ContentState>()
    val selectionEvents = SingleLiveEvent<YearMonthDay>()

    init {
        // Sets LOADING first. Each account emission then derives the creation day and today's UTC
        // day before switching to CONTENT. Errors go through catchByViewModel together with
        // loadState.
        jobs.launch("userInfo", this.viewModelScope) {
            loadState.value = ContentState.LOADING
            savedState
                .getAccountData()
                .catchByViewModel(
                    userInfoSource,
                    loadState,
                )
                .collect {
                    accountCreatedDay.value =
                        YearMonthDay.fromCalendar(it.createdDate.fromMillis())
                    today.value = YearMonthDay.fromCalendar(
                        Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    )
                    loadState.value = ContentState.CONTENT
                }
        }

        // Receives the selected millis, creation day and today as ms, min and max. For example, an
        // account created in 2021 with today in 2024 gives yearRange 2021..2024 and the labels
        // "2021" to "2024".
        combine3(selectedDateMillis, accountCreatedDay, today) { ms, min, max ->
            val cal = ms.fromMillis()
            val cDay = YearMonthDay.fromCalendar(cal)
            val year = cDay.year
            val month = cDay.monthFromZero
            val yearRange = (min.year..max.year).toList()
            val yearOptions = yearRange.map { it.toString() }
            // Must be stored before the updateMonthOptions call below, because that call picks its
            // branch from yearRange.
            this.yearRange = yearRange
            this.yearOptions.value = yearOptions
            selectedYearName.value = year.toString()
            updateMonthOptions(min, max, year, month)
        }

        monthIndex.observeForever(Observer {
            // Does nothing until a selection event exists. After that, each month index replaces
            // the month of the pending value.
            val transaction = selectionEvents.value ?: return@Observer
            selectionEvents.value = transaction.withMonth(it)
        })

        yearIndex.observeForever(Observer {
            // Maps the picker index to a year, so index 1 in 2021..2024 gives 2022. The month
            // still comes from the original selected millis, not from the last month chosen.
            val selectedYear = yearRange[it]
            val minDate = accountCreatedDay.value ?: return@Observer
            val today = today.value ?: return@Observer
            val selectedMonth = selectedDateMillis.value ?: return@Observer
            val cal = selectedMonth.fromMillis()
            val cDate = YearMonthDay.fromCalendar(cal)
            updateMonthOptions(
                minDate,
                today,
                selectedYear,
                cDate.monthFromZero
            )
        })
    }

    /**
     * Example: created in March (2) 2022, today in June (5) 2024, year 2024 and currentMonth 9.
     * This takes the last-year branch, giving options 0..5 and newMonth 5, so the label is June.
     */
    fun updateMonthOptions(
        accountCreatedDay: YearMonthDay,
        today: YearMonthDay,
        year: Int,
        currentMonth: Int,
    ) {
        val options: List<Int>
        val newMonth: Int
        val selectedMonth: Int
        // The current year ends at today's month, the account's first year starts at its creation month
        if (yearRange.size == 1) {
            selectedMonth = accountCreatedDay.monthFromZero
            newMonth = currentMonth
            options = (accountCreatedDay.monthFromZero..today.monthFromZero).toList()
        } else if (year == yearRange.last()) {
            selectedMonth = 0
            newMonth = if (currentMonth > today.monthFromZero) {
                today.monthFromZero
            } else {
                currentMonth
            }
            options = (0..today.monthFromZero).toList()
        } else if (year == yearRange.first()) {
            selectedMonth = accountCreatedDay.monthFromZero
            newMonth = if (currentMonth < accountCreatedDay.monthFromZero) {
                accountCreatedDay.monthFromZero
            } else {
                currentMonth
            }
            options = (accountCreatedDay.monthFromZero..11).toList()
        } else {
            selectedMonth = 0
            newMonth = currentMonth
            options = (0..11).toList()
        }
        this.selectedMonth = selectedMonth
        // Uses the default locale's month names. That array is indexed by zero-based month, so
        // both options and newMonth index into it directly.
        val months = DateFormatSymbols().months
        val validMonths = options.map { months[it] }
        val monthName = months[newMonth]
        monthOptions.value = validMonths
        selectedMonthName.value = monthName
    }
}
