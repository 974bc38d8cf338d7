/*
 * Holds the two client feature flags as static state; each toggle flips its flag and writes the
 * new value to the matching ClientConfig entry.
 */
package me.drararia;

public class ClientSettings {

    /**
     * Both flags start false here, and nothing in this class reads them back from ClientConfig.
     */
    public static boolean autoSprintEnabled = false;
    public static boolean fastUpEnabled = false;

    private static boolean fastUpJumpHandled = false;

    private ClientSettings() {}

    public static void toggleAutoSprint() {
        autoSprintEnabled = !autoSprintEnabled;
        ClientConfig.AUTO_SPRINT.set(autoSprintEnabled);
    }

    public static void toggleFastUp() {
        fastUpEnabled = !fastUpEnabled;
        ClientConfig.FAST_UP.set(fastUpEnabled);
    }

    public static boolean isFastUpJumpHandled() {
        return fastUpJumpHandled;
    }

    public static void setFastUpJumpHandled(boolean handled) {
        fastUpJumpHandled = handled;
    }
}
