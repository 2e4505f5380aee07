// Replacement for ElegantNetworking's @ElegantPacket marker (the library is not on Maven Central).
package hohserg.elegant.networking.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ElegantPacket {
}
