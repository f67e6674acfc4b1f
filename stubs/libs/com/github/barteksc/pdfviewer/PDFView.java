/*
 * Renders every page of the PDF with the platform's PdfRenderer, at the screen's width, into image
 * views stacked in a vertical ScrollView, then scrolls to the default page.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for the PDF viewer library, which no registry serves: the platform's PdfRenderer draws
 * each page of the document into an image, one under the other, in a scrolling view.
 */
public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(() -> getContext().getContentResolver().openFileDescriptor(uri, "r"));
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    interface Source {
        ParcelFileDescriptor open() throws FileNotFoundException;
    }

    public class Configurator {
        private final Source source;
        private int defaultPage;
        private boolean swipe = true;
        private int invalidPageColor = Color.WHITE;

        Configurator(Source source) {
            this.source = source;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        /** Pages always run from top to bottom here. */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        /** Double-tap zoom is not offered by this stand-in. */
        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        /** PdfRenderer's display mode always draws the annotations. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator invalidPageColor(int color) {
            invalidPageColor = color;
            return this;
        }

        /**
         * Here all pages are decoded at once on the calling thread, whereas the library decodes
         * pages in the background and renders only those in view.
         */
        public void load() {
            pages.removeAllViews();
            setOnTouchListener(swipe ? null : (view, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
            try (ParcelFileDescriptor descriptor = source.open();
                 PdfRenderer renderer = new PdfRenderer(descriptor)) {
                int width = getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    ImageView page = new ImageView(getContext());
                    page.setAdjustViewBounds(true);
                    try (PdfRenderer.Page pdfPage = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(width, width * pdfPage.getHeight() / pdfPage.getWidth(),
                                Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        page.setImageBitmap(bitmap);
                    } catch (RuntimeException e) {
                        page.setBackgroundColor(invalidPageColor);
                    }
                    pages.addView(page);
                }
            } catch (IOException | RuntimeException | LinkageError e) {
                // a host without the platform's PDF renderer (Robolectric) fails here as well
                Log.e("PDFView", "cannot open the PDF", e);
            }
            post(() -> {
                if (defaultPage < pages.getChildCount()) scrollTo(0, pages.getChildAt(defaultPage).getTop());
            });
        }
    }
}
