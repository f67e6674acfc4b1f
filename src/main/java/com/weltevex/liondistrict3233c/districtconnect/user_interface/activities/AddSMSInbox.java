/*
 * Composes a bulk SMS or email to district members, choosing the mode from the "from" extra: "sms"
 * means SMS and any other value means email. The user picks a member group, or "Individual"
 * followed by a club and optionally a member. Each pick stores a target key in selectedMemberNo
 * and starts a Retrofit call that fills the recipients list and the count label. In SMS mode, Send
 * opens a confirmation dialog that works out the credit needed and then posts the message to the
 * server. In email mode, Send passes the recipients' addresses and any picked images to an
 * external mail app through a chooser. The asynchronous callbacks write into shared fields
 * (recipients, members, clubs), so when calls overlap each list holds whichever response arrived
 * last.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.GetFile;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.ListDialog;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.PermissionListener;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.RealPathUtils;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ChatLionsAPI;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ClubAPI;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.EmailAPI;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.SMSAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.AllEmailRetrive.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.model.AllEmailRetrive.EmailResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.ChatInsertResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.ClubsModel;
import com.weltevex.liondistrict3233c.districtconnect.model.FileList;
import com.weltevex.liondistrict3233c.districtconnect.model.MemCount.MemCountResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInboxModel;
import com.weltevex.liondistrict3233c.districtconnect.model.SearchModel;
import com.weltevex.liondistrict3233c.districtconnect.model.SmsInsert.SmsInsertResponse;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.ViewEmailMember;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * mFirebaseAnalytics and mLionActivity, both read in onCreate, are not declared in this class and
 * come from LionsConnectActivity or one of its ancestors.
 */
public class AddSMSInbox extends LionsConnectActivity {

    /**
     * Holds the clubs for the club picker. onCreate starts it as an empty list, and loadClubs
     * replaces it only when the server returns a non-empty list, so the picker stays empty until
     * then.
     */
    public ArrayList<ClubsModel.ClubsList> clubs;
    public MyPrefs prefs;
    /**
     * Links the image picker started by the pin button to the matching branch in onActivityResult.
     * Both sides read this field, so changing its value keeps them in step.
     */
    public int pickRequestCode = 1;
    public ListDialog listDialog;
    public EditText memberTypeField, memberNameField, clubNameField, messageField;
    public TextView charCountText, memberCountText, totalCharText, creditText, attachCountText, viewMembersText, sendToTitle;
    /**
     * Absolute paths of the attachments picked in email mode. It is null until the first
     * successful pick, is replaced by a new list on each pick, is emptied by the clear button, and
     * is passed to sendEmailWithMultipleAttachments.
     */
    public List<String> selectedFiles;
    public ImageView pinButton;
    public CircleImageView clearAttachButton;
    /**
     * Rebuilt before each member or club search dialog opens. Its positions match the rows handed
     * to ListDialog, so a clicked position indexes it directly.
     */
    public ArrayList<SearchModel> searchItems;
    /**
     * Members of the chosen club, minus the logged-in member. loadSmsMembers or loadEmailMembers
     * fill it, and the member-name picker reads it.
     */
    public ArrayList<MemberInboxModel.Members> members;
    /**
     * List of PDF files from GetFile, loaded once the permission request reports a grant.
     */
    public ArrayList<FileList> pdfFiles;
    /**
     * Storage and phone permissions requested in onCreate. CALL_PHONE is the one callNumber checks
     * before placing a call.
     */
    public String[] permissions;

    /**
     * Adapter that shows recipients in the view-members dialog. Its int argument is 0 in SMS mode
     * and 1 in email mode.
     */
    public ViewEmailMember memberAdapter;
    public RecyclerView memberRecycler;

    /**
     * Server codes for the group picker. Index i here pairs with index i in memberTypeLabels, so
     * both lists must keep the same length and order.
     */
    public ArrayList<String> memberTypes;
    public ArrayList<String> memberTypeLabels;

    /**
     * Target key sent with the message: a group code such as "RC", a club number, or a member
     * number, depending on the last pick. An empty value means nothing is selected, which blocks
     * Send, the pin button and insertFile.
     */
    public String selectedMemberNo = "";
    /**
     * Mode read from the "from" extra. "sms" selects SMS; every other value, including the empty
     * default, selects email.
     */
    public String fromType;
    public RelativeLayout sendButton, upperLayout;
    /**
     * The people the message goes to, stored as DataItem rows. loadMemberCount fills it in SMS
     * mode and loadAllEmails in email mode, and picking a club or "Individual" clears it. The
     * view-members dialog shows it, and the email senders read their addresses from it.
     */
    public ArrayList<DataItem> recipients;

    public Toolbar toolbar;
    public LinearLayout addMoreLayout;
    public FrameLayout chatFileFrame;
    /**
     * Tag of the sub-fragment on the back stack, or empty when none is shown. loadSubFragment adds
     * a fragment only while this is empty, and frameHide resets it.
     */
    public String backStackTag = "";

