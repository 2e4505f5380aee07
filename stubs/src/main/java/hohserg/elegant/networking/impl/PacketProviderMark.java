// Replacement for ElegantNetworking's @PacketProviderMark: the providers it registers.
package hohserg.elegant.networking.impl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PacketProviderMark {
}
