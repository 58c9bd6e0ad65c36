package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's state (see FirebaseRemoteConfig).
 */
public interface FirebaseRemoteConfigInfo {

    FirebaseRemoteConfigSettings getConfigSettings();
}
