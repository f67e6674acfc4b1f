/*
 * Lists chat conversations with the other member's photo, name and latest message, and opens
 * ChatActivity for the tapped conversation. An unread conversation (msg_read "0") gets the accent
 * color on the name. An empty message text is shown as a label and icon chosen by chat_type.
 * InboxFilter narrows the list by member name. It searches a copy of inboxes taken when getFilter
 * is first called, and it publishes results by clearing and refilling the adapter's inboxes list
 * in place, which is the same list object the caller passed in.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.model.Inbox;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.ChatActivity;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxViewHolder> implements Filterable {
    public Filter filter;

    public ArrayList<Inbox> inboxes = null;
    public Activity activity ;

    public InboxAdapter(Activity activity, ArrayList<Inbox> inboxes) {
        this.inboxes = inboxes;
        this.activity = activity;
    }

    @Override
    public Filter getFilter() {
        // Created once and then reused, so its source list is the content of inboxes at the first
        // call. Rows added to inboxes afterwards are not part of that source.
        if (filter == null) {
            filter = new InboxFilter(this, inboxes);
        }
        return filter;
    }

    @Override
    public InboxAdapter.InboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adpt_inbox, parent, false);
        return new InboxViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final InboxViewHolder holder, final int position) {

        Inbox inbox = inboxes.get(position);

        // A null or empty photo name hides the progress bar and shows the bundled district_pin
        // image. Otherwise the progress bar is passed to CustomGlide along with the photo URL.
        if (inbox.getMem_photo() != null && !inbox.getMem_photo().equals("")) {
            CustomGlide.loadCircleImageView(activity, "https://images.example/lion_ass/images/member/" + inbox.getMem_photo(), holder.userImageView, holder.progressBar);
        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.userImageView.setImageResource(R.drawable.district_pin);
        }


        if (inbox.getMsg_read().equals("0")) { // 0 for unread
            // Context.getColor(int) exists from API 23. Older versions read the color through
            // Resources.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.memberNameView.setTextColor(activity.getColor(R.color.colorAccent));
            } else {
                holder.memberNameView.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            }
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.memberNameView.setTextColor(activity.getColor(R.color.colorText));
            } else {
                holder.memberNameView.setTextColor(activity.getResources().getColor(R.color.colorText));
            }
        }

        holder.memberNameView.setText(inbox.getMem_name());

        // An empty text marks an attachment. chat_type "1" to "4" picks the label Image, Audio,
        // Video or File and its matching icon.
        if(inbox.getChat_msg().equals("")){
            holder.fileIconView.setVisibility(View.VISIBLE);
            switch (inbox.getChat_type()) {
                case "1":
                    holder.messageView.setText(" Image");
                    holder.fileIconView.setImageResource(R.drawable.chat_camera);
                    break;
                case "2":
                    holder.messageView.setText(" Audio");
                    holder.fileIconView.setImageResource(R.drawable.chat_audio);
                    break;
                case "3":
                    holder.messageView.setText(" Video");
                    holder.fileIconView.setImageResource(R.drawable.chat_video);
                    break;
                case "4":
                    holder.messageView.setText(" File");
                    holder.fileIconView.setImageResource(R.drawable.chat_file);
                    break;
            }
        } else {
            holder.fileIconView.setVisibility(View.GONE);
            holder.messageView.setText(inbox.getChat_msg());
        }

        // The listener keeps the position from bind time and reads inboxes again on click, so it
        // opens whichever conversation is at that index when tapped. The result comes back to the
        // activity with request code 25.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Inbox inbox1 = inboxes.get(position);
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("chatObject", inbox1);
                activity.startActivityForResult(intent, 25);
            }
        });

    }

    @Override
    public int getItemCount() {
        return inboxes.size();
    }

    public class InboxViewHolder extends RecyclerView.ViewHolder {

        public TextView memberNameView, messageView;
        public ImageView fileIconView;
        public CircleImageView userImageView;
        public CircleProgressBar progressBar;

        public InboxViewHolder(View view) {
            super(view);

            fileIconView = view.findViewById(R.id.imgFile);
            userImageView = view.findViewById(R.id.imgInboxUser);
            progressBar = view.findViewById(R.id.progressBar);
            messageView = view.findViewById(R.id.tvInboxMsg);
            memberNameView = view.findViewById(R.id.tvMemberName);

        }
    }

    public class InboxFilter extends Filter {

        public final InboxAdapter adapter;

        public final List<Inbox> originalList;

        public final List<Inbox> filteredList;

        public InboxFilter(InboxAdapter adapter, List<Inbox> originalList) {
            super();
            this.adapter = adapter;
            // Copied into a new LinkedList so that clearing the adapter's list in publishResults
            // does not empty the filter's source.
            this.originalList = new LinkedList<>(originalList);
            this.filteredList = new ArrayList<>();
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // Filter runs this on a worker thread. Each run builds its own list, so a result still
            // being published is not changed.
            final List<Inbox> filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // An empty query restores every conversation from the source copy. Otherwise a
            // case-insensitive substring match on the member name decides. Example: "ra" keeps
            // "Rahul" and "Kiran".
            if (charSequence.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                final String filterPattern = charSequence.toString().toLowerCase();

                for (final Inbox inbox : originalList) {
                    if (inbox.getMem_name().toLowerCase().contains(filterPattern)) {
                        filteredList.add(inbox);
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread. The cast holds because performFiltering stores an ArrayList
            // in values. Clearing and refilling in place keeps the same list object that both the
            // adapter and the caller hold.
            InboxAdapter.this.inboxes.clear();
            InboxAdapter.this.inboxes.addAll((ArrayList<Inbox>) filterResults.values);
            adapter.notifyDataSetChanged();
        }


    }
}
