package com.welsavex.base;

/**
 * Hears how a profile install went.
 */
public interface InstallResultCallback {

    void logAlreadyCompressed();

    /**
     * data is untyped; check its type before casting.
     */
    void onResult(int resultCode, Object data);
}
