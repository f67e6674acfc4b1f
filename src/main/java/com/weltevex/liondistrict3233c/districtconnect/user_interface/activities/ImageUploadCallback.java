/*
 * Handles the server's reply for one chat image upload. It updates the row's view holder and model
 * and the owning ChatActivity's send state, writing straight into the holder and model it was
 * given when it was built.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.model.ChatInsertResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.ChatModel;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.ChatAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to a sent chat image, the image twin of the audio and file callbacks in ChatActivity.
 * On success the row shows the stored image from the server and lastChatId moves to the new
 * message. Both outcomes switch nested scrolling back on and clear sendingChat.
 */
public class ImageUploadCallback implements Callback<ChatInsertResponse> {

    public final ChatActivity activity;
    public final ChatAdapter.MyViewHolder holder;
    public final ChatModel model;

    public ImageUploadCallback(ChatActivity activity, ChatAdapter.MyViewHolder holder, ChatModel model) {
        this.activity = activity;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onResponse(Call<ChatInsertResponse> call, Response<ChatInsertResponse> response) {
        // This runs before the body is checked, so nested scrolling comes back for every reply,
        // successful or not.
        activity.chatRecycler.setNestedScrollingEnabled(true);

        // status is compared as text. A null body, or any text other than "true", is treated as a
        // failed send.
        if (response.body() != null && response.body().getStatus().equals("true")) {
            holder.progressBar.setVisibility(View.GONE);
            model.setUploading(false);
            // The server's stored file path replaces the local one before it is tested and used
            // for the URL below.
            model.setResFilePath(response.body().data.getChat_file());
            // The new message's id arrives as text and is parsed as a decimal int.
            activity.lastChatId = Integer.parseInt(
                    response.body().data.getChat_id()
            );
            // With an empty path the row keeps its current image and gets no tap handler.
            if (!model.getResFilePath().equals("")) {
                // Same path and viewer as the adapter uses for a sent image.
                final String url = System.getProperty("lions.server", "https://portal.example/") + "files/" + model.getResFilePath();
                CustomGlide.loadCustomImageView(activity, url, holder.imgSendImage, holder.progressBar);
                holder.imgSendImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setDataAndType(Uri.parse(url), "image/*");
                        activity.startActivity(intent);
                    }
                });
            }
        } else {
            // A reply that is not "true" only hides the spinner; the model's uploading flag stays
            // as it was.
            holder.progressBar.setVisibility(View.GONE);
        }
        // Cleared last, so another send can start only after this row is updated.
        activity.sendingChat = false;
    }

    @Override
    public void onFailure(Call<ChatInsertResponse> call, Throwable t) {
        holder.progressBar.setVisibility(View.GONE);
        activity.chatRecycler.setNestedScrollingEnabled(true);
        activity.sendingChat = false;
        model.setUploading(false);
        // The state is already reset above, so an exception from error reporting is swallowed and
        // does not undo that reset.
        try {
            Utils.retroError(activity, t);
        } catch (Exception e) {
        }
    }
}
