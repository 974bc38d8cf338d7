// Stand-in for Forge: posted on the mod bus once a config has been loaded from its file.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.fml.config.ModConfig;

public class ModConfigEvent {

    private final ModConfig config;

    public ModConfigEvent(ModConfig config) {
        this.config = config;
    }

    public ModConfig getConfig() {
        return config;
    }
}
