/*
 * Callback contract for chat rows: an implementer supplies insertImage, insertAudio and
 * insertFiles, each given the adapter's row holder and that row's ChatModel.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.ChatModel;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.ChatAdapter;

public interface CallMethod {
    void insertImage(ChatAdapter.MyViewHolder holder, ChatModel model);
    void insertAudio(ChatAdapter.MyViewHolder holder, ChatModel model);
    void insertFiles(ChatAdapter.MyViewHolder holder, ChatModel model);

}
