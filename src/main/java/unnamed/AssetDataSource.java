/*
 * Reads an app asset as an ExoPlayer data source. open maps the URI path into the assets folder,
 * opens the asset, skips to the requested position and sets how many bytes may be read. read takes
 * bytes from the stream within that count, and close releases the stream. The BaseDataSource
 * transfer events run in the order initializing, started, transferred on each read, then ended.
 * ended is sent only when open got as far as started.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class AssetDataSource extends BaseDataSource {
    public final AssetManager assets;
    public Uri uri;
    public long bytesRemaining;
    public boolean opened;
    public InputStream inputStream;

    public AssetDataSource(Context context) {
        // false marks this source as not a network source.
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws DataSourceException {
        try {
            this.uri = dataSpec.uri;
            String path = this.uri.getPath();
            Objects.requireNonNull(path);
            // Paths are opened relative to the assets folder
            String assetPath;
            // Examples: a path of /android_asset/a/b.mp3 becomes a/b.mp3, and /x.mp3 becomes
            // x.mp3.
            if (path.startsWith("/android_asset/")) {
                assetPath = path.substring("/android_asset/".length());
            } else if (path.startsWith("/")) {
                assetPath = path.substring(1);
            } else {
                assetPath = path;
            }

            // Initializing is reported before the asset is opened, so listeners hear of the
            // transfer even if opening fails.
            transferInitializing(dataSpec);
            this.inputStream = this.assets.open(assetPath, AssetManager.ACCESS_RANDOM);

            long skipped = this.inputStream.skip(dataSpec.position);
            // A short skip means the requested position lies past the end of the asset.
            if (skipped < dataSpec.position) {
                throw new DataSourceException((Throwable) null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
            }

            if (dataSpec.length != C.LENGTH_UNSET) {
                this.bytesRemaining = dataSpec.length;
            } else {
                this.bytesRemaining = this.inputStream.available();
                // A count of Integer.MAX_VALUE from available() is taken as an unknown length, not
                // as a real count.
                if (this.bytesRemaining == Integer.MAX_VALUE) {
                    this.bytesRemaining = C.LENGTH_UNSET;
                }
            }

            // Set before transferStarted so that close knows to send transferEnded.
            this.opened = true;
            transferStarted(dataSpec);
            return this.bytesRemaining;
        } catch (DataSourceException e) {
            throw e;
        } catch (FileNotFoundException e) {
            throw new DataSourceException(e, PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND);
        } catch (IOException e) {
            throw new DataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws DataSourceException {
        int bytesRead;
        // A zero-length request returns 0, not end of input.
        if (length == 0) {
            bytesRead = 0;
        } else if (this.bytesRemaining == 0L) {
            bytesRead = C.RESULT_END_OF_INPUT;
        } else {
            try {
                int bytesToRead = length;
                if (this.bytesRemaining != C.LENGTH_UNSET) {
                    // Clamped to the bytes left, so a read never runs past the length set in open;
                    // the int cast holds because the result is at most length.
                    bytesToRead = (int) Math.min(this.bytesRemaining, length);
                }

                bytesRead = this.inputStream.read(buffer, offset, bytesToRead);
                if (bytesRead == -1) {
                    bytesRead = C.RESULT_END_OF_INPUT;
                } else {
                    if (this.bytesRemaining != C.LENGTH_UNSET) {
                        // Only a known count is lowered. An unknown count stays LENGTH_UNSET, and
                        // reads go on until the stream ends.
                        this.bytesRemaining -= bytesRead;
                    }

                    bytesTransferred(bytesRead);
                }
            } catch (IOException e) {
                throw new DataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
            }
        }

        return bytesRead;
    }

    @Override
    public final void close() throws DataSourceException {
        this.uri = null;

        try {
            if (this.inputStream != null) {
                this.inputStream.close();
            }
        } catch (IOException e) {
            throw new DataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        } finally {
            this.inputStream = null;
            if (this.opened) {
                this.opened = false;
                transferEnded();
            }

        }

    }
}
