package com.welsavo.bettersword;

import com.mojang.logging.LogUtils;
import com.welsavo.bettersword.command.BetterSwordCommands;
import com.welsavo.bettersword.config.BetterSwordConfig;
import com.welsavo.bettersword.enchantment.BetterSwordEnchantments;
import com.welsavo.bettersword.event.BetterSwordEvents;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * MOD_ID must stay equal to modId in META-INF/mods.toml, or the loader will not pair this class
 * with the mod.
 */
@Mod(BetterSword.MOD_ID)
public class BetterSword {

    public static final String MOD_ID = "bettersword";
    private static final Logger LOGGER = LogUtils.getLogger();

    public BetterSword() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 注册你的配置
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BetterSwordConfig.SPEC);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);

        // 注册附魔
        BetterSwordEnchantments.register(modEventBus);

        // 注册必要的游戏事件和自己
        MinecraftForge.EVENT_BUS.register(new BetterSwordEvents());
        // RegisterCommandsEvent arrives on this bus, not on the mod bus above, so without this line
        // onRegisterCommands never fires and no command exists.
        MinecraftForge.EVENT_BUS.register(this); // 用于注册命令
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("BetterSword mod initialized!");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Nothing to add to creative tabs
    }

    // 监听命令注册事件以注册命令：服务器启动和每次数据包重载都会触发
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // This is also the first use of BetterSwordCommands, so its static enchantment lookups run
        // here, after the constructor registered them.
        BetterSwordCommands.register(event.getDispatcher());
    }
}
