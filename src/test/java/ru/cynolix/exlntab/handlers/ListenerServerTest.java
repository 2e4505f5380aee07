/*
 * Runs a server in a child JVM on a free port, inside a temporary directory seeded with a
 * permissions file and the mod config. It logs players in and polls on the client side until the
 * tab data arrives. The checks read the tab's player list, GuiCustomTab's TPS and ConfigHandler's
 * header and colours. login keeps retrying until the server accepts connections. await runs the
 * client's scheduled tasks between checks and prints the server log if time runs out.
 */
package ru.cynolix.exlntab.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.cynolix.exlntab.gui.GuiCustomTab;
import ru.cynolix.exlntab.utils.PlayerInfoObj;

public class ListenerServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A real server in its own process; Bob and Carol log in over the bare protocol, Alice through
     * the client's handler; Carol leaves. Alice's tab ends with Alice and Bob in their PEX groups,
     * the server's config and its TPS.
     */
    @Test
    public void tabDataReachesTheClient() throws Exception {
        File dir = folder.getRoot();
        // Alice is in both vip and admin, and her expected entry below is admin with weight 100;
        // the prefixes keep their '&' codes as written.
        write(new File(dir, "permissions.properties"), "group.admin.weight=100\ngroup.admin.prefix=&c[Admin]\n"
                + "group.vip.weight=50\ngroup.vip.prefix=&6[VIP]\nuser.Alice=vip,admin\nuser.Bob=vip\n");
        // These values differ from the defaults seen in the other tests, so the assertions below
        // can tell them apart.
        write(new File(dir, "config/exlnmod.cfg"), "tabHeader=Test header\nroleColor.admin=#112233\nroleColor.vip=#445566\n");
        int port;
        // Port 0 asks the system for a free port; the socket is closed and only the number is
        // passed on to the server.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        File log = new File(dir, "server.log");
        // Uses the same java binary and classpath as the test, with stdout and stderr together in
        // server.log, which await prints when it times out.
        Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), MinecraftServer.class.getName(), "--port", String.valueOf(port))
                .directory(dir).redirectErrorStream(true).redirectOutput(log).start();
        try {
            // Bob logs in first and stays connected, so he is still listed at the end.
            NetworkManager bob = login(port, "Bob");
            Minecraft mc = new Minecraft(new Session("Alice"), dir);
            GuiCustomTab tab = new GuiCustomTab();
            NetHandlerPlayClient handler = new NetHandlerPlayClient(mc);
            mc.field_71439_g = new EntityClientPlayerMP(mc, "Alice", handler);
            handler.connect("localhost", port, "Alice");
            NetworkManager carol = login(port, "Carol");
            // Carol joins after Alice and has no group, so she arrives as role default with an
            // empty prefix and weight 0.
            await(mc, log, () -> tab.playerList.containsKey("Carol"));
            assertPlayer(tab.playerList.get("Carol"), "default", "", 0);
            carol.close();
            // tps <= 20 also holds while tps is still 0, which is why a separate check that it is
            // above 0 follows.
            await(mc, log, () -> tab.playerList.size() == 2 && GuiCustomTab.tps <= 20);

            assertEquals(new HashSet<>(Arrays.asList("Alice", "Bob")), tab.playerList.keySet());
            assertPlayer(tab.playerList.get("Alice"), "admin", "&c[Admin]", 100);
            assertPlayer(tab.playerList.get("Bob"), "vip", "&6[VIP]", 50);
            assertEquals("Test header", ConfigHandler.tabHeader);
            Map<String, String> colors = new LinkedHashMap<>();
            colors.put("admin", "#112233");
            colors.put("vip", "#445566");
            // Map equality ignores order, so this checks only that exactly these two roles came
            // through with these colours.
            assertEquals(colors, ConfigHandler.roleColors);
            assertTrue(GuiCustomTab.tps > 0);
            bob.close();
        } finally {
            // Stops the child JVM even when an assertion has failed.
            server.destroy();
        }
    }

    private static void assertPlayer(PlayerInfoObj player, String role, String prefix, int weight) {
        assertEquals(role, player.getRole());
        assertEquals(prefix, player.getRoleDisplayName());
        assertEquals(weight, player.getWeight());
    }

    /** Connects (waiting for the server to start) and logs in without a client. */
    private static NetworkManager login(int port, String name) throws Exception {
        // Retries every 100 ms while the server is starting; attempt 300 rethrows the refusal,
        // after about 30 s in all.
        for (int attempt = 0; ; attempt++) {
            try {
                NetworkManager connection = new NetworkManager(new Socket("localhost", port));
                connection.send(NetworkManager.LOGIN, name);
                return connection;
            } catch (ConnectException e) {
                if (attempt == 300) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    /** Runs the client's main-thread tasks as the host does until the condition holds. */
    private static void await(Minecraft mc, File log, BooleanSupplier condition) throws Exception {
        // Polls every 50 ms for at most 20 s, checking the condition right after each batch of the
        // client's tasks has run.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            mc.runScheduledTasks();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // The child's own output is included, since its errors show up nowhere else.
        fail("Timed out; server log:\n" + new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
    }

    private static void write(File file, String text) throws Exception {
        // Creates config/ under the temporary directory before the file is written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
