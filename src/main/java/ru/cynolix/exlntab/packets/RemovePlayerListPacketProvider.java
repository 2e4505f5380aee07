/*
 * Registers RemovePlayerListPacket with the elegant-networking layer by giving its class and the
 * same mod id string used by the other providers in this package.
 */
package ru.cynolix.exlntab.packets;

@hohserg.elegant.networking.impl.PacketProviderMark
public class RemovePlayerListPacketProvider implements hohserg.elegant.networking.impl.IPacketProvider {

    @Override
    public Class<? extends hohserg.elegant.networking.api.IByteBufSerializable> getPacketClass() {
        return ru.cynolix.exlntab.packets.RemovePlayerListPacket.class;
    }

    @Override
    public java.lang.String modid() {
        return "Chibi Is Cute";
    }

}
