package com.lansaria.location.Const;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

/**
 * Routes lifecycle events to AppOpenManager. Only ON_START is acted on.
 */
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
            // The ON_ANY pass is ignored, since the observer has no ON_ANY method.
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call and skip it when onStart was already called
                Map calledMethods = (Map) methodCallsLogger.a;
                Integer previous = (Integer) calledMethods.get("onStart");
                int mask = previous != null ? previous : 0;
                // Bit 1 marks onStart as already called. For example, mask 0 becomes 1 and the
                // call runs, while mask 1 stays 1 and the call is skipped.
                boolean alreadyCalled = (mask & 1) != 0;
                calledMethods.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            // Without a logger, every ON_START reaches onStart.
            appOpenManager.onStart();
        }
    }
}
