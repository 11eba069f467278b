/*
 * Registration happens in the static initializer, so it runs once, when the class is first
 * initialized. A GeneralSecurityException from either registration is rethrown as
 * ExceptionInInitializerError, and the class then fails to initialize.
 */
package crypto.aessiv;

import cryptoapi.Registrations;

import java.security.GeneralSecurityException;

import keyproto.RegistryConfigMessage;

// Loading this class registers the AES-SIV key manager and its primitive wrapper.
public final class AesSivRegistrar {

    public static final int VERSION;

    static {
        VERSION = 0;
        new AesSivKeyManager();
        int configNameField = RegistryConfigMessage.CONFIG_NAME_FIELD_NUMBER;
        try {
            Registrations.registerKeyManager(new AesSivKeyManager(), true);
            Registrations.registerWrapper(new AesSivPrimitiveWrapper());
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
