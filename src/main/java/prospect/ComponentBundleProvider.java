/*
 * Assembles a ProspectNetworkStorage from ten injected dependencies. Each get call resolves every
 * provider once, in field order, and passes the results positionally to the constructor.
 */
package prospect;

import app.attachment.AttachmentEncoder;
import cashback.mapping.CashbackMappers;
import javax.inject.Provider;
import locator.ServiceLocator;
import app.mapper.EntityMapper;
import app.mapper.OtpTokenMapper;
import app.mapper.ResponseMapper;
import app.tax.mapping.AddressAndTaxMapper;
import app.tax.mapping.AddressDataMapper;

public final class ComponentBundleProvider implements Provider {
    /**
     * The field names do not match the generic types they hold. The types, not the names, decide
     * which constructor argument each value becomes.
     */
    public final Provider<ServiceLocator> contextProvider;
    public final Provider<ServiceLocator> settingsProvider;
    public final Provider<AddressAndTaxMapper> configProvider;
    public final Provider<OtpTokenMapper> trackerProvider;
    public final Provider<ResponseMapper> eventSinkProvider;
    public final Provider<EntityMapper> sessionProvider;
    /**
     * Two ServiceLocator providers and two OtpTokenMapper providers share a type. Swapping either
     * pair still compiles but hands the storage the wrong instance, so the order here and in the
     * constructor must match the storage's parameters.
     */
    public final Provider<OtpTokenMapper> deviceProvider;
    public final Provider<AddressDataMapper> clockProvider;
    public final Provider<CashbackMappers> storageProvider;
    public final Provider<AttachmentEncoder> loggerProvider;

    public ComponentBundleProvider(Provider<ServiceLocator> contextProvider, Provider<ServiceLocator> settingsProvider, Provider<AddressAndTaxMapper> configProvider, Provider<OtpTokenMapper> trackerProvider,
            Provider<ResponseMapper> eventSinkProvider, Provider<EntityMapper> sessionProvider, Provider<OtpTokenMapper> deviceProvider, Provider<AddressDataMapper> clockProvider,
            Provider<CashbackMappers> storageProvider, Provider<AttachmentEncoder> loggerProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.trackerProvider = trackerProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.sessionProvider = sessionProvider;
        this.deviceProvider = deviceProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new storage and calls get on all ten providers. Any provider that
        // creates fresh objects therefore creates them again every time.
        return new ProspectNetworkStorage(contextProvider.get(), settingsProvider.get(), configProvider.get(), trackerProvider.get(), eventSinkProvider.get(),
            sessionProvider.get(), deviceProvider.get(), clockProvider.get(), storageProvider.get(), loggerProvider.get());
    }
}
