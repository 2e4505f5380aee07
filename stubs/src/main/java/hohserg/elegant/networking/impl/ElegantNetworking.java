// Replacement for ElegantNetworking's registry and transport: numbers the packet classes of the
// @PacketProviderMark providers (by provider class name, so alike on both sides), writes a packet
// with its @SerializerMark serializer and carries it as a mod payload on the provider's channel.
package hohserg.elegant.networking.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.discovery.ASMDataTable;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.api.ServerToClientPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetworkManager;

public class ElegantNetworking {
    private static final List<IPacketProvider> providers = new ArrayList<>();
    private static final Map<Class<?>, ISerializer<IByteBufSerializable>> serializers = new HashMap<>();

    /** Finds the providers and serializers on the classpath, once. */
    @SuppressWarnings("unchecked")
    private static synchronized void init() {
        if (!providers.isEmpty()) {
            return;
        }
        try {
            for (String name : ASMDataTable.getAll(PacketProviderMark.class.getName())) {
                providers.add((IPacketProvider) Class.forName(name).newInstance());
            }
            for (String name : ASMDataTable.getAll(SerializerMark.class.getName())) {
                Class<?> serializer = Class.forName(name);
                serializers.put(serializer.getAnnotation(SerializerMark.class).packetClass(), (ISerializer<IByteBufSerializable>) serializer.newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot register packets", e);
        }
    }

    private static int id(Class<?> packetClass) {
        init();
        for (int id = 0; id < providers.size(); id++) {
            if (providers.get(id).getPacketClass() == packetClass) {
                return id;
            }
        }
        throw new IllegalArgumentException("No @PacketProviderMark provider for " + packetClass);
    }

    /** The packet's id, then its fields as its serializer writes them. */
    public static byte[] write(IByteBufSerializable packet) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(id(packet.getClass()));
        serializers.get(packet.getClass()).serialize(packet, buf);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    /** A packet back from the bytes write gave. */
    public static IByteBufSerializable read(byte[] bytes) {
        init();
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        return serializers.get(providers.get(buf.readInt()).getPacketClass()).unserialize(buf);
    }

    /** Server: sends the packet to the player's client on its provider's channel. */
    public static void sendTo(IByteBufSerializable packet, EntityPlayerMP player) {
        String channel = providers.get(id(packet.getClass())).modid();
        player.field_71135_a.field_147371_a.send(NetworkManager.PAYLOAD, channel, write(packet));
    }

    /** Client, connection thread: reads the payload and hands it to onReceive on the main thread. */
    public static void receive(Minecraft mc, String channel, byte[] bytes) {
        ServerToClientPacket packet = (ServerToClientPacket) read(bytes);
        if (!channel.equals(providers.get(id(packet.getClass())).modid())) {
            throw new IllegalStateException(packet.getClass().getName() + " came on channel " + channel);
        }
        mc.addScheduledTask(() -> packet.onReceive(mc));
    }
}
