// Stand-in for OkGo 3.x (com.lzy.okgo:okgo), which the registry does not serve.
package com.lzy.okgo.cache;

/**
 * Stand-in for OkGo's cache modes (com.lzy.okgo.cache.CacheMode). The stand-in keeps the mode as a
 * setting; every request goes to the network.
 */
public enum CacheMode {
    /** No cache. */
    NO_CACHE,
    /** A cached response is delivered first, then the network result. */
    FIRST_CACHE_THEN_REQUEST
}
