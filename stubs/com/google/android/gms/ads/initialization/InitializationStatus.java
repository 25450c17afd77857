// Stand-in for the ad service's start-up status: an empty marker, as nothing is set up.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
