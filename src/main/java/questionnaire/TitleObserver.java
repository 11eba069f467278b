package questionnaire;

import androidx.lifecycle.Observer;

import renbeTor.RenbeTorViewModel;

/**
 * Shared LiveData observer; {@code kind} selects which handler runs for {@code target}.
 */
public final class TitleObserver implements Observer {
    /**
     * Target must be of the type that the kind's branch casts to, or the first change throws
     * ClassCastException. Any other kind does nothing.
     */
    public final int kind;
    public final Object target;

    public TitleObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 7: {
                RenbeTorViewModel renbeTorViewModel = (RenbeTorViewModel) this.target;
                String error = (String) obj;
                // The title is the TIN field's error: while one is shown the number is not valid.
                if (error != null) {
                    renbeTorViewModel.isValid().setValue(Boolean.FALSE);
                }
                return;
            }
            default:
                return;
        }
    }
}
