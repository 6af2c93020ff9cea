/*
 * Each invocation returns a WiFiManagerHelper built with no arguments.
 */
package com.obraren.business.wifi

private object WiFiManagerHelperFactory : () -> WiFiManagerHelper {

    override fun invoke(): WiFiManagerHelper {
        return WiFiManagerHelper()
    }
}
