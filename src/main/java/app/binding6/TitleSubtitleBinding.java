/*
 * Holds the title and subtitle text views of a fee row and the FeeDetailsModel. Concrete bindings
 * such as TitleBinding set that model through setViewModel and read it when binding the text.
 */
package app.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.payment.fees.FeeDetailsModel;

/**
 * Base class for title/subtitle bindings.
 */
public abstract class TitleSubtitleBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public FeeDetailsModel viewModel;

    /**
     * id is passed to ViewDataBinding as the count of locally observed fields, and only the two
     * text views are kept in fields.
     */
    public TitleSubtitleBinding(Object component, View root, int id,
                                   TextView titleView,
                                   TextView subtitleView,
                                   View line) {
        super(component, root, id);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(@Nullable FeeDetailsModel viewModel);
}
