// Stand-in for SenseTime's model.config.ThresholdConfig (face SDK, not served): the SDK's default
// thresholds.
package com.sensetime.ssidmobile.sdk.liveness.interactive.model.config;

public class ThresholdConfig {
    public static class Builder {
        public ThresholdConfig build() {
            return new ThresholdConfig();
        }
    }
}
