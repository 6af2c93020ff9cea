// Stand-in for the ad SDK's ad listener; ads are not rebuilt here.
package com.obraren.sceneadsdk.core;

public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String message);
}
