package androidx.databinding;

/**
 * The mapper DataBindingUtil asks for every binding (the data binding compiler makes it in an
 * app; this build has no such step). The app module's mapper lists the feature mappers; they are
 * named here too, not referenced, so that each joins as soon as its classes are in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("tech.prirelix.global.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.bankTransfer.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.about.us.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.account.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.account.picker.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.add.money.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.address.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.auth.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.call.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.cards.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.cashback.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.changePasscode.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.selraVel.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.country.search.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.cryptoWallet.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.customer.closed.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.education.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.exchange.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.faq.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.forgot.passcode.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.main.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.membership.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.notifications.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.profile.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.push.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.rewards.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.settings.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.share.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.splash.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.split.the.bill.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.transactions.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.user.info.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.feature.tormero.DataBinderMapperImpl");
        addMapper("tech.prirelix.global.presentation.DataBinderMapperImpl");
        addMapper("tech.prirelix.presentation.feature.passcode.DataBinderMapperImpl");
    }
}
