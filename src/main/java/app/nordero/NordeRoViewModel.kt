/*
 * Keeps one nullable Boolean LiveData per funds-source checkbox and a derived flag telling whether
 * any is ticked. setNordeRo turns the ticked boxes into a set of FundsSource values, saves it
 * through the repository and then fires saveDone once for the view.
 */
package app.nordero

import androidx.lifecycle.MutableLiveData
import app.di.component2.OnboardingRepository
import app.livedata.SingleLiveEvent
import app.livedata.combineArray
import app.onboarding.FundsSource
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel

class NordeRoViewModel internal constructor(
    private val repository: OnboardingRepository, val dispatcher: ErrorListener
) : BaseViewModel() {

    // More than one source can be ticked
    val savings = MutableLiveData<Boolean>()
    val salaryOrPension = MutableLiveData<Boolean>()
    val loans = MutableLiveData<Boolean>()
    val familyFunds = MutableLiveData<Boolean>()
    val inheritance = MutableLiveData<Boolean>()
    val saleProperty = MutableLiveData<Boolean>()
    val lottery = MutableLiveData<Boolean>()
    val betting = MutableLiveData<Boolean>()
    val rentalIncome = MutableLiveData<Boolean>()
    /**
     * Written by the combineArray callback in init.
     */
    val hasAnySource = MutableLiveData<Boolean>()

    val saveDone = SingleLiveEvent<Unit>()

    init {
        // hasAnySource is true while at least one of the options is ticked
        combineArray(
            arrayOf(
                salaryOrPension, savings, loans, familyFunds, inheritance,
                saleProperty, betting, lottery, rentalIncome
            )
        ) {
            // The array order differs from the field order, but every slot is OR-ed, so the result
            // does not depend on it; a box still null counts as false.
            hasAnySource.value = it[0] == true || it[1] == true || it[2] == true ||
                    it[3] == true || it[4] == true || it[5] == true || it[6] == true ||
                    it[7] == true || it[8] == true
        }
    }

    /**
     * Each box is compared with == true, so null and false are both skipped; with nothing ticked
     * an empty set is saved.
     */
    suspend fun setNordeRo() {
        // collect the ticked sources and save them
        val fundsSources = mutableSetOf<FundsSource>()
        val isSalaryOrPensionSource = salaryOrPension.value == true
        if (isSalaryOrPensionSource) {
            fundsSources.add(FundsSource.SALARY_OR_PENSION)
        }
        if (savings.value == true) {
            fundsSources.add(FundsSource.SAVINGS)
        }
        if (loans.value == true) {
            fundsSources.add(FundsSource.LOANS_OR_BORROWED_FUNDS)
        }
        if (familyFunds.value == true) {
            fundsSources.add(FundsSource.FAMILY_FUNDS)
        }
        if (inheritance.value == true) {
            fundsSources.add(FundsSource.INHERITANCE)
        }
        if (saleProperty.value == true) {
            fundsSources.add(FundsSource.SALE_PROPERTY)
        }
        if (lottery.value == true) {
            fundsSources.add(FundsSource.LOTTERY)
        }
        if (betting.value == true) {
            fundsSources.add(FundsSource.BETTING_OR_GAMBLING)
        }
        if (rentalIncome.value == true) {
            fundsSources.add(FundsSource.RENTAL_INCOME)
        }
        // Saving finishes before saveDone is set, so if saveInterests throws, saveDone is not
        // emitted.
        repository.saveInterests(fundsSources.toSet())
        saveDone.value = Unit
    }
}
