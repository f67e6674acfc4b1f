/*
 * Walks the whole external storage tree depth-first, adding every directory and every file whose
 * name ends in ".pdf" to allFiles. For each such PDF it also adds a FileList entry with the name,
 * absolute path and size in whole KB to pdfFiles. getPdfFileList drives the scan through
 * FileScanTask.doInBackground and returns the shared pdfFiles list. Both lists belong to the
 * GetFile instance and are never cleared, so calling getPdfFileList twice on one instance adds
 * every PDF a second time.
 */
package com.weltevex.liondistrict3233c.districtconnect.Utilities;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;

import com.weltevex.liondistrict3233c.districtconnect.model.FileList;

import java.io.File;
import java.util.ArrayList;

public class GetFile {
    private ArrayList<File> allFiles = new ArrayList<>();
    private ArrayList<FileList> pdfFiles = new ArrayList<FileList>();

    /**
     * The Activity argument is not stored or used.
     */
    public GetFile(Activity a) {
    }
    private class FileScanTask extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
        }

        /**
         * Only this method is called, by getPdfFileList; onPreExecute and onPostExecute are empty.
         */
        protected String doInBackground(String... params) {
            // Scan the device's external storage directory
            File externalStorageDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            scanDirectory(externalStorageDirectory);
            return null;
        }

        protected void onPostExecute(String result) {
        }

        // Recursively scan the directory, collecting directories and PDF files
        private void scanDirectory(File directory) {
            // listFiles returns null for a path that is not a readable directory; such entries,
            // and empty folders, are skipped.
            File[] files = directory.listFiles();

            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        getAllFiles(GetFile.this).add(file);
                        scanDirectory(file);
                    } else {
                        // The match is case-sensitive, so a name ending in ".PDF" is not
                        // collected.
                        if(file.getName().endsWith(".pdf")){
                            getAllFiles(GetFile.this).add(file);

                            FileList pdf= new FileList();
                            pdf.setFileName(file.getName());
                            pdf.setFilePath(file.getAbsolutePath());

                            File localFile = new File(file.getAbsolutePath());
                            // Integer division truncates: 1536 bytes gives "1", and any file under
                            // 1024 bytes reports "0".
                            long fileSize = localFile.length()/ 1024; // Size in KB
                            pdf.setFileSize(String.valueOf(fileSize));
                            getPdfFiles(GetFile.this).add(pdf);
                        }
                    }
                }
            }
        }
    }

    /**
     * Raw-typed accessors that let the inner task add to the outer instance's lists.
     */
    public static ArrayList getAllFiles(GetFile getFile) {
        return getFile.allFiles;
    }
    public static ArrayList getPdfFiles(GetFile getFile) {
        return getFile.pdfFiles;
    }

    /**
     * The scan runs on the calling thread and has finished when this returns, so the returned
     * list is complete.
     */
    public ArrayList<FileList> getPdfFileList(){
        // Run the scan and wait for it to finish
        FileScanTask scanTask = new FileScanTask();
        scanTask.doInBackground();

        return pdfFiles;
    }

}
