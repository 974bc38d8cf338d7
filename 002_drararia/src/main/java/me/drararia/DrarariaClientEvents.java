/*
 * Runs the client-side features once per game tick. It opens the settings screen on a key press,
 * then, only while no screen is open, applies auto sprint and the fast-up step. Both features read
 * the static flags in ClientSettings. Fast-up moves the player straight onto the block in front,
 * one block higher, when the space above it is clear and no side column would overlap the new
 * footprint. It then records the game time in lastFastUpGameTime to throttle the next step.
 */
package me.drararia;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Drararia.MODID, value = Dist.CLIENT)
public class DrarariaClientEvents {

    /**
     * Starts far below zero so the first step in a world passes the 4-tick throttle: at game time
     * 0, 0 - (-100) = 100.
     */
    private static long lastFastUpGameTime = -100;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in both a START and an END phase, and acting on END only keeps each
        // feature to one run per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft == null) {
            return;
        }

        LocalPlayer player = minecraft.player;
        if (player == null) {
            return;
        }

        // The loop drains every queued press so presses do not pile up across ticks. It runs
        // before the screen check so the menu opens from normal play.
        while (DrarariaKeyMappings.OPEN_MENU.consumeClick()) {
            minecraft.setScreen(new DrarariaSettingsScreen());
        }

        // With any screen open, this mod's menu included, neither feature acts.
        if (minecraft.screen != null) {
            return;
        }

        if (ClientSettings.autoSprintEnabled) {
            boolean forward = minecraft.options.keyUp.isDown();
            boolean back = minecraft.options.keyDown.isDown();
            // Food above 6 matches the level below which the game forbids sprinting, and sprint is
            // set only when forward is held without back.
            if (
                forward
                && !back
                && !player.isSprinting()
                && !player.isCrouching()
                && !player.isSwimming()
                && player.getFoodData().getFoodLevel() > 6
                && !player.isPassenger()
            ) {
                player.setSprinting(true);
            }
        }

        if (ClientSettings.fastUpEnabled) {
            boolean forward = minecraft.options.keyUp.isDown();
            boolean jump = minecraft.options.keyJump.isDown();
            long gameTime = player.level().getGameTime();
            
            // Holding jump leaves the climb to vanilla, and steps are at least 4 game ticks apart. A game
            // time below the last step's is another world's, where no throttle holds.
            if (forward && !jump && ((gameTime - lastFastUpGameTime) >= 4 || gameTime < lastFastUpGameTime)) {
                tryFastUpStep(player);
            }
        }
    }

    /**
     * Returns true only when it moved the player; the tick handler ignores the result.
     */
    private static boolean tryFastUpStep(LocalPlayer player) {
        Level level = player.level();
        if (level == null) return false;

        Direction facing = player.getDirection();

        // Subtracting 0.01 selects the block under the feet. A player standing at y 64.0 gets feet
        // block 63, so base is the ground in front at 63, step is the block in front at 64, and
        // head and top are 65 and 66.
        BlockPos feetPos = BlockPos.containing(player.getX(), player.getY() - 0.01, player.getZ());
        
        BlockPos basePos = feetPos.relative(facing);
        BlockPos stepPos = basePos.above();
        BlockPos headPos = stepPos.above();

        if (stepPos.getY() != feetPos.getY() + 1) {
            return false;
        }

        BlockState baseState = level.getBlockState(basePos);
        // An empty collision shape on the ground cell in front ends the attempt.
        if (baseState.getCollisionShape(level, basePos).isEmpty()) {
            return false;
        }

        Direction left = facing.getCounterClockWise();
        Direction right = facing.getClockWise();

        BlockPos leftBasePos = basePos.relative(left);
        BlockPos rightBasePos = basePos.relative(right);
        
        // A side column is solid at both ground and step height beside the step cell; its
        // footprint is tested below against the player's new position.
        boolean leftColumn = isTwoHighColumn(level, leftBasePos);
        boolean rightColumn = isTwoHighColumn(level, rightBasePos);

        BlockState stepState = level.getBlockState(stepPos);
        // Only step up onto a solid block in front
        if (!stepState.isAir() && !stepState.getCollisionShape(level, stepPos).isEmpty()) {
            BlockState headState = level.getBlockState(headPos);
            if (!headState.getCollisionShape(level, headPos).isEmpty()) {
                return false;
            }
            // The player needs both cells above the step, head and top, free of collision to stand
            // there.
            BlockPos topPos = headPos.above();
            if (!level.getBlockState(topPos).getCollisionShape(level, topPos).isEmpty()) {
                return false;
            }

            // The extra 0.01 above the step's top surface, for example 65.01 for a step at 64,
            // keeps the player from landing inside the block.
            double newY = stepPos.getY() + 1.01;
            
            double minX = stepPos.getX() + 0.001;
            double maxX = stepPos.getX() + 0.999;
            double minZ = stepPos.getZ() + 0.001;
            double maxZ = stepPos.getZ() + 0.999;
            
            // Clamping pulls the player's centre into the step cell, 0.001 inside its edges, while
            // keeping any offset that already lies within it.
            double newX = Mth.clamp(player.getX(), minX, maxX);
            double newZ = Mth.clamp(player.getZ(), minZ, maxZ);

            // Half the bounding-box width plus a 0.01 margin gives the half size of the footprint
            // around the new centre.
            double halfWidth = player.getBbWidth() / 2.0 + 0.01;
            
            // Example: a step at x 10 and a centre at 10.2 with half size 0.31 spans x 9.89 to
            // 10.51, overlapping a side column at x 9, so the step is refused.
            if (leftColumn && intersectsColumnXZ(newX, newZ, halfWidth, leftBasePos)) {
                return false;
            }
            if (rightColumn && intersectsColumnXZ(newX, newZ, halfWidth, rightBasePos)) {
                return false;
            }

            player.setPos(newX, newY, newZ);
            // Clearing vertical speed stops any fall or jump velocity from carrying on after the
            // move to the new height.
            player.setDeltaMovement(player.getDeltaMovement().x, 0, player.getDeltaMovement().z);
            
            // This is the same clock the tick handler compares against for the 4-tick gap.
            lastFastUpGameTime = level.getGameTime();
            return true;
        }

        return false;
    }

    private static boolean isTwoHighColumn(Level level, BlockPos basePos) {
        BlockState base = level.getBlockState(basePos);
        if (base.getCollisionShape(level, basePos).isEmpty()) {
            return false;
        }
        
        BlockPos upperPos = basePos.above();
        BlockState upper = level.getBlockState(upperPos);
        
        return !upper.getCollisionShape(level, upperPos).isEmpty();
    }

    /**
     * Column cells span one full block, and the strict comparisons mean footprints that only touch
     * an edge do not count as overlapping.
     */
    private static boolean intersectsColumnXZ(double x, double z, double halfWidth, BlockPos columnBasePos) {
        double playerMinX = x - halfWidth;
        double playerMaxX = x + halfWidth;
        double playerMinZ = z - halfWidth;
        double playerMaxZ = z + halfWidth;

        double colMinX = columnBasePos.getX();
        double colMaxX = columnBasePos.getX() + 1;
        double colMinZ = columnBasePos.getZ();
        double colMaxZ = columnBasePos.getZ() + 1;

        boolean overlapX = playerMaxX > colMinX && playerMinX < colMaxX;
        boolean overlapZ = playerMaxZ > colMinZ && playerMinZ < colMaxZ;

        return overlapX && overlapZ;
    }
}
