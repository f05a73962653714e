// Stands in for Forge's FMLCommonSetupEvent, the mod-bus event of common setup.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
