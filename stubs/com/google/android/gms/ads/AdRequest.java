/*
 * Stand-in for the ad service's AdRequest: the ad service is not rebuilt here, so a request only
 * carries nothing. Just the members that BaseActivity and ActivatedActivity call.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
