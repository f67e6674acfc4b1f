/*
 * Fetches FAQ questions and answers from the server and lists them as collapsible question
 * headers, each hiding its answer underneath. onCreate binds the toolbar and the list, then starts
 * loadFaqs. Its callback turns each returned DataItem into a header Item holding one answer child
 * and hands the list to ExpandableListAdapter. A progress dialog covers the request and is
 * dismissed in both callbacks. The floating button is hidden but keeps a click listener that opens
 * AddEditMemberActivity.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.MemberAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.model.FAQModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.ExpandableListAdapter.Item;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.AddEditMemberActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public TextView toolbarTitle;
    public ImageView backImage;

    public Item selectedItem;
    /**
     * Once the adapter is set, items is its backing list, so the adapter edits it in place on
     * expand and collapse.
     */
    public List<Item> items = new ArrayList<>();
    public List<DataItem> dataItems;

    /**
     * Static accessors over selectedItem and items for code that holds a reference to the
     * activity; getItems returns the live list.
     */
    public static Item getSelectedItem(FAQActivity activity) {
        return activity.selectedItem;
    }

    public static List getItems(FAQActivity activity) {
        return activity.items;
    }

    public static Item setSelectedItem(FAQActivity activity, Item item) {
        activity.selectedItem = item;
        return item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_faq2);

        recyclerView = findViewById(R.id.recyclerView);
        toolbarTitle = findViewById(R.id.tvToolbarTitle);
        backImage = findViewById(R.id.imgBack);
        toolbarTitle.setText("FAQ");

        dataItems = new ArrayList<>();
        // The request is asynchronous, so its callback runs later on the main thread, after
        // onCreate has finished binding the rest.
        loadFaqs();

        fab = findViewById(R.id.fab);

        // The button is hidden here, so its listener below fires only if something makes it
        // visible again; the launched activity gets request code 27.
        fab.setVisibility(View.GONE);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FAQActivity.this, AddEditMemberActivity.class);
                startActivityForResult(intent, 27);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        InterNet interNet = new InterNet();
        interNet.startStep1(this);
    }


    public final void loadFaqs() {
        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();
        // Each way the call ends dismisses the dialog first, so the dialog does not stay on
        // screen.
        WebServiceHelper.getRetrofit().create(MemberAPI.class).getFAQQues().enqueue(new Callback<FAQModel>() {
            @Override
            public void onFailure(Call<FAQModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    // Any exception thrown while reporting the failure is swallowed, leaving the
                    // screen open with an empty list.
                    Utils.retroError(FAQActivity.this, t);
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<FAQModel> call, final Response<FAQModel> response) {
                progressDialog.dismiss();
                try {
                    // The status is compared with the string "true"; any other status leaves the
                    // list empty without finishing. A null body throws inside the try and lands in
                    // the catch below.
                    if ("true".equals(response.body().getStatus())) {
                        dataItems = response.body().data;
                        for (int i = 0; i < dataItems.size(); i++) {
                            DataItem data = dataItems.get(i);
                            // Each question becomes a header that starts collapsed, with a
                            // non-null invisibleChildren holding one CHILD whose textans is the
                            // answer. With two questions the visible list has two rows, and
                            // expanding one inserts its answer just after it.
                            selectedItem = new Item(ExpandableListAdapter.HEADER, data.getQueTitle(), "");
                            selectedItem.invisibleChildren = new ArrayList<>();
                            selectedItem.invisibleChildren.add(new Item(ExpandableListAdapter.CHILD, "", data.getQueAns()));
                            items.add(selectedItem);
                        }

                        Log.d("tag", "size ;; " + items.size());
                        // The view returned by Utils.recyclerview receives an adapter that wraps
                        // items directly, so later edits to items change what is shown.
                        RecyclerView recycle = Utils.recyclerview(getApplicationContext(), recyclerView);
                        recycle.setAdapter(new ExpandableListAdapter(items));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while building the list, such as a malformed response, closes
                    // the activity.
                    finish();
                }
            }
        });

    }


}
