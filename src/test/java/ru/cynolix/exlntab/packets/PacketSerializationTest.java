/*
 * Round-trips one instance of each of six packets through ElegantNetworking's write and read, and
 * compares each pair by a reflective description instead of equals, so the packets need no equals
 * method. The description recurses through fields, lists and maps, so nested PlayerInfoObj entries
 * and the colour map are compared field by field.
 */
package ru.cynolix.exlntab.packets;

import static org.junit.Assert.assertEquals;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.ElegantNetworking;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

import ru.cynolix.exlntab.utils.PlayerInfoObj;

public class PacketSerializationTest {
    /** Each packet written by the serializer the networking replacement found for it comes back equal. */
    @Test
    public void everyPacketComesBackEqual() throws Exception {
        // Two entries make the map field non-trivial; describe sorts maps, so the entry order
        // after reading does not matter.
        Map<String, String> colors = new LinkedHashMap<>();
        colors.put("admin", "#FF0000");
        colors.put("vip", "#00AAFF");
        PlayerInfoObj alice = new PlayerInfoObj("admin", "&c[Админ]", "Alice", 100);
        // The display names carry both '&' and '§' codes, and the header is Cyrillic, so non-ASCII
        // strings must survive the trip.
        PlayerInfoObj bob = new PlayerInfoObj("vip", "§6VIP", "Bob", 50);
        List<IByteBufSerializable> packets = Arrays.asList(
                new ConfigPacket("http://a/%s", "http://s/%s", "Заголовок", true, false, true, false, true, false, colors),
                new FillPlayerListPacket(Arrays.asList(alice, bob)),
                new AddPlayerListPacket(bob),
                new RemovePlayerListPacket("Alice"),
                new TpsPacket(19),
                new PingPacket(42));
        for (IByteBufSerializable packet : packets) {
            IByteBufSerializable back = ElegantNetworking.read(ElegantNetworking.write(packet));
            // The class must match as well, since the description alone does not name the type.
            assertEquals(packet.getClass(), back.getClass());
            assertEquals(describe(packet), describe(back));
        }
    }

    /** Every field of the object, nested objects and lists field by field, maps sorted. */
    private static String describe(Object value) throws IllegalAccessException {
        if (value instanceof List) {
            StringBuilder items = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                items.append(describe(item)).append(';');
            }
            return items + "]";
        }
        if (value instanceof Map) {
            // A TreeMap copy sorts by key, so maps with the same entries print alike whatever
            // their order; keys have to be mutually Comparable.
            return new TreeMap<>((Map<?, ?>) value).toString();
        }
        // Null and java.* values such as strings, boxed numbers and booleans are compared by their
        // string form rather than walked.
        if (value == null || value.getClass().getName().startsWith("java.")) {
            return String.valueOf(value);
        }
        StringBuilder fields = new StringBuilder("{");
        // Only fields declared on the class itself are compared, not inherited ones, and static
        // fields are skipped.
        for (Field field : value.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.append(field.getName()).append('=').append(describe(field.get(value))).append(',');
            }
        }
        return fields + "}";
    }
}
