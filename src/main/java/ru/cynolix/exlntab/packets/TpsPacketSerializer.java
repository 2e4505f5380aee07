/*
 * Puts a TpsPacket on the wire as the single int from getTps, and rebuilds it by passing the int
 * read back to the constructor. The public methods pass through a Generic step to the Concretic
 * step, which holds the actual field layout.
 */
package ru.cynolix.exlntab.packets;

@hohserg.elegant.networking.impl.SerializerMark(packetClass = TpsPacket.class)
public class TpsPacketSerializer implements hohserg.elegant.networking.impl.ISerializer<TpsPacket> {

    public void serialize(TpsPacket value, io.netty.buffer.ByteBuf acc){
        this.serialize_TpsPacket_Generic(value, acc);
    }

    public TpsPacket unserialize(io.netty.buffer.ByteBuf buf){
        return this.unserialize_TpsPacket_Generic(buf);
    }


    void serialize_TpsPacket_Generic(TpsPacket value, io.netty.buffer.ByteBuf acc){
        this.serialize_TpsPacket_Concretic(value, acc);
    }


    TpsPacket unserialize_TpsPacket_Generic(io.netty.buffer.ByteBuf buf){
        return this.unserialize_TpsPacket_Concretic(buf);
    }


    void serialize_TpsPacket_Concretic(TpsPacket value, io.netty.buffer.ByteBuf acc){
        serialize_Int_Generic(value.getTps(), acc);
    }


    TpsPacket unserialize_TpsPacket_Concretic(io.netty.buffer.ByteBuf buf){
        TpsPacket value = new TpsPacket(unserialize_Int_Generic(buf));
        return value;
    }

}
