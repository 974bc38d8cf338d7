// Stand-in for the game's player on this client.
package net.minecraft.client.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class LocalPlayer extends LivingEntity {

    private final FoodData foodData = new FoodData();

    public LocalPlayer(Level level) {
        super(level);
    }

    public FoodData getFoodData() {
        return foodData;
    }
}
