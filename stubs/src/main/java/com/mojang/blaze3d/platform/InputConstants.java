// Stand-in for the game's key codes: the keys that the mod and the launcher use.
package com.mojang.blaze3d.platform;

public class InputConstants {

    public static final int KEY_SPACE = 32;
    public static final int KEY_H = 72;
    public static final int KEY_S = 83;
    public static final int KEY_W = 87;

    public enum Type { KEYSYM }
}
