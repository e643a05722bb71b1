// Stand-in for the ads service's interstitial manager: it shows no ad, so every call answers false.
package com.rendanex.quickads;

public class QuickAdsManager {
    public boolean showInterstitial(int percent, boolean force) {
        return false;
    }
}
