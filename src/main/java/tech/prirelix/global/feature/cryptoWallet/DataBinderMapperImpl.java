/*
 * Resolves the binding class for three crypto feature layouts: the dashboard, the disclosures
 * screen and the privacy policy. The static layoutIds table turns an R.layout id into a local
 * number from 1 to 3. getDataBinder switches on that number and constructs the matching binding
 * only if the root view carries the expected tag. getLayoutId is the reverse step, from tag to
 * layout id.
 */
package tech.prirelix.global.feature.cryptoWallet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mapper.DataBinderMapperRegistry;

import cryptobinding.CryptoDashboardFragmentBinding;
import cryptobinding.SolnoDexFragmentBinding;
import cryptobinding.PrivacyPolicyFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import tech.prirelix.global.R;

import app.glidemodule.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Values 1 to 3 select the switch cases in getDataBinder. Keep them distinct and above 0,
     * since 0 is what layoutIds returns for an unknown layout.
     */
    private static final int LAYOUT_CRYPTODASHBOARDFRAGMENT = 1;

    private static final int LAYOUT_CRYPTODISCLOSURESFRAGMENT = 2;

    private static final int LAYOUT_PRIVACYPOLICYFRAGMENT = 3;

    /**
     * This table is public, static and mutable, and is filled once in the static block below. It
     * holds three entries, matching the capacity.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.crypto_dashboard_fragment, LAYOUT_CRYPTODASHBOARDFRAGMENT);
        layoutIds.put(R.layout.crypto_disclosures_fragment, LAYOUT_CRYPTODISCLOSURESFRAGMENT);
        layoutIds.put(R.layout.privacy_policy_fragment, LAYOUT_PRIVACYPOLICYFRAGMENT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list starts empty and holds whatever mappers
        // DataBinderMapperRegistry.addDependencies appends; the 2 is only an initial capacity.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        DataBinderMapperRegistry.addDependencies(result);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For example, R.layout.privacy_policy_fragment maps to 3, so a view tagged
            // "layout/privacy_policy_fragment_0" gets a PrivacyPolicyFragmentBinding, while any
            // other non-null tag on it throws IllegalArgumentException.
            switch(localizedLayoutId) {
                case  LAYOUT_CRYPTODASHBOARDFRAGMENT: {
                    if("layout/crypto_dashboard_fragment_0".equals(tag)) {
                        return new CryptoDashboardFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for crypto_dashboard_fragment is invalid. Received: ", tag));
                }
                // The disclosures layout builds SolnoDexFragmentBinding; its tag string and error
                // text still use the name crypto_disclosures_fragment.
                case  LAYOUT_CRYPTODISCLOSURESFRAGMENT: {
                    if("layout/crypto_disclosures_fragment_0".equals(tag)) {
                        return new SolnoDexFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for crypto_disclosures_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_PRIVACYPOLICYFRAGMENT: {
                    if("layout/privacy_policy_fragment_0".equals(tag)) {
                        return new PrivacyPolicyFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for privacy_policy_fragment is invalid. Received: ", tag));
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
        // This array form only checks the first view's tag and never builds a binding, so it
        // returns null for every input that does not throw.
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
        // Each case pairs a tag with the same layout id the static table uses, so the result of
        // getLayoutId is accepted by getDataBinder for a view with that tag. Null or unknown tags
        // give 0.
        switch (tag) {
            case "layout/crypto_dashboard_fragment_0":
                return R.layout.crypto_dashboard_fragment;
            case "layout/crypto_disclosures_fragment_0":
                return R.layout.crypto_disclosures_fragment;
            case "layout/privacy_policy_fragment_0":
                return R.layout.privacy_policy_fragment;
        }
        return 0;
    }
}
