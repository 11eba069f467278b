/*
 * Abstract binding base for a screen driven by KycIntroViewModel. It holds the coordinator root,
 * the start, next and start-IDV buttons, an ImageView stored as backButton and a Toolbar stored as
 * photoView. mViewModel is set only through a subclass's setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import kyc.KycIntroViewModel;

public abstract class PersonalDetailsBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinator;
    public final Button startButton;
    public KycIntroViewModel mViewModel;
    public final ImageView backButton;
    public final Button nextButton;
    public final Button startIdvButton;
    public final Toolbar photoView;

    /**
     * The textView and both verifyInfoCard text views are accepted but not stored.
     */
    public PersonalDetailsBinding(Object dataBindingComponent, View root, int localFieldCount, CoordinatorLayout coordinator2, Button startButton2, ImageView backButton2, Button nextButton2, Button startIdvButton2, TextView textView, Toolbar photoView2, TextView verifyInfoCard1Tv, TextView verifyInfoCard2Tv) {
        super(dataBindingComponent, root, localFieldCount);
        this.coordinator = coordinator2;
        this.startButton = startButton2;
        this.backButton = backButton2;
        this.nextButton = nextButton2;
        this.startIdvButton = startIdvButton2;
        this.photoView = photoView2;
    }

    public abstract void setViewModel(KycIntroViewModel kycIntroViewModel);
}
