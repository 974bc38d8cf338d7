/*
 * Serves as the mod entry point: the constructor logs a start-up line and registers
 * ClientConfig.SPEC as a client-type config.
 */
package me.drararia;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Drararia.MODID)
public class Drararia {

    public static final String MODID = "drararia";
    
    private static final Logger LOGGER = LogUtils.getLogger();

    public Drararia(FMLJavaModLoadingContext context) {
        LOGGER.info("Drararia mod initialized");
        
        // The CLIENT type keeps these settings on the client side only.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
    }
}
