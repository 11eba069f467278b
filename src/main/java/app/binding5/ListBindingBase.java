/*
 * Holds the views of a list layout and the CardStackViewModel that a subclass binds to them: two
 * recycler views, an image view, a text input field, a count text view and a toolbar. The barrier
 * and inputLayout arguments are accepted by the constructor but not stored. Subclasses must supply
 * setViewModel.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import education.quiz.list.CardStackViewModel;

public abstract class ListBindingBase extends ViewDataBinding {
    public final RecyclerView listView;
    public final ImageView imageView;
    public final RecyclerView secondListView;
    public final TextInputEditText inputField;
    public final TextView countView;
    public final Toolbar toolbar;
    /**
     * Non-final and null until a subclass's setViewModel assigns it.
     */
    public CardStackViewModel viewModel;

    public ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , RecyclerView listView
        , ImageView imageView
        , RecyclerView secondListView
        , TextInputEditText inputField
        , TextInputLayout inputLayout
        , TextView countView
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.imageView = imageView;
        this.secondListView = secondListView;
        this.inputField = inputField;
        this.countView = countView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(CardStackViewModel ViewModel);
}
