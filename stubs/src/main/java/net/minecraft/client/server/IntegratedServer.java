// Stand-in for the game's integrated server: only its presence tells single-player from multiplayer.
package net.minecraft.client.server;

public class IntegratedServer {
}
