// Stand-in for FML's EventBus (1.7.10): calls each registered object's @SubscribeEvent methods
// whose parameter takes the posted event, by priority; a cancelled event reaches no later one.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private final Map<Object, Boolean> registered = new IdentityHashMap<>();
    private final List<Object[]> listeners = new ArrayList<>();

    public synchronized void register(Object target) {
        if (registered.put(target, Boolean.TRUE) != null) {
            return;
        }
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && method.getParameterTypes().length == 1) {
                listeners.add(new Object[]{target, method, subscribe.priority()});
            }
        }
        listeners.sort(Comparator.comparing(listener -> (EventPriority) listener[2]));
    }

    /** Returns true when the event was cancelled. */
    public boolean post(Event event) {
        List<Object[]> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Object[] listener : snapshot) {
            Method method = (Method) listener[1];
            // A cancelled event is skipped by every later listener here; FML still calls listeners
            // marked receiveCanceled, an option this stub lacks.
            if (event.isCanceled() || !method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                method.invoke(listener[0], event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Event listener failed: " + method, e.getCause() != null ? e.getCause() : e);
            }
        }
        return event.isCanceled();
    }
}
