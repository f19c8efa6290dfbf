/*
 * Holds decoded bitmaps in an LruCache sized to an eighth of the heap limit and counted in
 * kilobytes, and decodes resources at a reduced size in two passes; decoding does not touch the
 * cache, so callers add results themselves.
 */
package elsavia.brain.game.com.quizcraft;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

public class MemoryCache {

    private final LruCache<String, Bitmap> cache;

    public MemoryCache(Context context) {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Budget and sizeOf must use the same unit: with a 256 MB heap limit, maxKb is 262144 and
        // the cache holds up to 32768 KB of bitmaps.
        cache = new LruCache<String, Bitmap>(maxKb / 8) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Null keys or bitmaps are skipped and an existing entry is never replaced; the get used
        // for the check also marks that entry recently used.
        if (key != null && bitmap != null && cache.get(key) == null) {
            cache.put(key, bitmap);
        }
    }

    public Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the dimensions into options, so the sample size can be chosen
        // before any pixels are allocated.
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Doubles while both halved sides still reach the request: a 2000x1500 image for
            // 500x500 has halves 1000x750, giving 2 (then 500 and 375 stop the loop), so it
            // decodes at 1000x750.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
