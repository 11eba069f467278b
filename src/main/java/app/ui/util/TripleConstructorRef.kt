package app.ui.util

// Reference to the Triple constructor; the fourth argument is the continuation of the suspending call.
internal object TripleConstructorRef : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * The continuation p4 is ignored, and the Triple is returned directly.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
    = Triple(p1, p2, p3)

}
