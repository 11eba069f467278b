package callbacks

// Action listener
fun interface ActionListener {
    /**
     * This is a fun interface, so a Kotlin lambda can be passed wherever one is expected.
     */
    fun onAction()
}
