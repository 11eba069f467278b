package validation

/** The form input checks the screens' view models are given; one shared instance. */
class Validator {
    object Holder {
        @JvmField
        val instance = Validator()
    }
}
