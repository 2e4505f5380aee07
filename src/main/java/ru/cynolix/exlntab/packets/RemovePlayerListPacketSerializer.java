/*
 * Writes a RemovePlayerListPacket as a single string, the username, and reads it back the same
 * way. Each call passes from the public serialize or unserialize, through the Generic method, to
 * the Concretic method. The Concretic pair holds the field layout, so a field added to the packet
 * must be written and read there in matching order.
 */
package ru.cynolix.exlntab.packets;

@hohserg.elegant.networking.impl.SerializerMark(packetClass = ru.cynolix.exlntab.packets.RemovePlayerListPacket.class)
public class RemovePlayerListPacketSerializer implements hohserg.elegant.networking.impl.ISerializer<ru.cynolix.exlntab.packets.RemovePlayerListPacket> {

    public void serialize(ru.cynolix.exlntab.packets.RemovePlayerListPacket value, io.netty.buffer.ByteBuf acc){
        this.serialize_RemovePlayerListPacket_Generic(value, acc);
    }

    public ru.cynolix.exlntab.packets.RemovePlayerListPacket unserialize(io.netty.buffer.ByteBuf buf){
        return this.unserialize_RemovePlayerListPacket_Generic(buf);
    }


    void serialize_RemovePlayerListPacket_Generic(ru.cynolix.exlntab.packets.RemovePlayerListPacket value, io.netty.buffer.ByteBuf acc){
        this.serialize_RemovePlayerListPacket_Concretic(value, acc);
    }


    ru.cynolix.exlntab.packets.RemovePlayerListPacket unserialize_RemovePlayerListPacket_Generic(io.netty.buffer.ByteBuf buf){
        return this.unserialize_RemovePlayerListPacket_Concretic(buf);
    }


    void serialize_RemovePlayerListPacket_Concretic(ru.cynolix.exlntab.packets.RemovePlayerListPacket value, io.netty.buffer.ByteBuf acc){
        // Reads the package-private username field directly, because the packet has no getter for
        // it.
        serialize_String_Generic(value.username, acc);
    }


    ru.cynolix.exlntab.packets.RemovePlayerListPacket unserialize_RemovePlayerListPacket_Concretic(io.netty.buffer.ByteBuf buf){
        // The string read back becomes the constructor argument, so the rebuilt packet holds the
        // username the server sent.
        ru.cynolix.exlntab.packets.RemovePlayerListPacket value = new ru.cynolix.exlntab.packets.RemovePlayerListPacket(unserialize_String_Generic(buf));
        return value;
    }

}
