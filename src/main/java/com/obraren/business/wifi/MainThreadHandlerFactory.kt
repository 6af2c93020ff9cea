/*
 * Each call returns a new Handler posting onto the main Looper.
 */
package com.obraren.business.wifi

import android.os.Handler
import android.os.Looper

private object MainThreadHandlerFactory : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
