/*
 * Declares the key that opens the settings screen and registers it on the mod event bus during
 * client start-up; DrarariaClientEvents polls it every tick.
 */
package me.drararia;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Drararia.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DrarariaKeyMappings {

    /**
     * Defaults to the H keyboard key, and the two strings are translation keys for its name and
     * category in the controls screen.
     */
    public static final KeyMapping OPEN_MENU = new KeyMapping(
        "key.drararia.open_menu",
        InputConstants.Type.KEYSYM,
        InputConstants.KEY_H,
        "key.categories.drararia"
    );

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_MENU);
    }
}
