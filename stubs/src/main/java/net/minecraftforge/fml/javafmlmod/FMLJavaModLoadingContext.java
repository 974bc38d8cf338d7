// Stand-in for Forge: handed to the mod's constructor; the mod calls nothing on it.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
}
