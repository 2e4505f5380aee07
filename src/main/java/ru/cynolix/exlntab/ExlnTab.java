/*
 * Entry point that FML calls for each lifecycle stage. FML fills proxy with ClientProxy on the
 * client and CommonProxy on a dedicated server, so the same four handlers run side-specific code.
 * The stages come in FML's order (construction, pre-initialisation, initialisation,
 * post-initialisation). registerListener is the shared way to put handler objects on FML's own
 * event bus.
 */
package ru.cynolix.exlntab;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLConstructionEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.cynolix.exlntab.proxy.CommonProxy;

/**
 * The mod: hands every lifecycle stage to the proxy of the side it runs on.
 */
@Mod(modid = ExlnTab.MODID, name = "ExlnTab", version = "1.0")
public class ExlnTab {
    public static final String MODID = "exlnmod";

    public static Logger logger = LogManager.getLogger(MODID);

    /**
     * Injected by FML from the class name that matches the running side; it must not be assigned
     * by hand.
     */
    @SidedProxy(clientSide = "ru.cynolix.exlntab.proxy.ClientProxy", serverSide = "ru.cynolix.exlntab.proxy.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void construction(FMLConstructionEvent event) {
        proxy.construction(event);
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    /**
     * Registers a listener on FML's bus (player, tick and key events).
     */
    public static void registerListener(Object listener) {
        // This is FMLCommonHandler's bus, not MinecraftForge.EVENT_BUS, so only FML events reach
        // the listener.
        FMLCommonHandler.instance().bus().register(listener);
    }
}
