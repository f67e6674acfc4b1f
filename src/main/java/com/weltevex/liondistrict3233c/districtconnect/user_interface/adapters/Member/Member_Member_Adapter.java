/*
 * Shows a searchable list of members as cards with a photo, name and formatted join date, plus
 * edit, delete and open actions. Searching runs through MemberFilter, which keeps its own copy of
 * the list taken on the first getFilter call and writes each result back into members in place.
 * Edit starts AddEditMemberActivity for a result, and tapping a card loads a
 * MemberInformationFragment in MainActivityMember. Delete asks for confirmation and calls the
 * removeMember web service. On a "true" status it drops the member from both the shown list and
 * the filter's copy.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.Member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.MemberAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInfoModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Member.MainActivityMember;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.AddEditMemberActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.MemberInformationFragment;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Member_Member_Adapter extends RecyclerView.Adapter<Member_Member_Adapter.MemberViewHolder> implements Filterable {

    /**
     * Held by reference, so filtering and deletion also change the list the caller passed in.
     */
    public ArrayList < MemberInfoModel > members = null;
    public Activity activity;
    public Filter filter;

    public Member_Member_Adapter(Activity activity, ArrayList < MemberInfoModel > members) {
        this.members = members;
        this.activity = activity;
    }

    @Override
    public Filter getFilter() {
        // The filter is built on the first call only, so it snapshots members as they are at that
        // moment. Later additions to members are not seen by filtering; deleted members are also
        // removed from the snapshot.
        if (filter == null)
            filter = new MemberFilter(this, members);
        return filter;
    }


    @Override
    public int getItemCount() {
        return members.size();
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView photo;
        public LinearLayout editLayout, deleteLayout;
        public TextView nameText, joinDateText;
        public ImageView editIcon;
        public CircleProgressBar progressBar;

        public MemberViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.imgMember);
            editLayout = view.findViewById(R.id.llEdit);
            deleteLayout = view.findViewById(R.id.llDelete);
            nameText = view.findViewById(R.id.tvMemberName);
            joinDateText = view.findViewById(R.id.tvMemberJoinDate);
            progressBar = view.findViewById(R.id.progressBar);
            editIcon = view.findViewById(R.id.imgedit);
        }
    }

    /**
     * performFiltering runs off the UI thread against originalMembers. publishResults runs on the
     * UI thread and replaces the contents of members.
     */
    public class MemberFilter extends Filter {
        public final List< MemberInfoModel > originalMembers;
        public final List < MemberInfoModel > filteredMembers;
        public final Member_Member_Adapter adapter;

        public MemberFilter(Member_Member_Adapter adapter, List < MemberInfoModel > originalMembers) {
            super();
            this.adapter = adapter;
            // A separate LinkedList copy, so clearing members in publishResults does not empty the
            // source that the next pass searches.
            this.originalMembers = new LinkedList<> (originalMembers);
            this.filteredMembers = new ArrayList<> ();
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // A new filteredMembers list is built on every run, so a list already handed out in
            // filterResults.values is not changed by the next pass. publishResults copies it
            // into members instead of keeping a reference.
            final ArrayList < MemberInfoModel > filteredMembers = new ArrayList<> ();
            final FilterResults filterResults = new FilterResults();
            // An empty query restores every member in the snapshot.
            if (charSequence.length() == 0) {
                filteredMembers.addAll(originalMembers);
            } else {
                // Case-insensitive substring match on the name: query "ra" keeps "Ramesh" and
                // "Laura" but drops "John".
                final String filterPattern = charSequence.toString().toLowerCase();
                for (MemberInfoModel member : originalMembers) {
                    if (member.getMem_name().toLowerCase().contains(filterPattern)) {
                        filteredMembers.add(member);
                    }
                }
            }
            filterResults.values = filteredMembers;
            filterResults.count = filteredMembers.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Clearing and refilling keeps the same list object that getItemCount and
            // onBindViewHolder read.
            members.clear();
            members.addAll((ArrayList< MemberInfoModel >) filterResults.values);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_members, parent, false);
        return new MemberViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {

        // Users whose type is MEMBER get no edit or delete buttons on the card.
        if (LionsConnectActivity.myPrefs.getUserType().equals("MEMBER")) {
            holder.editLayout.setVisibility(View.GONE);
            holder.deleteLayout.setVisibility(View.GONE);
        }
        final MemberInfoModel member = members.get(position);
        // A null or empty photo name falls back to the district_pin drawable. Otherwise the name
        // is appended to the member image base URL and loaded behind a progress spinner.
        if (member.getMem_photo() != null && !member.getMem_photo().equals("")) {
            String imgURL = Constant.IMAGEMEMBER_URL + member.getMem_photo();

            CustomGlide.loadCircleImageView(activity, imgURL, holder.photo, holder.progressBar);

        } else {
            holder.photo.setImageResource(R.drawable.district_pin);
        }
        holder.nameText.setText(member.getMem_name());
        holder.joinDateText.setText(Utils.dateFormat(member.getMem_joindate()));
        holder.editIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorWhite));
        holder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(Member_Member_Adapter.this), AddEditMemberActivity.class);
                intent.putExtra("memberNumber", member.getMem_no());
                // Request code 22 lets the activity's result handler recognise the return from the
                // edit screen.
                getActivity(Member_Member_Adapter.this).startActivityForResult(intent, 22);
            }
        });
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position bound now. deleteMember reads the member at that index once
                // the user confirms.
                showDialogYesNo(member.getMem_no(), position, "Are you sure you want Delete?");
            }
        });
        // Opening a card needs the activity to be a MainActivityMember, since it is cast to that
        // type to load the detail fragment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivityMember) getActivity(Member_Member_Adapter.this)).loadSubFragment(new MemberInformationFragment(member.getMem_no()));
            }
        });
    }

    /**
     * OK starts deleteMember for the given number and position. Cancel only closes the dialog.
     */
    public void showDialogYesNo(final String memberNo, final int position, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(activity.getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        deleteMember(memberNo, position);
                    }
                });
        alertDialog.setNegativeButton(activity.getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alertD = alertDialog.create();
        alertD.show();
    }

    /**
     * Shows a blocking progress dialog, then sends removeMember asynchronously. Both callbacks
     * dismiss it before any result is shown.
     */
    public final void deleteMember(final String memberNo, final int position) {
        final Dialog dialog = Utils.dialogProgress(activity);
        dialog.show();
        // The member object is captured before the request, so the later removal goes by object
        // rather than by an index that may have shifted while the call was pending.
        final MemberInfoModel removed = members.get(position);
        MemberAPI webService = WebServiceHelper.getRetrofitWithToken().create(MemberAPI.class);
        Call< ResponseModel > call = webService.removeMember(memberNo);
        call.enqueue(new Callback< ResponseModel >() {
            @Override
            public void onResponse(Call< ResponseModel > call, Response< ResponseModel > response) {
                dialog.dismiss();
                ResponseModel res = response.body();
                // A null body, as on an unsuccessful HTTP reply, shows the HTTP status message as
                // an error and leaves the list untouched.
                if (res == null) {
                    Utils.showDialog(getActivity(Member_Member_Adapter.this), response.message(), "error");
                    return;
                }
                // The server reports success as the string "true". Any other status shows the
                // server's message as an error.
                if (res.getStatus().equals("true")) {
                    Utils.showDialog(getActivity(Member_Member_Adapter.this), res.getMessage(), "success");
                    members.remove(removed);
                    // The filter exists only after getFilter has been called, so its copy is
                    // updated only in that case.
                    if (filter != null) {
                        ((MemberFilter) filter).originalMembers.remove(removed);
                    }
                    notifyDataSetChanged();
                } else {
                    Utils.showDialog(getActivity(Member_Member_Adapter.this), res.getMessage(), "error");
                }
            }

            @Override
            public void onFailure(Call< ResponseModel > call, Throwable t) {
                dialog.dismiss();
                // Any exception thrown while reporting the network error is swallowed, so the
                // callback cannot crash.
                try {
                    Utils.retroError(getActivity(Member_Member_Adapter.this), t);
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Static accessor to the stored activity, used by the anonymous listeners and callbacks.
     */
    private static Activity getActivity(Member_Member_Adapter adapter) {
        return adapter.activity;
    }
}