    /**
     * The permission array is built in the constructor so it already exists when onCreate passes
     * it to the permission request.
     */
    public AddSMSInbox() {
        permissions = new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CALL_PHONE,
        };
    }

    /**
     * Hides the file frame and pops the "chatback" entry inclusively, which removes the fragment
     * added by loadSubFragment. Resetting backStackTag lets the next loadSubFragment call add
     * again. The message watcher calls this on every text change.
     */
    public void frameHide() {
        backStackTag = "";
        chatFileFrame.setVisibility(View.GONE);
        getSupportFragmentManager().popBackStack("chatback", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Uploads one file plus the message for selectedMemberNo as a multipart request; the Yes
     * button of showDialog reaches it. With no selection it only shows a snackbar. A "true" status
     * returns RESULT_OK to the caller and closes the screen. Any other body shows its message in
     * an error dialog, and a null body shows the HTTP status message.
     */
    public void insertFile(String imagePath, String message) {
        final View parentLayout = findViewById(android.R.id.content);
        if (!selectedMemberNo.equals("")) {
            final Dialog progressDialog = Utils.dialogProgress(AddSMSInbox.this);
            progressDialog.show();

            // If no file exists at imagePath, body stays null and is passed to chatInsertFile as
            // null next to the number and message parts.
            MultipartBody.Part body = null;
            File file = new File(imagePath);
            if (file.exists()) {
                RequestBody requestFile = null;

                // The extension check is case-sensitive. For example, "photo.png" gives "png" and
                // the type "image/png", but "scan.PDF" skips the pdf branch and lands in the
                // generic branch below.
                String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                Log.d("addMemberInbox", ": ---------------> " + ext);
                if (ext.equals("pdf")) {
                    requestFile = RequestBody.create(MediaType.parse("application/pdf"), file);

                } else if (ext.equals("mp3")) {
                    requestFile = RequestBody.create(MediaType.parse("audio/mpeg"), file);

                } else if (ext.equals("mp4")) {
                    requestFile = RequestBody.create(MediaType.parse("video/mp4"), file);
                } else if (ext.equals("jpeg") || ext.equals("jpg")) {
                    requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                } else if (ext.equals("png") || ext.equals("gif")) {
                    requestFile = RequestBody.create(MediaType.parse("image/" + ext), file);
                }


                // A file whose extension matches none of the branches still uploads, under a
                // generic type built from the extension. Both routes send the file under the form
                // field name "image".
                if (requestFile != null) {
                    body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                } else {
                    RequestBody any = RequestBody.create(MediaType.parse("*/*" + ext), file);
                    body = MultipartBody.Part.createFormData("image", file.getName(), any);
                }
            }
            // The member number and the message travel as separate text parts next to the file
            // part.
            RequestBody mem_no = RequestBody.create(MediaType.parse("multipart/form-data"), selectedMemberNo);
            RequestBody msgBody = RequestBody.create(MediaType.parse("multipart/form-data"), message);

            // Uses the token-carrying Retrofit client, as every call here does except loadClubs.
            Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
            ChatLionsAPI chatLionsAPI = retrofit.create(ChatLionsAPI.class);
            Call<ChatInsertResponse> listCall = chatLionsAPI.chatInsertFile(mem_no, msgBody, body);
            listCall.enqueue(new Callback<ChatInsertResponse>() {
                @Override
                public void onResponse(Call<ChatInsertResponse> call, Response<ChatInsertResponse> response) {
                    // Both callbacks dismiss the progress dialog first, so it never stays up after
                    // the call ends.
                    progressDialog.dismiss();
                    if (response.body() == null) {
                        Utils.showDialog(AddSMSInbox.this, response.message(), "error");
                    } else if (response.body().getStatus().equals("true")) {
                        Intent resultIntent = new Intent();
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    } else {
                        Utils.showDialog(AddSMSInbox.this, response.body().getMessage(), "error");

                    }
                }

                @Override
                public void onFailure(Call<ChatInsertResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    try {
                        Utils.retroError(AddSMSInbox.this, t);
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            Snackbar.make(parentLayout, "Please Select Members", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Adds the fragment into frameChatFile and onto the back stack under "chatback". While
     * backStackTag is non-empty, further calls are ignored, so at most one sub-fragment is stacked
     * at a time.
     */
    public void loadSubFragment(Fragment fragment) {
        if (backStackTag.equals("")) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameChatFile, fragment);
            backStackTag = "chatback";
            fragmentTransaction.addToBackStack(backStackTag);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            List<String> filePaths = new ArrayList<>();
            if (requestCode == pickRequestCode && resultCode == RESULT_OK && data != null) {
                // A new list is created on each successful pick, so picking again replaces the
                // earlier attachments rather than adding to them.
                selectedFiles = new ArrayList<>();
                Uri contentURI;
                Uri itemUri;
                String mImageFilePath;
                if (data.getData() != null) {
                    contentURI = data.getData();
                    // Three SDK tiers each use their own resolver: below 11, 11 to 18, and 19 and
                    // above. For example, a device on API 21 takes the API19 branch.
                    if (Build.VERSION.SDK_INT < 11) {
                        mImageFilePath = RealPathUtils.getRealPathFromURI_BelowAPI11(AddSMSInbox.this, contentURI);
                    } else if (Build.VERSION.SDK_INT < 19) {
                        mImageFilePath = RealPathUtils.getRealPathFromURI_API11to18(AddSMSInbox.this, contentURI);
                    } else {
                        mImageFilePath = RealPathUtils.getRealPathFromURI_API19(AddSMSInbox.this, contentURI);
                    }
                    Log.d("Image", "File Path: " + mImageFilePath);
                    filePaths.add(mImageFilePath);

                } else if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();
                    ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                    // Each clip item is resolved the same way as a single pick. mArrayUri collects
                    // the raw Uris alongside the paths.
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        itemUri = mClipData.getItemAt(i).getUri();
                        mArrayUri.add(itemUri);
                        if (Build.VERSION.SDK_INT < 11) {
                            mImageFilePath = RealPathUtils.getRealPathFromURI_BelowAPI11(AddSMSInbox.this, itemUri);
                        } else if (Build.VERSION.SDK_INT < 19) {
                            mImageFilePath = RealPathUtils.getRealPathFromURI_API11to18(AddSMSInbox.this, itemUri);
                        } else {
                            mImageFilePath = RealPathUtils.getRealPathFromURI_API19(AddSMSInbox.this, itemUri);
                        }
                        Log.d("Image", "File Path: " + mImageFilePath);

                        filePaths.add(mImageFilePath);
                    }
                }
            } else {
                // This toast also shows for a cancelled pick or a different request code.
                Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
            }

            Log.d("ImageListSelect------", String.valueOf(filePaths.size()));

            // Enables Send and updates the counter even when the message is empty, because
            // attachments alone are enough for an email. For example, three picked images set the
            // counter to "3" and reveal the clear button.
            selectedFiles.addAll(filePaths);
            sendButton.setEnabled(true);
            sendButton.setAlpha(1.0f);
            attachCountText.setText("" + selectedFiles.size());
            clearAttachButton.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            Log.d("Image", "catch Something went wrong" + e);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_add_smsinbox);

        Utils.fcmAnalytics(mFirebaseAnalytics, AddSMSInbox.this);

        // Assumes the launching intent carries extras. The "from" value sets the mode that the
        // rest of the activity checks.
        fromType = getIntent().getExtras().getString("from", "");

        prefs = new MyPrefs(getApplicationContext());

        recipients = new ArrayList<>();
        clubs = new ArrayList<>();
        // findViews must run before the toolbar, labels and buttons below are touched, because
        // every later step dereferences those fields.
        findViews();

        TextView toolhead = toolbar.findViewById(R.id.tvToolbarTitle);
        setSupportActionBar(toolbar);
        if (fromType.equals("sms")) {
            toolhead.setText("New SMS");
        } else {
            toolhead.setText("New Email");
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listDialog = new ListDialog(AddSMSInbox.this);
        // SMS mode hides the attach pin. Email mode hides the upper layout and the character
        // counter, shows the attachment counter, and reuses totalCharText as the attachment label.
        if (fromType.equals("sms")) {
            sendToTitle.setText(getResources().getString(R.string.send_sms_to));
            pinButton.setVisibility(View.GONE);
        } else {
            sendToTitle.setText(getResources().getString(R.string.send_email_to));
            totalCharText.setText(getResources().getString(R.string.total_attachment));

            upperLayout.setVisibility(View.GONE);
            pinButton.setVisibility(View.VISIBLE);
            charCountText.setVisibility(View.GONE);
            attachCountText.setVisibility(View.VISIBLE);
        }
        // Send starts disabled and half transparent. The message watcher, the clear button and
        // attachment picking switch it on or off later.
        sendButton.setAlpha(0.5f);
        sendButton.setEnabled(false);
        // The member and club fields stay hidden until "Individual" reveals the club field and a
        // club pick reveals the member field.
        memberNameField.setVisibility(View.GONE);
        clubNameField.setVisibility(View.GONE);

        // Shows the stored SMS credit. showConfirmDialog later parses this label's text as an
        // integer, and insertSms updates the stored value after a successful send.
        creditText.setText(prefs.getSmsCredit());

        // Requests all the permissions. A single grant or a full grant both load the PDF list from
        // GetFile. A denial requests the denied set again through multiPemissions.
        LionsConnectActivity.with(mLionActivity).multiPemissions(permissions).listener(new PermissionListener() {
            @Override
            public void grantPemissions(String[] permissions1, int requestCode) {
                pdfFiles = new ArrayList<>();
                GetFile getFile = new GetFile(AddSMSInbox.this);
                pdfFiles = getFile.getPdfFileList();
            }

            @Override
            public void AllPermissionAllow() {
                pdfFiles = new ArrayList<>();
                GetFile getFile = new GetFile(AddSMSInbox.this);
                pdfFiles = getFile.getPdfFileList();
            }

            @Override
            public void denidedPermission(String[] permissions1, int requestCode) {
                Log.d("permissions", ": -->" + Arrays.toString(permissions1));
                LionsConnectActivity.with(mLionActivity).multiPemissions(permissions1);
            }
        });

        // loadClubs fills clubs asynchronously. setListeners only attaches handlers, and the group
        // lists from initMemberTypes are read only on a click, which comes after onCreate returns,
        // so this order works.
        loadClubs();
        setListeners();
        initMemberTypes();

        // ll_add_more may be missing from the layout, hence the null check. Tapping it opens the
        // buy-credit dialog.
        if (addMoreLayout != null) {
            addMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBuyCreditDialog();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The InterNet step runs every time the activity returns to the foreground, not only when
        // it is created.
        new InterNet().startStep1(AddSMSInbox.this);
    }

    /**
     * Opens a chooser for a plain-text email to every recipient's address, with the message as the
     * body and a CC array holding one empty entry. It finishes the activity right after the
     * chooser starts. If no app can handle the intent, it shows a toast and the activity stays
     * open.
     */
    public void sendEmail(String message) {
        Log.i("Send email", "");
        String[] emails = {""};
        String[] CC = {""};
        // Addresses are copied in recipients order. For example, two DataItems produce a
        // two-element To array.
        String[] emails1 = new String[recipients.size()];
        for (int i = 0; i < recipients.size(); i++) {
            emails1[i] = recipients.get(i).getMemEmail();
        }


        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        emailIntent.setData(Uri.parse("mailto:"));
        // for plain text
        emailIntent.setType("text/plain");

        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emails1);
        emailIntent.putExtra(android.content.Intent.EXTRA_CC, CC);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);

        try {


            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            finish();
            Log.i("Finished sending email", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this,
                    "There is no email client installed.", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds a message/rfc822 ACTION_SEND_MULTIPLE intent with every recipient's address, the
     * message, and one content Uri per existing path in check, then starts a chooser. Paths to
     * missing files are skipped, and a null check sends no attachments. It returns true whenever
     * it completes. ActivityNotFoundException propagates to the Send handler, which shows a toast.
     * Unlike sendEmail, this method leaves the activity open.
     */
    public boolean sendEmailWithMultipleAttachments(
            final Context context, String message, List check) throws ActivityNotFoundException {
        String[] recipients1 = new String[recipients.size()];

        for (int i = 0; i < recipients.size(); i++) {
            recipients1[i] = recipients.get(i).getMemEmail();
        }


        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("message/rfc822");

        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients1);
        emailIntent.putExtra(Intent.EXTRA_CC, "");
        emailIntent.putExtra(Intent.EXTRA_BCC, "");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);

        if (check != null) {
            ArrayList<Uri> uris = new ArrayList<Uri>();
            //convert from paths to Android friendly Parcelable Uri's
            for (Object file : check) {
                File fileIn = new File((String) file);

                if (fileIn.exists()) {
                    // A FileProvider content Uri lets the mail app read the file without a raw
                    // path. The authority string must match the provider declared for the app.
                    Uri u = FileProvider.getUriForFile(context, "com.weltevex.liondistrict3233c.provider", fileIn);
                    uris.add(u);
                }
            }
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // The chooser is started from the activity itself, while the context parameter is used
        // only to build the attachment Uris.
        startActivity(Intent.createChooser(emailIntent, "Sent mail"));

        return true;
    }

    /**
     * Shows a non-cancellable Yes/No dialog. Yes uploads imagePath with the message through
     * insertFile; No only closes the dialog.
     */
    public void showDialog(String Title, final String imagePath, final String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddSMSInbox.this);
        alertDialog.setTitle(Title);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        insertFile(imagePath, message);
                    }
                });
        alertDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        Dialog dialog = alertDialog.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Wires every view handler. The handlers read listDialog, memberTypes, memberTypeLabels,
     * members and clubs at click time, so those values must be set before the user can tap.
     */
    public final void setListeners() {
        clearAttachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing attachments re-evaluates Send from the message alone. This check uses
                // the untrimmed length, so a message of only spaces keeps Send enabled here, while
                // the text watcher's trimmed check would disable it.
                selectedFiles.clear();
                clearAttachButton.setVisibility(View.GONE);
                attachCountText.setText("0");

                if (messageField.getText().length() > 0) {
                    sendButton.setEnabled(true);
                    sendButton.setAlpha(1.0f);
                } else {
                    sendButton.setEnabled(false);
                    sendButton.setAlpha(0.5f);
                }
            }
        });
        // Builds a fresh dialog on each tap, with adapter mode 0 for SMS rows and 1 for email
        // rows. The dialog is shown only when recipients has entries, so a tap with no recipients
        // shows nothing.
        viewMembersText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = LayoutInflater.from(AddSMSInbox.this);
                View dialogView = inflater.inflate(R.layout.dialog_member_display, null);
                final Dialog dialog = new Dialog(AddSMSInbox.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(dialogView);
                memberRecycler = dialogView.findViewById(R.id.recycle_memberList);
                Log.d("email data", "onClick: ---->" + recipients.toString());
                if (fromType.equals("sms")) {
                    memberAdapter = new ViewEmailMember(AddSMSInbox.this, recipients, 0);
                } else {
                    memberAdapter = new ViewEmailMember(AddSMSInbox.this, recipients, 1);
                }

                if (memberRecycler != null) {
                    Utils.recyclerview(AddSMSInbox.this, memberRecycler)
                            .setAdapter(memberAdapter);
                }

                if (recipients.size() > 0) {
                    dialog.show();
                }
            }
        });
        // Opens the group list; the chosen position indexes both memberTypes and memberTypeLabels.
        // Any group other than "Individual" becomes selectedMemberNo directly, hides the club and
        // member fields, and fetches recipients: a count in SMS mode, addresses in email mode.
        memberTypeField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listDialog.listDialog("Select Member", memberTypeLabels, false);

                listDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listDialog.dialogList.dismiss();
                        String memberType = memberTypes.get(position);
                        String memberTypeLabel = memberTypeLabels.get(position);

                        // Picking "Individual" clears the earlier target and reveals the club
                        // picker. selectedMemberNo is set later, when a club or a member is chosen.
                        if (memberType.equals("Individual")) {
                            selectedMemberNo = "";
                            recipients.clear();
                            clubNameField.setVisibility(View.VISIBLE);
                            memberCountText.setText("0");
                        } else {
                            // Example: picking "All Club Presidents" at position 5 sets
                            // selectedMemberNo to "President" and puts that label in the field.
                            selectedMemberNo = memberType;
                            memberNameField.setText("");
                            clubNameField.setText("");
                            memberNameField.setVisibility(View.GONE);
                            clubNameField.setVisibility(View.GONE);

                            if (fromType.equals("sms")) {
                                loadMemberCount(memberType);
                            } else {
                                loadAllEmails(memberType);
                            }
                        }
                        memberTypeField.setText(memberTypeLabel);

                        Log.d("MemberType", memberType);

                    }
                });
            }
        });
        // Lists the club's members, with the member number as key and the name as value. Choosing
        // one sets selectedMemberNo to that member number. It shows "1" until the fetch for that
        // member replaces the count label.
        memberNameField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchItems = new ArrayList<>();
                for (int i = 0; i < members.size(); i++) {
                    SearchModel searchModel = new SearchModel(members.get(i).getMem_no(), members.get(i).getMem_name());
                    searchItems.add(searchModel);
                }

                listDialog.searchList("Select Member", searchItems, true);
                listDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listDialog.dialogList.dismiss();

                        SearchModel searchModel = searchItems.get(position);
                        Log.d("model", "onItemClick: ----" + searchModel.getValue() + searchModel.getKey());
                        memberNameField.setText(searchModel.getValue());
                        selectedMemberNo = searchModel.getKey();
                        memberCountText.setText("1");
                        if (fromType.equals("sms")) {
                            loadMemberCount(selectedMemberNo);
                        } else {
                            loadAllEmails(selectedMemberNo);
                        }
                    }
                });
            }
        });
        // Picking a club makes its number the target, reveals the member field, empties recipients
        // and the count, and loads the club's members into members for the member picker. Until a
        // member is chosen, selectedMemberNo holds the club number, so Send targets the whole
        // club.
        clubNameField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchItems = new ArrayList<>();
                for (int i = 0; i < clubs.size(); i++) {
                    SearchModel searchModel = new SearchModel(clubs.get(i).getClub_no(), clubs.get(i).getClub_name());
                    searchItems.add(searchModel);
                }
                listDialog.searchList("Select Club", searchItems, true);
                listDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listDialog.dialogList.dismiss();


                        SearchModel searchModel = searchItems.get(position);

                        clubNameField.setText(searchModel.getValue());
                        selectedMemberNo = searchModel.getKey();
                        memberNameField.setVisibility(View.VISIBLE);
                        memberNameField.setText("");
                        recipients.clear();
                        memberAdapter = new ViewEmailMember(AddSMSInbox.this, recipients, 0);
                        // The new adapter over the now-empty recipients is attached only if the
                        // view-members dialog has already created its recycler.
                        if (memberRecycler != null) {
                            Utils.recyclerview(AddSMSInbox.this, memberRecycler)
                                    .setAdapter(memberAdapter);
                        }
                        memberCountText.setText("0");

                        if (fromType.equals("sms")) {
                            loadSmsMembers(selectedMemberNo);
                        } else {
                            loadEmailMembers(selectedMemberNo);
                        }

                        Log.d("memNo", searchModel.getKey());

                    }
                });
            }
        });
        // Each text change hides the file sub-fragment and re-evaluates Send. After the change,
        // the raw, untrimmed length goes into the character counter that showConfirmDialog later
        // reads.
        messageField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                frameHide();
                String message = s.toString().trim();
                // The message is trimmed first, so whitespace-only text keeps Send disabled
                // unless attachments are present.
                if (message.length() > 0 || (selectedFiles != null && !selectedFiles.isEmpty())) {
                    sendButton.setEnabled(true);
                    sendButton.setAlpha(1.0f);
                } else {
                    sendButton.setEnabled(false);
                    sendButton.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the untrimmed length, so "hi " counts 3 characters while the
                // message actually sent is "hi".
                charCountText.setText(String.valueOf(s.toString().length()));
            }
        });
        // Requires a selection first. SMS goes through showConfirmDialog with the trimmed message
        // and the credit label's text. Email hands recipients and selectedFiles to the mail
        // chooser, and a null selectedFiles means no attachments.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = messageField.getText().toString().trim();
                String credit = creditText.getText().toString().trim();
                if (!selectedMemberNo.equals("")) {
                    if (fromType.equals("sms")) {
                        showConfirmDialog(message, credit);
                    } else {
                        try {
                            sendEmailWithMultipleAttachments(getApplicationContext(), message, selectedFiles);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(AddSMSInbox.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Snackbar.make(v, "Please Select Members", Snackbar.LENGTH_LONG).show();
                }
            }
        });
        // Visible only in email mode. It requires a selection, then opens an image chooser that
        // allows multiple picks. The result returns to onActivityResult under pickRequestCode.
        pinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedMemberNo.equals("")) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), pickRequestCode);
                } else {
                    Snackbar.make(v, "Please Select Members", Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Binds every view field from the layout. An id missing from the layout leaves its field null.
     */
    public final void findViews() {
        // Capture views from activity_add_smsinbox.xml
        toolbar = findViewById(R.id.toolbar);
        upperLayout = findViewById(R.id.rl_upper);

        addMoreLayout = findViewById(R.id.ll_add_more);

        messageField = findViewById(R.id.edtChatMessage);
        memberTypeField = findViewById(R.id.edtMemType);
        memberNameField = findViewById(R.id.edtMemberName);
        clubNameField = findViewById(R.id.edtClubName);
        clearAttachButton = findViewById(R.id.img_clear_attach);
        pinButton = findViewById(R.id.imgPin);
        sendButton = findViewById(R.id.btnSend);
        chatFileFrame = findViewById(R.id.frameChatFile);
        viewMembersText = findViewById(R.id.tv_view_mem);
        sendToTitle = findViewById(R.id.send_to_title);
        creditText = findViewById(R.id.tv_total_credit);
        memberCountText = findViewById(R.id.tv_mem_count);
        charCountText = findViewById(R.id.tv_char_count);
        totalCharText = findViewById(R.id.tv_total_char);
        attachCountText = findViewById(R.id.tv_attach_count);
    }

    /**
     * Fetches the district club list with the district Retrofit client and shows progress on
     * LionsConnectActivity.getActivity(). A false status or an empty list leaves clubs unchanged.
     */
    public final void loadClubs() {

        final Dialog progressDialog = Utils.dialogProgress(LionsConnectActivity.getActivity());
        progressDialog.show();

        Retrofit retrofit = WebServiceHelper.getRetrofitWithDist();
        ClubAPI clubAPI = retrofit.create(ClubAPI.class);
        Call<ClubsModel> call = clubAPI.getClubList();
        call.enqueue(new Callback<ClubsModel>() {
            @Override
            public void onResponse(Call<ClubsModel> call, Response<ClubsModel> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    if (!response.body().data.isEmpty()) {
                        clubs = response.body().data;
                    }

                }
            }

            @Override
            public void onFailure(Call<ClubsModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(LionsConnectActivity.getActivity(), t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Shows a non-cancellable dialog. The call icon dials the number shown in tv_phone_no through
     * callNumber and then closes; OK just closes. It is opened from ll_add_more and from the
     * confirm dialog's buy button.
     */
    public final void showBuyCreditDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_buy_creadit);
        ImageView imgCall = (CircleImageView) dialog.findViewById(R.id.img_call);
        Button btnOk = dialog.findViewById(R.id.btn_ok);

        final TextView tvPhone = dialog.findViewById(R.id.tv_phone_no);

        imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callNumber(tvPhone.getText().toString());
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the two parallel lists of ten entries each: the codes go to the server, the labels to
     * the picker. "Individual" is last and is the only entry handled without a server call.
     */
    public final void initMemberTypes() {
        memberTypes = new ArrayList<>();
        memberTypeLabels = new ArrayList<>();

        memberTypes.add("RC");
        memberTypes.add("ZC");
        memberTypes.add("DC");
        memberTypes.add("Micro");
        memberTypes.add("Core");
        memberTypes.add("President");
        memberTypes.add("Secretary");
        memberTypes.add("Treasurer");
        memberTypes.add("All");
        memberTypes.add("Individual");

        memberTypeLabels.add("All Region Chairperson");
        memberTypeLabels.add("All Zone Chairperson");
        memberTypeLabels.add("All District Chairperson");
        memberTypeLabels.add("All Micro Cabinet Members");
        memberTypeLabels.add("All Core Cabinet Members");
        memberTypeLabels.add("All Club Presidents");
        memberTypeLabels.add("All Club Secretaries");
        memberTypeLabels.add("All Club Treasurers");
        memberTypeLabels.add("All Members of District");
        memberTypeLabels.add("Single Individual Member");

    }

    /**
     * SMS-mode recipient lookup for a group code or a member number. A true status rebuilds
     * recipients with each entry's mobile number, name and level. Any other body sets the label to
     * "0".
     */
    public final void loadMemberCount(String memNo) {

        Log.d("memno", "getMemCount: ----" + memNo);

        final Dialog progressDialog = Utils.dialogProgress(AddSMSInbox.this);
        progressDialog.show();

        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        SMSAPI smsAPI = retrofit.create(SMSAPI.class);
        Call<MemCountResponse> call = smsAPI.getMemCount(memNo);
        call.enqueue(new Callback<MemCountResponse>() {
            @Override
            public void onResponse(Call<MemCountResponse> call, Response<MemCountResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().isStatus()) {
                    recipients.clear();
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        recipients.add(new DataItem(response.body().getData().get(i).getMemMobile(),
                                response.body().getData().get(i).getMemName(),
                                response.body().getData().get(i).getCon_mainlevel()));
                    }

                    // The label shows the server's count field, not the size of the rebuilt list.
                    memberCountText.setText("" + response.body().getCount());
                } else {
                    memberCountText.setText("0");
                }
            }

            @Override
            public void onFailure(Call<MemCountResponse> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddSMSInbox.this, t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Loads a club's members for the SMS member picker. members is replaced with an empty list
     * before the call, so the picker shows nothing until the response arrives. A true status adds
     * every returned member except the logged-in one, matched by exact name.
     */
    public final void loadSmsMembers(String memNo) {
        members = new ArrayList<>();
        final Dialog progressDialog = Utils.dialogProgress(AddSMSInbox.this);
        progressDialog.show();

        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        SMSAPI smsAPI = retrofit.create(SMSAPI.class);
        Call<MemberInboxModel> call = smsAPI.getSmsMembers(memNo);
        call.enqueue(new Callback<MemberInboxModel>() {
            @Override
            public void onResponse(Call<MemberInboxModel> call, Response<MemberInboxModel> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    // Example: a stored name "MJF A B" has length 7, so substring(4, 7) gives "A
                    // B", and a row named exactly "A B" is skipped.
                    int len = prefs.getMemberName().length();

                    Log.d("name ", "success: -->" + prefs.getMemberName());
                    // Leave out the logged-in member, comparing without an "MJF " title prefix
                    if (prefs.getMemberName().startsWith("MJF ")) {
                        Log.d("name ", "prefix MJF : -->" + prefs.getMemberName().substring(4, len));

                        for (int i = 0; i < response.body().getData().size(); i++) {
                            if (!prefs.getMemberName().substring(4, len)
                                    .equals(response.body().getData().get(i).getMem_name())) {
                                members.add(response.body().getData().get(i));
                            }
                        }
                    } else {
                        Log.d("name ", "prefix Lion: -->" + prefs.getMemberName().substring(0, len));
                        // substring(0, len) is the whole name, so this branch compares the stored
                        // name unchanged.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            if (!prefs.getMemberName().substring(0, len)
                                    .equals(response.body().getData().get(i).getMem_name())) {
                                members.add(response.body().getData().get(i));
                            }
                        }
                    }

                    Log.d("mem count", "success:-----> " + members.size());
                }
            }

            @Override
            public void onFailure(Call<MemberInboxModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddSMSInbox.this, t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Works like loadSmsMembers but goes through the email API and feeds the member picker in
     * email mode; it does not log the count.
     */
    public final void loadEmailMembers(String memNo) {
        members = new ArrayList<>();
        final Dialog progressDialog = Utils.dialogProgress(AddSMSInbox.this);
        progressDialog.show();

        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        EmailAPI emailAPI = retrofit.create(EmailAPI.class);
        Call<MemberInboxModel> call = emailAPI.getEmailMembers(memNo);
        call.enqueue(new Callback<MemberInboxModel>() {
            @Override
            public void onResponse(Call<MemberInboxModel> call, Response<MemberInboxModel> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    int len = prefs.getMemberName().length();

                    Log.d("name ", "success: -->" + prefs.getMemberName());
                    // Leave out the logged-in member, comparing without an "MJF " title prefix
                    if (prefs.getMemberName().startsWith("MJF ")) {
                        Log.d("name ", "prefix MJF : -->" + prefs.getMemberName().substring(4, len));

                        for (int i = 0; i < response.body().getData().size(); i++) {
                            if (!prefs.getMemberName().substring(4, len)
                                    .equals(response.body().getData().get(i).getMem_name())) {
                                members.add(response.body().getData().get(i));
                            }
                        }
                    } else {
                        Log.d("name ", "prefix Lion: -->" + prefs.getMemberName().substring(0, len));
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            if (!prefs.getMemberName().substring(0, len)
                                    .equals(response.body().getData().get(i).getMem_name())) {
                                members.add(response.body().getData().get(i));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MemberInboxModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddSMSInbox.this, t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Email-mode lookup for a group code or a member number. A true status replaces recipients
     * with the returned DataItem rows and shows the server's count; anything else sets the count
     * to "0".
     */
    public final void loadAllEmails(String memNo) {
        final Dialog progressDialog = Utils.dialogProgress(AddSMSInbox.this);
        progressDialog.show();

        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        EmailAPI emailAPI = retrofit.create(EmailAPI.class);
        Call<EmailResponse> call = emailAPI.getAllEMail(memNo);
        call.enqueue(new Callback<EmailResponse>() {
            @Override
            public void onResponse(Call<EmailResponse> call, Response<EmailResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().isStatus()) {
                    recipients.clear();
                    recipients.addAll(response.body().getData());

                    memberCountText.setText("" + response.body().getCount());
                } else {
                    memberCountText.setText("0");
                }
            }

            @Override
            public void onFailure(Call<EmailResponse> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddSMSInbox.this, t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Places the call directly with ACTION_CALL, but only when CALL_PHONE is granted. Otherwise it
     * returns silently without asking for the permission.
     */
    public final void callNumber(String phNo) {

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phNo));
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /**
     * Posts the message for memNo. A "true" status returns RESULT_OK, finishes the screen and
     * toasts the server message. A false status only toasts and keeps the activity open for
     * another try. A null body toasts the HTTP status message.
     */
    public final void insertSms(String memNo, String message) {
        final Dialog progressDialog = Utils.dialogProgress(AddSMSInbox.this);
        progressDialog.show();

        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        SMSAPI smsAPI = retrofit.create(SMSAPI.class);

        Call<SmsInsertResponse> call = smsAPI.insertSMS(message, memNo);
        call.enqueue(new Callback<SmsInsertResponse>() {
            @Override
            public void onResponse(Call<SmsInsertResponse> call, Response<SmsInsertResponse> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    Toast.makeText(AddSMSInbox.this, "" + response.message(),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getStatus().equals("true")) {
                    // The stored credit is what onCreate puts in the credit label the next time
                    // this screen opens.
                    prefs.setSmsCredit(response.body().getCredit());

                    Intent resultIntent = new Intent();
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                    Toast.makeText(AddSMSInbox.this, "" + response.body().getMessage(),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddSMSInbox.this, "" + response.body().getMessage(),
                            Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<SmsInsertResponse> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddSMSInbox.this, t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Shows the receivers, the SMS parts and the credit needed before sending. Receivers come from
     * the count label and parts from the character counter at 160 characters each; the credit
     * needed is receivers times parts. Yes compares that figure with credit. If credit is too low,
     * the dialog reveals the buy-credit row and stays open; otherwise it calls insertSms with
     * selectedMemberNo and closes.
     */
    public final void showConfirmDialog(final String message, String credit) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_conf_sms_send);

        TextView tvReceiver = dialog.findViewById(R.id.tv_dia_receiver);
        TextView tvMsgCount = dialog.findViewById(R.id.tv_dia_message);
        TextView tvLowCredit = dialog.findViewById(R.id.tv_low_credit_red);
        TextView tvCredit = dialog.findViewById(R.id.tv_dia_credit);

        Button btnYes = dialog.findViewById(R.id.btn_yes);
        Button btnNo = dialog.findViewById(R.id.btn_no);
        Button btnBuyCredit = dialog.findViewById(R.id.btn_buy_credit);
        LinearLayout llBuyCredit = dialog.findViewById(R.id.ll_buy_credit_line);

        // An empty count label counts as 0 receivers.
        if (!memberCountText.getText().toString().equals("")) {
            tvReceiver.setText(memberCountText.getText().toString());
        } else {
            tvReceiver.setText("0");
        }

        // One SMS part per started block of 160 characters
        if (!charCountText.getText().toString().equals("")) {
            int chars = Integer.parseInt(charCountText.getText().toString());
            // Example: 161 characters gives ceil(161 / 160.0) = 2 parts, 160 gives 1, and 0 gives
            // 0.
            int total = (int) Math.ceil(chars / 160.0);
            tvMsgCount.setText(String.valueOf(total));
        } else {
            tvMsgCount.setText("0");
        }

        if (!tvReceiver.getText().toString().equals("") && !tvMsgCount.getText().toString().equals("")) {
            int receiver = Integer.parseInt(tvReceiver.getText().toString());
            int msg = Integer.parseInt(tvMsgCount.getText().toString());
            // Example: 25 receivers times 2 parts needs 50 credits.
            int creditNeed = receiver * msg;
            tvCredit.setText("" + creditNeed);
        } else {
            tvCredit.setText("0");
        }

        // Buy closes this dialog first, so after the buy-credit dialog closes the user is back in
        // the composer and must press Send again.
        btnBuyCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showBuyCreditDialog();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // credit is the credit label's text captured when Send was pressed, and it is
                // parsed only when Yes is tapped.
                int availableCredit = Integer.parseInt(credit);
                int creditNeed = Integer.parseInt(tvCredit.getText().toString().trim());

                if (availableCredit < creditNeed) {
                    llBuyCredit.setVisibility(View.VISIBLE);
                    // The warning shows the credit stored in prefs rather than the credit passed
                    // in.
                    tvLowCredit.setText("Your credit low : " + prefs.getSmsCredit());
                } else {
                    insertSms(selectedMemberNo, message);
                    dialog.dismiss();
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
