// Stand-in for drake Net (com.github.liangjingkanji:Net, not served here): a small replacement that hands requests to OkHttp.
package com.drake.net.cache

import okhttp3.internal.cache.DiskLruCache

/** The client's disk cache, kept for requests that ask for cached answers. */
class ForceCache(val cache: DiskLruCache)
