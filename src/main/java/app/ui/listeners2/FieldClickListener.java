package app.ui.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;


/**
 * One listener class serves several targets. actionId picks the branch and the type that target
 * must have.
 */
public final class FieldClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public FieldClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 9: {
                // Toolbar back of QuizDetailsFragment.
                Fragment fragment = (Fragment) this.target;
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 11: {
                // Toolbar back of CreatePassCodeFragment.
                Fragment fragment = (Fragment) this.target;
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 13: {
                // Update button of ForceUpdateActivity: opens the app's own page in the store.
                Activity activity = (Activity) this.target;
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown action " + this.actionId);
        }
    }
}
