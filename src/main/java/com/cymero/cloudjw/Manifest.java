/*
 * Holds permission name strings as compile-time constants, grouped in a nested class so callers
 * write Manifest.permission.NAME.
 */
package com.cymero.cloudjw;

public final class Manifest {

    /**
     * These are static final String literals, so other classes inline them at compile time and
     * must be recompiled after a value changes.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.cj.yun.es_hf.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.cj.yun.es_hf.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.cj.yun.es_hf.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.cj.yun.es_hf.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.cj.yun.es_hf.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.cj.yun.es_hf.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.cj.yun.es_hf.permission.PUSH_WRITE_PROVIDER";
    }
}
