package com.miravia.travel.utils.http;

/**
 * Holds the cache expiry ApiManager configures (milliseconds).
 */
public class HttpUtils {
    private long currentHttpCacheExpiry;

    public void configCurrentHttpCacheExpiry(long currRequestExpiry) {
        this.currentHttpCacheExpiry = currRequestExpiry;
    }
}
