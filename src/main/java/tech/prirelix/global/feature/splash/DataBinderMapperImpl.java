/*
 * Binds the splash feature's single layout. getDataBinder maps R.layout.splash_fragment through
 * layoutIds to index 1 and, when the root view carries the matching tag, builds
 * SplashFragmentBinding. getLayoutId maps that tag back to the layout id. Anything else yields
 * null or 0, and collectDependencies collects further mappers through
 * DataBinderMapperRegistry.addDataBinderMappers.
 */
package tech.prirelix.global.feature.splash;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import splashbinding.SplashFragmentBinding;

import app.glidemodule.StringUtils;

import tech.prirelix.global.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to local binding indices.
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // The index is 1 rather than 0 because SparseIntArray.get returns 0 for an unknown id,
        // which is the value getDataBinder skips.
        layoutIds.put(R.layout.splash_fragment, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list per call; unlike the other feature mappers, this one is filled through
        // DataBinderMapperRegistry.addDataBinderMappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        DataBinderMapperRegistry.addDataBinderMappers(result);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // R.layout.splash_fragment gives 1 and reaches case 1. Any other id gives 0 and returns
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must be exactly this string. A non-null tag with any other value
                    // throws IllegalArgumentException, whose message StringUtils.concat builds
                    // from the received tag.
                    if("layout/splash_fragment_0".equals(tag)) {
                        return new SplashFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for splash_fragment is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // Guards views[0]. A non-empty array still returns null after the null-tag check, because
        // no multi-root binding is built here.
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

    /** The layout id of a root's tag; the only tag this mapper knows is splash_fragment's. */
    @Override
    public int getLayoutId(String tag) {
        // Because equals is called on the literal, a null tag safely yields 0 with no separate
        // null check.
        return "layout/splash_fragment_0".equals(tag) ? R.layout.splash_fragment : 0;
    }

    /** splash_fragment binds no variables, so no BR id has a name here. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
