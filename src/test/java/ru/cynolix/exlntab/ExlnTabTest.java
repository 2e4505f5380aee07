/*
 * Boots the mod on a dedicated-server loader in a temporary run directory and checks what start-up
 * leaves behind: the active mod and its common proxy, a config file that can be edited on disk and
 * read again, and the magma block with its item form. A second test drives the magma block on its
 * own with a stand-alone icon register.
 */
package ru.cynolix.exlntab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.LoaderState;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.cynolix.exlntab.block.BlockMagma;
import ru.cynolix.exlntab.block.ItemBlock;
import ru.cynolix.exlntab.handlers.ConfigHandler;
import ru.cynolix.exlntab.proxy.CommonProxy;

public class ExlnTabTest {
    @Rule
    public TemporaryFolder runDir = new TemporaryFolder();

    @Test
    public void serverStartWritesConfigReadsItBackAndRegistersMagma() throws Exception {
        // loadMods must come before initializeMods; the config file read further down only exists
        // after both calls have run.
        Loader.instance().loadMods(Side.SERVER, runDir.getRoot());
        Loader.instance().initializeMods();

        assertTrue(Loader.instance().hasReachedState(LoaderState.AVAILABLE));
        assertEquals("exlnmod", Loader.instance().getActiveModList().get(0).getModId());
        assertSame(CommonProxy.class, ExlnTab.proxy.getClass());

        File config = new File(runDir.getRoot(), "config/exlnmod.cfg");
        String written = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        // The file holds the colour with its '#' escaped as \#, so the replacement below keeps the
        // backslash to match the line.
        assertTrue(written.contains("roleColor.admin=\\#FF8102"));
        // replaceAll takes a regex, and '.' stops at the line end, so 'tabHeader=.*' swaps the
        // whole header line whatever its default value is.
        Files.write(config.toPath(), (written.replaceAll("tabHeader=.*", "tabHeader=Мой сервер")
                .replace("roleColor.admin=\\#FF8102", "roleColor.admin=\\#123456")).getBytes(StandardCharsets.UTF_8));
        // Reading the file again must pick up both edits; a role with no entry falls back to
        // #525252, as the third assertion shows.
        ConfigHandler.init(config);
        assertEquals("Мой сервер", ConfigHandler.tabHeader);
        assertEquals("#123456", ConfigHandler.getColourByRole("admin"));
        assertEquals("#525252", ConfigHandler.getColourByRole("nobody"));

        Block magma = GameRegistry.blocks.get("magma");
        Item item = GameRegistry.items.get("magma");
        assertTrue(magma instanceof BlockMagma);
        // The item must report true from func_77614_k, and func_77647_b must hand damage 1 back as
        // 1.
        assertTrue(item instanceof ItemBlock && item.func_77614_k());
        assertEquals(1, item.func_77647_b(1));
        List<ItemStack> variants = new ArrayList<>();
        // func_149666_a fills the given list, here with a null second argument; two stacks come
        // back and the second has func_77960_j equal to 1.
        magma.func_149666_a(item, null, variants);
        assertEquals(2, variants.size());
        assertEquals(1, variants.get(1).func_77960_j());
    }

    @Test
    public void magmaKeepsItsVariantWhenDroppedAndClampsIcons() {
        BlockMagma magma = new BlockMagma();
        // Each icon the lambda returns reports the name it was registered under through
        // func_94215_i, so the names checked below are exactly the ones BlockMagma asked for.
        magma.func_149651_a(name -> () -> name);
        assertEquals(1, magma.func_149692_a(1));
        // Out-of-range meta is clamped: 7 gives tex1 and -2 gives tex0, while meta 0 and 1 get
        // different icons.
        assertEquals("exlnmod:tex1", magma.func_149691_a(0, 7).func_94215_i());
        assertEquals("exlnmod:tex0", magma.func_149691_a(0, -2).func_94215_i());
        assertFalse(magma.func_149691_a(0, 1) == magma.func_149691_a(0, 0));
    }
}
