package com.bangcle.andJni;

import static com.bangcle.andJni.JniLib1557910008.get;
import static com.bangcle.andJni.JniLib1557910008.set;

import cn.mibetia.supersdk.core2.SuperCore;

/**
 * Bodies of SuperCore (665-744) and its numbered helper classes (634-664).
 */
final class CoreBodies {

    static boolean handles(int s) {
        return s == 735;
    }

    static Object run(int s, Object[] a) throws Exception {
        synchronized (SuperCore.class) { // 735: getInstance, one instance
            SuperCore core = get(SuperCore.class, "instance");
            if (core == null) {
                core = JniLib1557910008.construct(SuperCore.class.getName());
                set(SuperCore.class, "instance", core);
            }
            return core;
        }
    }
}
