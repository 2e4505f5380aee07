/*
 * Ties TpsPacket to the elegant-networking registration by giving its class and the mod id string
 * shared with the other providers here.
 */
package ru.cynolix.exlntab.packets;

@hohserg.elegant.networking.impl.PacketProviderMark
public class TpsPacketProvider implements hohserg.elegant.networking.impl.IPacketProvider {

    @Override
    public Class<? extends hohserg.elegant.networking.api.IByteBufSerializable> getPacketClass() {
        return TpsPacket.class;
    }

    @Override
    public java.lang.String modid() {
        return "Chibi Is Cute";
    }

}
