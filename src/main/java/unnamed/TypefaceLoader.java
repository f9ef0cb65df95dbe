/*
 * Loads typefaces for font requests through a shared 16-entry cache keyed by request identifier
 * and style. loadTypeface checks the cache first, then queries the font provider and folds its
 * status and per-font codes into one result code. Only a code of 0 builds a Typeface, caches it
 * and returns it; every failure comes back as a result with a status and no typeface. The class
 * also sets up a single-thread executor, a lock and a map of pending consumers.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TypefaceLoader {
    public static final TypefaceCache<String, Typeface> typefaceCache = new TypefaceCache<>(16);
    public static final ThreadPoolExecutor loaderExecutor;
    public static final Object loaderLock;
    public static final PendingLoadsMap<String, ArrayList<ResultConsumer<TypefaceResult>>> pendingLoads;

    static {
        TypefaceThreadFactory threadFactory = new TypefaceThreadFactory();
        // No core threads and at most one thread, fed by an unbounded deque, so tasks run one at a
        // time; an idle thread ends after 10 seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        loaderExecutor = executor;
        loaderLock = new Object();
        pendingLoads = new PendingLoadsMap<>();
    }

    public static final class TypefaceResult {
        public final Typeface typeface;
        public final int status;

        /**
         * Failure form: the typeface stays null and the status carries the error code.
         */
        public TypefaceResult(int i) {
            this.typeface = null;
            this.status = i;
        }

        @SuppressLint({"WrongConstant"})
        public TypefaceResult(Typeface typeface) {
            this.typeface = typeface;
            // Status 0 together with a non-null typeface marks success.
            this.status = 0;
        }
    }

    public static String buildCacheKey(FontRequest fontRequest, int i) {
        // Example: identifier "abc" with style 1 gives the key "abc-1", so each style is cached
        // separately.
        return fontRequest.identifier + "-" + i;
    }

    public static TypefaceResult loadTypeface(String cacheKey, Context context, FontRequest fontRequest, int style) {
        // A cache hit returns at once without querying the provider.
        Typeface typeface = typefaceCache.get(cacheKey);
        if (typeface != null) {
            return new TypefaceResult(typeface);
        }
        try {
            FontFamilyResult fontFamilyResult = FontProvider.getFontFamilyResult(context, fontRequest);
            int statusCode = fontFamilyResult.statusCode;
            // 1: no fonts, -2 and -3: failed lookup, otherwise the first non-zero font result
            int resultCode = 1;
            if (statusCode == 0) {
                FontInfo[] results = fontFamilyResult.fonts;
                // A null or empty font list leaves resultCode at 1.
                if (results != null && results.length != 0) {
                    resultCode = 0;
                    for (FontInfo font : results) {
                        int fontResult = font.resultCode;
                        if (fontResult != 0) {
                            // Example: per-font codes 0, 2, -1 stop at 2 and give 2; had the first
                            // non-zero code been -1, the result would be -3.
                            resultCode = fontResult < 0 ? -3 : fontResult;
                            break;
                        }
                    }
                }
            } else if (statusCode == 1) {
                resultCode = -2;
            } else {
                resultCode = -3;
            }
            // Any non-zero code returns before a typeface is built, so failures are never cached.
            if (resultCode != 0) {
                return new TypefaceResult(resultCode);
            }
            FontInfo[] fonts = fontFamilyResult.fonts;
            Typeface created = FontTypefaceBuilder.impl.createFromFonts(context, fonts, style);
            if (created != null) {
                typefaceCache.put(cacheKey, created);
                return new TypefaceResult(created);
            }
            // Building returned null, so -3 is returned and nothing is cached.
            return new TypefaceResult(-3);
        } catch (PackageManager.NameNotFoundException unused) {
            // A NameNotFoundException from the provider lookup maps to -1.
            return new TypefaceResult(-1);
        }
    }
}
