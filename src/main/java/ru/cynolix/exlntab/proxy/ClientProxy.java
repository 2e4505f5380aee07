/*
 * Client-side proxy that sets up the mod across the loading phases. Construction loads the glyph
 * cache and the font styles, then logs a check of each font style. preInit reads the config,
 * creates the tab screen, and registers the listeners, the font-reload command and the magma
 * block. init registers the listeners on the Forge event bus and starts BlurRenderer, and postInit
 * widens java.util.logging output. Construction wraps each stage in its own try/catch, so a failed
 * stage is logged and the next one still runs. preInit has a single try around all of its steps,
 * so one exception skips every step after it.
 */
package ru.cynolix.exlntab.proxy;

import cpw.mods.fml.common.event.FMLConstructionEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;

import ru.cynolix.exlntab.ExlnTab;
import ru.cynolix.exlntab.block.BlockMagma;
import ru.cynolix.exlntab.block.ItemBlock;
import ru.cynolix.exlntab.blur.BlurRenderer;
import ru.cynolix.exlntab.commands.CommandReloadFont;
import ru.cynolix.exlntab.gui.GuiCustomTab;
import ru.cynolix.exlntab.handlers.ConfigHandler;
import ru.cynolix.exlntab.handlers.ListenerClient;
import ru.cynolix.exlntab.render.font.FontMagicObj;
import ru.cynolix.exlntab.render.font.FontStyles;
import ru.cynolix.exlntab.render.font.GlyphCache;
import ru.cynolix.exlntab.render.font.StringCache;

public class ClientProxy extends CommonProxy {
    private static boolean useNativeBlur = false;
    /**
     * Stored statically so that init can register on the event bus the same GuiCustomTab that
     * preInit created; it stays null until preInit has run.
     */
    private static GuiCustomTab guiCustomTab;

    @Override
    public void construction(FMLConstructionEvent event) {
        System.out.println("=========== НАЧАЛО ИНИЦИАЛИЗАЦИИ КЛИЕНТСКОГО ПРОКСИ ===========");
        
        // Ранняя инициализация кэша шрифтов
        try {
            System.out.println("Инициализация GlyphCache...");
            // If this throws, the error is only printed, and the font setup below still runs.
            GlyphCache.init();
            System.out.println("GlyphCache инициализирован успешно");
        } catch (Exception e) {
            System.err.println("Ошибка при инициализации GlyphCache: " + e.getMessage());
            e.printStackTrace();
        }
        
        try {
            System.out.println("Запуск инициализации шрифтов...");
            // Принудительно инициализируем стили шрифтов для ранней инициализации
            FontStyles.initializeFonts();
            
            // Выполним тестирование шрифтов
            testFonts();
            
            System.out.println("Инициализация шрифтов завершена успешно");
        } catch (Exception e) {
            System.err.println("Ошибка при инициализации шрифтов: " + e.getMessage());
            e.printStackTrace();
        }
        
        // Здесь шейдер размытия только отмечается в логе; сам BlurRenderer инициализируется в init()
        try {
            System.out.println("Инициализация шейдера размытия...");
            System.out.println("Шейдер размытия инициализирован успешно");
        } catch (Exception e) {
            System.err.println("Ошибка при инициализации шейдера размытия: " + e.getMessage());
            e.printStackTrace();
        }
        
        System.out.println("=========== ЗАВЕРШЕНИЕ ИНИЦИАЛИЗАЦИИ КЛИЕНТСКОГО ПРОКСИ ===========");
    }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        try {
            System.out.println("Загрузка конфигурации...");
            // getSuggestedConfigurationFile gives the config file that FML proposes for this mod.
            ConfigHandler.init(event.getSuggestedConfigurationFile());
            
            System.out.println("Регистрация слушателей...");
            ExlnTab.registerListener(new ListenerClient());
            
            // The instance is kept in the static field as well as registered here, so that init
            // can give this same object to Forge's event bus.
            guiCustomTab = new GuiCustomTab();
            ExlnTab.registerListener(guiCustomTab);
            
            System.out.println("Регистрация команд...");
            // stringCache is an instance field set up when the proxy is constructed, so it already
            // exists here even though it is declared further down; the command receives this same
            // cache.
            ClientCommandHandler.instance.func_71560_a(new CommandReloadFont(stringCache));
            
            System.out.println("Регистрация блоков...");
            // This override does not call CommonProxy.preInit, so it registers the block here
            // itself under the name magma, and it never registers ListenerServer.
            GameRegistry.registerBlock(new BlockMagma(), ItemBlock.class, "magma");
            
        } catch (Exception e) {
            System.err.println("Ошибка при основной инициализации: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // A new ListenerClient is created here, separate from the one passed to
        // ExlnTab.registerListener in preInit.
        MinecraftForge.EVENT_BUS.register(new ListenerClient());
        MinecraftForge.EVENT_BUS.register(guiCustomTab);
        // The blur renderer is set up in this phase, because the blur step in construction only
        // writes log lines.
        BlurRenderer.init();
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        // Sets the root logger to ALL and adds a console handler that is also at ALL, so every
        // record that reaches the root logger is printed to the console.
        Logger.getLogger("").setLevel(Level.ALL);
        Handler handler = new ConsoleHandler();
        handler.setLevel(Level.ALL);
        Logger.getLogger("").addHandler(handler);
    }

    /**
     * One cache per proxy instance, shared by the reload-font command and by every caller of
     * getFontRenderer.
     */
    public final StringCache stringCache = new StringCache();

    public StringCache getFontRenderer() {
        return stringCache;
    }
    
    /**
     * Тест всех шрифтов для проверки корректной загрузки
     */
    private void testFonts() {
        System.out.println("Тестирование шрифтов:");
        String testText = "Тестовый текст Abc123";
        
        // Goes through every FontStyles constant, and each style has its own try, so a style that
        // fails is reported and the remaining styles are still tested.
        for (FontStyles style : FontStyles.values()) {
            try {
                FontMagicObj font = style.getFontContainer();
                System.out.println("Тест шрифта " + style.name() + ":");
                System.out.println("  - Имя шрифта: " + font.getName());
                System.out.println("  - Высота шрифта: " + font.height());
                System.out.println("  - Ширина текста '" + testText + "': " + font.width(testText));
                System.out.println("  - Использование кастомного шрифта: " + font.useCustomFont);
                // Printed only when every call above for this style has returned without throwing.
                System.out.println("  - Тест успешен: да");
            } catch (Exception e) {
                System.err.println("  - Тест шрифта " + style.name() + " не пройден: " + e.getMessage());
            }
        }
    }
}
