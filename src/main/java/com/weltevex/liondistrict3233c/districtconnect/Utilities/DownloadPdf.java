/*
 * Downloads one file from the URL passed to execute into a fixed folder on external storage,
 * always saving it as ActivityReport.pdf, while a horizontal progress dialog shows the percentage
 * received. onPreExecute creates the folder and shows the dialog on the UI thread. doInBackground
 * streams the bytes and publishes percentages as strings, which onProgressUpdate parses into the
 * bar. onPostExecute shows an alert only when an error message came back, then dismisses the
 * progress dialog after a delay. The progressDialog field is shared by all these callbacks, and
 * AsyncTask runs onPreExecute first, so the dialog exists before progress or completion touches
 * it.
 */
package com.weltevex.liondistrict3233c.districtconnect.Utilities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadPdf extends AsyncTask<String, String, String> {

    Activity activity;
    private String fileName="";
    /**
     * onPreExecute uses this to create the folder and doInBackground uses it to build the output
     * path, so changing it moves both.
     */
    private String folderName="Lions Connect";
    private ProgressDialog progressDialog;
    public DownloadPdf(Activity a) {
        this.activity=a;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //Create Download Directory
        File directory = new File(Environment.getExternalStorageDirectory(), folderName);
        if (!directory.exists()) {
            // The result of mkdirs is not checked; if the folder is still missing, opening the
            // output stream throws and doInBackground returns "Download failed".
            directory.mkdirs();
        }

        //Show Progress Dialog
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloading file. Please wait...");
        progressDialog.setIndeterminate(false);
        // A maximum of 100 matches the 0 to 100 percentages computed in doInBackground.
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the user cannot close it before onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * Builds a non-cancelable alert with the message as its title; the OK listener is empty
     * because AlertDialog closes itself when a button is clicked.
     */
    public void showDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                    }
                });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }
    @Override
    protected String doInBackground(String... params) {
        int count;
        InputStream input = null;
        OutputStream output = null;
        try {
            // params[0] is the source URL; fileName holds it only until it is overwritten with the
            // local name below.
            this.fileName=params[0];
            URL url = new URL(fileName);
            Log.d("IMAGE_URL", "doInBackground: "+url.toString());

            // This connection is used only to read the Content-Length; the bytes are read through
            // a separate stream from url.openStream().
            URLConnection connection = url.openConnection();
            connection.connect();

            int fileLength = connection.getContentLength();

            // Output stream to write file
            this.fileName="ActivityReport.pdf";
            input = new BufferedInputStream(url.openStream());
            output = new BufferedOutputStream(new FileOutputStream(Environment.getExternalStorageDirectory() + "/" + folderName + "/" + this.fileName));

            byte data[] = new byte[1024];

            long total = 0;

            while ((count = input.read(data)) != -1) {
                // total is a long, so total * 100 cannot overflow; with fileLength 204800, after
                // 50 reads of 1024 bytes total is 51200 and (51200 * 100) / 204800 publishes "25".
                total += count;

                // Publishing the progress....
                publishProgress("" + (int) ((total * 100) / fileLength));

                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
        } catch (Exception e) {
            Log.e("DownloadPdf", "doInBackground: download failed", e);
            // This string becomes the argument of onPostExecute and is shown there as the alert
            // title.
            return "Download failed";
        } finally {
            try { if (output != null) output.close(); } catch (Exception ignored) { }
            try { if (input != null) input.close(); } catch (Exception ignored) { }
        }
        // null signals success, so onPostExecute shows no alert.
        return null;
    }


    /**
     * onPostExecute runs on the UI thread, so the Handler below posts the delayed dismiss to that
     * thread's looper.
     */
    @Override
    protected void onPostExecute(String file_url) {

        // The dialog is dismissed 2000 ms after the task ends, on success and failure alike.
        // doInBackground returns null on success and an error message on failure.
        if (file_url != null) {
            showDialog(file_url);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getProgressDialog(DownloadPdf.this).dismiss();
            }
        }, 2000);

    }

    /**
     * Parses back into an int the percentage string that doInBackground published.
     */
    @Override
    protected void onProgressUpdate(String... progress) {
        progressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    /**
     * Static accessor that the delayed Runnable in onPostExecute uses to reach this instance's
     * dialog.
     */
    public static ProgressDialog getProgressDialog(DownloadPdf a) {
        return a.progressDialog;
    }

}
