/*
 * Serves content URIs in one of three modes chosen by kind. Kind 0 loads any media store URI
 * through a local URI fetcher, kind 1 serves thumbnails for media store URIs without a video path
 * segment, and any other kind serves video thumbnails. handles decides which URIs a mode accepts.
 * buildLoadData returns null when a thumbnail mode turns the request down, and every load data it
 * builds is keyed by the URI itself.
 */
package app.events2;

import android.content.Context;
import android.net.Uri;

import keys.ObjectKey;
import load.Options;
import mediastore.MediaStoreUris;
import thumbnails.ThumbFetcher;
import thumbnails.ThumbnailQuery;
import video.VideoDecoderOptions;

public final class UriModelLoader implements ModelLoader {
    public final int kind;
    public final Context context;

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        Object obj;
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) model;
                return new LoadData(new ObjectKey(uri), new LocalUriFetcher(0, this.context, uri));
            case 1:
                Uri uri2 = (Uri) model;
                // Only requests within 512x384 are served as thumbnails.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    obj = new LoadData(new ObjectKey(uri2), ThumbFetcher.create(this.context, uri2, new ThumbnailQuery(this.context.getContentResolver(), 0)));
                } else {
                    obj = null;
                }
                return (LoadData) obj;
            default:
                Uri uri3 = (Uri) model;
                obj = null;
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    Long frameTime = (Long) options.get(VideoDecoderOptions.FRAME_TIME);
                    // Video thumbnails also need the frame-time option set to exactly -1; if the
                    // option is absent or holds any other value, the result is null.
                    if (frameTime != null && frameTime.longValue() == -1) {
                        obj = new LoadData(new ObjectKey(uri3), ThumbFetcher.create(this.context, uri3, new ThumbnailQuery(this.context.getContentResolver(), 1)));
                    }
                }
                return (LoadData) obj;
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (this.kind) {
            case 0:
                return MediaStoreUris.isMediaStoreUri((Uri) model);
            case 1:
                Uri uri = (Uri) model;
                return MediaStoreUris.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
            default:
                Uri uri2 = (Uri) model;
                return MediaStoreUris.isMediaStoreUri(uri2) && uri2.getPathSegments().contains("video");
        }
    }

    public UriModelLoader(Context context, int kind) {
        this.kind = kind;
        // The two thumbnail modes keep the application context, while kind 0 and any other kind
        // keep the context exactly as passed in.
        switch (kind) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            case 2:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }
}
