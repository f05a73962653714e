// Stands in for Minecraft's MobEffect: a named effect.
package net.minecraft.world.effect;

public class MobEffect {
    public final String name;

    public MobEffect(String name) {
        this.name = name;
    }
}
