/*
 * Abstract binding base for a success screen that stores only the action button; SuccessBinding
 * passes it along with the info text, status image and status text views.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SuccessBaseBinding extends ViewDataBinding {

    public final Button actionBtn;

    public SuccessBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button actionBtn, TextView infoTv, ImageView statusSuccessImg,
                                 TextView statusTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBtn = actionBtn;
    }
}
