// Stands in for Minecraft's Items: the items the mod names, and air for an empty stack.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item("air", 0);
    public static final Item f_42383_ = new SwordItem("iron_sword", 250, 6);
    public static final Item f_42388_ = new SwordItem("diamond_sword", 1561, 7);
    public static final Item f_42393_ = new SwordItem("netherite_sword", 2031, 8);
    public static final Item f_42430_ = new SwordItem("golden_sword", 32, 4);
    public static final Item f_42690_ = new Item("enchanted_book", 0);
    public static final Item f_42583_ = new Item("rotten_flesh", 0);
    public static final Item f_42500_ = new Item("bone", 0);
    public static final Item f_42412_ = new Item("arrow", 0);
    public static final Item f_42612_ = new Item("experience_bottle", 0);
}
