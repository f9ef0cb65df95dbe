// Stands for androidx-core's downloadable-font loading internals (FontRequestWorker's request,
// results, cache and executor), over the public FontsContractCompat and TypefaceCompat.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Process;
import android.util.LruCache;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadFactory;

final class FontRequest {
    final androidx.core.provider.FontRequest request;
    final String identifier;

    FontRequest(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        this.request = new androidx.core.provider.FontRequest(providerAuthority, providerPackage, query, certificates);
        this.identifier = providerAuthority + "-" + providerPackage + "-" + query;
    }
}

final class FontInfo {
    final FontsContractCompat.FontInfo info;
    final int resultCode;

    FontInfo(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.resultCode = info.getResultCode();
    }
}

final class FontFamilyResult {
    final int statusCode;
    final FontInfo[] fonts;

    FontFamilyResult(int statusCode, FontInfo[] fonts) {
        this.statusCode = statusCode;
        this.fonts = fonts;
    }
}

final class FontProvider {
    static FontFamilyResult getFontFamilyResult(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request.request);
        FontsContractCompat.FontInfo[] infos = result.getFonts();
        FontInfo[] fonts = infos == null ? null : new FontInfo[infos.length];
        for (int i = 0; fonts != null && i < infos.length; i++) {
            fonts[i] = new FontInfo(infos[i]);
        }
        return new FontFamilyResult(result.getStatusCode(), fonts);
    }
}

final class FontTypefaceBuilder {
    static final FontTypefaceBuilder impl = new FontTypefaceBuilder();

    Typeface createFromFonts(Context context, FontInfo[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}

final class TypefaceCache<K, V> extends LruCache<K, V> {
    TypefaceCache(int maxSize) {
        super(maxSize);
    }
}

final class PendingLoadsMap<K, V> extends HashMap<K, V> {
}

interface ResultConsumer<T> extends androidx.core.util.Consumer<T> {
}

final class TypefaceThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "fonts-androidx");
    }
}
