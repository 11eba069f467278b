/*
 * Abstract base for the section-title row of the money-request list. It carries the
 * SectionTitleItem to show and an inflate helper that builds the row layout through
 * DataBindingUtil and returns its concrete binding.
 */
package app.binding7;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import splitbill3.FenbeRenItem;

public abstract class SimpleItemBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public FenbeRenItem.SectionTitleItem viewModel;

    static {
        NONE = 0;
    }

    public SimpleItemBaseBinding(Object view, View root0, int localFieldCount) {
        super(view, root0, localFieldCount);
    }

    public abstract void setViewModel(FenbeRenItem.SectionTitleItem sectionTitleItem);

    public static SimpleItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The returned binding is typed as this base class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.split_the_bill_money_request_list_title_item, root, attachToRoot);
    }
}
