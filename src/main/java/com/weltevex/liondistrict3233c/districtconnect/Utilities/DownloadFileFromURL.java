/*
 * Runs a single-file download as an AsyncTask. onPreExecute opens a non-cancelable horizontal
 * progress dialog, doInBackground copies the response body to a file and publishes percentages,
 * and onPostExecute closes the dialog and toasts the outcome. The returned path, or null after any
 * exception, is the only value passed from the background step to the toast. Start it with
 * execute(name). Only the first argument is read.
 */
package com.weltevex.liondistrict3233c.districtconnect.Utilities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a shared file, given by its bare name under Constant.IMAGE_FILES_URL, into the
 * "Lions Connect" folder on external storage under the same name. A progress dialog is shown
 * while it runs, and a toast tells where the file went or that the download failed.
 */
public class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

    /**
     * Needed for the dialog and both toasts, and held for the whole life of the task.
     */
    public Activity activity;
    /**
     * Public, so a caller can change the target folder before execute.
     */
    public String folderName = "Lions Connect";
    public ProgressDialog progressDialog;

    public DownloadFileFromURL(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloading file. Please wait...");
        progressDialog.setIndeterminate(false);
        // The maximum of 100 matches the whole percentages published in doInBackground.
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Returns the saved file's path, or null when the download failed.
     */
    @Override
    protected String doInBackground(String... fileNames) {
        InputStream input = null;
        OutputStream output = null;
        try {
            File directory = new File(Environment.getExternalStorageDirectory(), folderName);
            // The result of mkdirs is not checked. If the folder is missing, opening the output
            // stream below throws and the task returns null.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // FileOutputStream overwrites any file already saved under the same name.
            File file = new File(directory, fileNames[0]);

            URL url = new URL(Constant.IMAGE_FILES_URL + fileNames[0]);
            URLConnection connection = url.openConnection();
            connection.connect();
            // -1 when the server sends no length; then no progress is shown.
            int fileLength = connection.getContentLength();

            input = new BufferedInputStream(connection.getInputStream());
            output = new FileOutputStream(file);
            byte[] data = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // total is a long, so total * 100 cannot overflow for large files.
                total += count;
                if (fileLength > 0) {
                    // For example, 512000 of 1024000 bytes gives 50.
                    publishProgress((int) (total * 100 / fileLength));
                }
                output.write(data, 0, count);
            }
            // Closing inside the try means a close error is caught and reported as a failure. The
            // second close in finally then does no harm.
            output.flush();
            output.close();
            input.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e("DownloadFileFromURL", String.valueOf(e));
            return null;
        } finally {
            closeQuietly(output);
            closeQuietly(input);
        }
    }

    /**
     * Swallows close errors, so cleanup in finally never replaces the value already being
     * returned.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // AsyncTask calls this on the UI thread, so the dialog can be updated directly.
        progressDialog.setProgress(progress[0]);
    }

    @Override
    protected void onPostExecute(String path) {
        // The dialog is dismissed in both cases, before the toast is shown.
        progressDialog.dismiss();
        if (path != null) {
            Toast.makeText(activity, "Downloaded to " + path, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "Download failed", Toast.LENGTH_LONG).show();
        }
    }
}
