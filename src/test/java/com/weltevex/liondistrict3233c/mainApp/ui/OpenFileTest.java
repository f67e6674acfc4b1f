/*
 * Robolectric tests of OpenFile, which is launched with a "file" extra holding an absolute path. A
 * hand-built PDF shows in the PDF view, with the photo view and progress bar gone. A PNG shows in
 * the photo view, with the PDF view gone, and its size and pixel colour are read back.
 */
package com.weltevex.liondistrict3233c.mainApp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.weltevex.liondistrict3233c.ServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Native graphics mode makes Bitmap.compress and the decoded pixels real, so the width and colour
 * checks on the PNG hold.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenFileTest extends ServerTest {

    /** A one-page PDF of 200 x 300 points, written by hand with its cross-reference table. */
    private static byte[] pdf() {
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 4\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each xref entry is the byte offset where its object starts, padded to ten digits,
            // and it is taken before the object is appended. The first object follows the 9-byte
            // header "%PDF-1.4\n", so its entry is 0000000009.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // startxref must point at the "xref" keyword, which begins right after the last object.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 4 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        // US-ASCII gives one byte per character, so the offsets counted on the string stay byte
        // offsets in the file.
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static OpenFile open(File file) {
        return launch(OpenFile.class, new Intent().putExtra("file", file.getAbsolutePath()));
    }

    @Test
    public void aPdfShowsInThePdfViewAndAnImageInThePhotoView() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File pdf = new File(dir, "circular.pdf");
        Files.write(pdf.toPath(), pdf());
        OpenFile pdfScreen = open(pdf);
        assertEquals(View.VISIBLE, pdfScreen.pdfView.getVisibility());
        assertEquals(View.GONE, pdfScreen.photoView.getVisibility());
        assertEquals(View.GONE, pdfScreen.progressBar.getVisibility());
        // Robolectric has no PdfRenderer, so the stand-in PDFView draws no page here.

        File png = new File(dir, "event.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        OpenFile imageScreen = open(png);
        assertEquals(View.VISIBLE, imageScreen.photoView.getVisibility());
        assertEquals(View.GONE, imageScreen.pdfView.getVisibility());
        BitmapDrawable shown = (BitmapDrawable) imageScreen.photoView.getDrawable();
        assertNotNull(shown);
        assertEquals(40, shown.getBitmap().getWidth());
        // (20, 15) is the middle of the 40 x 30 image.
        assertEquals(Color.BLUE, shown.getBitmap().getPixel(20, 15));
    }
}
