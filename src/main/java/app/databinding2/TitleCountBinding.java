/*
 * Abstract binding for a row with a title text, a count text, two icons and a root
 * ConstraintLayout. The title and count fields are public and non-final, and the setTitle and
 * setCount methods are left to subclasses. inflate creates the binding through DataBindingUtil
 * from R.layout.onb_finance_tax_country_item.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleCountBinding extends ViewDataBinding {
    public static final int DEFAULT_COUNT = 0;
    public final TextView countView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout rootLayout;
    public String title;
    public int count;
    public final TextView titleView;

    public abstract void setTitle(String str);

    public abstract void setCount(int count);

    /**
     * Order matters: the first TextView becomes titleView and the second becomes countView.
     */
    public TitleCountBinding(Object obj, View view, int i, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.titleView = textView;
        this.countView = textView2;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.rootLayout = constraintLayout;
    }

    /**
     * The generic return of DataBindingUtil.inflate is cast to TitleCountBinding at the call site.
     * That cast throws ClassCastException if the layout's generated binding is some other type.
     */
    public static TitleCountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.onb_finance_tax_country_item, root, attachToRoot);
    }
}
