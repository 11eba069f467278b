/*
 * Turns a view click into one target's action, chosen by kind. The actions are camera capture,
 * error and document read actions, Intercom helpers, back navigation, a logout dialog, a row
 * click, or opening the terms screen over the QR scanner. The camera case drives capture only
 * through LiveData values in the view model. Kinds without a case, negatives too, treat target as
 * a Kotlin Function0 and invoke it, so the same class can also wrap a plain callback.
 */
package app.camera.photo;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.homescreen.ShowPreviousConversationsCardViewHolder;

import tech.prirelix.global.R;
import tech.prirelix.global.feature.address.detail.AddressDetailFragment;
import tech.prirelix.global.feature.education.landing.ComingSoonDialog;
import tech.prirelix.global.feature.profile.address.status.ChangeAddressStatusFragment;
import tech.prirelix.global.feature.rewards.RewardsFragment;
import tech.prirelix.global.feature.topUp.method.payment.PaymentMethodFragment;
import tech.prirelix.global.feature.user.documents.waiting.TinWaitingFragment;
import tech.prirelix.global.feature.user.finance.tax.us.info.UsPersonInfoFragment;
import tech.prirelix.global.feature.tormero.qr.QrScannerActivity;
import tech.prirelix.global.feature.tormero.tnc.TncFragment;

import app.ui.base.BaseFragment;
import ui.error.ErrorFragment;
import ui.error.ErrorViewModel;
import dialog.LogoutDialogBuilder;
import event.EventWrapper;
import faq.landing.topics.FaqTopicsAdapter;
import host.ActivityCallback;
import app.logging.Logger;
import sns.mrtd.read.MrtdReadFragment;
import pa0.TinWaitingLaunchLambda;

// Shared view click listener; kind selects which screen's handler runs.
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 14 pick a screen. Any larger value treats target as a Function0 and invokes it.
     */
    public final int kind;
    /**
     * Cast per case, and for the default to a Function0. A target that is not a function, paired
     * with an unmatched kind, throws ClassCastException on click.
     */
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Set only by kind 2, to the host activity when it implements ActivityCallback.
        ActivityCallback callback = null;
        switch (this.kind) {
            case 0: {
                CameraPhotoViewModel viewModel = (CameraPhotoViewModel) ((CameraPhotoActivity) this.target).getViewModel();
                Object[] args = new Object[0];
                Logger.tree.debug("On take picture is clicked", args);
                // Four values are set in order: the take-picture event, progress shown, capture
                // disabled, then the capture event. setValue notifies active observers at once, so
                // the progress and disabled states are already in place when the capture event is
                // delivered.
                viewModel.takePictureEvent.setValue(new EventWrapper<>(new Object()));
                viewModel.isProgressVisible.setValue(Boolean.TRUE);
                viewModel.isCaptureEnabled.setValue(Boolean.FALSE);
                viewModel.captureEvent.setValue(new EventWrapper<>(new Object()));
                return;
            }
            case 1: {
                ErrorFragment fragment = (ErrorFragment) this.target;
                ErrorViewModel viewModel = fragment.getViewModel();
                // Same pattern as the network error case in ActionClickListener: the value from
                // createAction goes out in a new EventWrapper on the action event.
                viewModel.getActionEvent().setValue(new EventWrapper<>(viewModel.createAction()));
                return;
            }
            case 2: {
                Fragment fragment = (MrtdReadFragment) this.target;
                FragmentActivity activity = fragment.getActivity();
                // With no activity, or a host that is not an ActivityCallback, the tap is ignored.
                // Otherwise the host hears of the cancel before it closes, as in
                // ActionClickListener kind 5.
                if (activity instanceof ActivityCallback) {
                    callback = (ActivityCallback) activity;
                }
                if (callback != null) {
                    callback.onCancelled();
                    callback.close();
                }
                return;
            }
            case 3:
                ArticleFragment.x((ArticleFragment) this.target, view);
                return;
            case 4:
                // Here the target is the search activity's view binding, not an activity or
                // fragment.
                IntercomArticleSearchActivity.s((IntercomActivityArticleSearchBinding) this.target, view);
                return;
            case 5:
                ShowPreviousConversationsCardViewHolder.a((ShowPreviousConversationsCardViewHolder) this.target, view);
                return;
            case 6: {
                AddressDetailFragment fragment = (AddressDetailFragment) this.target;
                // findNavController throws IllegalStateException when the fragment has no
                // navigation host. The result of navigateUp is ignored.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 7: {
                BottomSheetDialogFragment dialog = (ComingSoonDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 8: {
                FaqTopicsAdapter.TopicViewHolder holder = (FaqTopicsAdapter.TopicViewHolder) this.target;
                // The row's own click (set by the adapter on bind) hands the bound topic to its callback.
                holder.itemView.performClick();
                return;
            }
            case 9: {
                ChangeAddressStatusFragment fragment = (ChangeAddressStatusFragment) this.target;
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 10: {
                Fragment fragment = (RewardsFragment) this.target;
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 11: {
                // PaymentMethodFragment goes back through BaseFragment.navigateUp, unlike its
                // neighbours, which use the NavController or the host's back press.
                BaseFragment fragment = (PaymentMethodFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 12: {
                TinWaitingFragment fragment = (TinWaitingFragment) this.target;
                // Shows a logout dialog from the fragment's context, with a TinWaitingLaunchLambda
                // bound to this fragment passed to the builder.
                LogoutDialogBuilder.create(fragment.requireContext(), new TinWaitingLaunchLambda(fragment)).show();
                return;
            }
            case 13: {
                Fragment fragment = (UsPersonInfoFragment) this.target;
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 14: {
                FragmentActivity activity = (QrScannerActivity) this.target;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // The transaction swaps whatever is in fragmentContainerFl for a new TncFragment
                // tagged TncFragment. It records the change on the back stack, so Back restores
                // the previous fragment.
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                Fragment fragment = new TncFragment();
                Bundle bundle = new Bundle();
                // The isHowItWorks flag goes into the arguments Bundle, which the fragment keeps
                // when it is recreated.
                bundle.putBoolean("isHowItWorks", true);
                fragment.setArguments(bundle);
                transaction.replace(R.id.fragmentContainerFl, fragment, "TncFragment");
                transaction.addToBackStack(null);
                // commit is asynchronous and throws IllegalStateException if the activity's state
                // has already been saved.
                transaction.commit();
                return;
            }
            default: {
                kotlin.jvm.functions.Function0<?> action = (kotlin.jvm.functions.Function0<?>) this.target;
                // The result of invoke is discarded; only its side effect counts.
                action.invoke();
                return;
            }
        }
    }
}
