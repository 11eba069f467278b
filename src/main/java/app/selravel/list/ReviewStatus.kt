package app.selravel.list

/**
 * The answer of the contacts permission dialog for a ContactPermissionView: a denial that the
 * system won't ask again for turns the button into "go to settings"; a grant retries the list.
 */
class ReviewStatus(private val view: ContactPermissionView) : (Boolean, Boolean) -> Unit {
    override fun invoke(granted: Boolean, permanentlyDenied: Boolean) {
        view.permanentlyDenied = !granted && permanentlyDenied
        view.update(view.context)
    }
}
