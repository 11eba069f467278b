package app.sheet.country

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.applicant.AppConfig
import app.applicant.ApplicantInfoMapper
import common.CountryItem
import common.CountryNameComparator
import app.ui.ViewPostTask
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrevan.sns.core.widget.SNSApplicantDataSelectionCountryFieldView
import tech.prirelix.global.R

class CountrySelectionDialog : BottomSheetDialogFragment() {

    var onCountrySelected: ((CountryItem) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The listener is attached before the dialog is shown, so the sheet is resized each
            // time it appears.
            setOnShowListener(BottomSheetExpander(this@CountrySelectionDialog))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_country_bottom_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires a config argument. Without one the cast throws here.
        val data = arguments?.getParcelable<AppConfig>("config") as AppConfig
        view.findViewById<SNSApplicantDataSelectionCountryFieldView>(
            R.id.sns_country_field
        ).apply {
            // A null country map gives an empty list. The items are ordered by
            // CountryNameComparator, not by map order.
            items = ApplicantInfoMapper.countries(data).orEmpty().let { map ->
                map.entries.toMutableList().map { (code, name) -> CountryItem(code, name) }
            }.sortedWith(CountryNameComparator())
            value = ""
        }.let {
            it.postDelayed(ViewPostTask(it, this@CountrySelectionDialog, 3), 50)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
