/*
 * Shows a non-pausing menu with one toggle button per client feature, each labelled with the
 * feature name and an on or off state. Clicking a button flips the setting through ClientSettings
 * and rebuilds that button's label from the new flag value. The title, subtitle and labels are all
 * translation keys.
 */
package me.drararia;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class DrarariaSettingsScreen extends Screen {

    private Button autoSprintButton;
    private Button fastUpButton;

    public DrarariaSettingsScreen() {
        super(Component.translatable("screen.drararia.title"));
    }

    @Override
    protected void init() {
        // Both buttons are 160 wide and placed at centerX - 80 to centre them. The second starts
        // 30 below the first, leaving a 10-pixel gap.
        int centerX = this.width / 2;
        int centerY = this.height / 2;

        this.autoSprintButton = Button.builder(
            getAutoSprintLabel(),
            button -> {
                ClientSettings.toggleAutoSprint();
                // The label is rebuilt after the toggle, so it shows the new state.
                button.setMessage(getAutoSprintLabel());
            }
        )
            .bounds(centerX - 80, centerY - 20, 160, 20)
            .build();

        this.fastUpButton = Button.builder(
            getFastUpLabel(),
            button -> {
                ClientSettings.toggleFastUp();
                button.setMessage(getFastUpLabel());
            }
        )
            .bounds(centerX - 80, centerY + 10, 160, 20)
            .build();

        this.addRenderableWidget(autoSprintButton);
        this.addRenderableWidget(fastUpButton);
    }

    private Component getAutoSprintLabel() {
        return Component.translatable("screen.drararia.auto_sprint")
            .append(": ")
            .append(Component.translatable(ClientSettings.autoSprintEnabled ? "options.on" : "options.off"));
    }

    private Component getFastUpLabel() {
        return Component.translatable("screen.drararia.fast_up")
            .append(": ")
            .append(Component.translatable(ClientSettings.fastUpEnabled ? "options.on" : "options.off"));
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn first, then the widgets through super.render, then the subtitle
        // 50 above centre so it sits on top.
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);

        super.render(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.drawCenteredString(
            this.font,
            Component.translatable("screen.drararia.subtitle"),
            this.width / 2,
            this.height / 2 - 50,
            0xFFFFFF
        );
    }

    @Override
    public void onClose() {
        // Clearing the screen returns straight to play, and no previous screen is restored.
        Minecraft.getInstance().setScreen(null);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while the menu is open.
        return false;
    }
}
