/*
 * Connects the share feature's four layouts to their binding classes. getDataBinder looks up an
 * R.layout id in layoutIds to get a local index from 1 to 4, requires the root view's tag to equal
 * that layout's tag string, and builds the binding. getLayoutId runs the same pairing in reverse,
 * from tag string to R.layout id. Ids outside the table give null, and tags outside it give 0.
 */
package tech.prirelix.global.feature.share;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import sharebinding.ShareInvitesEarningsFragmentBinding;
import sharebinding.ShareItemInvitesBinding;
import sharebinding.ShareItemInvitesHeaderBinding;
import sharebinding.ShareMainFragmentBinding;

import app.glidemodule.StringUtils;

import tech.prirelix.global.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to local binding indices.
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        // Local indices begin at 1 because a missing key reads back as 0 from SparseIntArray.get,
        // the value getDataBinder treats as a foreign layout.
        layoutIds.put(R.layout.share_invites_earnings_fragment, 1);
        layoutIds.put(R.layout.share_item_invites, 2);
        layoutIds.put(R.layout.share_item_invites_header, 3);
        layoutIds.put(R.layout.share_main_fragment, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Fresh list per call, filled by DataBinderMapperRegistry.addMappers and returned
        // directly.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        DataBinderMapperRegistry.addMappers(result);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // Example: R.layout.share_item_invites gives 2 and selects case 2. An unknown id gives 0,
        // so the switch is skipped and null is returned.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A null view fails here on getTag. A null tag for one of these layouts throws instead
            // of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only this exact tag string builds the binding; any other tag object throws
                    // IllegalArgumentException, with a message built by StringUtils.concat from
                    // the received tag.
                    if("layout/share_invites_earnings_fragment_0".equals(tag)) {
                        return new ShareInvitesEarningsFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for share_invites_earnings_fragment is invalid. Received: ", tag));
                }
                case  2: {
                    if("layout/share_item_invites_0".equals(tag)) {
                        return new ShareItemInvitesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for share_item_invites is invalid. Received: ", tag));
                }
                case  3: {
                    if("layout/share_item_invites_header_0".equals(tag)) {
                        return new ShareItemInvitesHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for share_item_invites_header is invalid. Received: ", tag));
                }
                case  4: {
                    if("layout/share_main_fragment_0".equals(tag)) {
                        return new ShareMainFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for share_main_fragment is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // An empty or null array returns null before views[0] is read. Otherwise the first tag is
        // only checked for null, and null is returned on every path that does not throw.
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
        // No BR id is mapped to a name here, so every id gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Needed because switching on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Each tag must match the string its case checks in getDataBinder, so a tag found here
        // leads back to a layout id that getDataBinder accepts.
        switch (tag) {
            case "layout/share_invites_earnings_fragment_0":
                return R.layout.share_invites_earnings_fragment;
            case "layout/share_item_invites_0":
                return R.layout.share_item_invites;
            case "layout/share_item_invites_header_0":
                return R.layout.share_item_invites_header;
            case "layout/share_main_fragment_0":
                return R.layout.share_main_fragment;
        }
        return 0;
    }
}
