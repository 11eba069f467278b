/*
 * Resolves the rewards feature's eight layouts to binding classes in both directions. getLayoutId
 * turns a root view's tag string into an R.layout id, and getDataBinder turns an R.layout id plus
 * an inflated root view into a binding instance. layoutIds is the table the two share: it
 * translates each R.layout id into a local index from 1 to 8 that picks a switch case, and the
 * view's tag must then equal that layout's tag string or an exception is thrown. The static block
 * fills the table once, when the class is initialized, before any method can read it.
 */
package tech.prirelix.global.feature.rewards;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import app.rewards.databinding.ContentListBindingImpl;
import app.rewards.databinding.RedeemDoneBindingImpl;
import app.rewards.databinding.SoltaTixTasksBindingImpl;
import app.rewards.databinding.SoltaTixTasksItemBinding;
import app.rewards.databinding.RewardsHistoryFragmentBinding;
import app.rewards.databinding.RewardsHistoryItemBindingImpl;
import app.rewards.databinding.StepItemBindingImpl;
import app.rewards.databinding.StepProgressBindingImpl;

import app.glidemodule.StringUtils;

import tech.prirelix.global.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to local binding indices.
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, which
        // getDataBinder reads as not one of these layouts. Each index must match a case label in
        // the single-view getDataBinder.
        layoutIds.put(R.layout.rewards_completed_tasks_item, 1);
        layoutIds.put(R.layout.rewards_history_fragment, 2);
        layoutIds.put(R.layout.rewards_history_item, 3);
        layoutIds.put(R.layout.rewards_list_fragment, 4);
        layoutIds.put(R.layout.rewards_list_header, 5);
        layoutIds.put(R.layout.rewards_list_item, 6);
        layoutIds.put(R.layout.rewards_redeem_status_dialog, 7);
        layoutIds.put(R.layout.rewards_task_details_dialog, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list and lets DataBinderMapperRegistry.addMappers fill it. The
        // capacity of 2 only sizes the first backing array.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        DataBinderMapperRegistry.addMappers(result);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // Example: R.layout.rewards_history_item gives 3 and selects case 3. An id from outside
        // this table gives 0, skips the switch and reaches return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The view must be non-null because getTag is called on it directly. A known layout on
            // an untagged view is treated as an error, not as a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The literal is the receiver of equals, so a tag that is not this exact
                    // string fails the match without a null check. Each case accepts one tag and
                    // throws IllegalArgumentException for any other, handing the received tag to
                    // StringUtils.concat for the message.
                    if("layout/rewards_completed_tasks_item_0".equals(tag)) {
                        return new SoltaTixTasksItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for rewards_completed_tasks_item is invalid. Received: ", tag));
                }
                case  2: {
                    if("layout/rewards_history_fragment_0".equals(tag)) {
                        return new RewardsHistoryFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for rewards_history_fragment is invalid. Received: ", tag));
                }
                case  3: {
                    if("layout/rewards_history_item_0".equals(tag)) {
                        return new RewardsHistoryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for rewards_history_item is invalid. Received: ", tag));
                }
                case  4: {
                    if("layout/rewards_list_fragment_0".equals(tag)) {
                        return new ContentListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for rewards_list_fragment is invalid. Received: ", tag));
                }
                case  5: {
                    if("layout/rewards_list_header_0".equals(tag)) {
                        return new SoltaTixTasksBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for rewards_list_header is invalid. Received: ", tag));
                }
                case  6: {
                    if("layout/rewards_list_item_0".equals(tag)) {
                        return new StepItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for rewards_list_item is invalid. Received: ", tag));
                }
                case  7: {
                    if("layout/rewards_redeem_status_dialog_0".equals(tag)) {
                        return new RedeemDoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for rewards_redeem_status_dialog is invalid. Received: ", tag));
                }
                case  8: {
                    if("layout/rewards_task_details_dialog_0".equals(tag)) {
                        return new StepProgressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for rewards_task_details_dialog is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // For several root views, a null or empty array returns null before views[0] is read.
        // Otherwise only the first view's tag is checked, and every path that does not throw ends
        // in null, because no case here builds a binding from several roots.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This check is needed because a switch on a null String throws NullPointerException. Null
        // and any unlisted tag both give 0.
        if (tag == null) {
            return 0;
        }
        // Each case undoes the tag check in getDataBinder. For example,
        // "layout/rewards_list_item_0" gives R.layout.rewards_list_item, which layoutIds maps to
        // 6, and case 6 accepts that same tag.
        switch (tag) {
            case "layout/rewards_completed_tasks_item_0":
                return R.layout.rewards_completed_tasks_item;
            case "layout/rewards_history_fragment_0":
                return R.layout.rewards_history_fragment;
            case "layout/rewards_history_item_0":
                return R.layout.rewards_history_item;
            case "layout/rewards_list_fragment_0":
                return R.layout.rewards_list_fragment;
            case "layout/rewards_list_header_0":
                return R.layout.rewards_list_header;
            case "layout/rewards_list_item_0":
                return R.layout.rewards_list_item;
            case "layout/rewards_redeem_status_dialog_0":
                return R.layout.rewards_redeem_status_dialog;
            case "layout/rewards_task_details_dialog_0":
                return R.layout.rewards_task_details_dialog;
        }
        return 0;
    }
}
