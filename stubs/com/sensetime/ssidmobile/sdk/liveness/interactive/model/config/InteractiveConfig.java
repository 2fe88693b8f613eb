// Stand-in for SenseTime's model.config.InteractiveConfig (face SDK, not served): licence path,
// models and thresholds for a detector.
package com.sensetime.ssidmobile.sdk.liveness.interactive.model.config;

public class InteractiveConfig {
    private final String licensePath;
    private final ModelsConfig modelsConfig;
    private final ThresholdConfig thresholdConfig;

    private InteractiveConfig(Builder builder) {
        licensePath = builder.licensePath;
        modelsConfig = builder.modelsConfig;
        thresholdConfig = builder.thresholdConfig;
    }

    public String getLicensePath() {
        return licensePath;
    }

    public static class Builder {
        private String licensePath;
        private ModelsConfig modelsConfig;
        private ThresholdConfig thresholdConfig;

        public Builder withLicensePath(String path) {
            licensePath = path;
            return this;
        }

        public Builder withModelsConfig(ModelsConfig config) {
            modelsConfig = config;
            return this;
        }

        public Builder withThresholdConfig(ThresholdConfig config) {
            thresholdConfig = config;
            return this;
        }

        public InteractiveConfig build() {
            return new InteractiveConfig(this);
        }
    }
}
