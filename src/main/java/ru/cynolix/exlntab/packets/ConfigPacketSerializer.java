/*
 * Writes and reads ConfigPacket as a Netty ByteBuf: three strings, six booleans, then the role
 * colour map. Generic methods forward to Concretic ones. The map has its own pair of helpers that
 * frame it as a count followed by key and value strings.
 */
package ru.cynolix.exlntab.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

@SerializerMark(packetClass = ConfigPacket.class)
public class ConfigPacketSerializer implements ISerializer<ConfigPacket> {
    @Override
    public void serialize(ConfigPacket v, ByteBuf acc) {
        serialize_ConfigPacket_Generic(v, acc);
    }

    @Override
    public ConfigPacket unserialize(ByteBuf buf) {
        return unserialize_ConfigPacket_Generic(buf);
    }

    void serialize_Map_of_String_String_Generic(Map<String, String> value, ByteBuf acc) {
        // The size prefix tells the reader how many pairs follow; an empty map writes only the
        // count 0.
        acc.writeInt(value.size());
        for (Map.Entry<String, String> e : value.entrySet()) {
            String k = e.getKey();
            String v = e.getValue();
            serialize_String_Generic(k, acc);
            serialize_String_Generic(v, acc);
        }
    }

    /**
     * Reads the count, then that many key/value pairs; for example, a count of 2 consumes four
     * strings. A count of zero or less gives an empty map, and a repeated key keeps the later
     * value because put overwrites.
     */
    Map<String, String> unserialize_Map_of_String_String_Generic(ByteBuf buf) {
        int size = buf.readInt();
        Map<String, String> result = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String k = unserialize_String_Generic(buf);
            String v = unserialize_String_Generic(buf);
            result.put(k, v);
        }
        return result;
    }

    void serialize_ConfigPacket_Generic(ConfigPacket v, ByteBuf acc) {
        
        serialize_ConfigPacket_Concretic(v, acc);
    }

    ConfigPacket unserialize_ConfigPacket_Generic(ByteBuf buf) {
        
        return unserialize_ConfigPacket_Concretic(buf);
    }

    /**
     * Write order must equal the argument order of the ConfigPacket constructor used in
     * unserialize_ConfigPacket_Concretic. The six booleans can't be told apart on the wire, so
     * swapping two would exchange their settings.
     */
    void serialize_ConfigPacket_Concretic(ConfigPacket v, ByteBuf acc) {
        serialize_String_Generic(v.getAvatarUrl(), acc);
        serialize_String_Generic(v.getSkinUrl(), acc);
        serialize_String_Generic(v.getTabHeader(), acc);
        serialize_Boolean_Generic(v.isUseGroupName(), acc);
        serialize_Boolean_Generic(v.isUseColouredBg(), acc);
        serialize_Boolean_Generic(v.isUseColorCodes(), acc);
        serialize_Boolean_Generic(v.isDrawTPS(), acc);
        serialize_Boolean_Generic(v.isDrawRoles(), acc);
        serialize_Boolean_Generic(v.isUseVanillaTeams(), acc);
        serialize_Map_of_String_String_Generic(v.getRoleColors(), acc);
    }

    ConfigPacket unserialize_ConfigPacket_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, which is what lines each read up
        // with its constructor parameter.
        ConfigPacket result = new ConfigPacket(
                unserialize_String_Generic(buf),
                unserialize_String_Generic(buf),
                unserialize_String_Generic(buf),
                unserialize_Boolean_Generic(buf),
                unserialize_Boolean_Generic(buf),
                unserialize_Boolean_Generic(buf),
                unserialize_Boolean_Generic(buf),
                unserialize_Boolean_Generic(buf),
                unserialize_Boolean_Generic(buf),
                unserialize_Map_of_String_String_Generic(buf)
        );
        return result;
    }
}
