// Stands in for Minecraft's MobEffects; f_19597_ is slowness.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("slowness");
}
