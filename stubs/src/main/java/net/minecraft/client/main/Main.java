// Stand-in for Minecraft 1.7.10's client main: --username NAME [--server HOST] [--port PORT]
// [--gameDir DIR]. The server address is a setting; it defaults to this machine.
package net.minecraft.client.main;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Session;

public class Main {
    public static void main(String[] args) throws Exception {
        List<String> list = Arrays.asList(args);
        Minecraft mc = new Minecraft(new Session(option(list, "--username", "Player")), new File(option(list, "--gameDir", ".")));
        mc.startGame();
        mc.joinServer(option(list, "--server", "localhost"), Integer.parseInt(option(list, "--port", "25565")));
        mc.run();
        System.exit(0);
    }

    private static String option(List<String> args, String name, String fallback) {
        int index = args.indexOf(name);
        return index >= 0 && index + 1 < args.size() ? args.get(index + 1) : fallback;
    }
}
