package callbacks

// Cancel listener of a confirmation
fun interface CancelConfirmationListener {
    /**
     * This is a fun interface, so a Kotlin lambda can be passed wherever one is expected.
     */
    fun onCancel()
}
