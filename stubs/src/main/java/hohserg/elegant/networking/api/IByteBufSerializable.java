// Replacement for ElegantNetworking's IByteBufSerializable: a packet that a serializer writes.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
