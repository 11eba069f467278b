/*
 * Holds the label text for the expected-income ranges and the clickEvents stream. The labels are
 * built once, at construction, from euro amounts. Each range click coroutine sets clickEvents
 * after saving its choice through useCase.
 */
package app.funds.expected

import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.camera.photo.TaggedObserver
import app.presentation.error.ErrorListener
import app.di.component2.OnboardingRepository
import app.ui.base.BaseViewModel
import format.AmountFormatter
import java.math.BigDecimal
import java.util.Currency
import tech.prirelix.global.domain.entity.money.Amount

class ExpectedFundsViewModel(
    val useCase: OnboardingRepository,
    val amountFormatter: AmountFormatter,
    val analytics: ErrorListener
) : BaseViewModel() {

    val range500To1000Label = MutableLiveData<String>()
    val range1001To1500Label = MutableLiveData<String>()
    val range1501To2000Label = MutableLiveData<String>()
    val range2001To3000Label = MutableLiveData<String>()
    val rangeOver3000Label = MutableLiveData<String>()

    /**
     * A click coroutine sets this to Unit only after its saveLegal call has returned, so observers
     * react to a choice that has already been saved.
     */
    val clickEvents = SingleLiveEvent<Unit>()

    init {
        range500To1000Label.value = formatRange(500, 1000)
        range1001To1500Label.value = formatRange(1001, 1500)
        range1501To2000Label.value = formatRange(1501, 2000)
        range2001To3000Label.value = formatRange(2001, 3000)

        themeLiveData.observeForever(TaggedObserver(this, 16))
    }

    /**
     * Formats each bound on its own as a EUR Amount and joins the two with " - ". For example,
     * formatRange(500, 1000) gives the formatted 500 EUR, then " - ", then the formatted 1000 EUR.
     */
    private fun formatRange(from: Int, to: Int): String {
        return amountFormatter.formatAmount(
            Amount(
                BigDecimal(from),
                Currency.getInstance("EUR")
            )
        ) + " - " + amountFormatter.formatAmount(
            Amount(
                BigDecimal(to),
                Currency.getInstance("EUR")
            )
        )
    }

}
