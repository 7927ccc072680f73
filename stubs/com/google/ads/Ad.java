// Stand-in for the ad SDK, which no registry serves: it serves no ad.
package com.google.ads;

public interface Ad {
}
