// Stand-in for the ad network's SDK: the error of a load.
package com.facebook.ads;

public class AdError {
}
