// Stand-in for the game's button: a label, a press handler, and whether it is active.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {

    public boolean active = true;
    private final OnPress onPress;
    private Component message;
    private Tooltip tooltip;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(new Button(message, onPress));
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public Tooltip getTooltip() {
        return tooltip;
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    /** Runs the handler only while the button is active. */
    public void onPress() {
        if (active) {
            // The game checks active in its click handling, not in onPress.
            onPress.onPress(this);
        }
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {

        private final Button button;

        private Builder(Button button) {
            this.button = button;
        }

        /** There is no renderer to place the button. */
        public Builder bounds(int x, int y, int width, int height) {
            return this;
        }

        public Button build() {
            return button;
        }
    }
}
