package network;

/**
 * The settings an HTTP client provider is built with; app.injection.SwitchingProvider only checks
 * that one was given before it builds the client.
 */
public final class ClientConfig {
}
