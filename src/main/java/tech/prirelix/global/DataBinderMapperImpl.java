/*
 * Top-level data binding mapper that binds no layouts itself and instead lists the per-module
 * mappers that the data binding library should also consult. Its own lookup table is created empty
 * and nothing is put into it in this class. As a result, both getDataBinder overloads return null
 * for any layout id, and resolution is left to the listed mappers.
 */
package tech.prirelix.global;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local number. SparseIntArray.get returns 0 for a key that is
     * absent, and 0 means the layout is not handled here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    /**
     * Builds a new list on each call holding 35 mappers, with the initial capacity matching that
     * count. The library's base adapters mapper comes first, followed by the module mappers. The
     * library merges these, so a layout owned by any listed module can be bound.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(35);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.bankTransfer.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.about.us.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.account.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.account.picker.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.add.money.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.address.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.auth.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.call.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.cards.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.cashback.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.changePasscode.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.selraVel.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.country.search.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.cryptoWallet.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.customer.closed.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.education.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.exchange.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.faq.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.forgot.passcode.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.main.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.membership.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.notifications.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.profile.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.push.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.rewards.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.settings.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.share.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.splash.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.split.the.bill.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.transactions.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.user.info.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.feature.tormero.DataBinderMapperImpl());
        result.add(new tech.prirelix.global.presentation.DataBinderMapperImpl());
        result.add(new tech.prirelix.presentation.feature.passcode.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With the table empty, this is 0 for any layoutId, so the first condition holds and null
        // is returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // This throws only for a known layout whose root view has no tag; a tagged view still gets
        // null because no binding class is built here.
        if (localizedLayoutId <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which avoids an index error.
        // Only the first view's tag is checked.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /** The app module has no layouts of its own; its features' mappers know theirs. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /** No BR id has a name here. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
