// Stand-in for LaunchWrapper's Launch: starts the client inside a LaunchClassLoader after creating
// the coremods named by fml.coreMods.load and running the tweakers they queue (Mixin's).
package net.minecraft.launchwrapper;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.relauncher.FMLLaunchHandler;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

public class Launch {
    public static LaunchClassLoader classLoader;
    /** Shared launch state: "TweakClasses" (names still to run) and "Tweaks" (created tweakers). */
    public static Map<String, Object> blackboard;

    public static void main(String[] args) throws Exception {
        List<String> arguments = new ArrayList<>(Arrays.asList(args));
        arguments.addAll(launch());
        Thread.currentThread().setContextClassLoader(classLoader);
        Class.forName("net.minecraft.client.main.Main", false, classLoader).getMethod("main", String[].class)
                .invoke(null, (Object) arguments.toArray(new String[0]));
    }

    /**
     * Host: everything before the game's main: the class loader, the coremods, then the tweakers
     * until none is queued. Returns the arguments the tweakers add. (Mixin looks for this method
     * on the stack by name.)
     */
    public static List<String> launch() throws ReflectiveOperationException, MalformedURLException {
        List<URL> sources = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            sources.add(new File(entry).toURI().toURL());
        }
        classLoader = new LaunchClassLoader(sources.toArray(new URL[0]));
        List<String> tweakClasses = new ArrayList<>();
        List<ITweaker> tweaks = new ArrayList<>();
        blackboard = new HashMap<>();
        blackboard.put("TweakClasses", tweakClasses);
        blackboard.put("Tweaks", tweaks);
        FMLLaunchHandler.configureForClientLaunch();

        for (String name : System.getProperty("fml.coreMods.load", "").split(",")) {
            if (!name.trim().isEmpty()) {
                IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) Class.forName(name.trim(), true, classLoader).newInstance();
                for (String transformer : plugin.getASMTransformerClass()) {
                    classLoader.registerTransformer(transformer);
                }
            }
        }
        while (!tweakClasses.isEmpty()) {
            ITweaker tweaker = (ITweaker) Class.forName(tweakClasses.remove(0), true, classLoader).newInstance();
            tweaks.add(tweaker);
            tweaker.injectIntoClassLoader(classLoader);
        }
        List<String> arguments = new ArrayList<>();
        for (ITweaker tweaker : tweaks) {
            arguments.addAll(Arrays.asList(tweaker.getLaunchArguments()));
        }
        return arguments;
    }
}
