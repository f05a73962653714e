// Stands in for Minecraft's ItemStack: an item, a count, damage taken and enchantments.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    public int count;
    public int damage;
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public void m_41663_(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public boolean m_41619_() {
        return item == Items.AIR || count <= 0;
    }

    public boolean m_41763_() {
        return item.durability > 0;
    }

    /** Adds damage; at full durability the stack empties and onBroken runs. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Minecraft, there is no Unbreaking roll, creative or damageable check, and
        // breaking zeroes the count rather than shrinking by one.
        damage += amount;
        if (damage >= item.durability) {
            count = 0;
            onBroken.accept(entity);
        }
    }
}
