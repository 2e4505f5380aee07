/*
 * Converts AddPlayerListPacket to and from a Netty ByteBuf. Each Generic method only forwards to
 * its Concretic twin, which does the field work. The packet's whole content is one PlayerInfoObj,
 * written as three strings and an int through the inherited ISerializer helpers.
 */
package ru.cynolix.exlntab.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import ru.cynolix.exlntab.utils.PlayerInfoObj;

@SerializerMark(packetClass = AddPlayerListPacket.class)
public class AddPlayerListPacketSerializer implements ISerializer<AddPlayerListPacket> {
    @Override
    public void serialize(AddPlayerListPacket v, ByteBuf acc) {
        serialize_AddPlayerListPacket_Generic(v, acc);
    }

    @Override
    public AddPlayerListPacket unserialize(ByteBuf buf) {
        return unserialize_AddPlayerListPacket_Generic(buf);
    }

    void serialize_AddPlayerListPacket_Generic(AddPlayerListPacket v, ByteBuf acc) {
        
        serialize_AddPlayerListPacket_Concretic(v, acc);
    }

    AddPlayerListPacket unserialize_AddPlayerListPacket_Generic(ByteBuf buf) {
        
        return unserialize_AddPlayerListPacket_Concretic(buf);
    }

    void serialize_AddPlayerListPacket_Concretic(AddPlayerListPacket v, ByteBuf acc) {
        // The packet adds no framing of its own; the buffer holds exactly one player record.
        PlayerInfoObj p = v.playerInfo;
        serialize_PlayerInfoObj_Generic(p, acc);
    }

    AddPlayerListPacket unserialize_AddPlayerListPacket_Concretic(ByteBuf buf) {
        AddPlayerListPacket result = new AddPlayerListPacket(
                unserialize_PlayerInfoObj_Generic(buf)
        );
        return result;
    }

    void serialize_PlayerInfoObj_Generic(PlayerInfoObj v, ByteBuf acc) {
        
        serialize_PlayerInfoObj_Concretic(v, acc);
    }

    PlayerInfoObj unserialize_PlayerInfoObj_Generic(ByteBuf buf) {
        
        return unserialize_PlayerInfoObj_Concretic(buf);
    }

    /**
     * Wire order is role, roleDisplayName, username, weight. unserialize_PlayerInfoObj_Concretic
     * must read in the same order, and FillPlayerListPacketSerializer writes this same layout, so
     * a change here has to be mirrored in both.
     */
    void serialize_PlayerInfoObj_Concretic(PlayerInfoObj v, ByteBuf acc) {
        serialize_String_Generic(v.getRole(), acc);
        serialize_String_Generic(v.getRoleDisplayName(), acc);
        serialize_String_Generic(v.getUsername(), acc);
        serialize_Int_Generic(v.getWeight(), acc);
    }

    PlayerInfoObj unserialize_PlayerInfoObj_Concretic(ByteBuf buf) {
        // Built with the no-arg constructor and setters; each setter call consumes the next value
        // from the buffer, so statement order is read order.
        PlayerInfoObj result = new PlayerInfoObj();
        result.setRole(
                unserialize_String_Generic(buf)
        );
        result.setRoleDisplayName(
                unserialize_String_Generic(buf)
        );
        result.setUsername(
                unserialize_String_Generic(buf)
        );
        result.setWeight(
                unserialize_Int_Generic(buf)
        );
        return result;
    }
}
