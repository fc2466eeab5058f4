/*
 * Holds custom permission name strings, each prefixed with the app's package, as constants in a
 * nested permission class. They are plain strings, and code can refer to them instead of repeating
 * the literals.
 */
package com.example.maidumall;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.example.maidumall.permission.C2D_MESSAGE";

        public static final String MESSAGE = "com.example.maidumall.push.permission.MESSAGE";

        public static final String MIPUSH_RECEIVE = "com.example.maidumall.permission.MIPUSH_RECEIVE";

        public static final String PROCESS_PUSH_MSG = "com.example.maidumall.permission.PROCESS_PUSH_MSG";

        public static final String PUSH_PROVIDER = "com.example.maidumall.permission.PUSH_PROVIDER";

        public static final String PUSH_WRITE_PROVIDER = "com.example.maidumall.permission.PUSH_WRITE_PROVIDER";
    }
}
