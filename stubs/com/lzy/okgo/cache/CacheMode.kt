// Stands in for OkGo's cache mode (com.lzy.okgo.cache.CacheMode); nothing is cached.
package com.lzy.okgo.cache

/**
 * Only NO_CACHE exists here; OkGo also has modes that read a cache.
 */
enum class CacheMode { NO_CACHE }
