/*
 * Shows a bottom sheet with salary copy details that closes from its own button. onCreate builds a
 * ComponentGraph from the app component before super.onCreate. onCreateView inflates the sheet
 * layout through data binding.
 */
package tech.prirelix.global.feature.topUp.salary.copy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.constants3.ComponentGraph
import app.lifecycle.MainApplication
import app.ui.base.BaseBottomSheetFragment
import app.ui.binding4.BaseInfoBinding
import app.wrap.SavedStateHolder
import java.util.Objects
import tech.prirelix.global.R

/**
 * Fragment for salary copy details
 */
class SalaryCopyFragment : BaseBottomSheetFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.instance.appComponent()
        Objects.requireNonNull(appComponent)
        ComponentGraph(SavedStateHolder(this), appComponent, null)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<BaseInfoBinding>(
            inflater,
            R.layout.top_up_salary_copy_bottomsheet, container, false
        ).apply {
            // The close button dismisses the bottom sheet.
            closeButton.setOnClickListener { dismiss() }
            // Ties binding updates to the view's lifecycle instead of the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    companion object {
        const val initialIndex: Int = 0
    }
}
