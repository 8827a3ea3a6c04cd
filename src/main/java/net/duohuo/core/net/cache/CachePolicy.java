package net.duohuo.core.net.cache;

/**
 * How a GET request uses the answer cache.
 */
public enum CachePolicy {
    /** Always asks the server, reads and writes no cache. */
    POLICY_NOCACHE,
    /** Hands the cached answer over first, then asks the server and stores its answer. */
    POLICY_CACHE_THEN_NET
}
