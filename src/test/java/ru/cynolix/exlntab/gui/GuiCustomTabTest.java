/*
 * Starts a real client window, fills the singleton tab screen and the connection's player list
 * with three names, and records the chat sent through an overridden connection. It first checks
 * that the blur pass restores the projection matrix. Then it holds Tab through xdotool until the
 * screen opens, works out the middle of the second card's invite button from the screen's layout,
 * and clicks it. Tab is released in the finally block even when an assertion fails.
 */
package ru.cynolix.exlntab.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiPlayerInfo;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.util.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import ru.cynolix.exlntab.blur.BlurRenderer;
import ru.cynolix.exlntab.utils.PlayerInfoObj;

/**
 * The tab screen in the real client window: Tab held with xdotool opens it, and a click on the
 * second card's invite button sends "/tpa" with that card's name.
 */
public class GuiCustomTabTest {
    /**
     * xdotool finds the window by this title, so it has to match the client's window title
     * exactly.
     */
    private static final String WINDOW = "Minecraft 1.7.10";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void inviteOnSecondCardSendsTpa() throws Exception {
        Minecraft mc = new Minecraft(new Session("Alice"), dir.getRoot());
        mc.startGame();
        List<String> sent = new ArrayList<>();
        NetHandlerPlayClient connection = new NetHandlerPlayClient(mc) {
            @Override
            public void sendChat(String message) {
                sent.add(message);
            }
        };
        mc.field_71439_g = new EntityClientPlayerMP(mc, "Alice", connection);
        mc.field_71441_e = new WorldClient();
        GuiCustomTab tab = GuiCustomTab.getInstance();
        for (String name : new String[] {"Alice", "Bob", "Carol"}) {
            // Each name goes both into the tab's own map and into the connection's list; the test
            // fills both.
            tab.playerList.put(name, new PlayerInfoObj("default", "Игрок", name, 0));
            connection.field_147303_b.add(new GuiPlayerInfo(name));
        }

        // The blur leaves the projection it found: here the GUI's.
        mc.field_71460_t.func_78478_c();
        FloatBuffer projection = BufferUtils.createFloatBuffer(16), afterBlur = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projection);
        BlurRenderer.renderBlur(1.0f);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, afterBlur);
        assertEquals(projection, afterBlur);

        xdotool("search", "--name", WINDOW, "windowfocus", "--sync", "keydown", "Tab");
        try {
            // Runs at most 120 frames for the held key to open the screen, and stops as soon as it
            // becomes the current screen.
            for (int i = 0; i < 120 && mc.field_71462_r != tab; i++) {
                mc.runFrame();
            }
            assertSame("Tab opens the custom tab", tab, mc.field_71462_r);
            // Five more frames run before the click, after the screen has opened.
            for (int i = 0; i < 5; i++) {
                mc.runFrame();
            }

            // Card 1 (Bob, after the local player) and the middle of its invite button, from the
            // screen's layout, in scaled units; then window pixels.
            ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
            int width = res.func_78326_a(), height = res.func_78328_b();
            // Fits a 327 by 180 layout into the scaled screen, capped at 4; for example, a 427 by
            // 240 scaled screen gives min(1.306, 1.333), which is 1.306.
            float scale = Math.min(Math.min(width / 327f, height / 180f), 4f);
            // width / 2 is integer division before the float terms are added; the offsets step
            // from the panel's left edge to card 1 and then to the centre of its button.
            float x = width / 2 - 140 * scale + 71.3f * scale + 58 * scale + 3.5f * scale;
            float y = height / 2 - 55 * scale + 4 * scale + 3.5f * scale;
            // Scaled units times this factor give window pixels for xdotool, cut down to int.
            int factor = res.func_78325_e();
            xdotool("search", "--name", WINDOW, "mousemove", "--window", "%1",
                    String.valueOf((int) (x * factor)), String.valueOf((int) (y * factor)), "click", "1");
            // Runs at most 60 frames for the click to produce a chat message.
            for (int i = 0; i < 60 && sent.isEmpty(); i++) {
                mc.runFrame();
            }
        } finally {
            // Releases the key even after a failure, so Tab is not left held down.
            xdotool("keyup", "Tab");
        }
        // Exactly one message, and it names the second card's player rather than the local one.
        assertEquals(Collections.singletonList("/tpa Bob"), sent);
    }

    private static void xdotool(String... args) throws Exception {
        List<String> command = new ArrayList<>(Collections.singletonList("xdotool"));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).inheritIO().start();
        // A nonzero exit code fails the test, with the full command in the message.
        assertEquals("xdotool " + command, 0, process.waitFor());
    }
}
