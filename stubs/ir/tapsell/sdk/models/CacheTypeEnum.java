// Stand-in for the Tapsell ad SDK's CacheTypeEnum.
package ir.tapsell.sdk.models;

public enum CacheTypeEnum {
    CACHED,
    STREAMED
}
