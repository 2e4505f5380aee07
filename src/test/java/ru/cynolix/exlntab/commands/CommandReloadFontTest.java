/*
 * Types /reloadfont into a client whose proxy has registered its commands and checks the chat
 * reply in two cases: the bundled font loads, or the resource lookup fails. It also checks that
 * StringCache leaves colour codes out of widths and keeps them when trimming, in both directions.
 */
package ru.cynolix.exlntab.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.io.FileNotFoundException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.cynolix.exlntab.proxy.ClientProxy;
import ru.cynolix.exlntab.render.font.StringCache;

public class CommandReloadFontTest {
    @Rule
    public TemporaryFolder runDir = new TemporaryFolder();

    /** Types /reloadfont into a client whose proxy registered its commands; returns the last chat line. */
    private String reloadFont(Minecraft mc, ClientProxy proxy) {
        // A player has to exist before the command is sent; preInit gets a config path under the
        // temporary run directory.
        mc.field_71439_g = new EntityClientPlayerMP(mc, "Tester", new NetHandlerPlayClient(mc));
        proxy.preInit(new FMLPreInitializationEvent(new File(runDir.getRoot(), "config/exlnmod.cfg")));
        mc.sendChatOrCommand("/reloadfont");
        return mc.chatLines.get(mc.chatLines.size() - 1);
    }

    @Test
    public void reloadFontLoadsTheBundledFontAndSaysSo() {
        ClientProxy proxy = new ClientProxy();
        // The width is taken before the reload so the last assertion can show the bundled font
        // really replaced the earlier one.
        float widthBefore = proxy.getFontRenderer().getStringWidth("Привет, мир");

        assertEquals("§aШрифт успешно перезагружен.", reloadFont(new Minecraft(new Session("Tester"), runDir.getRoot()), proxy));
        assertEquals("Comfortaa Bold", proxy.getFontRenderer().usedFont().getFontName());
        assertNotEquals(widthBefore, proxy.getFontRenderer().getStringWidth("Привет, мир"), 0.01f);
    }

    @Test
    public void missingFontIsReported() {
        Minecraft mc = new Minecraft(new Session("Tester"), runDir.getRoot()) {
            @Override
            public IResourceManager func_110442_L() {
                // Every resource lookup throws FileNotFoundException carrying the location, so the
                // error reply ends with the font's resource path.
                return location -> {
                    throw new FileNotFoundException(location.toString());
                };
            }
        };
        assertEquals("§cОшибка при перезагрузке шрифта: exlnmod:fonts/Comfortaa-Bold.ttf", reloadFont(mc, new ClientProxy()));
    }

    @Test
    public void colourCodesTakeNoRoom() {
        StringCache font = new StringCache();
        float ab = font.getStringWidth("AB");
        // §l and §r count as codes too, because getStringWidth skips each '§' together with the
        // character after it, whatever that character is.
        assertEquals(ab, font.getStringWidth("§aA§lB§r"), 0.001f);
        // Worked: the limit is AB's width plus 0.1, so A and B fit and C overflows; the cut falls
        // just before C and keeps both codes ahead of it.
        assertEquals("§aA§cB", font.trimStringToWidth("§aA§cBCD", ab + 0.1f, false));
        // Going backwards, D and then C fit, skipping §a, and B overflows; the result starts at
        // the §c that comes before C.
        assertEquals("§cC§aD", font.trimStringToWidth("AB§cC§aD", font.getStringWidth("CD") + 0.1f, true));
    }
}
