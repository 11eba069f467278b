/*
 * Declares the view fields of the redeem status dialog binding and inflates that layout through
 * DataBindingUtil, which creates the concrete binding class registered for it. Only the done
 * button is kept as a field.
 */
package app.rewards.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RedeemDoneBinding extends ViewDataBinding {
    public static final int NONE;
    public final Button doneButton;

    static {
        NONE = 0;
    }

    public RedeemDoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button doneButton
            , ImageView redeemStatusImg
            , TextView redeemStatusTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
    }

    /**
     * attachToRoot is passed through unchanged, so with false the caller adds the returned root
     * itself.
     */
    public static RedeemDoneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.rewards_redeem_status_dialog, root, attachToRoot);
    }
}
