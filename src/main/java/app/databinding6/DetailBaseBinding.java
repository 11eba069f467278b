/*
 * Base data binding type for a layout bound to a StudentVerificationViewModel. It stores the view
 * model variable and five of the layout's views as fields, and leaves setViewModel to a subclass.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import student.verification.ui.StudentVerificationViewModel;

public abstract class DetailBaseBinding extends ViewDataBinding {

    public StudentVerificationViewModel viewModel;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final TextView titleTv;
    public final Toolbar toolbar;

    public DetailBaseBinding(Object bindingComponent, View root, int localFieldCount
        , NestedScrollView contentNsv, TextView descriptionTv
        , ImageView firstIconIv, ConstraintLayout firstLayout
        , ImageView secondIc, ConstraintLayout secondLayout
        , TextView secondTv, ImageView thirdIc, TextView thirdHintTv
        , ImageView thirdIcIv, ConstraintLayout thirdLayout
        , TextView thirdTv, ImageView fourthIconIv, TextView fourthTv
        , TextView titleTv, TextView subtitleTv
        , Toolbar toolbar
    ) {
        // localFieldCount is the number of observable fields the subclass watches. Of the views
        // passed in, only the three layouts, titleTv and toolbar are kept as fields.
        super(bindingComponent, root, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(StudentVerificationViewModel ViewModel);
}
