/*
 * Holds the view references and the viewModel shared by the country search binding. The
 * constructor stores views passed in position order by the subclass, and the subclass implements
 * setViewModel and schedules the rebind.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import country.search.CountrySelectionViewModel;

public abstract class ViewBindingBase extends ViewDataBinding {
    public final ImageView clearIv;
    public final ConstraintLayout containerLayout;
    public final TextView errorTv;
    public final ImageView flagIv;
    public final TextView labelTv;
    public final RecyclerView recyclerView;
    public final TextInputEditText searchInput;
    public final TextView subtitleTv;
    public final Toolbar toolbar;
    public final TextView titleTv;
    /**
     * Null until setViewModel is called; the subclass reads it in executeBindings, in click
     * handlers and on retry.
     */
    public CountrySelectionViewModel viewModel;
    public final ConstraintLayout actionLayout;

    /**
     * Fields are assigned by parameter position, so the subclass must pass views in this order;
     * for example SearchBindingImpl's slot 5 arrives first and becomes clearIv, and slot 1 becomes
     * searchInput.
     */
    public ViewBindingBase(Object obj, View view, int localFieldCount, ImageView imageView, ImageView imageView2, TextView textView, View view2, TextView textView2, ConstraintLayout constraintLayout, TextView textView3, ImageView imageView3, TextView textView4, ConstraintLayout constraintLayout2, View view3, ImageView imageView4, RecyclerView recyclerView2, TextInputEditText textInputEditText, TextInputLayout textInputLayout, Toolbar toolbar2) {
        super(obj, view, localFieldCount);
        this.clearIv = imageView;
        this.flagIv = imageView2;
        this.titleTv = textView;
        this.subtitleTv = textView2;
        this.containerLayout = constraintLayout;
        this.labelTv = textView3;
        this.errorTv = textView4;
        this.actionLayout = constraintLayout2;
        this.recyclerView = recyclerView2;
        this.searchInput = textInputEditText;
        this.toolbar = toolbar2;
    }

    public abstract void setViewModel(CountrySelectionViewModel viewModel);
}
