// Stand-in for the Tapsell ad SDK's TapsellAdRequestOptions.
package ir.tapsell.sdk;

import ir.tapsell.sdk.models.CacheTypeEnum;

public class TapsellAdRequestOptions {
    public static final CacheTypeEnum CACHE_TYPE_CACHED = CacheTypeEnum.CACHED;

    public TapsellAdRequestOptions(CacheTypeEnum cacheType) {
    }
}
