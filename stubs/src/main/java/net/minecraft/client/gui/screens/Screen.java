// Stand-in for the game's screen: its title, size and buttons; the launcher lists the buttons after what is drawn.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {

    protected final Component title;
    protected final Font font = new Font();
    public int width;
    public int height;
    private final List<Button> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public List<Button> children() {
        return children;
    }

    /**
     * Draws nothing here, unlike the game's, which draws every added widget.
     */
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    public void onClose() {
        Minecraft.getInstance().setScreen(null);
    }

    public boolean isPauseScreen() {
        return true;
    }
}
