/*
 * Hands a PDF file at a path to the Android print framework. The framework calls onLayout, which
 * names the document after the file and leaves the page count unknown, then onWrite, which copies
 * the file's bytes unchanged into the print destination. The path field must name a readable file
 * before printing starts.
 */
package com.weltevex.liondistrict3233c.districtconnect.Utilities;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prints a PDF file that is already on the device, such as a downloaded report: the file is
 * handed to the print service as it is, all pages.
 */
public class PdfDocumentAdapter extends PrintDocumentAdapter {

    public Context context;
    public String path;

    public PdfDocumentAdapter(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        // A cancel before layout is answered with onLayoutCancelled, and the return keeps
        // onLayoutFinished from also being called.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // The name is the path's last part, e.g. "report.pdf" for "/sdcard/report.pdf"; the PDF is
        // never parsed, so the page count stays unknown.
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(new File(path).getName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build();
        // The content only changes when the attributes do.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(path);
            output = new FileOutputStream(destination.getFileDescriptor());
            byte[] buffer = new byte[16384];
            int size;
            // Copies 16384 bytes at a time until read returns -1 or the job is cancelled; a chunk
            // already read when the cancel is seen is not written.
            while ((size = input.read(buffer)) >= 0 && !cancellationSignal.isCanceled()) {
                output.write(buffer, 0, size);
            }
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                // The whole file is always written, whatever pages were asked for, so ALL_PAGES is
                // reported.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            // Any failure, such as no file at path, is reported with the exception's message,
            // which may be null.
            callback.onWriteFailed(e.getMessage());
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
