// Stand-in for Forge's RenderGameOverlayEvent (1.7.10): Pre is fired before an overlay element
// is drawn; cancelling it skips the element.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
    public final ElementType type;

    public RenderGameOverlayEvent(ElementType type) {
        this.type = type;
    }

    public enum ElementType {
        CHAT, PLAYER_LIST
    }

    public static class Pre extends RenderGameOverlayEvent {
        public Pre(ElementType type) {
            super(type);
        }
    }
}
