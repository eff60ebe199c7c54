package com.cynemex.ai46.net.constants;

/**
 * Paid features. The backend lists the ones a user may use by these names.
 */
public enum FeatureEnum {
    AI_TOOL
}
