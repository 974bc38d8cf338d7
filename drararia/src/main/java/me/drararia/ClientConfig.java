/*
 * Declares three client boolean options, each off by default, and copies them into the
 * ClientSettings flags whenever Forge loads or reloads this config, so other code reads plain
 * static fields.
 */
package me.drararia;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = Drararia.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientConfig {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue AUTO_SPRINT = BUILDER
            .comment("Enable AutoSprint feature")
            .define("autoSprintEnabled", false);

    public static final ForgeConfigSpec.BooleanValue FAST_UP = BUILDER
            .comment("Enable FastUp feature")
            .define("fastUpEnabled", false);

    public static final ForgeConfigSpec.BooleanValue NO_CD_JUMP = BUILDER
            .comment("Enable NoCDJump feature")
            .define("noCdJumpEnabled", false);

    /**
     * Built after the defines because static fields initialise in order; an entry defined later
     * would be left out of the spec.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // Other configs also fire this event; the reference check skips them.
        if (event.getConfig().getSpec() != SPEC) {
            return;
        }

        ClientSettings.autoSprintEnabled = AUTO_SPRINT.get();
        ClientSettings.fastUpEnabled = FAST_UP.get();
        ClientSettings.noCdJumpEnabled = NO_CD_JUMP.get();
    }
}
