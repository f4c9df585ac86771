package com.bangcle.andJni;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Holds the bodies of the SDK's hardened methods. Each caller passes its receiver (if any), its
 * arguments and, last, a selector naming the body to run. The bodies live in the package-private
 * classes beside this one, one for each part of the SDK.
 */
public class JniLib1557910008 {

    public static void cV(Object[] args) {
        run(args);
    }

    public static Object cL(Object[] args) {
        return run(args);
    }

    public static boolean cZ(Object[] args) {
        return (Boolean) run(args);
    }

    public static int cI(Object[] args) {
        return (Integer) run(args);
    }

    public static long cJ(Object[] args) {
        return (Long) run(args);
    }

    private static Object run(Object[] a) {
        int selector = (Integer) a[a.length - 1];
        try {
            if (selector <= 94 && ApiBodies.handles(selector)) {
                return ApiBodies.run(selector, a);
            }
            if (InitBodies.handles(selector)) {
                return InitBodies.run(selector, a);
            }
            if (selector >= 61 && selector <= 64) {
                return RetryBodies.run(selector, a);
            }
            if (ParserBodies.handles(selector)) {
                return ParserBodies.run(selector, a);
            }
            if (selector >= 197 && selector <= 208) {
                return HttpBodies.run(selector, a);
            }
            if (selector >= 420 && selector <= 447) {
                return DataBodies.run(selector, a);
            }
            if (AccountBodies.handles(selector)) {
                return AccountBodies.run(selector, a);
            }
            if (PayBodies.handles(selector)) {
                return PayBodies.run(selector, a);
            }
            if (ManagerBodies.handles(selector)) {
                return ManagerBodies.run(selector, a);
            }
            if (CoreBodies.handles(selector)) {
                return CoreBodies.run(selector, a);
            }
            if (selector == 613 || selector == 614) {
                return ResultCodeBodies.run(selector, a);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw sneaky(e);
        }
        throw new UnsupportedOperationException("no body for selector " + selector);
    }

    /** Rethrows a checked exception as the hardened method's own declared one. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneaky(Throwable e) throws E {
        throw (E) e;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Reads a field, private or not, of an object, or a static one when target is a Class. */
    @SuppressWarnings("unchecked")
    static <T> T get(Object target, String name) {
        try {
            boolean isStatic = target instanceof Class;
            Class<?> type = isStatic ? (Class<?>) target : target.getClass();
            return (T) field(type, name).get(isStatic ? null : target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes a field, private or not, of an object, or a static one when target is a Class. */
    static void set(Object target, String name, Object value) {
        try {
            boolean isStatic = target instanceof Class;
            Class<?> type = isStatic ? (Class<?>) target : target.getClass();
            field(type, name).set(isStatic ? null : target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls the version of a method that the class owner holds, on target (a subclass of owner),
     * as super.name(args) would inside target's class.
     */
    static Object callSuper(Object target, Class<?> owner, String name,
                            java.lang.invoke.MethodType type, Object... args) throws Throwable {
        Class<?> caller = target.getClass();
        return java.lang.invoke.MethodHandles
                .privateLookupIn(caller, java.lang.invoke.MethodHandles.lookup())
                .findSpecial(owner, name, type, caller).bindTo(target).invokeWithArguments(args);
    }

    /** The one object that a class keeps in its static field, made on first use. */
    static Object instance(Class<?> type, String field) throws Exception {
        synchronized (type) {
            if (get(type, field) == null) {
                set(type, field, construct(type.getName()));
            }
            return get(type, field);
        }
    }

    /** Makes an object of a class, package-private or not, by its constructor's parameter count. */
    @SuppressWarnings("unchecked")
    static <T> T construct(String className, Object... args) throws Exception {
        for (java.lang.reflect.Constructor<?> k : Class.forName(className).getDeclaredConstructors()) {
            if (k.getParameterCount() == args.length) {
                k.setAccessible(true);
                return (T) k.newInstance(args);
            }
        }
        throw new NoSuchMethodException(className);
    }

    /**
     * Calls a method, private or not, by name and parameter count on an object, or a static one
     * when target is a Class. An exception the method throws comes out as itself.
     */
    @SuppressWarnings("unchecked")
    static <T> T call(Object target, String name, Object... args) throws Exception {
        boolean isStatic = target instanceof Class;
        for (Class<?> c = isStatic ? (Class<?>) target : target.getClass(); c != null;
             c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    try {
                        return (T) m.invoke(isStatic ? null : target, args);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof Exception) {
                            throw (Exception) cause;
                        }
                        throw (Error) cause;
                    }
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
