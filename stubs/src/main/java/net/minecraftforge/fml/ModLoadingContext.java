// Stand-in for Forge: records the configs that the mod being constructed registers.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {

    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private List<ModConfig> configs = new ArrayList<>();
    private String activeModId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, activeModId));
    }

    /** Names the mod about to be constructed; the list handed back gets the configs it registers. */
    public List<ModConfig> startMod(String modId) {
        activeModId = modId;
        configs = new ArrayList<>();
        return configs;
    }
}
