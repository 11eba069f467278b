/*
 * Static helpers that append to a builder, register a provider algorithm keyed by builder text
 * plus an OID, and post a navigation action to an event.
 */
package app.security.provider;

import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

import app.livedata.SingleLiveEvent;

public final class ProviderHelpers {

    /**
     * With an empty sb, 1.5f and 'x' return "1.5x", and sb keeps the appended text.
     */
    public static String appendFloatAndChar(StringBuilder sb, float val, char ch) {
        sb.append(val);
        sb.append(ch);
        return sb.toString();
    }

    public static StringBuilder registerAndAppend(StringBuilder sb, ASN1ObjectIdentifier oid,
                                                  ConfigurableProvider provider, String className, String digestSpi) {
        sb.append(oid);
        // The key is sb's earlier text followed by the OID string, and the returned builder is a
        // new one.
        provider.addAlgorithm(sb.toString(), className);
        return new StringBuilder().append(digestSpi);
    }

    // Posts a navigation action with the given id to the event.
    public static void dispatchNavigation(int actionId, SingleLiveEvent eventVm) {
        eventVm.setValue(new androidx.navigation.ActionOnlyNavDirections(actionId));
    }

}
