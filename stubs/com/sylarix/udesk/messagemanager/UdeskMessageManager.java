// Stand-in for the Udesk customer-service SDK's UI module UdeskMessageManager: the events of the
// chat (new message notice, goods picked). A target binds one of its public methods by name;
// invoke calls it with the event's arguments. No chat server is behind the stand-ins, so only the
// app raises events.
package com.sylarix.udesk.messagemanager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UdeskMessageManager {

    private static final UdeskMessageManager INSTANCE = new UdeskMessageManager();

    /** Args: a MsgNotice. */
    public final InvokeEvent event_OnNewMsgNotice = new InvokeEvent();
    /** Args: the ArrayList of Products picked. */
    public final InvokeEvent event_OnProductSelectMsg = new InvokeEvent();

    private UdeskMessageManager() {
    }

    public static UdeskMessageManager getInstance() {
        return INSTANCE;
    }

    public static class InvokeEvent {

        private final List<Object[]> bindings = new ArrayList<>();

        /** Calls target's public method methodName on each invoke (a target binds once per name). */
        public synchronized void bind(Object target, String methodName) {
            for (Object[] binding : bindings) {
                if (binding[0] == target && binding[1].equals(methodName)) {
                    return;
                }
            }
            bindings.add(new Object[]{target, methodName});
        }

        public void invoke(Object... args) {
            List<Object[]> targets;
            synchronized (this) {
                targets = new ArrayList<>(bindings);
            }
            for (Object[] binding : targets) {
                Method method = findMethod(binding[0].getClass(), (String) binding[1], args);
                if (method == null) {
                    continue;
                }
                try {
                    method.invoke(binding[0], args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }

        private static Method findMethod(Class<?> type, String name, Object[] args) {
            for (Method method : type.getMethods()) {
                if (!method.getName().equals(name) || method.getParameterTypes().length != args.length) {
                    continue;
                }
                Class<?>[] parameterTypes = method.getParameterTypes();
                boolean matches = true;
                for (int i = 0; i < args.length; i++) {
                    if (args[i] != null && !parameterTypes[i].isInstance(args[i])) {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    return method;
                }
            }
            return null;
        }
    }
}
