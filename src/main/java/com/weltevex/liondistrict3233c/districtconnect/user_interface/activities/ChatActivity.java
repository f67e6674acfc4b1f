/*
 * Shows a one-to-one chat with another member, backed by one list and a RecyclerView adapter that
 * is rebuilt whenever the list changes. The first page comes from chatRetrive(member, afterId,
 * beforeId) with both ids 0. firstChatId and lastChatId then mark the oldest and newest loaded
 * messages: scrolling to the top pages backward from firstChatId, and a "chat" broadcast fetches
 * messages after lastChatId. Text messages appear in the list before the server confirms them, and
 * sendingChat pauses the broadcast fetch while a send or upload is in flight. The adapter calls
 * back through CallMethod to upload audio, document and image items as multipart requests.
 * initViews must bind the views and settle the partner number before loadChats runs.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.GetFile;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.PermissionListener;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.CallMethod;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ChatLionsAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ChatInsertResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.ChatListModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ChatModel;
import com.weltevex.liondistrict3233c.districtconnect.model.FileList;
import com.weltevex.liondistrict3233c.districtconnect.model.Inbox;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.port23.MainActivityLevel23;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc.MainActivityRC;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.ChatAdapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.ChatAttechFragment;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CallMethod so the chat adapter can hand a view holder and its model back here for
 * upload; those upload paths share sendingChat and lastChatId with the text flow.
 */
