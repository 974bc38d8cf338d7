// Stand-in for the game's block state: air, or a solid full block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {

    public static final BlockState AIR = new BlockState(true);
    public static final BlockState SOLID = new BlockState(false);

    private final boolean air;

    private BlockState(boolean air) {
        this.air = air;
    }

    public boolean isAir() {
        return air;
    }

    public VoxelShape getCollisionShape(Level level, BlockPos pos) {
        return new VoxelShape(air);
    }
}
