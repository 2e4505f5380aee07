// Stand-in for FML's construction event (1.7.10).
package cpw.mods.fml.common.event;

public class FMLConstructionEvent {
}
