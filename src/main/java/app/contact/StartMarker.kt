package app.contact

interface StartMarker {

    /** The view model factory of the contact screens. */
    fun proxyMapFactory(): factory.MapViewModelFactory

    companion object {
        /**
         * A compile-time constant, so each use is inlined at its call site.
         */
        const val START: Int = 0
    }
}
