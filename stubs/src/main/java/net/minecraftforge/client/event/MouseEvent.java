// Stand-in for Forge's MouseEvent (1.7.10): fired for each mouse event; a cancelled one goes no
// further.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class MouseEvent extends Event {
    public final int dwheel;

    public MouseEvent(int dwheel) {
        this.dwheel = dwheel;
    }
}
