package me.drararia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the game through the stand-in launcher with this mod's classes, and types commands. */
class DrarariaTest {

    /**
     * Each test gets a fresh game folder, so config files never carry over between tests.
     */
    @TempDir
    Path gameDir;

    /** What the game printed: [0] its start, [i] the status line and frame after command i. */
    private String[] play(String... commands) throws Exception {
        return start(List.of(), commands);
    }

    private String[] start(List<String> options, String... commands) throws Exception {
        // Uses the same JVM and class path as the test, so the stub launcher is found.
        // target/classes is the mod it loads.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main", "--gameDir", gameDir.toString()));
        command.addAll(options);
        command.add("target/classes");
        Process game = new ProcessBuilder(command).redirectErrorStream(true).start();
        // All commands are written and input is closed before reading, so the game runs them all
        // and ends at end of input.
        game.getOutputStream().write(String.join("\n", commands).getBytes());
        game.getOutputStream().close();
        String out = new String(game.getInputStream().readAllBytes());
        game.waitFor();
        // Splitting before each time= line gives one entry per command. The leading newline lets
        // the first status line split too, so [0] holds only the start-up output. An error line
        // lands in the entry before its command's.
        return ("\n" + out).split("\n(?=time=)");
    }

    private void enable(String... entries) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // enable("a", "b") writes "a = true\nb = true\n".
        Files.writeString(gameDir.resolve("config/drararia-client.toml"), String.join(" = true\n", entries) + " = true\n");
    }

    private String config() throws Exception {
        return Files.readString(gameDir.resolve("config/drararia-client.toml"));
    }

    private static void assertHas(String printed, String expected) {
        assertTrue(printed.contains(expected), () -> "expected " + expected + " in\n" + printed);
    }

    @Test
    void loadsAndWritesTheDefaultConfig() throws Exception {
        assertHas(play()[0], "Drararia mod initialized");
        String config = config();
        assertHas(config, "#Enable AutoSprint feature\nautoSprintEnabled = false\n");
        assertHas(config, "#Enable FastUp feature\nfastUpEnabled = false\n");
        assertHas(config, "#Enable NoCDJump feature\nnoCdJumpEnabled = false\n");
    }

    @Test
    void savedSettingsComeBackAtTheNextStart() throws Exception {
        // click 2 turns NoCdJump on. The second start reads it back, so the jump shows after its
        // second command.
        play("press h", "tick", "click 2");
        assertHas(play("hold space", "tick")[2], "motion=0.000,0.420,0.000");
    }

    @Test
    void pressingHOpensTheMenuOnTheNextTick() throws Exception {
        String[] out = play("press h", "tick");
        assertHas(out[1], "screen=none");
        assertHas(out[2], "screen=DrarariaSettingsScreen");
    }

    @Test
    void menuButtonsToggleAndSaveTheFeatures() throws Exception {
        assertHas(play("press h", "tick", "click 0", "click 1", "click 2")[5], "[0] AutoSprint: ON\n  [1] FastUp: ON\n  [2] NoCdJump: ON");
        String config = config();
        assertHas(config, "autoSprintEnabled = true\n");
        assertHas(config, "fastUpEnabled = true\n");
        assertHas(config, "noCdJumpEnabled = true\n");
    }

    @Test
    void multiplayerSwitchesFastUpOffAndRefusesIt() throws Exception {
        enable("fastUpEnabled");
        // With the flag on but no single-player server, walking into the step leaves the player in
        // place. Opening the menu switches the flag off.
        String[] out = start(List.of("--multiplayer"), "block 0 64 1", "hold w", "tick", "press h", "tick", "click 1");
        assertHas(out[3], "pos=0.500,64.000,0.500");
        assertHas(out[6], "[1] FastUp: OFF (inactive: FastUp works in single-player only)");
        assertHas(config(), "fastUpEnabled = false\n");
    }

    @Test
    void menuDrawsItsFrameKeepsTheGameRunningAndHoldsTheFeatures() throws Exception {
        enable("autoSprintEnabled");
        // The menu does not pause the game, since time reaches 2, yet sprint stays off until the
        // menu is closed.
        String[] out = play("hold w", "press h", "tick", "tick", "esc", "tick");
        assertHas(out[3], "  Drararia Settings\n  Movement helpers\n");
        assertHas(out[4], "time=2 ");
        assertHas(out[4], "sprinting=false");
        assertHas(out[5], "screen=none");
        assertHas(out[6], "sprinting=true");
    }

    @Test
    void autoSprintNeedsForwardWithoutBackAndFoodAboveSix() throws Exception {
        enable("autoSprintEnabled");
        // Food 6 is refused and 7 is allowed, since the rule is a food level above 6.
        String[] out = play("hold w", "hold s", "tick", "release s", "food 6", "tick", "food 7", "tick");
        assertHas(out[3], "sprinting=false");
        assertHas(out[6], "sprinting=false");
        assertHas(out[8], "sprinting=true");
    }

    @Test
    void fastUpStepsOntoTheBlockOnceJumpIsLetGo() throws Exception {
        enable("fastUpEnabled", "noCdJumpEnabled");
        // While jump is held, NoCdJump jumps and FastUp waits. Once jump is let go, FastUp steps
        // up and zeroes the upward speed.
        String[] out = play("block 0 64 1", "hold w", "hold space", "tick", "release space", "tick");
        assertHas(out[4], "pos=0.500,64.000,0.500 facing=south motion=0.000,0.420,0.000");
        assertHas(out[6], "pos=0.500,65.010,1.001 facing=south motion=0.000,0.000,0.000");
    }

    @Test
    void fastUpRefusesWithoutAFreeOneBlockStep() throws Exception {
        enable("fastUpEnabled");
        // These are refused in turn: a blocked head cell, a two-high column to the south that the
        // box at z 0.8 overlaps, and a block two above the step. At z 0.5 the same east step
        // clears that column.
        String[] out = play("hold w", "tick", "block 0 64 1", "block 0 65 1", "tick",
                "face east", "block 1 64 0", "block 1 64 1", "pos 0.5 64 0.8", "tick",
                "face north", "block 0 64 -1", "block 0 66 -1", "pos 0.5 64 0.5", "tick", "face east", "tick");
        assertHas(out[2], "pos=0.500,64.000,0.500");
        assertHas(out[5], "pos=0.500,64.000,0.500");
        assertHas(out[10], "pos=0.500,64.000,0.800");
        assertHas(out[15], "pos=0.500,64.000,0.500");
        assertHas(out[17], "pos=1.001,65.010,0.500");
    }

    @Test
    void fastUpStepsAtMostOnceEveryFourTicks() throws Exception {
        enable("fastUpEnabled");
        // The first step is at time 0. Ticks 1 to 3 are refused, and tick 4 steps again. After
        // join, the lower game time lets a step through at once.
        String[] out = play("block 0 64 1", "hold w", "tick", "pos 0.5 64 0.5", "tick 3", "tick", "join", "block 0 64 1", "tick");
        assertHas(out[3], "pos=0.500,65.010,1.001");
        assertHas(out[5], "pos=0.500,64.000,0.500");
        assertHas(out[6], "pos=0.500,65.010,1.001");
        assertHas(out[9], "time=1 pos=0.500,65.010,1.001");
    }

    @Test
    void noCdJumpJumpsOnTheGroundOnly() throws Exception {
        enable("noCdJumpEnabled");
        // At y 70 the player is off the ground, so no jump is made.
        String[] out = play("pos 0.5 70 0.5", "hold space", "tick", "pos 0.5 64 0.5", "tick");
        assertHas(out[3], "motion=0.000,0.000,0.000");
        assertHas(out[5], "motion=0.000,0.420,0.000");
    }
}
