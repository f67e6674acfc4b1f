/*
 * Shows the district clubs of one type, Lions or Leo, in a RecyclerView with counters, and offers
 * a member search through an autocomplete box. onCreate sets up the toolbar and adapter, then, if
 * online, loads the Lions list and attaches the search listeners. The type buttons call
 * loadClubDetail for the other type, and the adapter contents are replaced when the server
 * replies. Typing three or more characters calls searchMembers, which stores the results in
 * members and installs a new dropdown adapter; choosing an entry opens SingleMemDetail for that
 * member number. clubType is shared state: the buttons set it and response handling reads it.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.MemberSearch.DataItem;
import com.weltevex.liondistrict3233c.district.retroresponse.MemberSearch.MemberSearchResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.clubResponse.ClubResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.ClubAdapter;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.CustomSearch_AutoComplete_Adapter;
import com.weltevex.liondistrict3233c.district.views.XTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Club extends BaseAppCompatActivity {
    @BindView(R.id.btnLions)
    public LinearLayout btnLions;
    @BindView(R.id.textLionessCounter)
    public XTextView textLionessCounter;
    @BindView(R.id.btnLioness)
    public LinearLayout btnLioness;
    @BindView(R.id.textLeoCounter)
    public XTextView textLeoCounter;
    @BindView(R.id.btnLeos)
    public LinearLayout btnLeos;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.textLionsCounter)
    public XTextView textLionsCounter;
    @BindView(R.id.textLiontitle)
    public XTextView textLiontitle;
    @BindView(R.id.textLeoTitle)
    public XTextView textLeoTitle;
    @BindView(R.id.club_autocomplete_search_member)
    public AutoCompleteTextView club_autocomplete_search_member;
    @BindView(R.id.ll_club_main)
    public LinearLayout ll_club_main;

    public LinearLayout toolbarBackButton;
    /**
     * The type currently shown. It starts as Lions to match the first load in onCreate, and the
     * buttons compare against it to skip reloading the same type.
     */
    public String clubType = "Lions";
    public ClubAdapter adapter;
    /**
     * Results of the latest member search; null until the first successful search, and read by
     * position when a dropdown item is chosen.
     */
    public List<DataItem> members ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_club);
        ButterKnife.bind(this);
        setUpToolbar();

        getIntent().getStringExtra("type");

        updateToolbar(getResources().getString(R.string.club_title));

        toolbarBackButton = (LinearLayout) getToolbar().findViewById(R.id.toolbar_back);
        toolbarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Attached before any data arrives, so the list starts empty and loadClubDetail fills this
        // same adapter in place.
        adapter = new ClubAdapter(this, mActivity);
        recyclerView.setAdapter(adapter);
        // When offline, onCreate returns here, so the list stays empty and no search listeners
        // are attached until the activity is created again; the type buttons still load a list.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        }
        loadClubDetail(clubType);

        // A threshold of 3 starts dropdown filtering at three typed characters, matching the
        // length > 2 test below that triggers a server search.
        club_autocomplete_search_member.setThreshold(3);

        club_autocomplete_search_member.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {

                // Every change that leaves three or more characters sends a fresh request; for
                // example, typing "1234" sends searches for "123" and then "1234", and whichever
                // reply arrives last sets the list.
                if (!s.toString().equals("") && s.length() > 2) {
                    searchMembers(s.toString());
                }
            }
        });

        club_autocomplete_search_member.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position in the dropdown indexes members, the list from the latest search
                // reply; the number is passed as a string extra together with from=club.
                String member_num = members.get(i).getMemNo();
                Intent intent = new Intent(Club.this, SingleMemDetail.class);
                intent.putExtra("from","club");
                intent.putExtra("mem_no",   member_num +"");
                startActivity(intent);
            }
        });
    }

    /**
     * Clears the search box and hides its dropdown each time the screen comes back, for example
     * from SingleMemDetail; the empty text fires afterTextChanged, but the length test stops a
     * search.
     */
    @Override
    public void onResume() {
        super.onResume();
        club_autocomplete_search_member.setText("");
        club_autocomplete_search_member.dismissDropDown();
    }

    /**
     * Returns early when the tapped type is already shown, so a repeat tap sends no request;
     * otherwise it swaps the two button backgrounds and sets clubType before loading, so the reply
     * is handled for the new type.
     */
    @OnClick({R.id.btnLions, R.id.btnLioness, R.id.btnLeos})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLions:
                if(clubType.equals("Lions"))
                {
                    return;
                }
                btnLions.setBackgroundResource(R.drawable.district_app_club_lion_drawable);
                btnLeos.setBackgroundResource(R.drawable.district_app_club_drawable);
                clubType = "Lions";
                loadClubDetail(clubType);
                break;
            case R.id.btnLeos:
                if(clubType.equals("Leo"))
                {
                    return;
                }
                btnLions.setBackgroundResource(R.drawable.district_app_club_drawable);
                btnLeos.setBackgroundResource(R.drawable.district_app_club_lion_drawable);
                clubType = "Leo";
                loadClubDetail(clubType);
                break;
        }
    }

    /**
     * The counters and colours follow the field clubType at response time, not the type
     * argument. The count for the type not shown is set to "0", not its real count.
     */
    public final void loadClubDetail(String type) {
        // Progress is shown here and hidden in both callbacks, so every request ends with
        // stopProgress.
        startProgress(false);

        Call<ClubResponse> call = WebServiceHelper.getClubDetail(type);

        call.enqueue(new Callback<ClubResponse>() {
            @Override
            public void onResponse(Call<ClubResponse> call, Response<ClubResponse> response) {
                stopProgress();
                if(response.isSuccessful())
                {
                    // When the body status is false nothing changes: the previous list and
                    // counters stay, and no message is shown.
                    if(response.body().isStatus())
                    {
                        // A raw list; its elements go to the adapter unchanged, and its size
                        // becomes the counter text.
                        ArrayList arrayList = response.body().getData();
                        if(clubType.equals("Lions")) {
                            textLionsCounter.setText("" + arrayList.size());
                            textLeoCounter.setText("0");
                            textLeoTitle.setTextColor(getResources().getColor(R.color.black_color));
                            textLeoCounter.setTextColor(getResources().getColor(R.color.black_color));
                            textLionsCounter.setTextColor(getResources().getColor(R.color.colorPrimary));
                            textLiontitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                        }
                        else if(clubType.equals("Leo"))
                        {
                            textLionsCounter.setText("0");
                            textLionsCounter.setTextColor(getResources().getColor(R.color.black_color));
                            textLeoCounter.setText("" + arrayList.size());
                            textLeoCounter.setTextColor(getResources().getColor(R.color.colorPrimary));
                            textLiontitle.setTextColor(getResources().getColor(R.color.black_color));
                            textLeoTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                        }
                        // Clearing before addAll replaces the whole list, so switching type never
                        // mixes results.
                        adapter.clear();
                        adapter.addAll(arrayList);
                    }
                }
                else
                {
                    error_alert(getString(R.string.ws_failure));
                }
            }

            @Override
            public void onFailure(Call<ClubResponse> call, Throwable t) {
                stopProgress();
                toast(t.toString());

            }
        });
    }

    /**
     * Shows no progress indicator and sends the typed text as-is; the reply only changes the
     * dropdown, never the club list.
     */
    public final void searchMembers(String memberNo) {

        Call<MemberSearchResponse> call = WebServiceHelper.getMember(memberNo);

        call.enqueue(new Callback<MemberSearchResponse>() {
            @Override
            public void onResponse(Call<MemberSearchResponse> call, Response<MemberSearchResponse> response) {
                if(response.isSuccessful())
                {
                    if(response.body().isStatus()) {
                        // Skips the update if the view field is null, as it is once the bindings
                        // have been cleared.
                        if (club_autocomplete_search_member != null) {
                            members =  response.body().getData();
                            // A new adapter is built for each reply, replacing the old
                            // suggestions, and showDropDown opens them without waiting for the
                            // next keystroke.
                            club_autocomplete_search_member.setAdapter(new CustomSearch_AutoComplete_Adapter(mActivity, R.layout.district_adpt_autocomplete_search_club, response.body().getData()));
                            club_autocomplete_search_member.showDropDown();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MemberSearchResponse> call, Throwable t) {
                toast(t.toString());
            }
        });
    }

}
