/*
 * Holds the live on/off flags that the tick handler and settings screen read; each toggle flips
 * its flag and writes the new value back to the matching ClientConfig entry, the reverse of what
 * ClientConfig.onLoad does.
 */
package me.drararia;

public class ClientSettings {

    public static boolean autoSprintEnabled = false;
    public static boolean fastUpEnabled = false;
    private static boolean fastUpJumpHandled = false;
    public static boolean noCdJumpEnabled = false;

    /**
     * Static-only holder; never instantiated.
     */
    private ClientSettings() {}

    public static void toggleAutoSprint() {
        autoSprintEnabled = !autoSprintEnabled;
        ClientConfig.AUTO_SPRINT.set(autoSprintEnabled);
    }

    public static void toggleFastUp() {
        fastUpEnabled = !fastUpEnabled;
        ClientConfig.FAST_UP.set(fastUpEnabled);
    }

    public static void toggleNoCdJump() {
        noCdJumpEnabled = !noCdJumpEnabled;
        ClientConfig.NO_CD_JUMP.set(noCdJumpEnabled);
    }

    public static boolean isFastUpJumpHandled() {
        return fastUpJumpHandled;
    }

    public static void setFastUpJumpHandled(boolean handled) {
        fastUpJumpHandled = handled;
    }
}
