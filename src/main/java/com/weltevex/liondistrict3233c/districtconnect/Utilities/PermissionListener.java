package com.weltevex.liondistrict3233c.districtconnect.Utilities;

/**
 * Result of LionsConnectActivity.with(activity).multiPemissions(permissions).listener(...).
 */
public interface PermissionListener {

    /**
     * Every permission asked for was already granted, so no request was made.
     */
    void AllPermissionAllow();

    /**
     * The permissions the user granted in the request, and how many they are.
     */
    void grantPemissions(String[] permissions, int count);

    /**
     * The permissions the user denied in the request, and how many they are.
     */
    void denidedPermission(String[] permissions, int count);
}
