/*
 * Constructing a PDFTools at once starts a download of the given URL into a fixed folder under
 * external storage. The file name is the URL's last path segment, including its leading slash,
 * plus ".pdf". onPreExecute shows a progress dialog, doInBackground streams the bytes, and
 * onPostExecute either shows an alert whose "Open report" button passes the file to sharePDF or
 * dismisses the dialog on failure. Whether pdfFile is non-null is the only success signal passed
 * from the worker thread to the UI thread.
 */
package com.weltevex.liondistrict3233c.districtconnect.Utilities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.FileProvider;

import com.weltevex.liondistrict3233c.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PDFTools {
    private Context context;
    private ProgressDialog progressDialog;
    private String url="";
    private String fileName="";
    public PDFTools(Context context, String URL) {
        this.context=context;
        this.url=URL;
        // lastIndexOf keeps the slash, so a URL ending in "/docs/minutes" gives "/minutes.pdf";
        // File(directory, fileName) still resolves that inside the folder.
        this.fileName=URL.substring(URL.lastIndexOf('/'), URL.length())+".pdf";
        Log.e("Download Task", fileName);
        // AsyncTask.execute must be called on the UI thread, so this constructor must be too.
        new DownloadTask().execute();
    }

    //Async Task Class
    private class DownloadTask extends AsyncTask<Void, Void, Void> {

        /**
         * These task fields carry the result from doInBackground to onPostExecute.
         */
        File directory = null;
        File pdfFile = null;

        // Show Progress bar before downloading Script
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getContext(PDFTools.this));
            progressDialog.setMessage("Downloading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        // Download Script. This is Background thread
        @Override
        protected Void doInBackground(Void... voids) {
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL downloadUrl = new URL(url);
                c = (HttpURLConnection) downloadUrl.openConnection();
                c.setRequestMethod("GET");
                c.connect();

                // A non-200 response is logged and thrown, so control reaches the catch, which
                // marks the download as failed.
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e("Download Task", "Server returned HTTP " + c.getResponseCode() + " " + c.getResponseMessage());
                    throw new IOException("Server returned HTTP " + c.getResponseCode());
                }

                // Files will be downloaded in /SmartAgriOrder directory
                directory = new File(Environment.getExternalStorageDirectory() + "/SmartAgriOrder");

                //Warn if no SD card is present
                if (!new CheckForSDCard().isSDCardPresent()) {
                    // doInBackground runs on a worker thread, so the toast is posted to the main
                    // looper; the download continues even without an SD card.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            Toast.makeText(getContext(PDFTools.this), "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                //if Directory doesn't exists create the directory
                if (!directory.exists()) {
                    // mkdir creates only the last level of the path and its result is not checked;
                    // if it fails, opening the output stream throws and the download is marked
                    // failed.
                    directory.mkdir();
                    Log.e("Download Task", "Directory Created.");
                }

                // The file is created only after the HTTP status check, so a non-200 response
                // leaves no file behind.
                pdfFile = new File(directory, fileName);//Create Output file of which ever type you are downloading(image/jpg or pdf)

                //Create New File and Start Writing into it...
                fos = new FileOutputStream(pdfFile);
                is = c.getInputStream();

                byte[] buffer = new byte[1024];
                int bytesRead = 0;
                // No progress is published, so the dialog keeps its default spinner rather than a
                // percentage.
                while ((bytesRead = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                }
                fos.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing pdfFile is what onPostExecute treats as failure, even if part of the
                // file was already written.
                pdfFile = null;
                Log.e("Download Task", "Download Error Exception " + e.getMessage());
            } finally {
                try {
                    if (fos != null) fos.close();
                } catch (IOException ignored) {
                }
                try {
                    if (is != null) is.close();
                } catch (IOException ignored) {
                }
                // The connection is disconnected after both streams are closed.
                if (c != null) c.disconnect();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (pdfFile != null) {
                    // The progress dialog is dismissed before the result alert appears.
                    getProgressDialog(PDFTools.this).dismiss();
                    ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(PDFTools.this), R.style.alert_dialog);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                    builder.setTitle("Document  ");
                    builder.setMessage("Document Downloaded Successfully ");
                    builder.setCancelable(false);
                    // The OK listener is empty because AlertDialog closes itself when a button is
                    // clicked.
                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    builder.setNegativeButton("Open report", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The path is rebuilt from the folder name and fileName instead of
                            // reusing pdfFile.
                            File file = new File(Environment.getExternalStorageDirectory() + "/SmartAgriOrder/"+fileName);
                            sharePDF(getContext(PDFTools.this), file.toString());
                        }
                    });
                    builder.show();

                } else {
                    // The posted Runnable does nothing, so the dismiss on the following line runs
                    // at once rather than after 3000 ms.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                        }
                    }, 3000);
                    getProgressDialog(PDFTools.this).dismiss();
                    Log.e("Download Task", "Download Failed");
                }
            } catch (Exception e) {
                // Reached if building or showing the success alert throws; the dialog is dismissed
                // the same way as on a failed download.
                e.printStackTrace();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                    }
                }, 3000);
                getProgressDialog(PDFTools.this).dismiss();
                Log.e("Download Task", "Download Failed with Exception - " + e.getLocalizedMessage());
            }
            super.onPostExecute(result);
        }
    }

    //Check If SD Card is present or not method
    public class CheckForSDCard {

        /**
         * MEDIA_MOUNTED means external storage is mounted with read and write access.
         */
        public boolean isSDCardPresent() {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return true;
            }
            return false;
        }
    }

    public static void sharePDF(Context context,String filePath){//filePath is the path of the pdf file.
        try {
            File pdfFile = new File(filePath);

            // The URI goes both in the data field and in EXTRA_STREAM, and the grant flag gives
            // the receiving app read access to it.
            Intent shareIntent = new Intent(Intent.ACTION_SEND)
                    .setDataAndType((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                            FileProvider.getUriForFile(context, "com.weltevex.liondistrict3233c.provider", pdfFile)
                            : Uri.fromFile(pdfFile), "application/pdf")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser opens only when the file exists; otherwise the method returns silently.
            if(pdfFile.exists()) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                        FileProvider.getUriForFile(context, "com.weltevex.liondistrict3233c.provider", pdfFile)
                        : Uri.fromFile(pdfFile)
                );
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(shareIntent, "Share File"));
            }
        } catch (Exception e) {
            // Exceptions such as FileProvider rejecting a path outside its configured roots are
            // printed here and not rethrown.
            e.printStackTrace();
        }
    }
    public static ProgressDialog getProgressDialog(PDFTools pdfTools) {
        return pdfTools.progressDialog;
    }

    /**
     * Replaces the dialog that onPostExecute will dismiss and returns the same object.
     */
    public static ProgressDialog setProgressDialog(PDFTools pdfTools, ProgressDialog pd) {
        pdfTools.progressDialog=pd;
        return pd;
    }
    public static Context getContext(PDFTools pdfTools) {
        return pdfTools.context;
    }

    public static String getFileName(PDFTools pdfTools) {
        return pdfTools.fileName;
    }

    public static String getUrl(PDFTools pdfTools) {
        return pdfTools.url;
    }
}
