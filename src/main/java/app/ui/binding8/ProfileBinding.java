/*
 * Abstract binding for a contact details card holding avatar, name, phone and email views and a
 * ContactViewModel. ProfileBindingImpl supplies setViewState and keeps the views in step with the
 * model's LiveData.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.contact.details.ContactViewModel;

public abstract class ProfileBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView avatarView;
    public final TextView emailView;
    public final TextView nameView;
    public final TextView phoneView;
    /**
     * Stays null until setViewState runs; the handlers in ProfileBindingImpl check for null before
     * using it.
     */
    public ContactViewModel viewState;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setViewState(ContactViewModel contactViewModel);

    public ProfileBinding(Object obj, View view, int i, ImageView imageView, TextView textView, View view2, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.avatarView = imageView;
        this.nameView = textView;
        this.phoneView = textView3;
        this.emailView = textView4;
    }
}
