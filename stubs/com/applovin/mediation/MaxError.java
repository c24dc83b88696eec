// Stand-in for AppLovin MAX's load error (an ad service, not rebuilt here): the one member the
// plug-in reads.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
