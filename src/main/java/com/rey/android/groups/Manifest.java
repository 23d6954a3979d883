/*
 * Exposes the C2D_MESSAGE permission name as a string constant for code.
 */
package com.rey.android.groups;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.rey.android.groups.permission.C2D_MESSAGE";
    }
}
