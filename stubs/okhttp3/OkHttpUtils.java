// Stand-in for drake Net's okhttp3.OkHttpUtils (Net is not served here): reaches OkHttp's internal disk cache of a Cache.
package okhttp3;

import okhttp3.internal.cache.DiskLruCache;

public final class OkHttpUtils {
    private OkHttpUtils() {}

    public static DiskLruCache diskLruCache(Cache cache) {
        return cache.getCache$okhttp();
    }
}
