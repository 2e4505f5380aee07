/*
 * Writes and reads FillPlayerListPacket as a Netty ByteBuf: an int count followed by that many
 * player records. Each record is laid out as in AddPlayerListPacketSerializer: role,
 * roleDisplayName, username, weight. Generic methods only forward to Concretic ones, and the list
 * helpers handle the count framing.
 */
package ru.cynolix.exlntab.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import ru.cynolix.exlntab.utils.PlayerInfoObj;

@SerializerMark(packetClass = FillPlayerListPacket.class)
public class FillPlayerListPacketSerializer implements ISerializer<FillPlayerListPacket> {
    @Override
    public void serialize(FillPlayerListPacket v, ByteBuf acc) {
        serialize_FillPlayerListPacket_Generic(v, acc);
    }

    @Override
    public FillPlayerListPacket unserialize(ByteBuf buf) {
        return unserialize_FillPlayerListPacket_Generic(buf);
    }

    void serialize_List_of_PlayerInfoObj_Generic(List<PlayerInfoObj> v, ByteBuf acc) {
        // Count prefix; an empty list is sent as just 0 and decodes to an empty ArrayList.
        acc.writeInt(v.size());
        for (PlayerInfoObj e : v) {
            serialize_PlayerInfoObj_Generic(e, acc);
        }
    }

    /**
     * Reads the count, then that many records in order, so the list keeps the sender's order. For
     * example, a count of 3 consumes 9 strings and 3 ints after the count. A count of zero or less
     * yields an empty list.
     */
    List<PlayerInfoObj> unserialize_List_of_PlayerInfoObj_Generic(ByteBuf buf) {
        int size = buf.readInt();
        List<PlayerInfoObj> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            PlayerInfoObj e = unserialize_PlayerInfoObj_Generic(buf);
            result.add(e);
        }
        return result;
    }

    void serialize_FillPlayerListPacket_Generic(FillPlayerListPacket v, ByteBuf acc) {
        
        serialize_FillPlayerListPacket_Concretic(v, acc);
    }

    FillPlayerListPacket unserialize_FillPlayerListPacket_Generic(ByteBuf buf) {
        
        return unserialize_FillPlayerListPacket_Concretic(buf);
    }

    void serialize_FillPlayerListPacket_Concretic(FillPlayerListPacket v, ByteBuf acc) {
        List<PlayerInfoObj> players = v.players;
        serialize_List_of_PlayerInfoObj_Generic(players, acc);
    }

    FillPlayerListPacket unserialize_FillPlayerListPacket_Concretic(ByteBuf buf) {
        FillPlayerListPacket result = new FillPlayerListPacket(
                unserialize_List_of_PlayerInfoObj_Generic(buf)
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
     * Must stay in step with unserialize_PlayerInfoObj_Concretic below. Records carry no
     * individual length, so a change in field order would shift every later read in the list.
     */
    void serialize_PlayerInfoObj_Concretic(PlayerInfoObj v, ByteBuf acc) {
        serialize_String_Generic(v.getRole(), acc);
        serialize_String_Generic(v.getRoleDisplayName(), acc);
        serialize_String_Generic(v.getUsername(), acc);
        serialize_Int_Generic(v.getWeight(), acc);
    }

    /**
     * Setter calls run in statement order, which is the read order: role, display name, username,
     * weight.
     */
    PlayerInfoObj unserialize_PlayerInfoObj_Concretic(ByteBuf buf) {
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
