// Stand-in (stubs/), not the real Forge class.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            // Methods without exactly one parameter are skipped silently; Forge rejects them with
            // an exception.
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics
                    && method.getParameterCount() == 1) {
                method.setAccessible(true);
                listeners.add(Map.entry(target, method));
            }
        }
    }

    @Override
    public void post(Event event) {
        // Listeners run in registration order; Forge orders them by priority and honours
        // cancellation.
        for (Map.Entry<Object, Method> listener : listeners) {
            Method method = listener.getValue();
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listener.getKey() instanceof Class<?> ? null : listener.getKey(), event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
