/*
 * Base proxy whose hooks FML calls in the order construction, preInit, init, postInit; only
 * preInit does any work here, and ClientProxy overrides all four hooks.
 */
package ru.cynolix.exlntab.proxy;

import cpw.mods.fml.common.event.FMLConstructionEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import ru.cynolix.exlntab.ExlnTab;
import ru.cynolix.exlntab.block.BlockMagma;
import ru.cynolix.exlntab.block.ItemBlock;
import ru.cynolix.exlntab.handlers.ConfigHandler;
import ru.cynolix.exlntab.handlers.ListenerServer;

public class CommonProxy {

    public void construction(FMLConstructionEvent event) {
    }

    public void preInit(FMLPreInitializationEvent event) {
        // Loads the config, registers a ListenerServer and registers the magma block with its
        // ItemBlock; ClientProxy's preInit replaces this method without calling it.
        ConfigHandler.init(event.getSuggestedConfigurationFile());
        ExlnTab.registerListener(new ListenerServer());
        GameRegistry.registerBlock(new BlockMagma(), ItemBlock.class, "magma");
    }

    public void init(FMLInitializationEvent event) {
    }

    public void postInit(FMLPostInitializationEvent event) {
    }
}
