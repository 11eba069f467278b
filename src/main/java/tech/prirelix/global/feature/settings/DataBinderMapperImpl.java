/*
 * Maps the settings feature's six layouts between root-view tag strings, R.layout ids and binding
 * instances. getLayoutId goes from a tag to an R.layout id. getDataBinder goes from an R.layout
 * id, through layoutIds, to a local index from 1 to 6 whose case checks the view's tag and builds
 * the matching binding. Any layout id missing from the table yields null instead of an exception.
 * collectDependencies adds the mappers supplied by DataBinderMapperRegistry.
 */
package tech.prirelix.global.feature.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import app.databinding3.SettingsLanguageMenuFragmentBindingImpl;
import app.databinding3.FollowBindingImpl;
import app.databinding3.RadioOptionBindingImpl;
import app.databinding3.SettingsAppLanguageFragmentBindingImpl;
import app.databinding3.SettingsFragmentBindingImpl;
import app.databinding3.SettingsSupportLanguageFragmentBinding;

import app.glidemodule.StringUtils;

import tech.prirelix.global.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to local binding indices.
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        // Index 0 is never used, since 0 is what SparseIntArray.get returns for an unknown id. A
        // new layout needs a new index here, a case in getDataBinder and a case in getLayoutId.
        layoutIds.put(R.layout.item_language, 1);
        layoutIds.put(R.layout.settings_app_language_fragment, 2);
        layoutIds.put(R.layout.settings_color_mode_fragment, 3);
        layoutIds.put(R.layout.settings_fragment, 4);
        layoutIds.put(R.layout.settings_language_menu_fragment, 5);
        layoutIds.put(R.layout.settings_support_language_fragment, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call and filled by DataBinderMapperRegistry.addMappers; the
        // initial capacity of 2 does not limit its size.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        DataBinderMapperRegistry.addMappers(result);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // Example: R.layout.settings_fragment gives 4 and runs case 4. An id this table does not
        // hold gives 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Reading the tag needs a non-null view. A null tag on a layout this mapper owns
            // throws RuntimeException before any case runs.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Calling equals on the literal means a tag that is not this exact String
                    // simply fails. A mismatch throws IllegalArgumentException, and its message is
                    // built by StringUtils.concat from the received tag.
                    if("layout/item_language_0".equals(tag)) {
                        return new RadioOptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for item_language is invalid. Received: ", tag));
                }
                case  2: {
                    if("layout/settings_app_language_fragment_0".equals(tag)) {
                        return new SettingsAppLanguageFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for settings_app_language_fragment is invalid. Received: ", tag));
                }
                case  3: {
                    if("layout/settings_color_mode_fragment_0".equals(tag)) {
                        return new FollowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for settings_color_mode_fragment is invalid. Received: ", tag));
                }
                case  4: {
                    if("layout/settings_fragment_0".equals(tag)) {
                        return new SettingsFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for settings_fragment is invalid. Received: ", tag));
                }
                case  5: {
                    if("layout/settings_language_menu_fragment_0".equals(tag)) {
                        return new SettingsLanguageMenuFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for settings_language_menu_fragment is invalid. Received: ", tag));
                }
                case  6: {
                    if("layout/settings_support_language_fragment_0".equals(tag)) {
                        return new SettingsSupportLanguageFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for settings_support_language_fragment is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // Returns null early so views[0] is never read from an empty array. Past that, only the
        // first view's tag is checked for null, and every path that does not throw returns null.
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
        // No BR id is given a name by this mapper; the result is null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Guards the switch below, which would throw NullPointerException on a null String.
        if (tag == null) {
            return 0;
        }
        // These strings must match the ones checked in getDataBinder. For example,
        // "layout/item_language_0" returns R.layout.item_language, which layoutIds maps to 1,
        // whose case accepts that tag. Any unlisted tag gives 0.
        switch (tag) {
            case "layout/item_language_0":
                return R.layout.item_language;
            case "layout/settings_app_language_fragment_0":
                return R.layout.settings_app_language_fragment;
            case "layout/settings_color_mode_fragment_0":
                return R.layout.settings_color_mode_fragment;
            case "layout/settings_fragment_0":
                return R.layout.settings_fragment;
            case "layout/settings_language_menu_fragment_0":
                return R.layout.settings_language_menu_fragment;
            case "layout/settings_support_language_fragment_0":
                return R.layout.settings_support_language_fragment;
        }
        return 0;
    }
}
