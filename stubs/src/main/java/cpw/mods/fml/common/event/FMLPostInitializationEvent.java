// Stand-in for FML's post-initialization event (1.7.10).
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
