/*
 * Supplies a data-binding mapper that binds no layouts of its own. Because layoutIds is empty,
 * both getDataBinder overloads return null, getLayoutId returns 0 and convertBrIdToString returns
 * null. The only thing it passes on is the list of mappers that collectDependencies collects from
 * DataBinderMapperRegistry.
 */
package tech.prirelix.global.feature.push;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to local binding indices; this module has no bound layouts.
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list starts empty with room for two entries and is filled by
        // DataBinderMapperRegistry.addMappers before it is returned.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        DataBinderMapperRegistry.addMappers(result);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
                // SparseIntArray.get returns 0 for a missing key, and with no entries every
                // layoutId misses, so control reaches the final return null.
                if(layoutIds.get(layoutId) > 0) {
                    if(view.getTag() == null) {
                        throw new RuntimeException("view must have a tag");
                    } else {
                        return null;
                    }
                }
                return null;
            }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
                // A null or empty array returns null before views[0] is read, since reading it
                // would throw.
                if(views == null || views.length == 0) {
                    return null;
                }
                if(layoutIds.get(layoutId) > 0) {
                    if(views[0].getTag() == null) {
                        throw new RuntimeException("view must have a tag");
                    } else {
                        return null;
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
        // No tag maps to a layout here, so 0 comes back for every tag, null included.
        return 0;
    }
}
