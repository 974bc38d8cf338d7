// Stand-in for the game client: its player, options and open screen, in single-player or multiplayer.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft {

    private static Minecraft instance;

    public final Options options = new Options();
    public LocalPlayer player;
    public Screen screen;
    private final IntegratedServer singleplayerServer;

    public Minecraft(boolean singleplayer) {
        this.singleplayerServer = singleplayer ? new IntegratedServer() : null;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /** Null closes the open screen; any other is set up at the window's size. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            // Fixed at 427 by 240 here. The game uses the window's scaled size.
            screen.init(427, 240);
        }
    }

    public boolean hasSingleplayerServer() {
        return singleplayerServer != null;
    }

    public IntegratedServer getSingleplayerServer() {
        return singleplayerServer;
    }
}
