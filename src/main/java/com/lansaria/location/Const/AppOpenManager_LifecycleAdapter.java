/*
 * Routes an owner's lifecycle events to AppOpenManager, so ON_START ends in onStart. callMethods
 * ignores the any-event pass and every other event. When a MethodCallsLogger is supplied, each
 * call must be approved first, so a repeated start delivery for the same owner calls onStart only
 * once.
 */
package com.lansaria.location.Const;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                  MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call and skip it when onStart was already called (bit 1 of its mask).
                if (!methodCallsLogger.approveCall("onStart", 1)) {
                    return;
                }
            }
            appOpenManager.onStart();
        }
    }
}
