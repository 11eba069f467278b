/*
 * Binds the single customer-closed layout. getDataBinder maps R.layout.cc_customer_closed_fragment
 * through layoutIds to local number 1 and, if the root view's tag matches, returns a
 * CcTelbeRoFragmentBinding. getLayoutId resolves that tag back to the layout id through the
 * TAG_TO_LAYOUT map.
 */
package tech.prirelix.global.feature.customer.closed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mapper.DataBinderMapperRegistry;

import closedbinding.CcTelbeRoFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.prirelix.global.R;

import app.glidemodule.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_CCCUSTOMERCLOSEDFRAGMENT = 1;

    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.cc_customer_closed_fragment, LAYOUT_CCCUSTOMERCLOSEDFRAGMENT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        DataBinderMapperRegistry.addDependencies(result);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any layout id other than the one put above reads as 0, and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A missing tag throws RuntimeException before the switch; a wrong tag throws
            // IllegalArgumentException that quotes it.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CCCUSTOMERCLOSEDFRAGMENT: {
                    if("layout/cc_customer_closed_fragment_0".equals(tag)) {
                        return new CcTelbeRoFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for cc_customer_closed_fragment is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only a null tag on the first view can throw here. With a tagged first view, or an
        // unknown layout, the result is still null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

  /** The layout id of each root tag that this mapper binds. */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>();

  static {
    // This key must equal the string checked in getDataBinder; otherwise the real root tag would
    // resolve to 0.
    TAG_TO_LAYOUT.put("layout/cc_customer_closed_fragment_0", R.layout.cc_customer_closed_fragment);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the map. A missing entry stays null and becomes 0, while a hit is unboxed
    // to the layout id.
    Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /** No BR id is named here; the app's mapper names none either. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
