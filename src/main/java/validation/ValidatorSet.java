package validation;

/**
 * The set of input checks an address form is built with; one shared instance.
 */
public final class ValidatorSet {

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }
}
