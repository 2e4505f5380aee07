/*
 * Turns a PingPacket into bytes in a Netty ByteBuf and back again. The public serialize and
 * unserialize methods each pass to a Generic method, which passes to a Concretic method that does
 * the real work. On the wire the packet is only its ping int, so both directions must write and
 * read that one value in the same order.
 */
package ru.cynolix.exlntab.packets;

@hohserg.elegant.networking.impl.SerializerMark(packetClass = ru.cynolix.exlntab.packets.PingPacket.class)
public class PingPacketSerializer implements hohserg.elegant.networking.impl.ISerializer<ru.cynolix.exlntab.packets.PingPacket> {

    public void serialize(ru.cynolix.exlntab.packets.PingPacket value, io.netty.buffer.ByteBuf acc){
        this.serialize_PingPacket_Generic(value, acc);
    }

    public ru.cynolix.exlntab.packets.PingPacket unserialize(io.netty.buffer.ByteBuf buf){
        return this.unserialize_PingPacket_Generic(buf);
    }


    void serialize_PingPacket_Generic(ru.cynolix.exlntab.packets.PingPacket value, io.netty.buffer.ByteBuf acc){
        this.serialize_PingPacket_Concretic(value, acc);
    }


    ru.cynolix.exlntab.packets.PingPacket unserialize_PingPacket_Generic(io.netty.buffer.ByteBuf buf){
        return this.unserialize_PingPacket_Concretic(buf);
    }


    void serialize_PingPacket_Concretic(ru.cynolix.exlntab.packets.PingPacket value, io.netty.buffer.ByteBuf acc){
        serialize_Int_Generic(value.getPing(), acc);
    }


    ru.cynolix.exlntab.packets.PingPacket unserialize_PingPacket_Concretic(io.netty.buffer.ByteBuf buf){
        // Rebuilds the packet by passing the int just read to its constructor.
        ru.cynolix.exlntab.packets.PingPacket value = new ru.cynolix.exlntab.packets.PingPacket(unserialize_Int_Generic(buf));
        return value;
    }

}
