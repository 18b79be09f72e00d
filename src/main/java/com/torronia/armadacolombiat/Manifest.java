/*
 * Exposes the app's custom maps permission name as a string constant.
 */
package com.torronia.armadacolombiat;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.torronia.armadacolombiat.permission.MAPS_RECEIVE";
    }
}
