package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for the 1.x Compressor API (Compressor.Builder) that the app calls, which no served
 * Compressor has. It hands the scaling and re-encoding on to the served Compressor 2.1.0's
 * ImageUtil; the result goes to the app's cache folder "images" under the original's name.
 */
public class Compressor {
    private final File destinationDirectory;
    private final int maxWidth;
    private final int maxHeight;
    private final int quality;
    private final Bitmap.CompressFormat compressFormat;

    private Compressor(Builder builder) {
        destinationDirectory = new File(builder.context.getCacheDir(), "images");
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        quality = builder.quality;
        compressFormat = builder.compressFormat;
    }

    public File compressToFile(File file) {
        try {
            return ImageUtil.compressImage(file, maxWidth, maxHeight, compressFormat, quality,
                    new File(destinationDirectory, file.getName()).getPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final Context context;
        private int maxWidth = 612;
        private int maxHeight = 816;
        private int quality = 80;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Compressor build() {
            return new Compressor(this);
        }
    }
}
