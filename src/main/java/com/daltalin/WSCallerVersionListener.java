/*
 * Callback interface delivering one boolean result through onGetResponse.
 */
package com.daltalin;

public interface WSCallerVersionListener {
    void onGetResponse(boolean result);
}
