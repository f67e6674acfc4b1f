/*
 * Lets a user pick a pending post and a pending member and assign that member to the post on the
 * server. Loading is chained: pending posts are fetched first, their success triggers the
 * pending-member request, and that success attaches the search pickers to the two text fields.
 * Picking an entry stores its key in postId or memberNo, and the assign button sends both only
 * when neither is empty. The static methods read or replace the fragment's fields for callers
 * holding an instance.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.ListDialog;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.RCAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInfoModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberListModel;
import com.weltevex.liondistrict3233c.districtconnect.model.PortModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.model.SearchModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose state is the loaded lists plus the two chosen keys, both empty until the user
 * picks from a list.
 */
public class AssignMemberFragment extends Fragment {
    public EditText edtMember;
    public EditText edtPost;
    public TextView btnAsync;
    /**
     * Empty string means no member chosen yet; the assign button checks it before sending.
     */
    public String memberNo = "";
    public String postId = "";
    public ListDialog listDialog;
    public ArrayList<MemberInfoModel> members;
    public ArrayList<SearchModel> searchPosts;
    public ArrayList<SearchModel> searchMembers;
    public ArrayList<PortModel.Port> ports;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_async_member, null);
        edtMember = view.findViewById(R.id.edtMember);
        edtPost = view.findViewById(R.id.edtPost);
        btnAsync = view.findViewById(R.id.btnAsync);

        listDialog = new ListDialog(getActivity());

        ports = new ArrayList<>();
        members = new ArrayList<>();
        // The text fields get their click handlers only after both load requests succeed, so
        // tapping them earlier does nothing.
        loadPendingPosts();

        btnAsync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both keys must be set; for example, a post chosen without a member shows the
                // snackbar and sends nothing.
                if (postId.equals("") || memberNo.equals("")) {
                    Snackbar.make(view, "Select Post or Member", Snackbar.LENGTH_LONG).show();
                } else {
                    triggerAssignTeam(AssignMemberFragment.this, postId, memberNo);
                }
            }
        });

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem returns null when the menu has no logout item, and the catch absorbs the
        // resulting exception so the rest of the menu still prepares.
        try {
            MenuItem item = menu.findItem(R.id.action_logout);
            item.setVisible(false);
        } catch (Exception ex) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Shows the server's data text on success, the server's message on a "false" status, and the
     * HTTP message when the body is null.
     */
    public final void assignTeam(final String postId, final String memberNo) {
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        WebServiceHelper.getRetrofitWithToken().create(RCAPI.class).assignTeam(postId, memberNo).enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                dialog.dismiss();
                if (response.body() == null) {
                    Utils.showDialog(getActivity(), response.message(), "error");
                } else if (response.body().getStatus().equals("true")) {
                    Utils.showDialog(getActivity(), response.body().getData(), "success");
                } else {
                    Utils.showDialog(getActivity(), response.body().getMessage(), "error");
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

    @Override
    public void onResume() {
        super.onResume();
        // Declares an options menu so that onPrepareOptionsMenu runs and can hide the logout item.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }

    /**
     * Requests pending posts with an empty-string argument; on a "true" status it stores them and
     * starts the member request.
     */
    public final void loadPendingPosts() {
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        WebServiceHelper.getRetrofitWithToken().create(RCAPI.class).getPandingPost("").enqueue(new Callback<PortModel>() {
            @Override
            public void onResponse(Call<PortModel> call, Response<PortModel> response) {
                dialog.dismiss();
                // A null body makes the status check throw, and the empty catch absorbs it, so the
                // chain stops without showing anything.
                try {
                    if (response.body().getStatus().equals("true")) {
                        ports = response.body().data;
                        invokeLoadPendingMembers(AssignMemberFragment.this);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<PortModel> call, Throwable t) {
                dialog.dismiss();
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Unlike the post request, a null body is checked explicitly here; only a "true" status stores
     * members and binds the pickers.
     */
    public final void loadPendingMembers() {
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        WebServiceHelper.getRetrofitWithToken().create(RCAPI.class).getPandingMemberList().enqueue(new Callback<MemberListModel>() {
            @Override
            public void onResponse(Call<MemberListModel> call, Response<MemberListModel> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    members = response.body().data;
                    invokeBindSearchDialogs(AssignMemberFragment.this);
                }
            }

            @Override
            public void onFailure(Call<MemberListModel> call, Throwable t) {
                dialog.dismiss();
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Attaches the click handlers that open the searchable list dialog for members and for posts.
     */
    public final void bindSearchDialogs() {
        edtMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search list is rebuilt from members on each click, so index n in
                // searchMembers always matches members.get(n).
                searchMembers = new ArrayList<>();
                for (int i = 0; i < members.size(); i++) {
                    SearchModel memberModel = new SearchModel(members.get(i).getMem_no(), members.get(i).getMem_name());
                    searchMembers.add(memberModel);
                }
                // The dialog's list view is reused for both pickers, so the item listener is set
                // again after every open to point at the right list.
                listDialog.searchList("Select Member", searchMembers, true);
                listDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listDialog.dialogList.dismiss();
                        // The clicked position indexes the list just built; for example, position
                        // 2 gives the third member, whose name fills the field while its number
                        // becomes memberNo.
                        SearchModel model = searchMembers.get(position);
                        edtMember.setText(model.getValue());
                        memberNo = model.getKey();
                    }
                });
            }
        });
        edtPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPosts = new ArrayList<>();
                // Built the same way from ports, pairing each post id as key with its name as the
                // shown value.
                for (int i = 0; i < ports.size(); i++) {
                    SearchModel postModel = new SearchModel(ports.get(i).getPort_id(), ports.get(i).getPort_name());
                    searchPosts.add(postModel);
                }

                listDialog.searchList("Select Post", searchPosts, true);
                listDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listDialog.dialogList.dismiss();
                        SearchModel model = searchPosts.get(position);
                        edtPost.setText(model.getValue());
                        // Only the key is stored for sending; the field shows the name.
                        postId = model.getKey();

                    }
                });
            }
        });
    }

    public static String getPostId(AssignMemberFragment fragment) {
        return fragment.postId;
    }

    public static String getMemberNo(AssignMemberFragment fragment) {
        return fragment.memberNo;
    }

    public static void triggerAssignTeam(AssignMemberFragment fragment, String postId, String memberNo) {
        fragment.assignTeam(postId, memberNo);
    }

    public static void invokeBindSearchDialogs(AssignMemberFragment fragment) {
        fragment.bindSearchDialogs();
    }

    public static void invokeLoadPendingMembers(AssignMemberFragment fragment) {
        fragment.loadPendingMembers();
    }

    public static EditText getMemberEdit(AssignMemberFragment fragment) {
        return fragment.edtMember;
    }

    public static EditText getPostEdit(AssignMemberFragment fragment) {
        return fragment.edtPost;
    }

    public static ArrayList getPorts(AssignMemberFragment fragment) {
        return fragment.ports;
    }
    public static ArrayList getMembers(AssignMemberFragment fragment) {
        return fragment.members;
    }

    public static ArrayList getSearchPosts(AssignMemberFragment fragment) {
        return fragment.searchPosts;
    }

    public static ArrayList getSearchMembers(AssignMemberFragment fragment) {
        return fragment.searchMembers;
    }

    /**
     * Each setter replaces the field with the given value and returns that same value.
     */
    public static ArrayList setSearchPosts(AssignMemberFragment fragment, ArrayList search) {
        fragment.searchPosts = search;
        return fragment.searchPosts;
    }

    public static ArrayList setSearchMembers(AssignMemberFragment fragment, ArrayList search) {
        fragment.searchMembers = search;
        return fragment.searchMembers;
    }

    public static ArrayList setPorts(AssignMemberFragment fragment, ArrayList search) {
        fragment.ports = search;
        return fragment.ports;
    }

    public static ArrayList setMembers(AssignMemberFragment fragment, ArrayList search) {
        fragment.members = search;
        return fragment.members;
    }

    public static ListDialog getListDialog(AssignMemberFragment fragment) {
        return fragment.listDialog;
    }

    public static String setMemberNo(AssignMemberFragment fragment, String member) {
        fragment.memberNo = member;
        return fragment.memberNo;
    }

    public static String setPostId(AssignMemberFragment fragment, String post) {
        fragment.postId = post;
        return fragment.postId;
    }
}
