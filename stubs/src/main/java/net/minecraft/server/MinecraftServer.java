// Stand-in for Minecraft 1.7.10's dedicated server: `main [--port N]` (default 25565) runs in the
// working directory, loads the mod through FML, listens on loopback TCP and ticks 20 times a second.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.management.ServerConfigurationManager;

public class MinecraftServer {
    private static MinecraftServer instance;
    /** tickTimeArray: how long each of the last 100 ticks took, ns */
    public final long[] field_71311_j = new long[100];
    private final ServerConfigurationManager configManager = new ServerConfigurationManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static void main(String[] args) throws Exception {
        List<String> options = Arrays.asList(args);
        int port = options.contains("--port") ? Integer.parseInt(options.get(options.indexOf("--port") + 1)) : 25565;
        instance = new MinecraftServer();
        Loader.instance().loadMods(Side.SERVER, new File("."));
        Loader.instance().initializeMods();
        ServerSocket listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    new NetHandlerPlayServer(instance, new NetworkManager(listener.accept()));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, "Server listener");
        acceptor.setDaemon(true);
        acceptor.start();
        System.out.println("Server started on localhost:" + port);
        instance.run();
    }

    /** getServer */
    public static MinecraftServer func_71276_C() {
        return instance;
    }

    /** getConfigurationManager */
    public ServerConfigurationManager func_71203_ab() {
        return configManager;
    }

    /** Host: runs the task on the server thread at the start of the next tick. */
    public void addScheduledTask(Runnable task) {
        tasks.add(task);
    }

    /** Ticks every 50 ms: tasks, FML's START and END tick events, once a second keep-alives and player list. */
    private void run() throws InterruptedException {
        long next = System.nanoTime();
        for (int tick = 0; ; tick++) {
            long start = System.nanoTime();
            try {
                for (Runnable task; (task = tasks.poll()) != null; ) {
                    task.run();
                }
                FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
                if (tick % 20 == 0) {
                    for (EntityPlayerMP player : configManager.field_72404_b) {
                        player.field_71135_a.sendKeepAlive();
                    }
                    configManager.sendPlayerList();
                }
                FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            field_71311_j[tick % 100] = System.nanoTime() - start;
            next += 50000000L;
            long wait = next - System.nanoTime();
            if (wait > 0) {
                Thread.sleep(wait / 1000000L, (int) (wait % 1000000L));
            }
        }
    }
}
