// Stand-in for the game's collision shape: a full block or nothing.
package net.minecraft.world.phys.shapes;

public class VoxelShape {

    private final boolean empty;

    public VoxelShape(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }
}
