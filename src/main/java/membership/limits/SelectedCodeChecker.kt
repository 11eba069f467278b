/*
 * Sets codeChanged to whether an entered code differs from selectedCode, and a null selectedCode
 * always counts as different.
 */
package membership.limits

class SelectedCodeChecker(
    private val viewModel: CustomizeLimitViewModel
) : (String) -> Unit {

    override fun invoke(code: String) {
        viewModel.codeChanged.setValue(viewModel.selectedCode != code)
    }
}
