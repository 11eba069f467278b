/*
 * Declares the abstract base for the result screen binding. It passes the root and field count to
 * ViewDataBinding and keeps only the done button; the info text, status text and image are not
 * stored.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ResultBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @androidx.annotation.NonNull
    public final Button doneBtn;

    public ResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button doneBtn
        , TextView infoTv
        , ImageView statusSuccessImg
        , TextView statusTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneBtn = doneBtn;
    }
}
