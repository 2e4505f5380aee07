/*
 * Tells the elegant-networking registration which packet class this provider stands for,
 * PingPacket, and the mod id string it is listed under.
 */
package ru.cynolix.exlntab.packets;

@hohserg.elegant.networking.impl.PacketProviderMark
public class PingPacketProvider implements hohserg.elegant.networking.impl.IPacketProvider {

    @Override
    public Class<? extends hohserg.elegant.networking.api.IByteBufSerializable> getPacketClass() {
        return ru.cynolix.exlntab.packets.PingPacket.class;
    }

    @Override
    public java.lang.String modid() {
        return "Chibi Is Cute";
    }

}
