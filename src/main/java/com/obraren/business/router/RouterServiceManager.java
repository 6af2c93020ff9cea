/*
 * One eager instance gives access to services looked up through ServiceLocator. getAccountProvider
 * resolves the account service on each call instead of caching it.
 */
package com.obraren.business.router;

import com.obraren.business.router.account.IAccountService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;

/**
 * Hands out the services that other modules provide.
 */
public class RouterServiceManager {
    private static final RouterServiceManager INSTANCE = new RouterServiceManager();

    public static RouterServiceManager getInstance() {
        return INSTANCE;
    }

    public IAccountService getAccountProvider() {
        return ServiceLocator.getService(IAccountService.class);
    }
}
