// Stand-in for the game's launcher: loads the mods as Forge does, then runs the game on typed commands.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.InputConstants;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** java -jar STAND-IN.jar [--gameDir DIR] [--multiplayer] MOD... */
public class Main {

    private static final Map<Bus, List<Class<?>>> BUSES = Map.of(Bus.FORGE, new ArrayList<>(), Bus.MOD, new ArrayList<>());

    /**
     * Unlike the game's main, which opens a window, this reads one command per line from standard
     * input and prints a status after each, until end of input or quit.
     */
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of("");
        boolean singleplayer = true;
        List<Path> mods = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--gameDir" -> gameDir = Path.of(args[++i]);
                case "--multiplayer" -> singleplayer = false;
                default -> mods.add(Path.of(args[i]));
            }
        }
        Minecraft minecraft = new Minecraft(singleplayer);
        for (Path mod : mods) {
            loadMod(mod, gameDir);
        }
        post(Bus.MOD, new RegisterKeyMappingsEvent(minecraft.options));
        minecraft.player = new LocalPlayer(new Level());

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                run(minecraft, line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: " + line.trim() + ": " + e.getMessage());
            }
            printStatus(minecraft);
        }
    }

    private static void loadMod(Path mod, Path gameDir) throws Exception {
        Path root = Files.isDirectory(mod) ? mod : FileSystems.newFileSystem(mod).getPath("/");
        ClassLoader loader = new URLClassLoader(new URL[] {mod.toUri().toURL()}, Main.class.getClassLoader());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String name : files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).toList()) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            }
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                BUSES.get(subscriber.bus()).add(c);
            }
        }
        // Each mod id listed in META-INF/mods.toml is constructed, its configs are loaded and
        // announced, and then its en_us language file is read.
        Config modsToml = new TomlParser().parse(Files.readString(root.resolve("META-INF/mods.toml")));
        for (Config entry : modsToml.<List<Config>>get("mods")) {
            String modId = entry.get("modId");
            List<ModConfig> configs = ModLoadingContext.get().startMod(modId);
            for (Class<?> c : classes) {
                Mod annotation = c.getAnnotation(Mod.class);
                if (annotation != null && annotation.value().equals(modId)) {
                    c.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext());
                }
            }
            for (ModConfig config : configs) {
                Path file = gameDir.resolve("config").resolve(config.getFileName());
                Files.createDirectories(file.getParent());
                config.getSpec().load(file);
                post(Bus.MOD, new ModConfigEvent(config));
            }
            Path lang = root.resolve("assets/" + modId + "/lang/en_us.json");
            if (Files.exists(lang)) {
                JsonParser.parseString(Files.readString(lang)).getAsJsonObject().entrySet()
                        .forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
            }
        }
    }

    /** Calls each static handler on the bus whose one parameter accepts the event. */
    private static void post(Bus bus, Object event) throws ReflectiveOperationException {
        for (Class<?> c : BUSES.get(bus)) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                        && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    method.invoke(null, event);
                }
            }
        }
    }

    private static void run(Minecraft minecraft, String[] command) throws ReflectiveOperationException {
        LocalPlayer player = minecraft.player;
        switch (command[0]) {
            case "press" -> keys(minecraft, command[1]).forEach(KeyMapping::click);
            case "hold", "release" -> keys(minecraft, command[1]).forEach(key -> key.setDown(command[0].equals("hold")));
            case "tick" -> {
                for (int i = command.length > 1 ? Integer.parseInt(command[1]) : 1; i > 0; i--) {
                    tick(minecraft);
                }
            }
            case "click" -> minecraft.screen.children().get(Integer.parseInt(command[1])).onPress();
            case "esc" -> minecraft.screen.onClose();
            case "block" -> player.level().setBlock(new BlockPos(Integer.parseInt(command[1]), Integer.parseInt(command[2]), Integer.parseInt(command[3])));
            case "pos" -> player.setPos(Double.parseDouble(command[1]), Double.parseDouble(command[2]), Double.parseDouble(command[3]));
            case "face" -> player.setDirection(Direction.valueOf(command[1].toUpperCase(Locale.ROOT)));
            case "food" -> player.getFoodData().setFoodLevel(Integer.parseInt(command[1]));
            // As in the game, joining another world keeps the mods' state; the new world's time starts at 0.
            case "join" -> minecraft.player = new LocalPlayer(new Level());
            default -> throw new IllegalArgumentException("unknown command");
        }
    }

    private static List<KeyMapping> keys(Minecraft minecraft, String name) {
        if (!name.matches("[a-z]|space")) {
            throw new IllegalArgumentException("unknown key " + name);
        }
        int code = name.equals("space") ? InputConstants.KEY_SPACE : Character.toUpperCase(name.charAt(0));
        return minecraft.options.keyMappings.stream().filter(key -> key.matches(code)).toList();
    }

    private static void tick(Minecraft minecraft) throws ReflectiveOperationException {
        post(Bus.FORGE, new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // As in the game, a player not holding forward stops sprinting.
        if (!minecraft.options.keyUp.isDown()) {
            minecraft.player.setSprinting(false);
        }
        post(Bus.FORGE, new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (!(minecraft.hasSingleplayerServer() && minecraft.screen != null && minecraft.screen.isPauseScreen())) {
            minecraft.player.level().advanceTime();
        }
    }

    private static void printStatus(Minecraft minecraft) {
        LocalPlayer player = minecraft.player;
        System.out.printf(Locale.ROOT, "time=%d pos=%.3f,%.3f,%.3f facing=%s motion=%.3f,%.3f,%.3f sprinting=%b onGround=%b screen=%s%n",
                player.level().getGameTime(), player.getX(), player.getY(), player.getZ(), player.getDirection().name().toLowerCase(Locale.ROOT),
                player.getDeltaMovement().x, player.getDeltaMovement().y, player.getDeltaMovement().z, player.isSprinting(), player.onGround(),
                minecraft.screen == null ? "none" : minecraft.screen.getClass().getSimpleName());
        if (minecraft.screen != null) {
            GuiGraphics graphics = new GuiGraphics();
            minecraft.screen.render(graphics, 0, 0, 0);
            graphics.lines.forEach(line -> System.out.println("  " + line));
            List<Button> buttons = minecraft.screen.children();
            for (int i = 0; i < buttons.size(); i++) {
                Button button = buttons.get(i);
                String state = button.active ? "" : " (inactive: " + button.getTooltip().getMessage().getString() + ")";
                System.out.println("  [" + i + "] " + button.getMessage().getString() + state);
            }
        }
    }
}
