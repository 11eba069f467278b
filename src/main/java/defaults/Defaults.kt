package defaults

/**
 * Holder for default values.
 */
interface Defaults {
    companion object {
        /**
         * A zero default, read as Defaults.DEFAULT_VALUE without an instance.
         */
        const val DEFAULT_VALUE = 0
    }
}
