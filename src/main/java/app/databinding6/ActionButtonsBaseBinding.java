/*
 * Declares the views and the view model that the action-buttons layout binding exposes, and leaves
 * storing the model to a concrete subclass's setViewModel.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.service2.TopupSuccessViewModel;

public abstract class ActionButtonsBaseBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView messageView;
    public final Button retryButton;


    /**
     * Holds the TopupSuccessViewModel that a subclass stores through setViewModel. It stays null
     * until then, so any code that reads it has to allow for null.
     */
    public TopupSuccessViewModel viewModel;

    public ActionButtonsBaseBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton, TextView messageView, ImageView imageView, TextView textView, Button retryButton) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageView = messageView;
        this.retryButton = retryButton;
    }

    public abstract void setViewModel(TopupSuccessViewModel viewModel);
}
