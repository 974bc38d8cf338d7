// Stand-in for the game's font: there is no renderer, so it has nothing to measure.
package net.minecraft.client.gui;

public class Font {
}
