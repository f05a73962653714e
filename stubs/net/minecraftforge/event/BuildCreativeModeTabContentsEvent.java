// Stands in for Forge's BuildCreativeModeTabContentsEvent, the mod-bus event that fills creative tabs.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
}
