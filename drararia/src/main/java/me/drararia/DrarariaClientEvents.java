package me.drararia;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Drararia.MODID, value = Dist.CLIENT)
public class DrarariaClientEvents {

    /** Game time of the last FastUp teleport, used to throttle teleports. */
    private static long lastFastUpGameTime = -100;
    private static long lastNoCdJumpGameTime = -100;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Run once per client tick, in the end phase only.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft == null) return;

        LocalPlayer player = minecraft.player;
        if (player == null) return;

        // Drain every queued press; each one opens a new menu that replaces the previous one.
        while (DrarariaKeyMappings.OPEN_MENU.consumeClick()) {
            minecraft.setScreen(new DrarariaSettingsScreen());
        }

        // While any screen is open, including the menu just opened, none of the movement features
        // run.
        if (minecraft.screen != null) {
            return;
        }

        // --- AutoSprint Logic ---
        if (ClientSettings.autoSprintEnabled) {
            boolean isForwardDown = minecraft.options.keyUp.isDown();
            boolean isBackDown = minecraft.options.keyDown.isDown();
            // Sprint is only ever switched on here. It needs forward without back, a food level
            // above 6, and the player not crouching, swimming or riding.
            if (isForwardDown && !isBackDown && !player.isSprinting() && !player.isCrouching() && !player.isSwimming()
            && player.getFoodData().getFoodLevel() > 6 && !player.isPassenger()) {
                player.setSprinting(true);
            }
        }

        // --- FastUp Logic (single-player only) ---
        if (ClientSettings.fastUpEnabled && minecraft.hasSingleplayerServer()) {
            boolean isForwardDown = minecraft.options.keyUp.isDown();
            boolean isJumpDown = minecraft.options.keyJump.isDown();
            long currentGameTime = player.level().getGameTime();

            // No ground check here; teleports are throttled to one every 4 ticks. A game time below the
            // last teleport's is another world's, where no throttle holds.
            if (isForwardDown && !isJumpDown && (currentGameTime - lastFastUpGameTime >= 4 || currentGameTime < lastFastUpGameTime)) {
                tryFastUpStep(player);
            }
        }

        // --- NoCdJump Logic ---
        if (ClientSettings.noCdJumpEnabled) {
            boolean isJumpDown = minecraft.options.keyJump.isDown();
            long currentGameTime = player.level().getGameTime();
            // One forced jump per game time value, so the jump does not repeat while game time
            // stands still.
            if (isJumpDown && player.onGround() && currentGameTime != lastNoCdJumpGameTime) {
                performNoCdJump(player);
                lastNoCdJumpGameTime = currentGameTime;
            }
        }
    }

    private static void performNoCdJump(LocalPlayer player) {
        // Call the protected LivingEntity#jumpFromGround through reflection
        try {
            // Any exception from the lookup or the invoke falls through to the velocity fallback
            // below.
            Method m = LivingEntity.class.getDeclaredMethod("jumpFromGround");
            m.setAccessible(true);
            m.invoke(player);
        } catch (Exception e) {
            // Fallback to a simple velocity bump if reflection fails
            // Keep the horizontal motion and set only an upward speed of 0.42.
            player.setDeltaMovement(player.getDeltaMovement().x, 0.42D, player.getDeltaMovement().z);
        }
    }

    /**
     * Returns true only when the player was moved; the caller ignores the result.
     */
    private static boolean tryFastUpStep(LocalPlayer player) {
        Level level = player.level();
        if (level == null) return false;

        Direction facing = player.getDirection(); // horizontal-only
        // Sampling 0.01 below the feet picks the block being stood on. At y = 64.0 this gives 63,
        // so base is 63, step 64, head 65 and 66 in the facing cell, and the target y is 65.01.
        BlockPos feetPos = BlockPos.containing(player.getX(), player.getY() - 0.01, player.getZ());

        BlockPos basePos = feetPos.relative(facing);
        BlockPos stepPos = basePos.above();
        BlockPos headPos = stepPos.above();

        // Only handle a precise 1-block upward step
        if (stepPos.getY() != feetPos.getY() + 1) return false;

        BlockState baseState = level.getBlockState(basePos);
        if (baseState.getCollisionShape(level, basePos).isEmpty()) return false;

        Direction left = facing.getCounterClockWise();
        Direction right = facing.getClockWise();

        BlockPos leftBasePos = basePos.relative(left);
        BlockPos rightBasePos = basePos.relative(right);

        boolean leftColumn = isTwoHighColumn(level, leftBasePos);
        boolean rightColumn = isTwoHighColumn(level, rightBasePos);

        BlockState stepState = level.getBlockState(stepPos);
        // Require a block at the step position (not air) to treat this as a 1-block step
        if (stepState.isAir() || stepState.getCollisionShape(level, stepPos).isEmpty()) return false;

        BlockState headState = level.getBlockState(headPos);
        if (!headState.getCollisionShape(level, headPos).isEmpty()) return false;
        BlockPos topPos = headPos.above();
        if (!level.getBlockState(topPos).getCollisionShape(level, topPos).isEmpty()) return false;

        // Build target on the first air above the step block
        double newY = stepPos.getY() + 1.01; // small epsilon to avoid sinking into block

        // Clamp XZ into the step cell
        double minX = stepPos.getX() + 0.001;
        double maxX = stepPos.getX() + 0.999;
        double minZ = stepPos.getZ() + 0.001;
        double maxZ = stepPos.getZ() + 0.999;
        double newX = Mth.clamp(player.getX(), minX, maxX);
        double newZ = Mth.clamp(player.getZ(), minZ, maxZ);

        // A width of 0.6 gives a half-width of 0.31 including the 0.01 margin.
        double halfW = player.getBbWidth() / 2.0 + 0.01;
        // Check collision against left/right two-high columns (XZ intersection)
        if (leftColumn && intersectsColumnXZ(newX, newZ, halfW, leftBasePos)) return false;
        if (rightColumn && intersectsColumnXZ(newX, newZ, halfW, rightBasePos)) return false;

        // Apply teleport and reset vertical velocity to zero
        player.setPos(newX, newY, newZ);
        // Zeroing vertical speed stops leftover fall or jump motion from carrying over after the
        // move.
        player.setDeltaMovement(player.getDeltaMovement().x, 0.0D, player.getDeltaMovement().z);
        lastFastUpGameTime = level.getGameTime();
        return true;
    }

    /**
     * True only when both the base cell and the cell above it have a collision shape.
     */
    private static boolean isTwoHighColumn(Level level, BlockPos basePos) {
        var base = level.getBlockState(basePos);
        if (base.getCollisionShape(level, basePos).isEmpty()) return false;
        var upper = level.getBlockState(basePos.above());
        return !upper.getCollisionShape(level, basePos.above()).isEmpty();
    }

    /**
     * Strict comparisons, so boxes that only touch at an edge do not count as overlapping.
     */
    private static boolean intersectsColumnXZ(double x, double z, double halfWidth, BlockPos columnBasePos) {
        double minX = x - halfWidth;
        double maxX = x + halfWidth;
        double minZ = z - halfWidth;
        double maxZ = z + halfWidth;

        double colMinX = columnBasePos.getX();
        double colMaxX = columnBasePos.getX() + 1.0;
        double colMinZ = columnBasePos.getZ();
        double colMaxZ = columnBasePos.getZ() + 1.0;

        boolean overlapX = maxX > colMinX && minX < colMaxX;
        boolean overlapZ = maxZ > colMinZ && minZ < colMaxZ;
        return overlapX && overlapZ;
    }
}
