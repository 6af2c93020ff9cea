package com.obraren.sceneadsdk.base.services;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the implementation of a service interface that another module provides.
 */
public class ServiceLocator {
    /**
     * The first implementation listed in META-INF/services, or null when there is none.
     */
    public static <T> T getService(Class<T> service) {
        Iterator<T> implementations = ServiceLoader.load(service, service.getClassLoader()).iterator();
        return implementations.hasNext() ? implementations.next() : null;
    }
}
