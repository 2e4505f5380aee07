/*
 * Registers AddPlayerListPacket with the networking library and reports the mod id string under
 * which the library files it.
 */
package ru.cynolix.exlntab.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class AddPlayerListPacketProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return AddPlayerListPacket.class;
    }

    @Override
    public String modid() {
        return "Chibi Is Cute";
    }
}
