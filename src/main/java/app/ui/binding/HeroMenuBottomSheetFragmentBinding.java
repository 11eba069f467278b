/*
 * Declares the abstract binding for a bottom-sheet menu layout: it holds final references to the
 * layout's views and the PriteFenBottomSheetViewModel currently bound, while the concrete subclass
 * finds the views, watches the model's LiveData and writes into the views. The view references are
 * fixed at construction for the life of the binding, and only mViewModel changes afterwards,
 * through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pritefen.PriteFenBottomSheetViewModel;

public abstract class HeroMenuBottomSheetFragmentBinding extends ViewDataBinding {

    /**
     * Views arrive in the order the subclass passes them. _localFieldCount is the number of
     * observable slots the subclass registers, which is 4 in HeroMenuBottomSheetFragmentBindingImpl.
     */
    public HeroMenuBottomSheetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView accountsRv, TextView balanceTv, ImageView backIv, View separatorView, TextView nameTv, TextView emailTv, View bottomSheetDim, TextView phoneTv, TextView addressTv, LinearLayout valriRaRootLl, NestedScrollView valriRaSv, HorizontalScrollView paymentsSv, TextView paymentsTv, ImageView avatarIv, View dividerOne, TextView menuTitleTv, TextView menuSubtitleTv, View scanBtn, TextView logoutTv, ImageView scanIv, TextView scanTv, TextView versionTv, View swipeIndicator, TextView footerTv, ImageView arrowIv, View footerDivider, TextView helpTv, TextView feedbackTv) {
        // The base class is built first because it keeps the root view and sizes its observer
        // table from _localFieldCount; every view field is final, so each must be assigned here
        // and cannot be swapped later.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountsRv = accountsRv;
        this.balanceTv = balanceTv;
        this.backIv = backIv;
        this.separatorView = separatorView;
        this.nameTv = nameTv;
        this.emailTv = emailTv;
        this.bottomSheetDim = bottomSheetDim;
        this.phoneTv = phoneTv;
        this.addressTv = addressTv;
        this.valriRaRootLl = valriRaRootLl;
        this.valriRaSv = valriRaSv;
        this.avatarIv = avatarIv;
        this.dividerOne = dividerOne;
        this.menuTitleTv = menuTitleTv;
        this.menuSubtitleTv = menuSubtitleTv;
        this.logoutTv = logoutTv;
        this.versionTv = versionTv;
        this.footerTv = footerTv;
        this.arrowIv = arrowIv;
        this.footerDivider = footerDivider;
        this.helpTv = helpTv;
        this.feedbackTv = feedbackTv;
    }

    /**
     * Public so the code holding the binding can reach the views directly; in the subclass shown,
     * accountsRv, valriRaRootLl and valriRaSv get no binding expressions and are only exposed
     * here.
     */
    public final RecyclerView accountsRv;

    public final TextView balanceTv;

    public final ImageView backIv;

    public final View separatorView;

    public final TextView nameTv;

    public final TextView emailTv;

    public final View bottomSheetDim;

    public final TextView phoneTv;

    public final TextView addressTv;

    public final LinearLayout valriRaRootLl;

    public final NestedScrollView valriRaSv;

    public final ImageView avatarIv;

    public final View dividerOne;

    public final TextView menuTitleTv;

    public final TextView menuSubtitleTv;

    public final TextView logoutTv;

    public final TextView versionTv;

    public final TextView footerTv;

    public final ImageView arrowIv;

    public final View footerDivider;

    public final TextView helpTv;

    public final TextView feedbackTv;

    /**
     * Holds the model most recently passed to setViewModel, or null before that; the subclass
     * reads it on every binding pass and on every retry click, and while it is null every LiveData
     * read yields null or false.
     */
    public PriteFenBottomSheetViewModel mViewModel;

    public abstract void setViewModel(PriteFenBottomSheetViewModel viewModel);
}
