package com.welsavex.base;

/**
 * A service entry of ManifestInfo.
 */
public final class ServiceInfo {

    public String name;
    /**
     * The permission string the service entry declares, if it has one.
     */
    public String permission;
}
