// Stands in for Forge's AttackEntityEvent: a player attacks a target.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class AttackEntityEvent extends Event {
    private final Player player;
    private final Entity target;

    public AttackEntityEvent(Player player, Entity target) {
        this.player = player;
        this.target = target;
    }

    /** Typed LivingEntity, so that the mod's "getEntity() instanceof Player player" compiles on Java 17. */
    public LivingEntity getEntity() {
        return player;
    }

    public Entity getTarget() {
        return target;
    }
}
