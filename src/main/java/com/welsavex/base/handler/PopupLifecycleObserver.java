/*
 * Lifecycle callback whose onDestroy reads PermissionConstants.value into a local and then
 * executes throw null, which raises a NullPointerException.
 */
package com.welsavex.base.handler;

import com.welsavex.base.LifecycleCallbacks;
import com.welsavex.base.LifecycleHost;
import com.welsavex.base.PermissionConstants;

final class PopupLifecycleObserver implements LifecycleCallbacks {
    @Override // com.welsavex.base.LifecycleCallbacks
    public final void onDestroy(LifecycleHost owner) {
        int code = PermissionConstants.value;
        throw null;
    }
}
