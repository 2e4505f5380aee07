// Stand-in for FML's InputEvent (1.7.10): the client fires KeyInputEvent on FML's bus for every
// key press; listeners read the key from LWJGL's Keyboard.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
    }
}
