// Stands in for Minecraft's Player: an inventory, drops, and the attack that the game runs on a hit.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    public Player(Level level, String name) {
        super(level, name, 20);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public ItemStack m_21205_() {
        return inventory.items[0];
    }

    public void m_36176_(ItemStack stack, boolean traceItem) {
        level.drops.add(stack);
    }

    /** Posts AttackEntityEvent, hurts the target with the held item, then runs its enchantments. */
    public void attack(LivingEntity target) {
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this));
        // A full swing waits out the sword's cooldown, by which the hurt time of the last one is down to 10.
        target.f_19802_ = Math.min(target.f_19802_, 10);
        ItemStack weapon = m_21205_();
        target.m_6469_(m_269291_().m_269333_(this), weapon.m_41720_() instanceof SwordItem sword ? sword.damage : 1);
        EnchantmentHelper.m_44831_(weapon).forEach((enchantment, enchantLevel) -> enchantment.m_7677_(this, target, enchantLevel));
    }
}
