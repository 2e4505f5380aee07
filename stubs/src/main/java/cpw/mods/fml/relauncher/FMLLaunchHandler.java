// Stand-in for FML's FMLLaunchHandler (1.7.10): the side the game was launched as (Mixin reads side()).
package cpw.mods.fml.relauncher;

public class FMLLaunchHandler {
    private static Side side;

    public static Side side() {
        return side;
    }

    /** Host: Launch starts the client. */
    public static void configureForClientLaunch() {
        side = Side.CLIENT;
    }
}
