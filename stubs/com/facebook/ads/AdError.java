// Stand-in for the ad SDK, which no registry here serves: the error handed to onError, never raised.
package com.facebook.ads;

public class AdError {
}
