/*
 * Offers the same image, audio and file attachment pickers for an AddMemberInbox host. Each pick
 * goes to the host's showDialog as a path plus a type string, not as a built model. Gallery and
 * audio taps launch system pick intents at once, with no permission check. Their results return
 * through onActivityResult, where getFilePathFromIntent turns the URI into a path. The file tap
 * opens a dialog over the host's mFileList, which GetFile scans only on first use. Every route
 * hides the host frame before asking for confirmation.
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
import com.weltevex.liondistrict3233c.districtconnect.model.FileList;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.AddMemberInbox;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.FileListAdapter;

public class ChatAttechInsertFragment extends Fragment {

    public LinearLayout galleryPicker, audioPicker, filePicker;

    public ChatAttechInsertFragment() {

    }

    /**
     * Every host call goes through this cast, so the fragment works only inside AddMemberInbox.
     */
    public final AddMemberInbox addMemberActivity() {
        return (AddMemberInbox) getActivity();
    }

    /**
     * The list is cached on the host. GetFile runs only while mFileList is null, so an empty
     * result stays empty on later openings because it is no longer null.
     */
    public final void showFileDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select File");
        LayoutInflater layoutInflaterAndroid = getActivity().getLayoutInflater();
        View dialogView = layoutInflaterAndroid.inflate(R.layout.dlg_filelist, null);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        ListView lstFile = (ListView) dialogView.findViewById(R.id.lstFile);

        LinearLayout llNotFound = (LinearLayout) dialogView.findViewById(R.id.llNotFound);
        TextView tvNotFoundMsg = (TextView) dialogView.findViewById(R.id.tvNotFoundMsg);

        if (addMemberActivity().mFileList != null) {
            if (!addMemberActivity().mFileList.isEmpty()) {
                lstFile.setAdapter(new FileListAdapter(getActivity(), addMemberActivity().mFileList));
            } else {
                // Without an adapter the list stays blank, and the not-found panel replaces it.
                llNotFound.setVisibility(View.VISIBLE);
                tvNotFoundMsg.setText("No files found");
            }
        } else {
            GetFile getFile = new GetFile(getActivity());
            addMemberActivity().mFileList = getFile.getPdfFileList();
            if (!addMemberActivity().mFileList.isEmpty()) {
                lstFile.setAdapter(new FileListAdapter(getActivity(), addMemberActivity().mFileList));
            } else {
                llNotFound.setVisibility(View.VISIBLE);
                tvNotFoundMsg.setText("No files found");
            }
        }
        lstFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                // i indexes mFileList directly, which is valid because the adapter wraps that same
                // list.
                FileList fileList = addMemberActivity().mFileList.get(i);
                addMemberActivity().frameHide();
                // The type "4" travels with the path, while images use "1" and audio "2" in
                // onActivityResult.
                addMemberActivity().showDialog("Are you sure send file?", fileList.getFilePath(), "4");
            }
        });

        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, even cancelled ones, so the panel always closes on return.
        addMemberActivity().frameHide();
        // Request codes 11 and 13 match the gallery and audio intents started in onCreateView; a
        // result that is not RESULT_OK does nothing further.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            String filePath = getFilePathFromIntent(data);
            // A null path ends the flow with no dialog and no message.
            if (filePath == null) return;
            addMemberActivity().showDialog("Are you sure send image?", filePath, "1");
        } else if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            String filePath = getFilePathFromIntent(data);
            if (filePath == null) return;
            addMemberActivity().showDialog("Are you sure send audio ?", filePath, "2");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_chat_attech, null);

        galleryPicker = (LinearLayout) view.findViewById(R.id.llPickGallery);
        audioPicker = (LinearLayout) view.findViewById(R.id.llPickAudio);
        filePicker = (LinearLayout) view.findViewById(R.id.llPickFile);

        galleryPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No permission check comes before launching. If starting the picker throws, the
                // exception is caught and the tap does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 11);
                } catch (Exception ex) {

                }
            }
        });

        audioPicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 13);
                } catch (Exception ex) {

                }
            }
        });

        filePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the file list dialog directly, with no permission check.
                showFileDialog();
            }
        });

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // findItem gives null if the menu lacks the logout item, and the catch keeps that from
            // crashing.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception ex) {

        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the options-menu callback above run for this fragment.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }

    /**
     * Reads the DATA column from the first row of the picked URI, returning null for no cursor, no
     * row or a missing column. The finally block closes the cursor even if reading throws.
     */
    public final String getFilePathFromIntent(Intent data) {
        Uri selectedImage = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        String filePath = null;
        try {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex >= 0) {
                    filePath = cursor.getString(columnIndex);
                }
            }
        } finally {
            cursor.close();
        }
        return filePath;
    }
}
