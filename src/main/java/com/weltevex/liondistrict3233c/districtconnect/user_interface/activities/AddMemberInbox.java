/*
 * Lets the user pick who a new message goes to and then sends it as text or as an uploaded file.
 * The user picks either a group code from a fixed list, or "Individual", then a club and
 * optionally one of its members. Each pick overwrites the shared selectedKey, and that key is the
 * chat target passed to both send paths. Clubs load when the screen is created, while members load
 * only after a club is picked. Both sends end by returning RESULT_OK and finishing, and the
 * attachment panel is opened and closed through the shared fragmentTag flag.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.GetFile;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.ListDialog;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.PermissionListener;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ChatLionsAPI;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ClubAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ChatInsertResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.ClubsModel;
import com.weltevex.liondistrict3233c.districtconnect.model.FileList;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInboxModel;
import com.weltevex.liondistrict3233c.districtconnect.model.SearchModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.ChatAttechInsertFragment;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMemberInbox extends LionsConnectActivity {

    public Toolbar toolbar;
    public EditText messageInput, clubNameInput, memberNameInput, memberTypeInput;
    public ImageView pinButton;
    public RelativeLayout sendButton;
    public FrameLayout attachFrame;
    /**
     * Members of the last picked club, replaced by fetchChatMembers; it is reset to an empty list
     * before each request, so it is empty until the response arrives.
     */
    public ArrayList<MemberInboxModel.Members> members;
    public ListDialog selectionDialog;
    /**
     * Stays null until loadClubs gets a "true" status with a non-empty list; the club picker does
     * nothing while it is null.
     */
    public ArrayList<ClubsModel.ClubsList> clubsList;
    public ArrayList<SearchModel> searchItems;
    /**
     * Parallel lists filled by populateMemberTypes: the label at index i is shown and the code at
     * the same index is used as the target.
     */
    public ArrayList<String> memberTypeLabels, memberTypeCodes;
    /**
     * Target id for sending: a group code, a club number or a member number, whichever was picked
     * last; an empty value means nothing is chosen and blocks sending and attaching.
     */
    public String selectedKey = "";
    /**
     * Read from the "from" extra (default 0); 8 and 9 change the title, and 8 also keeps the
     * attach pin hidden.
     */
    public int fromType;
    public String chatId;
    /**
     * Filled with the PDF list from GetFile once the storage permissions are granted.
     */
    public ArrayList<FileList> mFileList;
    public String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Empty while the attachment panel is closed and "chatback" while its fragment is on the back
     * stack; loadSubFragment sets it and frameHide clears it.
     */
    public String fragmentTag = "";

    /**
     * Returns true only when both write and read external storage are granted; if either one is
     * missing, it returns false.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public boolean checkPermission() {
        if (((ContextCompat
                .checkSelfPermission(AddMemberInbox.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED))
                &&
                ((ContextCompat
                        .checkSelfPermission(AddMemberInbox.this,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED))) {

            return true;
        } else {
            return false;
        }
    }
    /**
     * Asks for read and write storage together under request code 1231; Android delivers the
     * user's answer to the activity's permission result callback with that code.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void requestAllPermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(AddMemberInbox.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityCompat.shouldShowRequestPermissionRationale(AddMemberInbox.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ActivityCompat.requestPermissions(AddMemberInbox.this,
                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1231);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        setContentView(R.layout.activity_add_meminbox);
        // The launching intent must carry an extras bundle, because getExtras() is dereferenced
        // directly; a missing "chat" string falls back to empty.
        fromType = this.getIntent().getExtras().getInt("from", 0);
        chatId = this.getIntent().getExtras().getString("chat", "");
        Utils.fcmAnalytics(mFirebaseAnalytics, this);
        toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.tvToolbarTitle);
        setSupportActionBar(toolbar);
        // Title choice: from 8 gives "New SMS", 9 gives "New Email", and any other value gives
        // "New Chat" when a chat id was passed, otherwise "Add Member".
        if (fromType == 8) {
            title.setText("New SMS");
        } else if (fromType == 9) {
            title.setText("New Email");
        } else {
            if (!chatId.equals("")) {
                title.setText("New Chat");
            } else {
                title.setText("Add Member");
            }
        }

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        selectionDialog = new ListDialog(this);
        messageInput = findViewById(R.id.edtChatMessage);
        memberTypeInput = findViewById(R.id.edtMemType);
        memberNameInput = findViewById(R.id.edtMemberName);
        clubNameInput = findViewById(R.id.edtClubName);

        // Both recipient fields start hidden: the club field appears after "Individual" is picked,
        // and the member field appears after a club is picked.
        memberNameInput.setVisibility(View.GONE);
        clubNameInput.setVisibility(View.GONE);
        pinButton = findViewById(R.id.imgPin);
        sendButton = findViewById(R.id.btnSend);
        attachFrame = findViewById(R.id.frameChatFile);
        // Send starts disabled and half transparent until the message watcher sees non-blank text.
        sendButton.setAlpha(.5f);
        sendButton.setEnabled(false);
        // The pin starts hidden for the SMS case only. Emptying the input later sets it visible
        // again, except for SMS.
        if (fromType == 8) {
            pinButton.setVisibility(View.INVISIBLE);
        }
        // When the storage permissions are allowed or granted, the PDF list is loaded into
        // mFileList; denied names are passed back to multiPemissions.
        LionsConnectActivity.with(mLionActivity)
                .multiPemissions(requiredPermissions)
                .listener(new PermissionListener() {
                    @Override
                    public void AllPermissionAllow() {

                        mFileList = new ArrayList<>();

                        GetFile getFile = new GetFile(AddMemberInbox.this);
                        mFileList = getFile.getPdfFileList();

                    }

                    @Override
                    public void denidedPermission(String[] permission, int requestCode) {
                        Log.d("permissions", ": -->" +  Arrays.toString(permission));
                        LionsConnectActivity.with(mLionActivity).multiPemissions(permission);
                    }

                    @Override
                    public void grantPemissions(String[] permission, int requestCode) {
                        mFileList = new ArrayList<>();

                        GetFile getFile = new GetFile(AddMemberInbox.this);
                        mFileList = getFile.getPdfFileList();
                    }
                });
        // Listeners are wired before the member types and clubs are loaded, but the pickers read
        // memberTypeLabels and clubsList only when tapped.
        setClickListeners();
        populateMemberTypes();
        loadClubs();
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the InterNet check each time the screen returns to the foreground.
        InterNet interNet =new InterNet();
        interNet.startStep1(this);
    }

    public final void setClickListeners() {
        memberTypeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each opening of the picker installs a fresh item listener on the shared dialog
                // list, replacing whichever picker set it last.
                selectionDialog.listDialog("Select Member", memberTypeLabels, false);
                selectionDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        selectionDialog.dialogList.dismiss();
                        // The row index selects the same position in both lists; for example, row
                        // 5 gives code "President" and shows "All Club Presidents".
                        String key = memberTypeCodes.get(i);
                        String value = memberTypeLabels.get(i);
                        // Picking "Individual" reveals the club field and clears selectedKey. The
                        // key is set again only when a club or member is picked.
                        if (key.equals("Individual")) {
                            selectedKey = "";
                            clubNameInput.setVisibility(View.VISIBLE);
                        } else {
                            selectedKey = key;
                            memberNameInput.setText("");
                            clubNameInput.setText("");
                            memberNameInput.setVisibility(View.GONE);
                            clubNameInput.setVisibility(View.GONE);
                        }
                        memberTypeInput.setText(value);
                        Log.d("MemberType", key);
                    }
                });
            }
        });
        clubNameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the search rows from clubsList each time, with club number as key and
                // club name as value, so the row index lines up with searchItems.
                searchItems = new ArrayList<>();
                if (clubsList == null) {
                    return;
                }
                for (int i = 0; i < clubsList.size(); i++) {
                    SearchModel searchModel = new SearchModel(clubsList.get(i).getClub_no(), clubsList.get(i).getClub_name());
                    searchItems.add(searchModel);
                }
                selectionDialog.searchList("Select Club", searchItems, true);
                selectionDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        selectionDialog.dialogList.dismiss();
                        SearchModel searchModel = searchItems.get(i);
                        clubNameInput.setText(searchModel.getValue());
                        // The club number becomes the target right away, so sending now goes to
                        // the whole club unless a member is picked next.
                        selectedKey = searchModel.getKey();

                        // Starts the member fetch for this club; the member field is shown at once
                        // even though its list fills only when the response comes back.
                        fetchChatMembers(selectedKey);
                        memberNameInput.setVisibility(View.VISIBLE);
                        memberNameInput.setText("");
                        Log.d("memNo", searchModel.getKey());
                    }
                });
            }
        });
        memberNameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchItems = new ArrayList<>();
                // Reads members as it stands, so opening this picker before fetchChatMembers
                // answers shows an empty list.
                for (int i = 0; i < members.size(); i++) {
                    SearchModel searchModel = new SearchModel(members.get(i).getMem_no(), members.get(i).getMem_name());
                    searchItems.add(searchModel);
                }
                selectionDialog.searchList("Select Member", searchItems, true);
                selectionDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        selectionDialog.dialogList.dismiss();
                        SearchModel searchModel = searchItems.get(i);
                        memberNameInput.setText(searchModel.getValue());
                        // Replaces the club number in selectedKey with the member number, so the
                        // message goes to this member only.
                        selectedKey = searchModel.getKey();

                        Log.d("memNo", searchModel.getKey());
                    }
                });
            }
        });
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit closes the attachment panel, so typing and attaching do not stay open
                // together.
                frameHide();
                // Only trimmed text counts: "   " leaves send disabled and shows the pin again,
                // except in the SMS case.
                if (charSequence.toString().trim().length() > 0) {
                    sendButton.setEnabled(true);
                    sendButton.setAlpha(1f);
                    pinButton.setVisibility(View.INVISIBLE);
                } else {
                    sendButton.setEnabled(false);
                    sendButton.setAlpha(.5f);
                    if (fromType != 8) {
                        pinButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is trimmed before sending, and selectedKey must already be set or
                // only a Snackbar appears.
                String message = messageInput.getText().toString().trim();
                if (!selectedKey.equals("")) {
                    postChatMessage(selectedKey, message);
                } else {
                    Snackbar.make(view, "Please Select Members", Snackbar.LENGTH_LONG).show();

                }

            }
        });
        pinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!selectedKey.equals("")) {

                    // The keyboard is hidden only when some view has focus, using the tapped
                    // view's window token.
                    View focusedView = AddMemberInbox.this.getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) AddMemberInbox.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    // Tapping the pin toggles the panel: an empty tag opens the attachment
                    // fragment, and a set tag closes it through frameHide.
                    if (fragmentTag.equals("")) {
                        attachFrame.setVisibility(View.VISIBLE);
                        ChatAttechInsertFragment fragment = new ChatAttechInsertFragment();
                        loadSubFragment(fragment);
                    } else {
                        frameHide();
                    }
                } else {
                    Snackbar.make(view, "Please Select Members", Snackbar.LENGTH_LONG).show();

                }
            }
        });
    }

    /**
     * Loads the members of one club by its number into members; the progress dialog blocks the
     * screen until the call answers.
     */
    public final void fetchChatMembers(String key) {
        members = new ArrayList<>();
        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();
        ChatLionsAPI requestInterface = WebServiceHelper.getRetrofitWithToken().create(ChatLionsAPI.class);
        requestInterface.getChatMembers(key).enqueue(new Callback<MemberInboxModel>() {
            @Override
            public void onResponse(Call<MemberInboxModel> call, Response<MemberInboxModel> response) {
                progressDialog.dismiss();
                // Status is compared as the string "true"; any other status, or a null body,
                // leaves members as the empty list set above.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    members = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<MemberInboxModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    // Errors go through Utils.retroError, and any exception it throws is
                    // discarded.
                    Utils.retroError(AddMemberInbox.this, t);
                } catch (Exception e){

                }
            }
        });
    }

    /**
     * Fetches the district's club list once, through the getRetrofitWithDist client instead of the
     * token client used for chat calls.
     */
    public final void loadClubs() {
        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();
        ClubAPI requestInterface = WebServiceHelper.getRetrofitWithDist().create(ClubAPI.class);
        Call<ClubsModel> call = requestInterface.getClubList();
        call.enqueue(new Callback<ClubsModel>() {
            @Override
            public void onResponse(Call<ClubsModel> call, Response<ClubsModel> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    // An empty data list leaves clubsList unchanged, so with no earlier value it
                    // stays null and the club picker stays inert.
                    if (!response.body().data.isEmpty()) {
                        clubsList = response.body().data;
                    }
                }
            }

            @Override
            public void onFailure(Call<ClubsModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    // Reports the failure against LionsConnectActivity.getActivity() and not this
                    // activity instance.
                    Utils.retroError(LionsConnectActivity.getActivity(), t);
                } catch (Exception e){

                }
            }
        });
    }

    // Codes sent as the chat target, with their display labels at the same index
    public final void populateMemberTypes() {
        memberTypeCodes = new ArrayList<>();
        memberTypeLabels = new ArrayList<>();

        // The order here must match the labels below, because selection pairs them by index;
        // "Individual" is the only code the picker treats specially.
        memberTypeCodes.add("RC");
        memberTypeCodes.add("ZC");
        memberTypeCodes.add("DC");
        memberTypeCodes.add("Micro");
        memberTypeCodes.add("Core");
        memberTypeCodes.add("President");
        memberTypeCodes.add("Secretary");
        memberTypeCodes.add("Treasurer");
        memberTypeCodes.add("All");
        memberTypeCodes.add("Individual");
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
     * Sends a text message to the given target, which the send button passes as selectedKey, with
     * 0 as the second argument.
     */
    public final void postChatMessage(String chatId, String message) {
        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();
        ChatLionsAPI requestInterface = WebServiceHelper.getRetrofitWithToken().create(ChatLionsAPI.class);
        Call<ChatInsertResponse> call = requestInterface.chatInsertMessage(chatId, 0, message);
        call.enqueue(new Callback<ChatInsertResponse>() {
            @Override
            public void onResponse(Call<ChatInsertResponse> call, Response<ChatInsertResponse> response) {
                progressDialog.dismiss();
                // Only a "true" status ends the screen with RESULT_OK; otherwise the dialog closes
                // and the user stays on the screen.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ChatInsertResponse> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddMemberInbox.this, t);
                } catch (Exception e){

                }
            }
        });
    }

    /**
     * Adds the fragment to the attachment frame only while no panel is open, so repeated calls
     * cannot stack copies.
     */
    public void loadSubFragment(Fragment fragment) {
        if (fragmentTag.equals("")) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frameChatFile, fragment);
            // The tag is set before addToBackStack because that name is what frameHide later pops.
            fragmentTag = "chatback";
            ft.addToBackStack(fragmentTag);
            ft.commit();
        }
    }

    /**
     * Clears the open flag, hides the frame and pops the "chatback" entry together with everything
     * above it; with no such entry, nothing is popped.
     */
    public void frameHide() {
        fragmentTag = "";
        attachFrame.setVisibility(View.GONE);

        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack("chatback", FragmentManager.POP_BACK_STACK_INCLUSIVE);

    }

    /**
     * Uploads a file plus a caption as multipart to selectedKey; the Snackbar for a missing target
     * is anchored on the root content view.
     */
    public void insertFile(String file, String message) {
        View view = findViewById(android.R.id.content);
        if (!selectedKey.equals("")) {
            final Dialog progressDialog = Utils.dialogProgress(this);
            progressDialog.show();
            MultipartBody.Part filePart = null;
            RequestBody requestBody = null;
            File attachFile = new File(file);
            // If the path does not exist, filePart stays null and the request still goes out with
            // only the chat id and message parts.
            if (attachFile.exists()) {
                String ext = MimeTypeMap.getFileExtensionFromUrl(attachFile.getName());
                Log.d("addMemberInbox", ": ---------------> " + ext);
                // The MIME type is chosen by extension: "notes.pdf" gives application/pdf, "a.gif"
                // gives image/gif, and anything unlisted, such as "doc.txt", falls back to
                // application/octet-stream.
                if (ext.equals("pdf")) {
                    requestBody = RequestBody.create(MediaType.parse("application/pdf"), attachFile);
                } else if (ext.equals("mp3")) {
                    requestBody = RequestBody.create(MediaType.parse("audio/mpeg"), attachFile);
                } else if (ext.equals("mp4")) {
                    requestBody = RequestBody.create(MediaType.parse("video/mp4"), attachFile);
                } else if (ext.equals("jpeg") || ext.equals("jpg")) {
                    requestBody = RequestBody.create(MediaType.parse("image/jpeg"), attachFile);
                } else if (ext.equals("png") || ext.equals("gif")) {
                    requestBody = RequestBody.create(MediaType.parse("image/" + ext), attachFile);
                }

                if (requestBody != null) {
                    // Every file type is sent under the form field name "image".
                    filePart = MultipartBody.Part.createFormData("image", attachFile.getName(), requestBody);
                } else {
                    requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), attachFile);
                    filePart = MultipartBody.Part.createFormData("image", attachFile.getName(), requestBody);
                }
            }

            final RequestBody chat_id = RequestBody.create(MediaType.parse("multipart/form-data"), selectedKey);
            final RequestBody chatmessage = RequestBody.create(MediaType.parse("multipart/form-data"), message);

            ChatLionsAPI requestInterface = WebServiceHelper.getRetrofitWithToken().create(ChatLionsAPI.class);

            Call<ChatInsertResponse> call = requestInterface.chatInsertFile(chat_id, chatmessage, filePart);
            call.enqueue(new Callback<ChatInsertResponse>() {
                @Override
                public void onResponse(Call<ChatInsertResponse> call, Response<ChatInsertResponse> response) {
                    progressDialog.dismiss();
                    // A null body shows the HTTP status message, a non-"true" status shows the
                    // server's message, and only "true" finishes with RESULT_OK.
                    if (response.body() == null) {
                        Utils.showDialog(AddMemberInbox.this, response.message(), "error");
                    } else if (response.body().getStatus().equals("true")) {
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        Utils.showDialog(AddMemberInbox.this, response.body().getMessage(), "error");
                    }
                }

                @Override
                public void onFailure(Call<ChatInsertResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    try {
                        Utils.retroError(AddMemberInbox.this, t);
                    } catch (Exception e){

                    }
                }
            });
        } else {
            Snackbar.make(view, "Please Select Members", Snackbar.LENGTH_LONG).show();

        }
    }

    /**
     * Asks for confirmation before an upload; the dialog can't be dismissed by touching outside
     * it, and only "Yes" calls insertFile with the given path and message.
     */
    public void showDialog(String msg, final String path, final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        insertFile(path, message);
                    }
                });
        builder.setNegativeButton("No", new
                DialogInterface.OnClickListener() {
                    // "No" only closes the dialog; the path and message are dropped.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

}
