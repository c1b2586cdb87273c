// Stands in for the Google Mobile Ads SDK's InitializationStatus: the stand-in has no adapters to report on.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
