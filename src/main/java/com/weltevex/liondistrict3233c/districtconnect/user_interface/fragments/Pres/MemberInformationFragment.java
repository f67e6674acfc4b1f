/*
 * Shows one member's profile. The screen has a header with photo, name, club and join date over a
 * blurred copy of the photo, five contact action buttons, and a pager with CONTACT and ABOUT tabs.
 * The member id comes from the fragment arguments. onCreateView binds the views, starts an
 * asynchronous single-member request, and builds the tabs, passing the same id to both tab
 * fragments. The response fills memberInfo and the header, the action buttons read memberInfo only
 * when tapped, and tab selection swaps the backgrounds of the two tab views by hand.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.utils.BlurredAsynctask;
import com.weltevex.liondistrict3233c.club.utils.ContactsAction;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.MemberAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInfoModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberSingleModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.google.android.material.tabs.TabLayout;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("ValidFragment")
public class MemberInformationFragment extends Fragment {

    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Created in setupTabs with memberId and handed to the pager adapter, which returns these same
     * instances.
     */
    ContactinfoFragment contactFragment;
    AboutinfoFragment aboutFragment;

    CircleImageView memberImage;
    TextView nameText, clubText, sinceText;
    CircleProgressBar progressBar;
    ImageView blurImage;

    //Action buttons;
    ImageView callButton, smsButton, whatsAppButton, mailButton, addContactButton;

    String memberId;
    /**
     * Null until the first successful single-member response; it is set only in onResponse.
     */
    MemberInfoModel memberInfo;
    /**
     * This constructor sets no arguments Bundle, yet onCreateView reads memberId from
     * getArguments(), so a caller using it must first set arguments holding "memberId".
     */
    public MemberInformationFragment() {
    }
    /**
     * The argument is stored as memberId, and in the arguments for a recreated fragment. It is used
     * for the single-member request and handed to both tab fragments.
     */
    public MemberInformationFragment(String memberId){
        this.memberId = memberId;
        Bundle arguments = new Bundle();
        arguments.putString("memberId", memberId);
        setArguments(arguments);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_members_profile, null);
        // The id is read from the arguments rather than the field because the arguments Bundle is
        // what the framework keeps when it recreates the fragment.
        memberId = getArguments().getString("memberId");
        bindViews(view);
        // With a null or empty id no request is made, so the header keeps its layout defaults and
        // every action button does nothing.
        if (memberId != null && !memberId.equals("")) {
            getSingleMembers(memberId);
        }
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        // The adapter must be set before setupWithViewPager because TabLayout builds its tabs from
        // the adapter's count and page titles.
        setupTabs(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // With a limit of 2 and only two pages, both tab fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // The TabLayout's first child holds the tab views in order, so index 0 is CONTACT and
        // index 1 is ABOUT. This lookup only works after setupWithViewPager has created those
        // views.
        View firstTab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0);
        View secondTab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1);
        // These starting backgrounds match current item 0, which is set just above.
        firstTab.setBackground(getResources().getDrawable(R.drawable.signinbg_blue));
        secondTab.setBackground(getResources().getDrawable(R.drawable.signinbg_white));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                int position = tab.getPosition();
                // Only positions 0 and 1 have a styling case, one for each page, and each case
                // sets both tabs' backgrounds together.
                if (position == 0) {
                    firstTab.setBackground(getResources().getDrawable(R.drawable.signinbg_blue));
                    secondTab.setBackground(getResources().getDrawable(R.drawable.signinbg_white));
                } else if (position == 1) {
                    firstTab.setBackground(getResources().getDrawable(R.drawable.signupbg_white));
                    secondTab.setBackground(getResources().getDrawable(R.drawable.signupbg_blue));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Pages are added before setAdapter, and the adapter never calls notifyDataSetChanged, so
     * every page must be added here first.
     */
    private void setupTabs(ViewPager viewPager) {
        contactFragment = new ContactinfoFragment(memberId);
        aboutFragment = new AboutinfoFragment(memberId);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(contactFragment, "CONTACT");
        adapter.addFragment(aboutFragment, "ABOUT");
        viewPager.setAdapter(adapter);
    }

    /**
     * Finds the header and button views and then attaches the click listeners. It runs before the
     * request starts, so the response handler always finds these fields set.
     */
    private void bindViews(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        memberImage = view.findViewById(R.id.imgMemberImage);
        ScrollView scrollView = view.findViewById(R.id.scrollView);
        nameText = view.findViewById(R.id.tvMemberName);
        TextView postText = view.findViewById(R.id.tvPostName);
        clubText = view.findViewById(R.id.tvClubName);
        sinceText = view.findViewById(R.id.tvMemberSince);
        //Action buttons binding
        callButton = view.findViewById(R.id.imgCall);
        smsButton = view.findViewById(R.id.imgSms);
        whatsAppButton = view.findViewById(R.id.imgWhatsapp);
        mailButton = view.findViewById(R.id.imgMail);
        addContactButton = view.findViewById(R.id.imgAddContact);
        blurImage = view.findViewById(R.id.BlurImageView);
        bindActions();
    }

    /**
     * Each listener reads memberInfo at click time, so it uses whatever the last successful
     * response stored; before one has arrived, a tap does nothing.
     */
    private void bindActions() {
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberInfo == null) return;
                ContactsAction.actionCall(getActivity(), memberInfo.getMem_mobile(), v);
            }
        });
        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberInfo == null) return;
                ContactsAction.sendSms(getActivity(), memberInfo.getMem_mobile(), v);
            }
        });
        whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberInfo == null) return;
                ContactsAction.sendWhatsApp(getActivity(), memberInfo.getMem_mobile(), v);
            }
        });
        mailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberInfo == null) return;
                ContactsAction.sendEmail(getActivity(), memberInfo.getMem_email(), v);
            }
        });
        addContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberInfo == null) return;
                // Only the name and the mobile number go to the new contact; the email is not
                // passed.
                ContactsAction.addContact(
                        getActivity(),
                        memberInfo.getMem_name(),
                        memberInfo.getMem_mobile(),
                        v);
            }
        });
    }

    /**
     * Requests one member through the token-bearing Retrofit client after showing a modal progress
     * dialog. Both callbacks dismiss that dialog as their first step, so it closes whichever way
     * the request ends.
     */
    private void getSingleMembers(String memberId) {
        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        MemberAPI api = retrofit.create(MemberAPI.class);
        final Dialog progressDialog = Utils.dialogProgress(getActivity());
        progressDialog.show();
        Call<MemberSingleModel> memberSingleModelCall = api.getSingleMember(memberId);
        memberSingleModelCall.enqueue(new Callback<MemberSingleModel>() {
            @Override
            public void onResponse(Call<MemberSingleModel> call, Response<MemberSingleModel> response) {
                // The dialog is dismissed before the isAdded check so that it closes even when the
                // fragment is no longer attached.
                progressDialog.dismiss();
                // Once the user has left the profile, its resources are gone.
                if (!isAdded()) return;
                // A response is accepted only with a body, a status of exactly "true" and non-null
                // data. Anything else leaves the header and memberInfo as they were.
                if (response.body() != null && "true".equals(response.body().getStatus()) && response.body().data != null) {
                    memberInfo = response.body().data;
                    // The photo URL is the member image base plus the stored file name. It is
                    // built before the empty check, but it is only loaded in the else branch
                    // below.
                    String memberPhoto = Constant.IMAGEMEMBER_URL + memberInfo.getMem_photo();
                    Log.d("Single Mem_photo", "success:--------------> "+ memberPhoto);
                    // With no photo, the pin drawable replaces the image and the three header
                    // texts switch to a dark translucent colour. Otherwise the photo loads into
                    // the circle image with the progress bar, and a blurred copy goes into the
                    // background.
                    if(memberInfo.getMem_photo() == null || memberInfo.getMem_photo().equals("")){
                        memberImage.setImageResource(R.drawable.district_pin);
                        nameText.setTextColor(getResources().getColor(R.color.translucent_black_80p));
                        clubText.setTextColor(getResources().getColor(R.color.translucent_black_80p));
                        sinceText.setTextColor(getResources().getColor(R.color.translucent_black_80p));
                    }else {
                        CustomGlide.loadCircleImageView(getActivity(), memberPhoto, memberImage, progressBar);
                        try {
                            // Passes 25 to the blur task along with the target view. Any exception
                            // from creating or starting the task is printed, and the header still
                            // gets its texts below.
                            BlurredAsynctask blurredAsynctask = new BlurredAsynctask(getActivity(), blurImage, 25);
                            blurredAsynctask.execute(Constant.IMAGEMEMBER_URL + memberInfo.getMem_photo());
                        } catch (Exception e) {
                            System.out.println(e);
                        }
                    }
                    nameText.setText(memberInfo.getMem_name());
                    clubText.setText(memberInfo.getClub_name());
                    // The join date goes through Utils.dateFormat and is prefixed with "Member
                    // Since ".
                    sinceText.setText("Member Since " + Utils.dateFormat(memberInfo.getMem_joindate()));
                }
            }

            @Override
            public void onFailure(Call<MemberSingleModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    // Exceptions thrown by the error report itself are caught and ignored.
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Keeps two parallel lists, so index i of fragments pairs with index i of titles; addFragment
     * keeps them in step by adding to both.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // Hides logout if the menu has it; when findItem returns null, the exception is caught
            // and preparation continues.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {
        }
        try {
            super.onPrepareOptionsMenu(menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears every item already in the menu before the super call, so items added earlier by
        // others are removed while this screen is shown.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the options menu again on each resume, and the InterNet step runs each time as
        // well.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }
}
