/*
 * Shows member cards in a RecyclerView and lets the user search them by name, open a member's
 * details, edit a member or delete one. The members list is both what is displayed and what
 * filtering rewrites. MemberFilter keeps its own copy of that list, taken when getFilter is first
 * called, and rebuilds members from that copy on every search. Deleting goes through a
 * confirmation dialog and then an authenticated Retrofit call. On success the member is removed
 * from both the displayed list and the filter's copy, so a later search cannot bring it back.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.Pres;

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
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.AddEditMemberActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.MemberInformationFragment;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MemberViewHolder> implements Filterable {
    private Activity activity;
    /**
     * Holds the caller's list by reference; publishResults clears and refills it in place, so the
     * caller sees the filtered contents too.
     */
    private ArrayList<MemberInfoModel> members =null;
    /**
     * Created lazily by getFilter and reused afterwards; deleteMember checks it for null before
     * editing its copy.
     */
    private Filter filter;

    public MembersAdapter(Activity activity, ArrayList<MemberInfoModel> members) {
        this.members=members;
        this.activity=activity;
    }

    @Override
    public Filter getFilter() {
        // The snapshot of members is taken on this first call. Later changes to members, other
        // than deletions made through deleteMember, do not reach the filter's copy.
        if (filter == null) {
            filter = new MemberFilter(this,members);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        // Counts the current contents of members, so after a search this is the number of matches,
        // not the full total.
        return members.size();
    }

    private class MemberFilter extends Filter {
        /**
         * Every search starts from this copy. It has to be a separate list because publishResults
         * clears members itself.
         */
        private final List<MemberInfoModel> originalList;
        private final List<MemberInfoModel> filteredList;
        private final MembersAdapter adapter;

        private MemberFilter(MembersAdapter adapter, List<MemberInfoModel> originalList) {
            super();
            this.adapter = adapter;
            // Copying here means clearing members in publishResults leaves originalList intact.
            this.originalList = new LinkedList<>(originalList);
            this.filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Each call fills a new result list, so a pass still being published is never
            // changed by the next one.
            final List<MemberInfoModel> filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();
            // An empty query restores the whole snapshot, so clearing the search box shows every
            // member again.
            if (constraint.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                // Both the query and each name are lower-cased, so the match ignores case and can
                // occur anywhere in the name. For example, the query "AN" becomes "an" and matches
                // any name that contains "an", "An" or "AN".
                final String filterPattern = constraint.toString().toLowerCase();
                for (final MemberInfoModel member : originalList) {
                    if (member.getMem_name().toLowerCase().contains(filterPattern)) {
                        filteredList.add(member);
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread under Filter's contract. The list reference stays the same and
            // only its contents are swapped.
            members.clear();
            // The cast holds because performFiltering always stores an ArrayList in
            // results.values.
            members.addAll((ArrayList<MemberInfoModel>) results.values);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_members, parent, false);
        return new MemberViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MemberViewHolder holder, final int position) {
//       members may not edit or delete
        if (LionsConnectActivity.myPrefs.getUserType().equals("MEMBER")){
            // The user type is the same for every row, so every bound row gets the same
            // visibility.
            holder.editButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }
        final MemberInfoModel member=members.get(position);
        // A null or empty photo name falls back to the pin drawable. Otherwise the name is
        // appended to Constant.IMAGEMEMBER_URL and loaded as a circle image while the row's
        // progress bar shows.
        if (member.getMem_photo() != null && !member.getMem_photo().equals("")) {
            CustomGlide.loadCircleImageView(activity, Constant.IMAGEMEMBER_URL + member.getMem_photo(), holder.memberImage, holder.progressBar);
        } else {
            holder.memberImage.setImageResource(R.drawable.district_pin);
        }
        holder.nameText.setText(member.getMem_name());
        holder.joinDateText.setText(Utils.dateFormat(member.getMem_joindate()));
        // Tints the edit icon white.
        holder.editIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorWhite));

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen for this member number. Request code 22 lets the host
                // activity's onActivityResult tell this result apart from others.
                Intent intent = new Intent(getActivity(), AddEditMemberActivity.class);
                intent.putExtra("memberNumber",member.getMem_no());
                getActivity().startActivityForResult(intent,22);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteMember later removes the item at the position captured at bind time.
                showDialogYesNo(member.getMem_no(),position,"Are you sure you want Delete?");
            }
        });

        // Tapping the row casts the activity to MainActivityPres, so this adapter must be hosted
        // there. It then loads MemberInformationFragment for this member number.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivityPres)getActivity()).loadSubFragment(new MemberInformationFragment(member.getMem_no()));
            }
        });
    }



    /**
     * Asks for confirmation before deleting. OK calls deleteMember with the given number and
     * position. Cancel only closes the dialog, because AlertDialog buttons dismiss it by default.
     */
    public void showDialogYesNo(final String memberNumber, final int position, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(getActivity().getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        deleteMember(memberNumber,position);
                    }
                }
        );

        builder.setNegativeButton(getActivity().getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                }
        );
        AlertDialog alert = builder.create();
        alert.show();
    }





    /**
     * The model at position is captured before the asynchronous call. The later removal is then
     * done by object rather than by index, so it still hits the right member if a search has
     * changed the list meanwhile.
     */
    private void deleteMember(String memberNumber, final int position) {
        // This progress dialog is dismissed in both onResponse and onFailure, so it never stays on
        // screen after the call finishes.
        final Dialog progressDialog= Utils.dialogProgress(getActivity());
        progressDialog.show();
        final MemberInfoModel removed = members.get(position);
        Retrofit retrofit= WebServiceHelper.getRetrofitWithToken();
        MemberAPI memberAPI =retrofit.create(MemberAPI.class);
        Call<ResponseModel> call=memberAPI.removeMember(memberNumber);
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                progressDialog.dismiss();
                // Retrofit gives a null body for unsuccessful HTTP responses; the HTTP status
                // message is then shown as the error. Otherwise only a status string equal to
                // "true" counts as success, and any other value shows the server's message as an
                // error.
                if (response.body() == null) {
                    Utils.showDialog(getActivity(),response.message(),"error");
                } else if (response.body().getStatus().equals("true")) {
                    Utils.showDialog(getActivity(),response.body().getMessage(),"success");
                    members.remove(removed);
                    // Removing from the filter's copy as well keeps the deleted member out of
                    // later search results.
                    if (filter != null) {
                        ((MemberFilter) filter).originalList.remove(removed);
                    }
                    // Refreshes every row because members may now be shorter.
                    notifyDataSetChanged();

                } else {
                    Utils.showDialog(getActivity(),response.body().getMessage(),"error");

                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                // Any Exception thrown while reporting the failure is swallowed, so this callback
                // does not propagate it.
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Looks up each row's views once so binding does not search the layout again.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder  {

        CircleImageView memberImage;
        TextView nameText;
        LinearLayout editButton;
        LinearLayout deleteButton;
        TextView joinDateText;
        CircleProgressBar progressBar;
        ImageView editIcon;

        MemberViewHolder(View itemView) {
            super(itemView);
            memberImage = (CircleImageView) itemView.findViewById(R.id.imgMember);
            editButton = (LinearLayout)itemView.findViewById(R.id.llEdit);
            deleteButton = (LinearLayout)itemView.findViewById(R.id.llDelete);
            nameText = (TextView)itemView.findViewById(R.id.tvMemberName);
            joinDateText = (TextView)itemView.findViewById(R.id.tvMemberJoinDate);
            progressBar=itemView.findViewById(R.id.progressBar);
            editIcon = (ImageView)itemView.findViewById(R.id.imgedit);
        }
    }
    /**
     * Used by the click listeners and dialogs, which need an Activity to start screens and show
     * dialogs.
     */
    public Activity getActivity() {
        return activity;
    }

}
