/*
 * Shows a report PDF whose location arrives in the "dataLoad" intent extra, and offers WhatsApp,
 * share and print actions on it. PRDownloader saves the PDF into the public
 * DistrictConnect/Reports/GeneratedReport folder, and PDFView renders it. On API 23 and above,
 * every load first requests storage permissions with code 201. onRequestPermissionsResult then
 * either opens the saved copy or downloads it, depending on pendingAction. Each action builds the
 * local path the same way, from the text after the last '/' in reportPath, so the display, share,
 * print and WhatsApp paths all point at one file in that folder.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.PDFTools;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.PdfDocumentAdapter;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

public class ReportWebviewActivity extends AppCompatActivity {
    public PDFView pdfView;
    public WebView webView;
    public FrameLayout whatsappButton, sharePdfButton, printButton;
    public String dataLoad;
    /**
     * Source location of the report, copied from dataLoad; every local file path is derived from
     * its last '/' onward.
     */
    public String reportPath;
    public Dialog reportDialog;
    /**
     * Set by createWebPrintJob to the local file that is handed to the print adapter; stays empty
     * until a print is started.
     */
    public String generatedReportPath = "";
    /**
     * Read in onRequestPermissionsResult: 1 means share the file after permission is granted, and
     * any other value means display it.
     */
    public int pendingAction = 0;
    String path = Environment.getExternalStorageDirectory() + "/Lions Connect/ActivityReport.pdf";

    /**
     * Order matters here: the extra is read and the views are looked up before listeners are
     * attached and the first load starts, because both use these fields.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_report_webview);

        // A missing "dataLoad" key yields "", so reportPath is never null after this line.
        dataLoad = getIntent().getExtras().getString("dataLoad", "");
        reportPath = dataLoad;
        Log.d("aaaaapdf", "" + dataLoad);

        pdfView = findViewById(R.id.pdfView);
        webView = findViewById(R.id.webview);
        LinearLayout llAction = findViewById(R.id.ll_action);
        whatsappButton = findViewById(R.id.btn_whatsapp_click);
        sharePdfButton = findViewById(R.id.btn_share_pdf_click);
        printButton = findViewById(R.id.btn_print_click);

        // Must follow the findViewById calls above; attaching listeners earlier would dereference
        // null button fields.
        setupButtonListeners();

        webView.getSettings().setJavaScriptEnabled(true);

        // Request type 0 asks for display rather than sharing; on API 23+ the type is not used
        // here, and the permission callback decides instead.
        loadPdfWithPermission(dataLoad, 0);
    }

    /**
     * Handles the answer to the code 201 request made by loadPdfWithPermission. It checks for an
     * already downloaded copy of reportPath before downloading again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean flag = false;
        // Same folder that downloadAndShare and downloadAndDisplay write into, so an earlier
        // download is found here.
        String appToSendLionsPDFFilePath = Environment.getExternalStoragePublicDirectory("/DistrictConnect/Reports/GeneratedReport/").toString();

        switch (requestCode) {
            case 201:
                // flag is overwritten on each pass, so it ends up holding only the last entry's
                // result, READ_EXTERNAL_STORAGE for the array built in loadPdfWithPermission. An
                // empty result array, as when the request is interrupted, leaves flag false.
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    flag = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
                if (flag) {
                    if (pendingAction == 1) {
                        try {
                            // The substring keeps the leading '/', so "reports/abc.pdf" becomes
                            // folder + "/" + "/abc.pdf". A reportPath with no '/' makes
                            // substring(-1) throw, and the catch below falls back to a download.
                            String newpath = appToSendLionsPDFFilePath + "/" + reportPath.toString().substring(reportPath.toString().lastIndexOf('/'));
                            File file = new File(newpath);
                            if (file.exists()) {
                                PDFTools.sharePDF(ReportWebviewActivity.this, appToSendLionsPDFFilePath + "/" + reportPath.toString().substring(reportPath.toString().lastIndexOf('/')));
                            } else {
                                downloadAndShare(reportPath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            downloadAndShare(reportPath);
                        }
                    } else {
                        try {
                            String newpath = appToSendLionsPDFFilePath + "/" + reportPath.toString().substring(reportPath.toString().lastIndexOf('/'));
                            File file = new File(newpath);
                            if (file.exists()) {
                                // A cached copy is rendered directly, with no progress dialog or
                                // network access.
                                pdfView.fromFile(file).load();
                            } else {
                                downloadAndDisplay(reportPath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            downloadAndDisplay(reportPath);
                        }
                    }
                } else {
                    // When a rationale can still be shown, a snackbar explains it and the request
                    // is made again through loadPdfWithPermission once the user taps OK. On API
                    // 23+ that asks again with code 201. Otherwise
                    // the user has to grant access from the app's settings screen.
                    if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        Snackbar.make(
                                ReportWebviewActivity.this.getWindow().getDecorView().getRootView(),
                                getResources().getString(R.string.rationale_ask),
                                Snackbar.LENGTH_INDEFINITE)
                                .setAction(android.R.string.ok, view -> loadPdfWithPermission(reportPath, 1))
                                .show();
                    } else {
                        Snackbar snackbar = Snackbar.make(
                                ReportWebviewActivity.this.getWindow().getDecorView().getRootView(),
                                getResources().getString(R.string.rationale_ask),
                                Snackbar.LENGTH_INDEFINITE);
                        // Once a permission is permanently denied, a new request would not prompt
                        // the user. This action opens the app's system details page, where storage
                        // access can be turned on by hand.
                        snackbar.setAction(getResources().getString(R.string.setting), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ReportWebviewActivity.this == null)
                                    return;
                                final Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", ReportWebviewActivity.this.getPackageName(), null));
                                startActivityForResult(intent, 202);
                            }
                        });
                        snackbar.show();
                    }
                }
                break;
            // Any request code other than 201 restarts the flow in share mode; on API 23+ that
            // simply issues a new 201 request.
            default:
                loadPdfWithPermission(reportPath, 1);
        }
    }

    /**
     * Builds an ACTION_SEND intent for a PDF through a FileProvider content URI. It does nothing
     * when the path is empty or the authority is null. The read-URI grant flag lets the receiving
     * app open the file. The intent starts only if some activity resolves it, which avoids an
     * ActivityNotFoundException.
     */
    public void sendToMail(String Filepath, String authority) {
        if (!Filepath.equals("")) {
            if (authority != null) {
                File media = new File(Filepath);
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ReportWebviewActivity.this, authority, media));
                email.setType("application/pdf");
                email.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (email.resolveActivity(getPackageManager()) != null) {
                    startActivity(email);
                }
            }
        }
    }

    //To send file through Whatsapp

    public void sendToWhatsApp(String Filepath, String authority, String mobile) {
        // Regular WhatsApp is probed first; the Business package is checked only when the regular
        // one is missing. So when both are installed, the regular app always receives the file.
        boolean isWhatsAppInstalled = false;
        boolean isWhatsAppBusinessInstalled = false;
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            isWhatsAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isWhatsAppInstalled = false;
            try {
                pm.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                isWhatsAppBusinessInstalled = true;
            } catch (PackageManager.NameNotFoundException ex) {
                isWhatsAppBusinessInstalled = false;
            }
        }
        // Both branches below need a non-empty path and a non-null authority; otherwise the call
        // returns silently with no dialog.
        if (isWhatsAppInstalled) {
            if (!Filepath.equals("")) {
                if (authority != null) {
                    Intent whatsAppApp = null;
                    File media = new File(Filepath);
                    Uri uri = FileProvider.getUriForFile(ReportWebviewActivity.this, authority, media);
                    try {
                        PackageInfo info = pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        whatsAppApp = new Intent(Intent.ACTION_MAIN);
                        whatsAppApp.putExtra(Intent.EXTRA_STREAM, uri);
                        whatsAppApp.putExtra(Intent.EXTRA_TEXT, "");
                        whatsAppApp.putExtra("jid", "91" + PhoneNumberUtils.stripSeparators(mobile) + "@s.whatsapp.net");
                        // The intent was created with ACTION_MAIN, and this replaces the action
                        // with ACTION_SEND before setPackage pins the target app.
                        whatsAppApp.setAction(Intent.ACTION_SEND);
                        whatsAppApp.setPackage("com.whatsapp");
                        whatsAppApp.setType("application/pdf");
                        startActivity(whatsAppApp);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showDialog(ReportWebviewActivity.this, ReportWebviewActivity.this.getResources().getString(R.string.app_not_installed), "error");
                    }
                }
            }
        } else if (isWhatsAppBusinessInstalled) {
            if (!Filepath.equals("")) {
                if (authority != null) {
                    Intent whatsAppApp = null;
                    File media = new File(Filepath);
                    Uri uri = FileProvider.getUriForFile(ReportWebviewActivity.this, authority, media);
                    try {
                        PackageInfo info = pm.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_META_DATA);
                        whatsAppApp = new Intent(Intent.ACTION_MAIN);
                        whatsAppApp.putExtra(Intent.EXTRA_STREAM, uri);
                        whatsAppApp.putExtra(Intent.EXTRA_TEXT, "");
                        whatsAppApp.putExtra("jid", "91" + PhoneNumberUtils.stripSeparators(mobile) + "@s.whatsapp.net");
                        whatsAppApp.setAction(Intent.ACTION_SEND);
                        whatsAppApp.setPackage("com.whatsapp.w4b");
                        whatsAppApp.setType("application/pdf");
                        startActivity(whatsAppApp);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showDialog(ReportWebviewActivity.this, ReportWebviewActivity.this.getResources().getString(R.string.app_not_installed), "error");
                    }
                }
            }
        } else {
            // Reached only when neither package lookup succeeded.
            Utils.showDialog(ReportWebviewActivity.this, ReportWebviewActivity.this.getResources().getString(R.string.app_not_installed), "error");
        }
    }

    /**
     * Prints the locally saved copy of the report: the path is derived from reportPath exactly as
     * in the share and display code and is stored in generatedReportPath. PdfDocumentAdapter
     * supplies the print content from that path, and the job is always named "Document".
     */
    public void createWebPrintJob(WebView webView, String JobName) {
        String appToSendLionsPDFFilePath = Environment.getExternalStoragePublicDirectory("/DistrictConnect/Reports/GeneratedReport/").toString();
        String newpath = appToSendLionsPDFFilePath + "/" + reportPath.toString().substring(reportPath.toString().lastIndexOf('/'));
        File file = new File(newpath);

        generatedReportPath = newpath;

        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);

        String jobName = "Document";

        try {
            // Any exception from starting the print, for example on a device without a print
            // service, shows the not-supported dialog instead of crashing.
            printManager.print(jobName, new PdfDocumentAdapter(this, generatedReportPath), new PrintAttributes.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showDialog(ReportWebviewActivity.this, ReportWebviewActivity.this.getResources().getString(R.string.print_service_notSupported), "error");
        }
    }

    /**
     * Entry point for both display (requestType 0) and share (any other value). On API 23+ it only
     * requests permissions, and the work continues in onRequestPermissionsResult with code 201.
     */
    public final void loadPdfWithPermission(String link, int requestType) {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermissions(permissions, 201);
        } else {
            // Below API 23, storage permissions come with the install, so the action runs
            // immediately.
            if (requestType == 0) {
                try {
                    // This pre-23 display check looks directly under the external storage root,
                    // for example root + "/" + "/abc.pdf", and downloads when no file is there or
                    // the name cannot be cut out.
                    String newpath = Environment.getExternalStorageDirectory() + "/" + link.toString().substring(link.toString().lastIndexOf('/'));
                    File file = new File(newpath);
                    if (file.exists()) {
                        pdfView.fromFile(file).load();
                    } else {
                        downloadAndDisplay(link);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    downloadAndDisplay(link);
                }
            } else {
                downloadAndShare(link);
            }
        }
    }

    /**
     * Used for the code 201 request only on API 23+, where Activity.requestPermissions exists.
     */
    public final void requestStoragePermissions(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    /**
     * Shares the report through PDFTools.sharePDF, downloading it into GeneratedReport first when
     * no copy is there yet. The share is triggered from onDownloadComplete, so it runs only after
     * the file is fully written.
     */
    public final void downloadAndShare(String url) {
        String destinationPath = Environment.getExternalStoragePublicDirectory("/DistrictConnect/Reports/GeneratedReport/").toString();
        String newpath = destinationPath + "/" + url.toString().substring(url.toString().lastIndexOf('/'));
        File file = new File(newpath);
        if (file.exists()) {
            PDFTools.sharePDF(ReportWebviewActivity.this, destinationPath + "/" + url.toString().substring(url.toString().lastIndexOf('/')));
        } else {


            // The dialog cannot be cancelled, so it stays up until the download completes or
            // fails; both callbacks dismiss it.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Downloading PDF");
            progressDialog.setMessage("Downloading Please Wait ..!!");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setMax(100);
            progressDialog.show();
            // The file name argument is the substring from the last '/' to the end, slash
            // included. It matches the name that the existence check above and onDownloadComplete
            // build, so a later call finds the cached file.
            PRDownloader.download(url, destinationPath, url.toString().substring(url.toString().lastIndexOf('/'), url.toString().length()))
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {

                        }
                    }).setOnPauseListener(new OnPauseListener() {
                @Override
                public void onPause() {

                }
            }).setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel() {

                }
            }).setOnProgressListener(new OnProgressListener() {
                @Override
                public void onProgress(Progress progress) {
                    long fileSize = progress.totalBytes;
                    long downloadSize = progress.currentBytes;
                    double progressPercentage = Constant.calculatePercentage(downloadSize, fileSize);
                    // The percentage is truncated for the 0–100 bar: for example, a value of 45.7
                    // becomes 45.
                    int progressInt = (int) progressPercentage;
                    progressDialog.setProgress(progressInt);
                }
            }).start(new OnDownloadListener() {
                // An exception from sharePDF is only logged; the downloaded file stays in place
                // for the next attempt.
                @Override
                public void onDownloadComplete() {
                    progressDialog.dismiss();

                    try {
                        PDFTools.sharePDF(ReportWebviewActivity.this, destinationPath + "/" + url.toString().substring(url.toString().lastIndexOf('/')));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(com.downloader.Error error) {
                    progressDialog.dismiss();
                    // A failed download closes the dialog, logs the error and shows a message.
                    Log.d("aaaerror", error.toString());
                    Toast.makeText(ReportWebviewActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Always downloads before showing, with no check for an existing copy. Callers do that check
     * first (onRequestPermissionsResult and the pre-23 branch of loadPdfWithPermission), and they
     * call this only when the file is missing or its name cannot be derived.
     */
    public final void downloadAndDisplay(String url) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Downloading PDF");
        progressDialog.setMessage("Downloading Please Wait ..!!");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.show();
        // Same folder that onRequestPermissionsResult checks, so the next launch opens this
        // download without fetching it again.
        final String destinationPath = Environment.getExternalStoragePublicDirectory("/DistrictConnect/Reports/GeneratedReport/").toString();
        // The target name keeps the leading '/', matching the path rebuilt in onDownloadComplete.
        PRDownloader.download(url, destinationPath, url.toString().substring(url.toString().lastIndexOf('/'), url.toString().length()))
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                }).setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {

            }
        }).setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }).setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                long fileSize = progress.totalBytes;
                long downloadSize = progress.currentBytes;
                double progressPercentage = Constant.calculatePercentage(downloadSize, fileSize);
                int progressInt = (int) progressPercentage;
                progressDialog.setProgress(progressInt);
            }
        }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // The dialog is dismissed before rendering, so it cannot stay up if opening the
                // file fails.
                progressDialog.dismiss();

                try {
                    String newpath = destinationPath + "/" + url.toString().substring(url.toString().lastIndexOf('/'));
                    File file = new File(newpath);
                    // A failure to open the downloaded file shows a toast. Download errors are
                    // logged and also shown as a toast.
                    pdfView.fromFile(file).load();
                } catch (Exception e) {
                    Toast.makeText(ReportWebviewActivity.this, "No File Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(com.downloader.Error error) {
                progressDialog.dismiss();
                Log.d("aaaerror", error.toString());
                Toast.makeText(ReportWebviewActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The WhatsApp and share buttons both go through handleShareAction with codes 1 and 2. The
     * print button calls createWebPrintJob directly, so printing needs the file to be downloaded
     * already.
     */
    public final void setupButtonListeners() {
        whatsappButton.setOnClickListener(view -> handleShareAction(webView, 1));
        sharePdfButton.setOnClickListener(view -> handleShareAction(webView, 2));
        printButton.setOnClickListener(view -> createWebPrintJob(webView, "DistrictConnect"));
    }

    /**
     * Builds one dialog layout for two modes. Action 1 shows the WhatsApp number entry, and any
     * other value shows the print and spinner section. The dialog is assigned to reportDialog, so
     * the close icon dismisses this instance.
     */
    public final void showShareDialog(int action) {
        reportDialog = new Dialog(ReportWebviewActivity.this, R.style.AlertDialogStyle);
        reportDialog.setContentView(R.layout.dialog_report_screen);
        ImageView cancel = reportDialog.findViewById(R.id.iv_closeDialog);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportDialog.dismiss();
            }
        });

        TextView btnPrintin = reportDialog.findViewById(R.id.tv_print_in);
        LinearLayout llSpinnerList = reportDialog.findViewById(R.id.ll_spinnerlist_send);
        TextView btnWhatsApp = reportDialog.findViewById(R.id.tv_whatsapp);
        LinearLayout llEnterMobile = reportDialog.findViewById(R.id.ll_entermobile_click);
        ImageView print = reportDialog.findViewById(R.id.btn_print);

        if (action == 1) {
            btnWhatsApp.setVisibility(View.VISIBLE);
            llEnterMobile.setVisibility(View.VISIBLE);
            btnPrintin.setVisibility(View.GONE);
            llSpinnerList.setVisibility(View.GONE);
        } else {
            btnWhatsApp.setVisibility(View.GONE);
            llEnterMobile.setVisibility(View.GONE);
            btnPrintin.setVisibility(View.VISIBLE);
            llSpinnerList.setVisibility(View.VISIBLE);
        }

        ImageView send = reportDialog.findViewById(R.id.iv_wp2);
        final EditText etmobile = reportDialog.findViewById(R.id.et_wpmobileNo2);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same derived path as the other actions; the file has to be downloaded already by
                // a display or share before it can be sent.
                String filePath = Environment.getExternalStoragePublicDirectory("/DistrictConnect/Reports/GeneratedReport/").toString() + "/" + reportPath.toString().substring(reportPath.toString().lastIndexOf('/'));
                File file = new File(filePath);

                // When the file does not exist, tapping send does nothing and shows no message.
                if (file.exists()) {
                    sendToWhatsApp(filePath, "com.weltevex.liondistrict3233c.provider", etmobile.getText().toString());
                }
            }
        });

        // Not cancelable, so back presses and outside taps do not close it; only the close icon
        // does.
        reportDialog.setCancelable(false);
        reportDialog.show();
    }

    /**
     * Routes 1 to the WhatsApp dialog and 2 to download-then-share; any other action value is
     * ignored.
     */
    public final void handleShareAction(WebView wv, int action) {
        if (action == 1) {
            showShareDialog(action);
        } else if (action == 2) {
            downloadAndShare(reportPath);
        }
    }
}
