// Stand-in for the ad network's SDK (no network): an ad that a listener is told about.
package com.facebook.ads;

public interface Ad {
}
