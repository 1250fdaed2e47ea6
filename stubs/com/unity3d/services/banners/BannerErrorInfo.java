// Stand-in for the Unity Ads banner error (an ad service, not served).
package com.unity3d.services.banners;

/**
 * Empty here, unlike Unity Ads, whose error carries an error code and a message.
 */
public class BannerErrorInfo {
}
