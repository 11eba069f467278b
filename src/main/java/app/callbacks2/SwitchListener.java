/*
 * Callback with separate notifications for enabled and active state changes, each receiving the
 * new boolean value.
 */
package app.callbacks2;

public interface SwitchListener {

    void onEnabledChanged(boolean enabled);

    void onActiveChanged(boolean active);

}
