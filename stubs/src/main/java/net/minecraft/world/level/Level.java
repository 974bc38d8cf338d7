// Stand-in for the game's world: flat, solid below y 64 and air above, plus the blocks placed on it.
package net.minecraft.world.level;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class Level {

    private final Set<BlockPos> placed = new HashSet<>();
    private long gameTime;

    public BlockState getBlockState(BlockPos pos) {
        return pos.getY() < 64 || placed.contains(pos) ? BlockState.SOLID : BlockState.AIR;
    }

    public void setBlock(BlockPos pos) {
        placed.add(pos);
    }

    public long getGameTime() {
        return gameTime;
    }

    public void advanceTime() {
        gameTime++;
    }
}
