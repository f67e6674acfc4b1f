/*
 * Displays one file path passed in the launching intent's "file" extra, choosing a PDF viewer or a
 * zoomable image view by the text of the path. The path is parsed as a Uri for either viewer, and
 * the progress bar is hidden in both branches.
 */
package com.weltevex.liondistrict3233c.mainApp.ui;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.weltevex.liondistrict3233c.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;

public class OpenFile extends AppCompatActivity {

    public PhotoView photoView;
    public PDFView pdfView;
    public ProgressBar progressBar;

    public String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_file);

        photoView = findViewById(R.id.photo_view);
        pdfView = findViewById(R.id.pdf_viewer);
        progressBar = findViewById(R.id.progress_bar);

        Bundle extras = getIntent().getExtras();
        // A missing key gives an empty path, which matches neither branch below, so the views keep
        // their inflated visibility.
        filePath = extras.getString("file", "");

        // A plain, case-sensitive substring test: "a/report.pdf" goes here, "a/REPORT.PDF" does
        // not, and "x.pdf.png" is treated as a PDF because this check runs first.
        if (filePath.contains(".pdf")) {
            photoView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            // Opens at page 0 with vertical swiping, double-tap zoom and annotations rendered;
            // pages that cannot be shown are painted white.
            pdfView.fromUri(Uri.parse(filePath))
                    .defaultPage(0)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .enableAnnotationRendering(true)
                    .invalidPageColor(Color.WHITE)
                    .load();

        } else if (filePath.contains(".jpg") || filePath.contains(".jpeg") || filePath.contains(".png")) {
            // Reached when ".jpg", ".jpeg" or ".png" appears anywhere in the path; any other path
            // leaves every view as inflated.
            photoView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            pdfView.setVisibility(View.GONE);
            photoView.setImageURI(Uri.parse(filePath));
        }


    }
}
