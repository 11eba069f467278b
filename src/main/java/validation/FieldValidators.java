package validation;

import javax.inject.Provider;

/**
 * Gives the debit card form its card checks; one shared provider, and every get() builds a new
 * CardValidator.
 */
public final class FieldValidators implements Provider<CardValidator> {

    @Override
    public CardValidator get() {
        return new CardValidator();
    }

    public static final class Holder {
        public static final FieldValidators INSTANCE = new FieldValidators();

        private Holder() {
        }
    }
}
