/*
 * Holds the education form's state. Four text fields feed a validity flag that drives the continue
 * button, and the two picked Calendar values are reduced to year strings in two of those fields.
 * goNext reads institution and program with !!, relying on this validation having passed.
 */
package student.verification.ui

import androidx.lifecycle.MutableLiveData
import app.di.component2.EducationRepository
import app.livedata.SingleLiveEvent
import app.livedata.Array4Invoker
import app.livedata.combineArray
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import java.util.Calendar

class StudentEducationDetailsViewModel(
    val repository: ErrorListener,
    val useCase: EducationRepository,
) : BaseViewModel() {
    val uiState = MutableLiveData<ContentState>()
    val buttonEnabled = MutableLiveData<Boolean>()
    val institution = MutableLiveData<String?>()
    val program = MutableLiveData<String?>()
    val startYear = MutableLiveData<String?>()
    val graduationYear = MutableLiveData<String?>()
    val startDate = MutableLiveData<Calendar>()
    val graduationDate = MutableLiveData<Calendar>()

    val continueEvent = SingleLiveEvent<Unit>()

    val formValid = MutableLiveData<Boolean>()

    init {
        // The button starts disabled and changes only when formValid changes.
        buttonEnabled.value = false
        formValid.observeChanges { buttonEnabled.setValue(it) }
        val source = arrayOf(institution, program, startYear, graduationYear)
        // The form is valid only when all four texts are non-blank. For example, an institution of
        // spaces alone keeps it invalid even when the other three are filled.
        source.combineArray(
            Array4Invoker { institutionText: String?, programText: String?,
                            startYearText: String?, graduationYearText: String? ->
                formValid.value = !institutionText.isNullOrBlank() && institutionText.length >= 1 &&
                        !programText.isNullOrBlank() && programText.length >= 1 &&
                        !startYearText.isNullOrBlank() && !graduationYearText.isNullOrBlank()
            }
        )
        // A picked date fills the matching year text with its YEAR field, and that text is one of
        // the four combined sources.
        startDate.observeChanges { startYear.setValue(it.get(Calendar.YEAR).toString()) }
        graduationDate.observeChanges {
            graduationYear.setValue(it.get(Calendar.YEAR).toString())
        }
    }
}
