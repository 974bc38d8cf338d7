// Stand-in for the game's living entity: position, facing, motion and sprint; no physics moves it.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity {

    private final Level level;
    private double x = 0.5;
    private double y = 64;
    private double z = 0.5;
    private Direction direction = Direction.SOUTH;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean sprinting;

    protected LivingEntity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public float getBbWidth() {
        return 0.6F;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    /** The block just below the feet is solid. */
    public boolean onGround() {
        return !level.getBlockState(BlockPos.containing(x, y - 0.02, z)).isAir();
    }

    protected void jumpFromGround() {
        // The upward speed is always 0.42 here. The game also pushes a sprinting jump forward,
        // which this stub does not.
        setDeltaMovement(deltaMovement.x, 0.42, deltaMovement.z);
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    // The flat world has no sneak key, water or mounts.
    public boolean isCrouching() {
        return false;
    }

    public boolean isSwimming() {
        return false;
    }

    public boolean isPassenger() {
        return false;
    }
}
