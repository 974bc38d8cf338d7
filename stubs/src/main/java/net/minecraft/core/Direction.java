// Stand-in for the game's directions: the four horizontal ones, in clockwise order.
package net.minecraft.core;

public enum Direction {
    NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

    private final int stepX;
    private final int stepZ;

    Direction(int stepX, int stepZ) {
        this.stepX = stepX;
        this.stepZ = stepZ;
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepZ() {
        return stepZ;
    }

    public Direction getClockWise() {
        return values()[(ordinal() + 1) % 4];
    }

    public Direction getCounterClockWise() {
        return values()[(ordinal() + 3) % 4];
    }
}
