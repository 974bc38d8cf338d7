// Stand-in for the game's drawing surface: a frame is the text lines drawn on it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiGraphics {

    public final List<String> lines = new ArrayList<>();

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        // Font, position and color are ignored here. The game draws the text.
        lines.add(text.getString());
    }
}
