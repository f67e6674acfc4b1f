/*
 * Lets a chat user pick an image, an audio clip or a file, and hands each pick to the host
 * ChatActivity as an outgoing ChatModel that waits for confirmation. Gallery and audio taps first
 * check permission through the host. With permission granted, they launch system pick intents
 * whose results come back through onActivityResult, where getFilePathFromIntent resolves the
 * returned URI to a path. The file tap instead opens a dialog listing the host's mFileList. Every
 * route calls frameHide on the host and ends in its showDialog with a model marked as uploading.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.GetFile;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.model.ChatModel;
import com.weltevex.liondistrict3233c.districtconnect.model.FileList;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.ChatActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.FileListAdapter;

public class ChatAttechFragment extends Fragment {

    /**
     * Row views found in onCreateView; they stay null until then and are used only to attach click
     * listeners.
     */
    public LinearLayout galleryPicker, audioPicker, filePicker;

    public ChatAttechFragment() {

    }

    /**
     * Every host call goes through this cast, so the fragment works only inside a ChatActivity.
     */
    public final ChatActivity chatActivity() {
        return (ChatActivity) getActivity();
    }

    /**
     * The host's mFileList acts as a cache. GetFile fills it only while it is null, so later
     * openings reuse the first scan, and an empty list is never rescanned because it is no longer
     * null.
     */
    public final void showFileDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select File");
        LayoutInflater layoutInflaterAndroid = getActivity().getLayoutInflater();
        View dialogView = layoutInflaterAndroid.inflate(R.layout.dlg_filelist, null);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        ListView lstFile = dialogView.findViewById(R.id.lstFile);

        LinearLayout llNotFound = dialogView.findViewById(R.id.llNotFound);
        TextView tvNotFoundMsg = dialogView.findViewById(R.id.tvNotFoundMsg);

        if (chatActivity().mFileList != null) {
            if (!chatActivity().mFileList.isEmpty()) {
                lstFile.setAdapter(new FileListAdapter(getActivity(), chatActivity().mFileList));
            } else {
                // An empty list leaves the ListView without an adapter and shows the not-found
                // panel in its place.
                llNotFound.setVisibility(View.VISIBLE);
                tvNotFoundMsg.setText("No files found");
            }
        } else {
            // First opening: scan once through GetFile and store the result on the host, so the
            // click handler below reads the same list the adapter shows.
            GetFile getFile = new GetFile(getActivity());
            chatActivity().mFileList = getFile.getPdfFileList();
            if (!chatActivity().mFileList.isEmpty()) {
                lstFile.setAdapter(new FileListAdapter(getActivity(), chatActivity().mFileList));
            } else {
                llNotFound.setVisibility(View.VISIBLE);
                tvNotFoundMsg.setText("No files found");
            }
        }
        // Position i indexes mFileList directly, which holds because the adapter was built over
        // that same list object.
        lstFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                FileList fileList = chatActivity().mFileList.get(i);
                chatActivity().frameHide();
                ChatModel chatModel = new ChatModel();
                chatModel.setSendUserId(chatActivity().fromMemberNo);
                // Type "4" is the value this code pairs with picked files, as "1" and "2" are
                // paired with images and audio in onActivityResult; "s" is set the same on every
                // route.
                chatModel.setChat_type("4");
                chatModel.setChat_dir("s");
                chatModel.setUploading(true);
                chatModel.setFilePath(fileList.getFilePath());
                // Sending is left to the host's confirmation dialog; this fragment only prepares
                // the model.
                chatActivity().showDialog("Are you sure send file?", chatModel);
            }
        });

        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, including cancelled or unrelated ones, so the attachment panel
        // closes even when nothing is sent.
        chatActivity().frameHide();
        // Codes 11 and 13 are the ones the gallery and audio pickers pass to
        // startActivityForResult in onCreateView; a pick whose result is not RESULT_OK falls
        // through without sending.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            String filePath = getFilePathFromIntent(data);
            // A pick that resolves to no path, for example no row or no DATA column, is dropped
            // with no dialog and no message.
            if (filePath == null) return;

            ChatModel chatModel = new ChatModel();
            chatModel.setSendUserId(chatActivity().fromMemberNo);
            chatModel.setChat_type("1");
            chatModel.setChat_dir("s");
            chatModel.setFilePath(filePath);
            chatModel.setUploading(true);
            chatActivity().showDialog("Are you sure send image?", chatModel);
        } else if (requestCode == 13 && resultCode == Activity.RESULT_OK) {

            String filePath = getFilePathFromIntent(data);
            if (filePath == null) return;
            ChatModel chatModel = new ChatModel();
            chatModel.setSendUserId(chatActivity().fromMemberNo);
            chatModel.setChat_type("2");
            chatModel.setChat_dir("s");
            chatModel.setFilePath(filePath);
            chatModel.setUploading(true);
            chatActivity().showDialog("Are you sure send audio ?", chatModel);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params that the container would supply are not
        // applied to the root.
        View view = inflater.inflate(R.layout.frg_chat_attech, null);

        galleryPicker = (LinearLayout) view.findViewById(R.id.llPickGallery);
        audioPicker = (LinearLayout) view.findViewById(R.id.llPickAudio);
        filePicker = (LinearLayout) view.findViewById(R.id.llPickFile);

        galleryPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without permission the tap only requests it. The user must tap again after
                // granting, because nothing resumes the pick.
                if (!chatActivity().checkPermission()) {
                    chatActivity().requestAllPermission();
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // If starting the picker throws, for example when no app handles the
                        // intent, the exception is caught and the tap has no effect.
                        startActivityForResult(intent, 11);
                    } catch (Exception ex) {

                    }
                }
            }
        });

        audioPicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!chatActivity().checkPermission()) {
                    chatActivity().requestAllPermission();
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 13);
                    } catch (Exception ex) {

                    }
                }
            }
        });

        filePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!chatActivity().checkPermission()) {
                    chatActivity().requestAllPermission();
                } else {
                    showFileDialog();
                }
            }
        });

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // findItem returns null when the current menu has no logout item, and the catch
            // absorbs the resulting exception.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception ex) {

        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needed for onPrepareOptionsMenu above to be called for this fragment.
        setHasOptionsMenu(true);
        // Runs on every resume, including returns from the pickers.
        new InterNet().startStep1(getActivity());
    }

    /**
     * Queries the picked URI for the MediaStore DATA column and returns the first row's value. It
     * returns null when the query gives no cursor, no rows or no such column. The images constant
     * is used for audio URIs too, because DATA is a column name shared by all MediaStore media
     * tables.
     */
    public final String getFilePathFromIntent(Intent data) {
        Uri selectedImage = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        String filePath = null;
        // Only the first row is read; a URI for a single picked item yields one row.
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (columnIndex != -1) {
                filePath = cursor.getString(columnIndex);
            }
        }
        cursor.close();
        return filePath;
    }
}
