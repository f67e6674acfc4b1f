/*
 * Binds a list of chat messages to a RecyclerView, choosing one of eight layouts by message kind
 * (text, image, audio or file) and by direction (sent or received). getItemViewType stores the
 * chosen type in the shared viewType field. Both onCreateViewHolder and the MyViewHolder
 * constructor read that field rather than a parameter, so they depend on RecyclerView asking for a
 * position's type just before it creates that position's holder. onBindViewHolder then fills the
 * holder by its recorded type. Sent items still uploading are handed to the activity through
 * CallMethod, and other items load from the server's files path.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomImageView;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.DownloadFileFromURL;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.CallMethod;
import com.weltevex.liondistrict3233c.districtconnect.model.ChatModel;
import com.weltevex.liondistrict3233c.districtconnect.model.Inbox;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {

    /**
     * Used as the context for Glide loads, view intents, permission checks and requests, and
     * download tasks. It also receives the upload hand-offs when it implements CallMethod.
     */
    public Activity activity;
    /**
     * Held by reference, since the constructor stores the list it is given, so items the owner
     * adds appear once it notifies the adapter. getItemCount reads its size directly.
     */
    public ArrayList<ChatModel> chatList = null;
    /**
     * Supplies the other member's photo for received items, which have odd types; sent items use
     * the photo from prefs instead.
     */
    public Inbox inbox;
    /**
     * Created from the activity in the constructor and read for the photo shown on every sent
     * item.
     */
    public MyPrefs prefs;
    // Type of the item last passed through getItemViewType; also drives view creation
    public int viewType = 0;
    public boolean upload = false;

    public ChatAdapter(Activity activity, ArrayList<ChatModel> chatList,Inbox inbox){
        this.chatList = chatList;
        this.activity = activity;
        this.inbox = inbox;

        prefs = new MyPrefs(activity);


    }

    @Override
    public int getItemViewType(int position) {
        ChatModel chatModel = chatList.get(position);
        if(chatModel.getChat_type().equals("0")) {
            if (chatModel.getChat_dir().equals("s")) {
                viewType = 0;
            } else {
                viewType = 1;
            }
        }else if(chatModel.getChat_type().equals("1")){
            if (chatModel.getChat_dir().equals("s")) {
                viewType = 10;
            } else {
                viewType = 11;
            }
        }else if(chatModel.getChat_type().equals("2")){
            if (chatModel.getChat_dir().equals("s")) {
                viewType = 20;
            } else {
                viewType = 21;
            }
        }else if(chatModel.getChat_type().equals("4")){
            if (chatModel.getChat_dir().equals("s")) {
                viewType = 40;
            } else {
                viewType = 41;
            }
        }
        return viewType;
    }

    @Override
    public ChatAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // Switches on the field rather than the viewType parameter. The two agree because
        // RecyclerView calls getItemViewType for a position right before creating its holder. A
        // value outside the eight cases leaves v null.
        switch (this.viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_send_message, parent, false);
                break;
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_received_message, parent, false);
                break;
            case 10:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_send_image, parent, false);
                break;
            case 11:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_received_image, parent, false);
                break;
            case 20:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_send_audio, parent, false);
                break;
            case 21:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_received_audio, parent, false);
                break;
            case 40:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_send_file, parent, false);
                break;
            case 41:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_received_file, parent, false);
                break;
            default:
                break;
        }
        // The holder constructor reads the same field, so it looks up only the views present in
        // the layout just inflated; all other holder fields stay null.
        return new MyViewHolder(v);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ChatModel chatModel = chatList.get(position);

        // Switches on the type RecyclerView recorded for this holder, so each case touches only
        // the views that its matching constructor case found.
        switch (holder.getItemViewType()) {
            case 0:
                holder.tvSendMessage.setText(chatModel.getChat_msg());
                // Sent types take the photo from prefs, while received types take
                // inbox.getMem_photo().
                loadMemberImage(prefs.getMemberImage(), holder.chatUserImage);
                break;
            case 1:
                holder.tvRecMessage.setText(chatModel.getChat_msg());
                loadMemberImage(inbox.getMem_photo(), holder.chatUserImage);
                break;
            case 10:
                loadMemberImage(prefs.getMemberImage(), holder.chatUserImage);

                // A non-empty local path with the uploading flag set means the image is still
                // being sent. The activity performs the upload and display through insertImage if
                // it implements CallMethod; otherwise this bind draws no image.
                if (!chatModel.getFilePath().equals("") && chatModel.isUploading()) {
                    if (activity instanceof CallMethod) {
                        ((CallMethod)activity).insertImage(holder,chatModel);
                    }
                } else {
                    // Prefers getResFilePath and falls back to getChat_file. Either way, the
                    // result is a name appended to the server's files path.
                    String fileName;
                    if (!chatModel.getResFilePath().equals("")) {
                        fileName = chatModel.getResFilePath();
                    } else {
                        fileName = chatModel.getChat_file();
                    }
                    // An empty name loads nothing and sets no click listener on the image.
                    if(!fileName.equals("")){
                        // The server base comes from the lions.server system property with a
                        // built-in default, followed by files/ and the name. The holder's progress
                        // bar is passed along for the load.
                        CustomGlide.loadCustomImageView(activity,System.getProperty("lions.server", "https://portal.example/") + "files/"+fileName,holder.imgSendImage,holder.progressBar);
                        holder.imgSendImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!fileName.equals("")){
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setDataAndType(Uri.parse(System.getProperty("lions.server", "https://portal.example/") + "files/"+fileName), "image/*");
                                    activity.startActivity(intent);
                                }
                            }
                        });
                    }
                }
                break;
            case 11:
                loadMemberImage(inbox.getMem_photo(), holder.chatUserImage);
                // Received images need only getChat_file. Image, viewer and download button are
                // set up only when that name is non-empty.
                if (!chatModel.getChat_file().equals("")) {
                        CustomGlide.loadCustomImageView(activity,
                                System.getProperty("lions.server", "https://portal.example/") + "files/" + chatModel.getChat_file(),
                                holder.imgReceiveImage, holder.progressBar);
                        holder.llBtnDownload.setVisibility(View.VISIBLE);
                        holder.imgReceiveImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setDataAndType(Uri.parse(System.getProperty("lions.server", "https://portal.example/") + "files/" + chatModel.getChat_file()), "image/*");
                                activity.startActivity(intent);
                            }
                        });
                    if (!chatModel.getChat_file().equals("")) {
                        holder.llBtnDownload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without both storage permissions the tap only triggers the
                                // request. The user has to tap again after granting, because this
                                // listener does not retry on its own.
                                if(!hasStoragePermissions()){
                                    requestStoragePermissions();
                                }else {
                                    if (!Utils.isNetworkConnected(activity)) {
                                        Utils.showDialog(activity, "Check Internet Connection", "warning");
                                    } else {
                                        // Passes the bare file name, the same name appended to
                                        // files/ for the preview.
                                        new DownloadFileFromURL(activity)
                                                .execute(chatModel.getChat_file());
                                    }
                                }
                            }
                        });
                    }
                }
                break;
            case 20:
                loadMemberImage(prefs.getMemberImage(), holder.chatUserImage);
                // Same upload hand-off as for images, this time through insertAudio.
                if (!chatModel.getFilePath().equals("") && chatModel.isUploading()) {
                    if (activity instanceof CallMethod) {
                        ((CallMethod)activity).insertAudio(holder,chatModel);

                    }
                } else {
                    String fileName;
                    if (!chatModel.getResFilePath().equals("")) {
                        fileName = chatModel.getResFilePath();
                    } else {
                        fileName = chatModel.getChat_file();
                    }
                    // Whether the player is shown depends on getChat_file being non-empty, even
                    // though the label and link use fileName, which may come from getResFilePath.
                    if(!chatModel.getChat_file().equals("")){
                        // Hides the spinner and reveals the play icon and open button once a sent
                        // audio is finished.
                        holder.progressBar.setVisibility(View.GONE);
                        holder.imgAudioPlay.setVisibility(View.VISIBLE);
                        holder.llBtnOpen.setVisibility(View.VISIBLE);
                        holder.tvAudioName.setText(fileName);
                        holder.llBtnOpen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!fileName.equals("")){
                                    Uri uri = Uri.parse(System.getProperty("lions.server", "https://portal.example/") + "files/"+fileName);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri,"audio/*");
                                    activity.startActivity(intent);
                                }
                            }
                        });
                    }
                }
                break;
            case 21:
                loadMemberImage(inbox.getMem_photo(), holder.chatUserImage);
                // Received audio always shows the download button and gets a play listener, even
                // with an empty file name. Only the download listener is guarded by the empty
                // check.
                holder.progressBar.setVisibility(View.GONE);
                holder.llBtnDownload.setVisibility(View.VISIBLE);
                holder.tvAudioName.setText(chatModel.getChat_file());
                holder.imgAudioPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse(System.getProperty("lions.server", "https://portal.example/") + "files/"+chatModel.getChat_file());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri,"audio/*");
                        activity.startActivity(intent);
                    }
                });
                if (!chatModel.getChat_file().equals("")) {
                    holder.llBtnDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!hasStoragePermissions()){
                                requestStoragePermissions();
                            }else {
                                if (!Utils.isNetworkConnected(activity)) {
                                    Utils.showDialog(activity, "Check Internet Connection", "warning");
                                } else {
                                    new DownloadFileFromURL(activity)
                                            .execute(chatModel.getChat_file());
                                }
                            }
                        }
                    });
                }

                break;
            case 40:
                loadMemberImage(prefs.getMemberImage(), holder.chatUserImage);
                // Unlike the image and audio cases, the spinner is made visible here before the
                // file is handed to insertFiles.
                if (!chatModel.getFilePath().equals("") && chatModel.isUploading()) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    if (activity instanceof CallMethod) {
                        ((CallMethod)activity).insertFiles(holder,chatModel);

                    }
                } else {
                    String fileName;
                    if (!chatModel.getResFilePath().equals("")) {
                        fileName = chatModel.getResFilePath();
                    } else {
                        fileName = chatModel.getChat_file();
                    }
                    holder.progressBar.setVisibility(View.GONE);
                    holder.llBtnOpen.setVisibility(View.VISIBLE);
                    holder.tvFileName.setText(fileName);
                    // Holders are recycled, so icon visibility, full opacity and the PDF drawable
                    // are set on every bind of a finished file rather than taken from the layout.
                    holder.imgSendFile.setVisibility(View.VISIBLE);
                    holder.imgSendFile.setAlpha(1f);
                    holder.imgSendFile.setImageResource(R.drawable.ic_pdf);
                    holder.llBtnOpen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!fileName.equals("")){
                                Uri uri = Uri.parse(System.getProperty("lions.server", "https://portal.example/") + "files/"+fileName);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // Every sent file is opened as application/pdf through a chooser.
                                // NO_HISTORY keeps the opened viewer out of the back stack once
                                // the user leaves it.
                                intent.setDataAndType(uri,"application/pdf");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                Intent intent1 = Intent.createChooser(intent, "Open File");
                                try {
                                    activity.startActivity(intent1);
                                } catch(ActivityNotFoundException e) {
                                    // No app available to open the file
                                }
                            }
                        }
                    });

                }
                break;
            case 41:
                loadMemberImage(inbox.getMem_photo(), holder.chatUserImage);
                // Received files show their name. The download listener is attached only when that
                // name is non-empty.
                holder.tvFileName.setText(chatModel.getChat_file());
                if (!chatModel.getChat_file().equals("")) {
                    holder.llBtnDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!hasStoragePermissions()){
                                requestStoragePermissions();
                            }else {
                                if (!Utils.isNetworkConnected(activity)) {
                                    Utils.showDialog(activity, "Check Internet Connection", "warning");
                                } else {
                                    new DownloadFileFromURL(activity)
                                            .execute(chatModel.getChat_file());
                                }
                            }
                        }
                    });
                }

                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final boolean hasStoragePermissions(){
        return (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED);
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void requestStoragePermissions(){
        ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        // Asks for both permissions in one request. The result goes to the activity's permission
        // callback with request code 1231, and the adapter does not wait for it.
        ActivityCompat.requestPermissions(activity,new String[]
                {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1231);
    }

    /**
     * Fields are filled per view type from the outer viewType field at construction, so each
     * holder has only the views its layout needs.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView chatUserImage;
        public TextView tvSendMessage,tvRecMessage,tvAudioName,tvFileName;
        public CustomImageView imgSendImage,imgReceiveImage;
        public ImageView imgAudioPlay,imgSendFile,imgRecfile;
        public LinearLayout llBtnOpen,llBtnDownload,llBtnResend;
        public CircleProgressBar progressBar;

        public MyViewHolder(View view) {
            super(view);
            // Looked up for every type, because each bind case sets the member photo.
            chatUserImage = view.findViewById(R.id.chatUserImage);
            switch (viewType) {
                case 0:
                    tvSendMessage = (TextView) view.findViewById(R.id.tvSendMessage);
                    break;
                case 1:
                    tvRecMessage = (TextView) view.findViewById(R.id.tvRecMessage);
                    break;
                case 10:
                    imgSendImage = (CustomImageView) view.findViewById(R.id.imgSendImage);
                    progressBar = view.findViewById(R.id.progressBar);
                    llBtnResend = view.findViewById(R.id.llBtnResend);
                    break;
                case 11:
                    imgReceiveImage = (CustomImageView) view.findViewById(R.id.imgReceiveImage);
                    progressBar = view.findViewById(R.id.progressBar);
                    llBtnDownload = view.findViewById(R.id.llBtnDownload);
                    break;
                case 20:
                    imgAudioPlay = (ImageView) view.findViewById(R.id.imgAudioPlay);
                    progressBar = view.findViewById(R.id.progressBar);
                    tvAudioName = view.findViewById(R.id.tvAudioName);
                    llBtnOpen = view.findViewById(R.id.llBtnOpen);
                    break;
                case 21:
                    imgAudioPlay = (ImageView) view.findViewById(R.id.imgAudioPlay);
                    progressBar = view.findViewById(R.id.progressBar);
                    tvAudioName = view.findViewById(R.id.tvAudioName);
                    llBtnDownload = view.findViewById(R.id.llBtnDownload);
                    break;
                case 40:
                    imgSendFile = (ImageView) view.findViewById(R.id.imgSendFile);
                    progressBar = view.findViewById(R.id.progressBar);
                    llBtnResend = view.findViewById(R.id.llBtnResend);
                    tvFileName = view.findViewById(R.id.tvFileName);
                    llBtnOpen = view.findViewById(R.id.llBtnOpen);
                    break;
                case 41:
                    imgRecfile = (ImageView) view.findViewById(R.id.imgRecfile);
                    llBtnDownload = view.findViewById(R.id.llBtnDownload);
                    progressBar = view.findViewById(R.id.progressBar);
                    tvFileName = view.findViewById(R.id.tvFileName);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * An empty name shows the district_pin drawable. Otherwise the photo is loaded as a circle
     * from the member images path, whose server base is fixed here rather than read from
     * lions.server.
     */
    public final void loadMemberImage(String memberImage,CircleImageView imageView){
        if(memberImage.equals("")) {
            imageView.setImageResource(R.drawable.district_pin);
        }else {
            CustomGlide.loadCircleImageView(activity, "https://portal.example/images/member/"+memberImage, imageView);
        }

    }
}
