/*
 * Picks the binding class for the two country search layouts. A static table, filled once when the
 * class loads, maps each R.layout id to a local number starting at 1. getDataBinder looks the id
 * up, checks the root view's tag and builds SearchBindingImpl or ItemCountryBinding. getLayoutId
 * maps such a tag back to its layout id.
 */
package tech.prirelix.global.feature.country.search;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ItemCountryBinding;
import binding.SearchBindingImpl;

import mapper.DataBinderMapperRegistry;

import java.util.ArrayList;
import java.util.List;

import tech.prirelix.global.R;

import app.glidemodule.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so here 0
     * can only mean a layout this mapper does not bind.
     */
    private static final int LAYOUT_COUNTRYSEARCHSELECTIONFRAGMENT = 1;

    private static final int LAYOUT_COUNTRYSEARCHSELECTIONITEM = 2;

    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.country_search_selection_fragment, LAYOUT_COUNTRYSEARCHSELECTIONFRAGMENT);
        layoutIds.put(R.layout.country_search_selection_item, LAYOUT_COUNTRYSEARCHSELECTIONITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        DataBinderMapperRegistry.addDependencies(result);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id from any other layout yields 0 here, skips the block and ends in null rather than
        // an exception.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A null tag throws RuntimeException; a tag other than the expected "layout/<name>_0"
            // throws IllegalArgumentException, with the received tag passed to StringUtils.concat
            // for the message.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_COUNTRYSEARCHSELECTIONFRAGMENT: {
                    if("layout/country_search_selection_fragment_0".equals(tag)) {
                        return new SearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for country_search_selection_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_COUNTRYSEARCHSELECTIONITEM: {
                    if("layout/country_search_selection_item_0".equals(tag)) {
                        return new ItemCountryBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for country_search_selection_item is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null. Beyond that, only a null tag on the first view of a
        // known layout throws, and every other path returns null.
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
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // These strings must match the ones getDataBinder compares against. Null and unknown tags
        // give 0, the same value SparseIntArray returns for absent keys.
        switch (tag) {
            case "layout/country_search_selection_fragment_0":
                return R.layout.country_search_selection_fragment;
            case "layout/country_search_selection_item_0":
                return R.layout.country_search_selection_item;
        }
        return 0;
    }
}
