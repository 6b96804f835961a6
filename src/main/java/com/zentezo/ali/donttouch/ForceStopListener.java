/*
 * Callback for activities in Utils.forceStopListeners, called when a call comes in.
 */
package com.zentezo.ali.donttouch;

public interface ForceStopListener {
    void onForceStop();
}
