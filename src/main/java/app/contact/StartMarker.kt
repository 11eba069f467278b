package app.contact

interface StartMarker {

    companion object {
        /**
         * A compile-time constant, so each use is inlined at its call site.
         */
        const val START: Int = 0
    }
}
