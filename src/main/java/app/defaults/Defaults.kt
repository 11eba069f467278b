package app.defaults

interface Defaults {
    companion object {
        /**
         * Compile-time constant zero, usable as Defaults.DEFAULT_VALUE without an instance.
         */
        const val DEFAULT_VALUE = 0

        /** The app component that the application built in onCreate. */
        @JvmStatic
        fun component(): app.di.component.TransactionDetailsView = app.lifecycle.MainApplication.component
    }
}
