package androidx.databinding;

/**
 * The mapper DataBindingUtil asks for every binding (the data binding compiler makes it in an
 * app; this build has no such step). The app module's mapper lists the feature mappers; they are
 * named here too, by package (addMapper(String) adds the class name), not referenced, so that each
 * joins as soon as its classes are in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("tech.prirelix.global");
        addMapper("tech.prirelix.global.bankTransfer");
        addMapper("tech.prirelix.global.feature.about.us");
        addMapper("tech.prirelix.global.feature.account");
        addMapper("tech.prirelix.global.feature.account.picker");
        addMapper("tech.prirelix.global.feature.add.money");
        addMapper("tech.prirelix.global.feature.address");
        addMapper("tech.prirelix.global.feature.auth");
        addMapper("tech.prirelix.global.feature.call");
        addMapper("tech.prirelix.global.feature.cards");
        addMapper("tech.prirelix.global.feature.cashback");
        addMapper("tech.prirelix.global.feature.changePasscode");
        addMapper("tech.prirelix.global.feature.selraVel");
        addMapper("tech.prirelix.global.feature.country.search");
        addMapper("tech.prirelix.global.feature.cryptoWallet");
        addMapper("tech.prirelix.global.feature.customer.closed");
        addMapper("tech.prirelix.global.feature.education");
        addMapper("tech.prirelix.global.feature.exchange");
        addMapper("tech.prirelix.global.feature.faq");
        addMapper("tech.prirelix.global.feature.forgot.passcode");
        addMapper("tech.prirelix.global.feature.main");
        addMapper("tech.prirelix.global.feature.membership");
        addMapper("tech.prirelix.global.feature.notifications");
        addMapper("tech.prirelix.global.feature.profile");
        addMapper("tech.prirelix.global.feature.push");
        addMapper("tech.prirelix.global.feature.rewards");
        addMapper("tech.prirelix.global.feature.settings");
        addMapper("tech.prirelix.global.feature.share");
        addMapper("tech.prirelix.global.feature.splash");
        addMapper("tech.prirelix.global.feature.split.the.bill");
        addMapper("tech.prirelix.global.feature.transactions");
        addMapper("tech.prirelix.global.feature.user.info");
        addMapper("tech.prirelix.global.feature.tormero");
        addMapper("tech.prirelix.global.presentation");
        addMapper("tech.prirelix.presentation.feature.passcode");
    }
}
