package com.bangcle.andJni;

/**
 * Holds the bodies of the SDK's hardened methods. Each caller passes its receiver (if any), its
 * arguments and, last, a selector naming the body to run.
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

    private static Object run(Object[] args) {
        int selector = (Integer) args[args.length - 1];
        throw new UnsupportedOperationException("no body for selector " + selector);
    }
}
