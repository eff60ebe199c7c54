/*
 * Each constant carries the key under which its value appears in the remote settings map; here
 * every key name equals the constant's own name.
 */
package com.cynemex.ai46.net.constants;

/**
 * Keys of the remote settings that CacheUtils caches.
 */
public enum SysConfigEnum {
    NEED_SMS_VERIFICATION_CODE("NEED_SMS_VERIFICATION_CODE"),
    FREE_TRIALS("FREE_TRIALS"),
    AITOOL_PPT_APPID("AITOOL_PPT_APPID"),
    AITOOL_PPT_SECRET("AITOOL_PPT_SECRET");

    private final String keyName;

    SysConfigEnum(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
