package format;

import javax.inject.Provider;

/**
 * Formatting services of the financial questionnaire.
 */
public final class QuestionnaireDef {

    private QuestionnaireDef() {
    }

    /**
     * Gives the amount formatter that the expected funds ranges are written with; one shared
     * provider, and every get() builds a new formatter.
     */
    public static final class CustomField implements Provider<AmountFormatter> {
        public static final CustomField INSTANCE = new CustomField();

        private CustomField() {
        }

        @Override
        public AmountFormatter get() {
            return new AmountFormatter();
        }
    }
}
