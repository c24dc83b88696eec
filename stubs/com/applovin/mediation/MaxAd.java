// Stand-in for AppLovin MAX's ad (an ad service, not rebuilt here): the one member the plug-in reads.
package com.applovin.mediation;

public interface MaxAd {
    String getDspName();
}