public class ChatActivity extends LionsConnectActivity implements CallMethod {
    public RecyclerView chatRecycler;
    public ChatAdapter mChatAdapter;
    /**
     * Backing list for the adapter, oldest first: older pages are inserted at index 0 and new
     * messages appended at the end. The first successful load replaces this object, so other code
     * must read the field rather than keep a reference to it.
     */
    public ArrayList<ChatModel> chatList;
    /**
     * The other party's member number. Every request is scoped by it, and initViews leaves the
     * screen when it stays empty.
     */
    public String fromMemberNo = "";
    public RelativeLayout sendButton;
    public EditText messageInput;
    /**
     * Holds "chatback" while the attachment fragment is on the back stack and is empty otherwise.
     * loadSubFragment and the pin click test it, so at most one attachment fragment is added at a
     * time.
     */
    public String fragmentTag = "";
    public CircleProgressBar centerProgress;
    public LinearLayoutManager layoutManager;
    public ArrayList<FileList> mFileList;
    /**
     * Id of the newest known message. retriveChatLastId passes it as afterId so only later
     * messages come back; load, send and upload responses all move it forward.
     */
    public int lastChatId = 0;
    /**
     * Id of the oldest loaded message, used as beforeId when paging backward; 0 turns paging off
     * in the scroll listener.
     */
    public int firstChatId = 0;
    /**
     * True while a text send or file upload is in progress; retriveChatLastId does nothing while
     * it is set.
     */
    public boolean sendingChat = false;
    /**
     * Stops a second page request from starting while one is running, since scroll-state callbacks
     * can fire repeatedly at the top.
     */
    public boolean isLoading = false;
    public CircleProgressBar topProgress;
    public FrameLayout chatFileFrame, touchFrame;
    public ImageView pinImage;
    public MyPrefs prefs;
    public Inbox inbox;
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }
    
    /**
     * Closes the attachment panel. It clears the tag so a later pin tap can open the panel again,
     * hides the panel and the touch overlay, and pops the "chatback" back stack entry inclusively,
     * which removes the fragment. Text edits, back, overlay taps and dialog confirmation all call
     * it.
     */
    public void frameHide() {
        fragmentTag="";
        chatFileFrame.setVisibility(View.GONE);
        touchFrame.setVisibility(View.GONE);
        getSupportFragmentManager().popBackStack("chatback", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_chat);
        // Listens for the app's "INTENT_FILTER" broadcast; onDestroy unregisters the same
        // receiver.
        registerReceiver(myReceiver,new IntentFilter("INTENT_FILTER"));
        Utils.fcmAnalytics(mFirebaseAnalytics, this);
        // Created before initViews because the scroll listener and sendMessage read chatList
        // before the first load replaces it.
        chatList = new ArrayList<>();
        initViews();

        // Storage access is requested so a list of local PDF files can be built. Both success
        // callbacks fill mFileList the same way; on denial it is never assigned.
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        LionsConnectActivity.with(mLionActivity).multiPemissions(permissions).listener(new PermissionListener() {
            @Override
            public void AllPermissionAllow() {
                mFileList = new ArrayList<>();
                GetFile mGetFile = new GetFile(ChatActivity.this);
                mFileList = mGetFile.getPdfFileList();
            }

            @Override
            public void grantPemissions(String[] permissions, int requestCode) {
                mFileList = new ArrayList<>();
                GetFile mGetFile = new GetFile(ChatActivity.this);
                mFileList = mGetFile.getPdfFileList();
            }

            @Override
            public void denidedPermission(String[] permissions, int requestCode) {

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void requestAllPermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1231);
    }

    /**
     * Binds views, configures the list, chooses the chat partner and starts the first load.
     * setupListeners needs the views bound first, and loadChats needs fromMemberNo, so the order
     * here matters.
     */
    public final void initViews() {
        pinImage = (ImageView) findViewById(R.id.imgPin);
        RelativeLayout chatMainLayout = (RelativeLayout) findViewById(R.id.relChatMain);
        RelativeLayout relMiddle = (RelativeLayout) findViewById(R.id.relMiddle);
        sendButton = findViewById(R.id.btnSend);
        // Send starts disabled and dimmed; the text watcher enables it once the field holds
        // non-blank text.
        sendButton.setAlpha((float) 0.5);
        sendButton.setEnabled(false);
        chatFileFrame = findViewById(R.id.frameChatFile);
        touchFrame = findViewById(R.id.frameTouch);
        messageInput = findViewById(R.id.edtChatMessage);
        centerProgress = findViewById(R.id.progressBarCenter);
        topProgress = findViewById(R.id.progressBarTop);
        chatRecycler = findViewById(R.id.recyclerView);
        chatRecycler.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end anchors a short conversation at the bottom, next to the input,
        // with the newest message last.
        layoutManager.setStackFromEnd(true);
        chatRecycler.setLayoutManager(layoutManager);
        chatRecycler.setItemAnimator(new DefaultItemAnimator());
        chatRecycler.addOnScrollListener(scrollListener);
        setupListeners();
        prefs = new MyPrefs(ChatActivity.this);
        // There are two entry routes: an Inbox passed as the "chatObject" extra, or member details
        // held in Constant. With an Inbox, the partner is whichever side is not the logged-in
        // member. For example, if our number is "100" and the message runs from "100" to "200",
        // fromMemberNo is "200"; a message from "200" gives "200" as well. With no extras at all,
        // fromMemberNo stays empty.
        if (getIntent().getExtras() != null) {
            if (getIntent().getSerializableExtra("chatObject")!=null) {
                inbox = (Inbox) getIntent().getSerializableExtra("chatObject");
                Log.d("inboxIntent", "---> " + inbox);
                if(inbox!=null)
                if (prefs.getMemberNo().equals(inbox.getMsg_fromno())) {
                    fromMemberNo = inbox.getMsg_tono();
                } else {
                    fromMemberNo = inbox.getMsg_fromno();
                }
            } else {
                inbox=new Inbox();
                inbox.setMem_photo(Constant.mem_photo);
                inbox.setMem_name(Constant.mem_name);
                fromMemberNo=Constant.mem_no;
            }
            if(inbox!=null)
            Utils.setChatToolbar(this, inbox.getMem_name(), inbox.getMem_photo());
        }
        Log.d("fromMemberNo", fromMemberNo);
        Utils.dialogProgress(this);
        // Without a partner number there is nothing to load, so the screen leaves through
        // onBackPressed, which also sets the result and may open the home screen.
        if (fromMemberNo != null && !fromMemberNo.equals(""))
            loadChats(0, 0);
        else
            onBackPressed();

    }
    /**
     * Adds the fragment to the attachment frame only when no panel is showing; a call while one is
     * open is ignored. frameHide pops the back stack entry by the name "chatback".
     */
    public void loadSubFragment(Fragment fragment) {
        if (fragmentTag.equals("")) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.frameChatFile, fragment);
            fragmentTag = "chatback";
            fragmentTransaction.addToBackStack(fragmentTag);
            fragmentTransaction.commit();
       }
    }

    /**
     * Pages backward when a scroll-state change finds the first item visible. All of these must
     * hold: firstChatId is nonzero, at least 19 messages are loaded, and no load is running. For
     * example, with 20 messages loaded, the oldest id 481 and the user at the top, this calls
     * loadOlderChatsFrom(481).
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            // If at top
            if (firstVisible == 0
                    && firstChatId != 0
                    && chatList.size() >= 19
                    && !isLoading) {
                loadOlderChatsFrom(firstChatId);
            }
        }
    };

    /**
     * Fetches messages older than beforeId (afterId 0) and inserts them at the front of the list.
     * It then rebuilds the adapter and scrolls to the last item of the new page, so the view stays
     * next to where the user was instead of jumping to the top. For example, when 20 older
     * messages arrive it scrolls to position 19, the message just above the former top.
     */
    public final void loadOlderChatsFrom(int beforeId) {
        isLoading = true;
        // show top loader
        topProgress.setVisibility(View.VISIBLE);
        WebServiceHelper.getRetrofitWithToken()
                .create(ChatLionsAPI.class)
                .chatRetrive(fromMemberNo, 0, beforeId)
                .enqueue(new Callback<ChatListModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ChatListModel> call, @NonNull Response<ChatListModel> response) {
                        if (response.body() != null && response.body().getStatus().equals("true")) {
                            // The first returned item is the new oldest message, so its id becomes
                            // the boundary for the next page.
                            firstChatId = Integer.parseInt(
                                    response.body().getData().get(0).getChat_id()
                            );
                            int size = response.body().getData().size();
                            Log.d("IdAfter", String.valueOf(firstChatId));
                            Log.d("rraySize", String.valueOf(size));
                            chatList.addAll(0, response.body().getData());
                            // Full reload
                            mChatAdapter = new ChatAdapter(
                                    ChatActivity.this,
                                    chatList,
                                    inbox
                            );
                            chatRecycler.setAdapter(mChatAdapter);
                            mChatAdapter.notifyDataSetChanged();
                            int pos = response.body().getData().size() - 1;
                            layoutManager.scrollToPosition(pos);
                            isLoading = false;
                            topProgress.setVisibility(View.GONE);
                        } else if (response.body() != null && response.body().getStatus().equals("false")
                                && response.body().getMessage().equals("No  chat found")) {
                            firstChatId = 0;
                            isLoading = false;
                            topProgress.setVisibility(View.GONE);
                        } else {
                            isLoading = false;
                            topProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ChatListModel> call, @NonNull Throwable t) {
                        // Clearing isLoading lets a later scroll retry. Any exception from the
                        // error display is swallowed so the callback cannot crash.
                        isLoading = false;
                        topProgress.setVisibility(View.GONE);
                        try {
                            Utils.retroError(ChatActivity.this, t);
                        } catch (Exception e) {
                        }
                    }
                });
    }
    /**
     * When the screen was opened for a chat notification, the role's home screen, if it has one, is
     * started before finishing.
     */
    @Override
    public void onBackPressed() {
        // Closes the attachment panel first so its fragment does not outlive the activity.
        frameHide();
        // The caller receives RESULT_OK with an empty intent on every exit through this method.
        setResult(RESULT_OK, new Intent());
        Class homeClass = getHomeClass();
        // onDestroy resets Constant.fcmService to an empty string, so the home redirect happens
        // only while the flag is still set.
        if (Constant.fcmService != null && Constant.fcmService.equals("chat") && homeClass != null) {
            startActivity(new Intent(ChatActivity.this, homeClass));

        }
        finish();
    }
    /**
     * RC and ZC share one home screen. PORT maps to the DG screen at port level "1" and to the
     * level 2/3 screen otherwise. Any other type returns null.
     */
    public final Class getHomeClass() {
        // President, Secretary and Treasurer all map to the president home screen. Each comparison
        // is exact and case-sensitive.
        if (myPrefs.getUserType().equals("President") || myPrefs.getUserType().equals("Secretary") || myPrefs.getUserType().equals("Treasurer")) {
            return MainActivityPres.class;
        } else if (myPrefs.getUserType().equals("RC")) {
            return MainActivityRC.class;
        } else if (myPrefs.getUserType().equals("ZC")) {
            return MainActivityRC.class;
        } else if (myPrefs.getUserType().equals("PORT")) {
            if (myPrefs.getPortLevel().equals("1"))
                return MainActivityDG.class;
            else
                return MainActivityLevel23.class;

        }
        return null;
    }


    /**
     * Wires up the message field, the send button, the attach pin and the touch overlay.
     */
    public final void setupListeners() {
        // Every edit closes the attachment panel. Blank or whitespace-only text disables send at
        // half alpha and shows the pin. Any visible character enables send and hides the pin, so
        // typing and attaching are never offered at the same time.
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                frameHide();
                if (s.toString().trim().length() > 0) {
                    sendButton.setEnabled(true);
                    sendButton.setAlpha((float) 1);
                    pinImage.setVisibility(View.INVISIBLE);
                } else {
                    sendButton.setEnabled(false);
                    sendButton.setAlpha((float) 0.5);
                    pinImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is sent. Clearing the field first fires the watcher, which
                // disables send and shows the pin again.
                String message = messageInput.getText().toString().trim();
                messageInput.setText("");
                sendMessage(message);
            }
        });

        // Hides the keyboard, then toggles the attachment panel: it opens a new ChatAttechFragment
        // with the overlay when no panel is showing, and closes the panel otherwise.
        pinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View vw = getCurrentFocus();
                if (vw != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The focus check only decides whether to hide the keyboard; the window token
                    // comes from the tapped view.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (fragmentTag.equals("")) {
                    touchFrame.setVisibility(View.VISIBLE);
                    chatFileFrame.setVisibility(View.VISIBLE);
                    loadSubFragment(new ChatAttechFragment());
                } else {
                    frameHide();
                }
            }
        });
        // The overlay sits behind the panel, so a tap outside the panel closes it.
        touchFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameHide();
            }
        });
    }

    /**
     * Send message
     */
    public final void sendMessage(String newMessage) {
        // The message is added locally as outgoing ("s" direction, type "0") before the server
        // answers, so it appears at once. The local item gets no chat id. The response only moves
        // lastChatId, and on failure the item stays shown.
        sendingChat = true;
        ChatModel chat = new ChatModel();
        chat.setChat_msg(newMessage);
        chat.setChat_type("0");
        chat.setChat_dir("s");
        chatList.add(chat);
        mChatAdapter = new ChatAdapter(ChatActivity.this, chatList, inbox);
        chatRecycler.setAdapter(mChatAdapter);
        mChatAdapter.notifyDataSetChanged();
        // The last index is one less than the count; with 25 items the list scrolls to position
        // 24.
        int position = mChatAdapter.getItemCount() - 1;
        layoutManager.scrollToPosition(position);
        WebServiceHelper.getRetrofitWithToken().create(ChatLionsAPI.class).chatInsertMessage(fromMemberNo, 0, newMessage)
                .enqueue(new Callback<ChatInsertResponse>() {
                    @Override
                    public void onResponse(Call<ChatInsertResponse> call, Response<ChatInsertResponse> response) {
                        if (response.body() != null && response.body().getStatus().equals("true")) {
                            // Taking the inserted id as lastChatId makes the next incremental
                            // fetch start after this message, so the sent message is not fetched
                            // back as a second copy.
                            lastChatId = Integer.parseInt(
                                    response.body().data.getChat_id()
                            );
                            // Both outcomes clear sendingChat, so broadcast fetches resume whether
                            // or not the insert succeeded.
                            sendingChat = false;
                        } else {
                            sendingChat = false;
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatInsertResponse> call, Throwable t) {
                        sendingChat = false;
                        try {
                            Utils.retroError(ChatActivity.this, t);
                        } catch (Exception e) {
                        }
                    }
                });

    }


    /**
     * Loads the first page of chats, remembers the first and last message ids
     * and scrolls to the newest message.
     */
    public final void loadChats(int afterId, int beforeId) {
        isLoading = true;
        centerProgress.setVisibility(View.VISIBLE);
        WebServiceHelper.getRetrofitWithToken().create(ChatLionsAPI.class).chatRetrive(fromMemberNo, afterId, beforeId)
                .enqueue(new Callback<ChatListModel>() {
                    @Override
                    public void onResponse(Call<ChatListModel> call, Response<ChatListModel> response) {
                        if (response.body() != null && response.body().getStatus().equals("true")) {
                            // Replaces the list object itself, so the adapter is rebuilt around
                            // the new reference; later prepends and appends go to this list.
                            chatList = response.body().getData();
                            mChatAdapter = new ChatAdapter(ChatActivity.this, chatList, inbox);
                            chatRecycler.setAdapter(mChatAdapter);
                            // The first and last items set the paging bounds. For example, ids 101
                            // to 120 give firstChatId 101 and lastChatId 120.
                            firstChatId = Integer.parseInt(chatList.get(0).getChat_id());
                            lastChatId = Integer.parseInt(chatList.get(chatList.size() - 1).getChat_id());
                            int position = mChatAdapter.getItemCount() - 1;
                            layoutManager.scrollToPosition(position);
                            isLoading = false;
                            // Adds the keyboard handling that keeps the newest message in view
                            // once the list has content.
                            scrollToBottomOnLayout();
                        } else {
                            // On a non-true status the list stays as created in onCreate and both
                            // ids stay 0, so scroll paging remains off.
                            isLoading = false;
                        }
                        centerProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ChatListModel> call, Throwable t) {
                        centerProgress.setVisibility(View.GONE);
                        isLoading = false;
                        try {
                            Utils.retroError(ChatActivity.this, t);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Adds a layout listener to the list. When the list's bottom edge moves up, as it does when
     * the keyboard opens, it waits 100 ms and scrolls to the last item. Only loadChats calls this,
     * and each call adds another listener.
     */
    public final void scrollToBottomOnLayout() {
        if (mChatAdapter.getItemCount() >= 0) {
            chatRecycler.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v,
                                           int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {

                    if (bottom < oldBottom) { // keyboard opened
                        // The delay lets the resize finish before the scroll, so the scroll uses
                        // the new height.
                        chatRecycler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                chatRecycler.scrollToPosition(
                                        mChatAdapter.getItemCount() - 1
                                );
                            }
                        }, 100);
                    }
                }
            });
        }
    }

    /**
     * Fetches new messages when a broadcast carries the "action" extra "chat". If the extras or
     * the action are missing, the resulting exception is caught and the broadcast is ignored.
     */
    public BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            try {
                if (intent.getExtras().getString("action").equals("chat")) {
                    retriveChatLastId();
                }
            } catch (Exception e) {
                //Do nothing
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
        Constant.mem_photo = "";
        Constant.mem_name = "";
        Constant.mem_no = "";
        Constant.fcmService = "";
        Constant.activity_id = "";
        Constant.activity_clubNO = "";
        Constant.activity_clubName = "";
        Constant.From_NOTIF = 0;
    }

    /**
     * Fetches messages after lastChatId (beforeId 0), appends them and moves lastChatId to the
     * last returned id. For example, with lastChatId 120 and replies 121 and 122, both are
     * appended and lastChatId becomes 122. While sendingChat is true nothing is requested and
     * nothing is queued, so those messages arrive with the next broadcast.
     */
    public void retriveChatLastId() {
        if (!sendingChat) {
            WebServiceHelper.getRetrofitWithToken().create(ChatLionsAPI.class).chatRetrive(fromMemberNo, lastChatId, 0)
                    .enqueue(new Callback<ChatListModel>() {
                        @Override
                        public void onResponse(Call<ChatListModel> call, Response<ChatListModel> response) {
                            if (response.body() != null && response.body().getStatus().equals("true")) {
                                lastChatId = Integer.parseInt(
                                        response.body().getData().get(response.body().getData().size() - 1).getChat_id()
                                );
                                chatList.addAll(chatList.size(), response.body().getData());
                                mChatAdapter = new ChatAdapter(ChatActivity.this, chatList, inbox);
                                chatRecycler.setAdapter(mChatAdapter);
                                mChatAdapter.notifyDataSetChanged();
                                int position = mChatAdapter.getItemCount() - 1;
                                layoutManager.scrollToPosition(position);
                            }
                        }

                        @Override
                        public void onFailure(Call<ChatListModel> call, Throwable t) {
                            try {
                                Utils.retroError(ChatActivity.this, t);
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }

    /**
     * Shows a confirmation dialog that cannot be dismissed by tapping outside it. Yes appends the
     * model, creates the adapter if no load has built one yet, scrolls to the new item and closes
     * the panel. No leaves everything unchanged.
     */
    public void showDialog(String title, ChatModel model) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                chatList.add(model);
                if (mChatAdapter == null) {
                    mChatAdapter = new ChatAdapter(ChatActivity.this, chatList, inbox);
                    chatRecycler.setAdapter(mChatAdapter);
                }
                mChatAdapter.notifyDataSetChanged();
                int position = mChatAdapter.getItemCount() - 1;
                layoutManager.scrollToPosition(position);
                frameHide();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears every entry in the "FCM_MESSAGE" preferences each time the screen comes to the
        // front; commit writes the change before returning.
        SharedPreferences mPrefs = getSharedPreferences("FCM_MESSAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.clear();
        prefsEditor.commit();
        new InterNet().startStep1(this);
    }


    @Override
    public void insertAudio(ChatAdapter.MyViewHolder myViewHolder, ChatModel model) {

        sendingChat = true;
        chatRecycler.setNestedScrollingEnabled(false);
        chatRecycler.setEnabled(false);
        myViewHolder.imgAudioPlay.setVisibility(View.GONE);
        myViewHolder.progressBar.setVisibility(View.VISIBLE);
        myViewHolder.llBtnOpen.setVisibility(View.GONE);

        File file = new File(model.getFilePath());

        MultipartBody.Part filePart = null;
        // When the path has no file, filePart stays null and the request is still sent.
        if (file.exists()) {

            // The extension is taken from the name string and compared exactly, so "song.MP3"
            // yields "MP3" and takes the octet-stream branch.
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName()); //Here get the extension of file
            Log.d("ChatActivity", ": ---------------> " + extension);


            RequestBody requestFile = null;

            if (extension.equals("mp3")) {
                requestFile = RequestBody.create(
                        MediaType.parse("audio/mpeg"),
                        file
                );
            } else if (extension.equals("mp4")) {
                requestFile = RequestBody.create(
                        MediaType.parse("video/mp4"),
                        file
                );
            }

            if (requestFile != null) {
                filePart = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            } else {
                filePart = MultipartBody.Part.createFormData(
                        "image",
                        file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }

        RequestBody send_userId = RequestBody.create(MediaType.parse("multipart/form-data"), model.getSendUserId());
        RequestBody chatType = RequestBody.create(MediaType.parse("multipart/form-data"), model.getChat_type());


        WebServiceHelper.getRetrofitWithToken().create(ChatLionsAPI.class)
                .chatInsertFile(send_userId, chatType, filePart).enqueue(new Callback<ChatInsertResponse>() {
            @Override
            public void onResponse(Call<ChatInsertResponse> call, Response<ChatInsertResponse> response) {
                // Nested scrolling comes back on any response.
                chatRecycler.setNestedScrollingEnabled(true);

                if (response.body() != null && response.body().getStatus().equals("true")) {
                    myViewHolder.progressBar.setVisibility(View.GONE);
                    myViewHolder.imgAudioPlay.setVisibility(View.VISIBLE);
                    myViewHolder.llBtnOpen.setVisibility(View.VISIBLE);
                    model.setUploading(false);
                    model.setResFilePath(response.body().data.getChat_file());
                    lastChatId = Integer.parseInt(
                            response.body().data.getChat_id()
                    );
                    // The open action is attached only when the server returned a non-empty file
                    // name.
                    if (!model.getResFilePath().equals("")) {
                        myViewHolder.tvAudioName.setText(model.getResFilePath());
                        myViewHolder.llBtnOpen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Uri uri = Uri.parse(System.getProperty("lions.server", "https://app.example/") + "lion_ass/files/" + model.getResFilePath());


                                Intent intent = new Intent(Intent.ACTION_VIEW);


                                intent.setDataAndType(uri, "audio/*");
                                startActivity(intent);
                            }
                        });

                    }
                } else {
                    // On a non-true status both the progress bar and the play button are hidden,
                    // and the model's uploading flag is left as it was.
                    myViewHolder.progressBar.setVisibility(View.GONE);
                    myViewHolder.imgAudioPlay.setVisibility(View.GONE);

                }
                // Cleared after either outcome, so broadcast fetches resume once the server has
                // answered.
                sendingChat = false;
            }

            @Override
            public void onFailure(Call<ChatInsertResponse> call, Throwable t) {

                // On a failed request the progress bar goes away and the model is marked as no
                // longer uploading; the play and open buttons stay hidden.
                myViewHolder.progressBar.setVisibility(View.GONE);
                chatRecycler.setNestedScrollingEnabled(true);
                sendingChat = false;
                model.setUploading(false);
                try {
                    Utils.retroError(ChatActivity.this, t);
                } catch (Exception e) {
                }
            }
        });

    }

    @Override
    public void insertFiles(ChatAdapter.MyViewHolder myViewHolder, ChatModel model) {

        sendingChat = true;
        chatRecycler.setNestedScrollingEnabled(false);
        chatRecycler.setEnabled(false);
        myViewHolder.llBtnOpen.setVisibility(View.GONE);

        File file = new File(model.getFilePath());

        MultipartBody.Part filePart = null;
        if (file.exists()) {

            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName()); //Here get the extension of file
            Log.d("ChatActivityinsertFiles", ": ---------------> " + extension);


            RequestBody requestFile = null;

            if (extension.equals("pdf")) {
                requestFile = RequestBody.create(
                        MediaType.parse("application/pdf"),
                        file
                );
            } else if (extension.equals("doc") || extension.equals("docx")) {
                requestFile = RequestBody.create(
                        MediaType.parse("application/msword"),
                        file
                );
            }

            if (requestFile != null) {
                filePart = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            } else {
                filePart = MultipartBody.Part.createFormData(
                        "image",
                        file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }

        RequestBody send_userId = RequestBody.create(MediaType.parse("multipart/form-data"), model.getSendUserId());
        RequestBody chatType = RequestBody.create(MediaType.parse("multipart/form-data"), model.getChat_type());


        WebServiceHelper.getRetrofitWithToken().create(ChatLionsAPI.class)
                .chatInsertFile(send_userId, chatType, filePart).enqueue(new Callback<ChatInsertResponse>() {
            @Override
            public void onResponse(Call<ChatInsertResponse> call, Response<ChatInsertResponse> response) {
                chatRecycler.setNestedScrollingEnabled(true);

                if (response.body() != null && response.body().getStatus().equals("true")) {
                    myViewHolder.progressBar.setVisibility(View.GONE);
                    myViewHolder.llBtnOpen.setVisibility(View.VISIBLE);
                    myViewHolder.imgSendFile.setAlpha(1);
                    model.setUploading(false);
                    model.setResFilePath(response.body().data.getChat_file());

                    myViewHolder.tvFileName.setText(model.getResFilePath());
                    lastChatId = Integer.parseInt(
                            response.body().data.getChat_id()
                    );
                    myViewHolder.llBtnOpen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Builds the same server file address as the audio path. NO_HISTORY
                            // keeps the viewer out of the back history, and the chooser lets the
                            // user pick the app.
                            Uri uri = Uri.parse(System.getProperty("lions.server", "https://app.example/") + "lion_ass/files/" + model.getResFilePath());


                            Intent intent = new Intent(Intent.ACTION_VIEW);


                            intent.setDataAndType(uri, "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            Intent chooser = Intent.createChooser(intent, "Open File");
                            // If no activity can be started, the exception is caught and the tap
                            // has no effect.
                            try {
                                startActivity(chooser);
                            } catch (ActivityNotFoundException e) {
                                // No application can open the file
                            }

                        }
                    });
                }
                // Cleared after every response, whatever the status.
                sendingChat = false;
            }

            @Override
            public void onFailure(Call<ChatInsertResponse> call, Throwable t) {
                // On failure the list scrolls again and the model is no longer marked as
                // uploading; the open button stays hidden.
                chatRecycler.setNestedScrollingEnabled(true);
                sendingChat = false;
                model.setUploading(false);
                try {
                    Utils.retroError(ChatActivity.this, t);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void insertImage(ChatAdapter.MyViewHolder myViewHolder, ChatModel model) {
        sendingChat = true;
        chatRecycler.setNestedScrollingEnabled(false);
        chatRecycler.setEnabled(false);
        myViewHolder.progressBar.setVisibility(View.VISIBLE);

        File file = new File(model.getFilePath());

        MultipartBody.Part filePart = null;
        if (file.exists()) {

            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName()); //Here get the extension of file
            Log.d("ChatActivity", ": ---------------> " + extension);


            RequestBody requestFile = null;

            if (extension.equals("jpeg") || extension.equals("jpg")) {
                requestFile = RequestBody.create(
                        MediaType.parse("image/jpeg"),
                        file
                );
            } else if (extension.equals("png") || extension.equals("gif")) {
                requestFile = RequestBody.create(
                        MediaType.parse("image/" + extension),
                        file
                );
            }
            if (requestFile != null) {
                filePart = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            } else {
                filePart = MultipartBody.Part.createFormData(
                        "image",
                        file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }

        RequestBody send_userId = RequestBody.create(MediaType.parse("multipart/form-data"), model.getSendUserId());
        RequestBody chatType = RequestBody.create(MediaType.parse("multipart/form-data"), model.getChat_type());


        WebServiceHelper.getRetrofitWithToken().create(ChatLionsAPI.class)
                .chatInsertFile(send_userId, chatType, filePart).enqueue(new ImageUploadCallback(ChatActivity.this, myViewHolder, model));

    }


}
