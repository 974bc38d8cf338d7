/*
 * Shows a non-pausing menu of three toggle buttons; each handler flips its flag through
 * ClientSettings, which also saves it to the config, then rebuilds its own label from the new
 * value. Without an integrated server, FastUp is forced off during init and its button is greyed
 * out with a tooltip.
 */
package me.drararia;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class DrarariaSettingsScreen extends Screen {

    private Button autoSprintButton;
    private Button fastUpButton;
    private Button noCdJumpButton;
    private Button toggleNoCDJumpButton;

    public DrarariaSettingsScreen() {
        super(Component.translatable("screen.drararia.title"));
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        int centerY = this.height / 2;
        // A null integrated server means the client is on a remote server.
        boolean isMultiplayer = Minecraft.getInstance().getSingleplayerServer() == null;

        // Disable FastUp if opened in multiplayer
        if (isMultiplayer && ClientSettings.fastUpEnabled) {
            // Toggling only when enabled means a repeated init, such as after a window resize,
            // leaves the flag off instead of flipping it back on.
            ClientSettings.toggleFastUp();
        }

        // The label is a snapshot taken at build time, so the handler must set it again after
        // toggling.
        this.autoSprintButton = Button.builder(this.getAutoSprintLabel(), (button) -> {
            ClientSettings.toggleAutoSprint();
            button.setMessage(this.getAutoSprintLabel());
        }).bounds(centerX - 80, centerY - 20, 160, 20).build();

        this.fastUpButton = Button.builder(this.getFastUpLabel(), (button) -> {
            ClientSettings.toggleFastUp();
            button.setMessage(this.getFastUpLabel());
        }).bounds(centerX - 80, centerY + 10, 160, 20).build();
        if (isMultiplayer) {
            // An inactive button renders greyed and ignores clicks, so the forced-off state cannot
            // be undone here.
            this.fastUpButton.active = false;
            this.fastUpButton.setTooltip(Tooltip.create(Component.translatable("screen.drararia.fast_up_multiplayer_disabled")));
        }

        this.noCdJumpButton = Button.builder(this.getNoCdJumpLabel(), (button) -> {
            ClientSettings.toggleNoCdJump();
            button.setMessage(this.getNoCdJumpLabel());
        }).bounds(centerX - 80, centerY + 40, 160, 20).build();

        this.addRenderableWidget(this.autoSprintButton);
        this.addRenderableWidget(this.fastUpButton);
        this.addRenderableWidget(this.noCdJumpButton);
    }

    private Component getAutoSprintLabel() {
        return Component.translatable("screen.drararia.auto_sprint").append(": ").append(Component.translatable(ClientSettings.autoSprintEnabled ? "options.on" : "options.off"));
    }

    private Component getFastUpLabel() {
        return Component.translatable("screen.drararia.fast_up").append(": ").append(Component.translatable(ClientSettings.fastUpEnabled ? "options.on" : "options.off"));
    }

    private Component getNoCdJumpLabel() {
        return Component.translatable("screen.drararia.no_cd_jump").append(": ").append(Component.translatable(ClientSettings.noCdJumpEnabled ? "options.on" : "options.off"));
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background goes first so the widgets drawn by super.render appear on top.
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        // The title sits one line above the subtitle.
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, this.height / 2 - 65, 0xFFFFFF);
        guiGraphics.drawCenteredString(this.font, Component.translatable("screen.drararia.subtitle"), this.width / 2, this.height / 2 - 50, 0xFFFFFF);
    }

    @Override
    public void onClose() {
        Minecraft.getInstance().setScreen(null);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a single-player world ticking while the menu is open.
        return false;
    }
}
