/*
 * Loads FAQ questions and answers through MemberAPI and shows them as an expandable list. loadFaq
 * runs when the view is created, and again when the screen started with request code 27 returns
 * RESULT_OK. Each successful response rebuilds the shared items list and sets a new
 * ExpandableListAdapter on the recycler. The add button that starts that screen is hidden at
 * creation, though its click handler is still attached.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.MemberAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.model.FAQModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.ExpandableListAdapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.AddEditMemberActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQFragment extends Fragment {

    public FloatingActionButton addButton;
    public RecyclerView recyclerView;
    /**
     * Replaced by the response data on each successful load.
     */
    public List<DataItem> faqList;

    /**
     * Scratch reference to the header being built; after a load it holds the last question's
     * header.
     */
    public ExpandableListAdapter.Item currentItem;
    /**
     * Reused across loads and handed to each new adapter, which is why loadFaq clears it first.
     */
    public List<ExpandableListAdapter.Item> items = new ArrayList<>();

    /**
     * Each question becomes one header item of type 0 holding one hidden child of type 1 with the
     * answer. For example, three questions give three top-level rows and three hidden children.
     * Each call replaces the contents of items.
     */
    public final void loadFaq() {
        Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        Call<FAQModel> faqCall = WebServiceHelper.getRetrofitWithToken().create(MemberAPI.class).getFAQQues();
        faqCall.enqueue(new Callback<FAQModel>() {
            @Override
            public void onResponse(Call<FAQModel> call, Response<FAQModel> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    faqList = response.body().data;
                    // Clearing before rebuilding keeps a reload from duplicating every question.
                    items.clear();
                    for (int i = 0; i < faqList.size(); i++) {
                        DataItem item = faqList.get(i);
                        // type 0 is the question header, type 1 the hidden answer row
                        currentItem = new ExpandableListAdapter.Item(0, item.getQueTitle(), "");
                        currentItem.invisibleChildren = new ArrayList<>();
                        currentItem.invisibleChildren.add(new ExpandableListAdapter.Item(1, "", item.getQueAns()));
                        items.add(currentItem);
                    }
                    Log.d("tag", "size ;; " + items.size());
                    // A new adapter is created on each load rather than notifying the old one.
                    Utils.recyclerview(getActivity(), recyclerView).setAdapter(new ExpandableListAdapter(items));
                }
            }

            @Override
            public void onFailure(Call<FAQModel> call, Throwable t) {
                dialog.dismiss();
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 27 matches the request code used by the add button below.
        if (requestCode == 27 && resultCode == Activity.RESULT_OK) {
            loadFaq();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_recycler_floating, null);
        recyclerView = v.findViewById(R.id.recyclerView);
        // Starts empty so the field is not null before the first response arrives.
        faqList = new ArrayList<>();
        loadFaq();

        addButton = v.findViewById(R.id.fab);
        addButton.setVisibility(View.GONE);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddEditMemberActivity.class);
                startActivityForResult(intent, 27);
            }
        });

        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        try {
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers options menu participation on every resume.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }
}
