/*
 * Immutable pairing of a ServiceInfo with its TaskHolder.
 */
package com.welsavex.base;

public final class ServicePair {

    public final ServiceInfo first;
    public final TaskHolder second;

    public ServicePair(ServiceInfo serviceInfo, TaskHolder taskHolder) {
        this.first = serviceInfo;
        this.second = taskHolder;
    }
}
