// Stands in for Forge's AttackEntityEvent: a player is about to attack.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class AttackEntityEvent extends Event {
    private final Player player;

    public AttackEntityEvent(Player player) {
        this.player = player;
    }

    /** Typed LivingEntity, so that the mod's "getEntity() instanceof Player player" compiles on Java 17. */
    public LivingEntity getEntity() {
        return player;
    }
}
