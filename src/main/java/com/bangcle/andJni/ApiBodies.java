package com.bangcle.andJni;

import static com.bangcle.andJni.JniLib1557910008.call;
import static com.bangcle.andJni.JniLib1557910008.callSuper;
import static com.bangcle.andJni.JniLib1557910008.construct;
import static com.bangcle.andJni.JniLib1557910008.get;

import cn.mibetia.supersdk.api.BaseApi;
import cn.mibetia.supersdk.net.ResultCallback;


/**
 * Bodies of api/ and parser/ that every request shares: the parse callbacks hand on to their
 * request, getLogTag and getTag give the class's TAG, getParser builds the request's parser.
 */
final class ApiBodies {
    private static final String PARSER = "cn.mibetia.supersdk.parser.";

    /** Parse callbacks: success selector, and the error one right after it. */
    private static final int[] CALLBACKS = {0, 13, 17, 21, 25, 29, 43, 48, 53, 57, 65};
    /** getLogTag and getTag selectors. */
    private static final int[] TAGS = {9, 15, 19, 23, 27, 38, 46, 51, 55, 59, 69,
            72, 74, 76, 78, 80, 82, 84, 86, 90, 92, 94};

    static boolean handles(int s) {
        return contains(CALLBACKS, s) || contains(CALLBACKS, s - 1) || contains(TAGS, s)
                || parserOf(s) != null || s == 45 || s == 67 || s == 68 || s == 75;
    }

    static Object run(int s, Object[] a) throws Throwable {
        if (s == 45) { // OrderApi.execute: the base request flow
            callSuper(a[0], BaseApi.class, "execute", RetryBodies.EXECUTE, a[1]);
            return null;
        }
        if (contains(CALLBACKS, s)) {
            call(get(a[0], "api"), "deliverSuccess", a[1]);
            return null;
        }
        if (contains(CALLBACKS, s - 1)) {
            call(get(a[0], "api"), "deliverError", a[1], a[2]);
            return null;
        }
        if (contains(TAGS, s)) {
            return get(a[0].getClass(), "TAG");
        }
        if (s == 68 || s == 67) { // UserApi's deliverSuccess / deliverError
            ResultCallback<Object> callback = get(a[0], "callback");
            if (callback != null) {
                if (s == 68) {
                    callback.onSuccess(a[1]);
                } else {
                    callback.onError((Integer) a[1], (String) a[2]);
                }
            }
            return null;
        }
        if (s == 75) { // CommonParser: a reply without payload
            return null;
        }
        Object api = a[0];
        // The request's own parse callback, or, for a request that keeps its parent's parser
        // (ReportOnlineTimeApi under CommonApi), the parent's.
        Class<?> owner = api.getClass();
        while (owner.getSuperclass() != BaseApi.class && !hasParseCallback(owner)) {
            owner = owner.getSuperclass();
        }
        Object parseCallback = construct(owner.getName() + "Callback", api);
        return construct(PARSER + parserOf(s), get(api, "context"), get(api, "protocol"),
                parseCallback);
    }

    private static boolean hasParseCallback(Class<?> request) {
        try {
            Class.forName(request.getName() + "Callback");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static String parserOf(int s) {
        switch (s) {
            case 10: return "ActivationParser";
            case 16: return "CommonParser";
            case 20: return "UserParser";
            case 24: return "ExtraCollectParser";
            case 28: return "CodeParser";
            case 39: return "InitParser";
            case 47: return "OrderParser";
            case 52: return "PayListParser";
            case 56: return "QueryRoleBindParser";
            case 60: return "QueryTxBalanceParser";
            case 70: return "UserDataParser";
            default: return null;
        }
    }

    private static boolean contains(int[] values, int s) {
        for (int v : values) {
            if (v == s) {
                return true;
            }
        }
        return false;
    }
}
