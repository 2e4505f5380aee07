// Stand-in for LaunchWrapper's ITweaker: a class Launch creates by name and runs before the game starts.
package net.minecraft.launchwrapper;

public interface ITweaker {
    void injectIntoClassLoader(LaunchClassLoader classLoader);

    String[] getLaunchArguments();
}
