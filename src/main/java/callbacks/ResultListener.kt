package callbacks

// Action listener with a result
interface ResultListener {
    /**
     * Two methods, so implementers must supply both the result and cancel paths.
     */
    fun onResult(result: Boolean)
    fun onCancel()
}
