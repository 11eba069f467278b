/*
 * Supplies the subject screen's header row to a header and footer adapter. It inflates the header
 * layout for the fragment and binds it to the shared view model.
 */
package education.subject.ui

import app.recyclerview.adapters.HeaderFooterAdapter
import androidx.fragment.app.Fragment
import app.binding5.SubjectHeaderBinding
import tech.prirelix.global.R

class SubjectHeaderItem(
    fragment: Fragment,
    private val viewModel: SubjectViewModel
) : HeaderFooterAdapter.FragmentBindingDelegate<SubjectHeaderBinding>(fragment, R.layout.education_subject_header) {

    override fun getViewType() = 11001

    override fun onBind(binding: SubjectHeaderBinding) {
        binding.viewModel = viewModel
    }
}
