// Stand-in for the ad network's SDK: an ad.
package com.facebook.ads;

public interface Ad {
}
