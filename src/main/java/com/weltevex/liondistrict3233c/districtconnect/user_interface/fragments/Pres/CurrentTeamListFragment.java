/*
 * Shows the club's current team as a list and lets users who are not of type MEMBER remove an
 * entry. When the view is created and the network is up, loadTeam fetches the team through
 * ClubAPI, wraps the returned rows in the inner CurrentTeamAdapter and attaches it to the
 * recycler. Tapping a row's delete area opens a confirmation dialog. Its OK button calls
 * removeMember with the row's post id, list and position. On success removeMember removes the row
 * from the same list the adapter holds and refreshes through the adapter field, so loadTeam must
 * have set adapter before any removal runs.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ClubAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.CurrentModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentTeamListFragment extends Fragment {
    public RecyclerView recyclerView;

    /**
     * Set only after a successful team fetch; removeMember refreshes the list through this
     * reference.
     */
    public CurrentTeamAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.rc_fragment_myzone, null);
        recyclerView = v.findViewById(R.id.recyclerView);
        LinearLayout notFoundLayout = v.findViewById(R.id.llNotFound);

        // Needed so the fragment takes part in options menu callbacks such as
        // onPrepareOptionsMenu.
        setHasOptionsMenu(true);

        // With no connection nothing is requested and the list stays empty.
        if (Utils.isNetworkConnected(getActivity())) {
            loadTeam();
        }

        return v;
    }

    /**
     * Shows a progress dialog, then requests the team asynchronously. Only a response with a body
     * whose status string equals "true" builds a new adapter from its data. Any other response
     * only closes the dialog and leaves the list unchanged.
     */
    public final void loadTeam() {
        Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();

        final Call<CurrentModel> listCall = WebServiceHelper.getRetrofitWithToken().create(ClubAPI.class).getClubTeam();
        listCall.enqueue(new Callback<CurrentModel>() {
            @Override
            public void onResponse(Call<CurrentModel> call, Response<CurrentModel> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    adapter = new CurrentTeamAdapter(getActivity(), response.body().data);
                    Utils.recyclerview(getActivity(), recyclerView).setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<CurrentModel> call, Throwable t) {
                dialog.dismiss();
                // Any exception thrown while reporting the failure is swallowed so the callback
                // never throws.
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });


    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        try {
            // If the menu has no logout item, findItem returns null and the catch absorbs the
            // resulting exception, so the superclass call below still runs.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only after the first creation.
        new InterNet().startStep1(getActivity());
    }

    /**
     * Binds each team row to a photo, name, post and club, plus a delete control that routes
     * through the fragment's dialogDeleteMember.
     */
    public class CurrentTeamAdapter extends RecyclerView.Adapter<CurrentTeamAdapter.ViewHolder> {

        public Activity activity;
        /**
         * The same list object is later passed to removeMember, so removing from it changes what
         * this adapter shows.
         */
        public ArrayList<CurrentModel.CurrentList> items = null;

        public CurrentTeamAdapter(Activity activity, ArrayList<CurrentModel.CurrentList> items) {
            this.items = items;
            this.activity = activity;

        }

        @Override
        public int getItemCount() {
            // items must not be null here; the adapter is only built from response data.
            return items.size();
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Users whose stored type is exactly MEMBER get no delete control.
            if (LionsConnectActivity.myPrefs.getUserType().equals("MEMBER")) {
                holder.deleteButton.setVisibility(View.GONE);
            }

            final CurrentModel.CurrentList item = items.get(position);

            // A null or empty photo name falls back to a bundled drawable. Otherwise the URL is
            // the lions.server system property (or its built-in default) plus the member image
            // path plus the file name. For example, photo "a.jpg" gives base +
            // "lion_ass/images/member/a.jpg".
            if (item.getMem_photo() == null || item.getMem_photo().equals("")) {
                holder.avatar.setImageResource(R.drawable.district_pin);
            } else {
                CustomGlide.loadCircleImageView(activity, System.getProperty("lions.server", "https://media.example/") + "lion_ass/images/member/" + item.getMem_photo(), holder.avatar, holder.progressBar);
            }

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured when the row was bound, and removeMember
                    // reads the row at that index when the request starts.
                    dialogDeleteMember(activity, "Are you sure you want remove?", position, item.getPost_id(), items);
                }
            });

            holder.memberName.setText(item.getMem_name());
            holder.memberPost.setText(item.getPort_name());
            holder.clubName.setText(item.getClub_name());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpt_current_member, parent, false);
            return new ViewHolder(v);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public CircleImageView avatar;
            public TextView memberName, memberPost, clubName;
            public CircleProgressBar progressBar;
            public LinearLayout deleteButton;

            public ViewHolder(View v) {
                super(v);
                avatar = v.findViewById(R.id.imgMember);
                clubName = v.findViewById(R.id.tvClubName);
                memberName = v.findViewById(R.id.tvMemberName);
                memberPost = v.findViewById(R.id.tvMemberPost);
                progressBar = v.findViewById(R.id.progressBar);
                deleteButton = v.findViewById(R.id.llDelete);
            }
        }
    }

    /**
     * Builds a two-button confirmation. OK starts removeMember with the given id, position and
     * list, while Cancel only closes the dialog.
     */
    public void dialogDeleteMember(final Activity activity, String msg, final int position, final String postId, final ArrayList<CurrentModel.CurrentList> items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        builder.setPositiveButton(activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                removeMember(postId, position, items);
            }
        });
        builder.setNegativeButton(activity.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Sends the post id as a multipart form part. On a "true" status, the row taken from the
     * captured position when the request is sent is dropped from the shared list and the whole
     * adapter is refreshed.
     */
    public final void removeMember(String id, final int position, final ArrayList<CurrentModel.CurrentList> items) {
        // The post id is sent as a single request body part with the multipart/form-data content
        // type.
        RequestBody postIdPart = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        // The row object is captured before the request so that the success path removes by object
        // rather than by index; List.remove(Object) drops the first equal element.
        final CurrentModel.CurrentList removed = items.get(position);
        final Call<ResponseModel> removeCall = WebServiceHelper.getRetrofitWithToken().create(ClubAPI.class).removeTeamMember(postIdPart);
        removeCall.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    items.remove(removed);
                    // Refreshes every row rather than notifying a single removal.
                    adapter.notifyDataSetChanged();
                    Utils.showDialog(getActivity(), response.body().getMessage(), "success");
                } else {
                    // When there is no body, the HTTP status message is shown instead of the
                    // server's message.
                    Utils.showDialog(getActivity(), response.body() != null ? response.body().getMessage() : response.message(), "error");
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                dialog.dismiss();
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }

            }
        });
    }

}
