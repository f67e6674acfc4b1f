/*
 * Builds the add/edit screen for a member: a header photo above a three-tab ViewPager of Basic
 * Profile, Contact and Other fragments. Launch extras switch it to edit mode and name the member
 * to fetch. Loading then runs as a chain of Retrofit callbacks: the member (edit only), then
 * cities, then clubs, each with its own progress dialog. The tabs are built only when the clubs
 * call succeeds. A gallery pick with request code 12 compresses the chosen image and stores its
 * local path in memberInfoModel, and a network failure at any step shows an error and ends the
 * chain, leaving the pager empty.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.utils.BlurredAsynctask;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.RealPathUtils;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.CitiesAPI;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ClubAPI;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.MemberAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.CitiesModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ClubsModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInfoModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberSingleModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.MemberBasicProfileFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.MemberContactFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.MemberOtherFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddEditMemberActivity extends LionsConnectActivity {

    /**
     * Empty means add mode; onCreate uses a non-empty value to fetch the member before the lists.
     */
    public String memberNumber = "";
    /**
     * Set whenever the launch intent has any extras, even if the memberNumber key is absent; in
     * that case no member is fetched, but the fragments still receive true.
     */
    public boolean editMode = false;

    /**
     * Starts as an empty model and is replaced by the server's record in loadMember; after a
     * gallery pick its photo is set to a local compressed file path.
     */
    public MemberInfoModel memberInfoModel;


    /**
     * Keeps the empty list from onCreate unless the cities response reports status "true"; the
     * fragment gets whatever list is held when the tabs are built.
     */
    public ArrayList<CitiesModel.Cities> cities;
    /**
     * Null until loadClubs runs, which first resets it to an empty list and replaces it only on a
     * "true" status.
     */
    public ArrayList<ClubsModel.ClubsList> clubs;


    public CircleImageView profileImage;
    public CircleProgressBar progressBar;
    public FloatingActionButton selectImageFab;
    public ViewPager viewPager;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ImageView blurImageView;


    /**
     * Only READ_EXTERNAL_STORAGE is checked; the result decides whether the photo button opens the
     * gallery or asks for permission.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final boolean checkStoragePermission() {

        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Handles only request code 12 with RESULT_OK; other codes and cancelled picks fall through
     * with no change.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12:
                if (resultCode == RESULT_OK) {

                    // Any exception here, such as null intent data or a path that cannot be
                    // resolved or compressed, ends the case without changing the model or the
                    // image.
                    try {
                        Uri selectedImage = data.getData();
                        String filePath = RealPathUtils.getRealPathFromURI_BelowAPI11(this, selectedImage);

                        File actualImage = new File(filePath);

                        // Scales the pick to fit within 180 by 240 pixels and re-encodes it as
                        // JPEG at quality 75, so the stored file stays small whatever the source
                        // size.
                        File compressedImage = new Compressor.Builder(this)
                                .setMaxWidth(180)
                                .setMaxHeight(240)
                                .setQuality(75)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .build()
                                .compressToFile(actualImage);

                        // Unlike the server value, this is an absolute local path; loadMember's
                        // exists() check is what tells the two kinds apart when a record is shown.
                        memberInfoModel.setMem_photo(compressedImage.getAbsolutePath());
                        Bitmap bitmap = BitmapFactory.decodeFile(compressedImage.getAbsolutePath());

                        // Full opacity undoes the 0.5 alpha used for a member with no photo.
                        profileImage.setAlpha(1f);
                        profileImage.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        break;
                    }
                    break;
                }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_addedit_member);
        Utils.fcmAnalytics(mFirebaseAnalytics, this);

        // Any extras bundle counts as edit mode; memberNumber falls back to empty when the key is
        // missing.
        if (getIntent().getExtras()!=null){
            memberNumber=getIntent().getExtras().getString("memberNumber", "");
            editMode=true;
        }

        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        profileImage = findViewById(R.id.imgLionsMemImage);
        progressBar = findViewById(R.id.progressBar);
        selectImageFab = findViewById(R.id.fabSelectimage);
        blurImageView = findViewById(R.id.BlurImageView);

        setSupportActionBar(toolbar);
        toolbar.setTitle("Member Detail");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Reset before loading so the basic profile fragment never receives null cities, even if
        // the cities request returns no data.
        cities=new ArrayList<>();
        memberInfoModel=new MemberInfoModel();


        // When editing, load the member first; cities and clubs follow
        if (!memberNumber.equals("")) {
            loadMember(memberNumber);
        }else loadCities();


        selectImageFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From Android M on, storage access is a runtime permission; without it the first
                // tap only requests it, and the user must tap again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (!checkStoragePermission()) {
                        requestAllPermission();
                    } else {

                        Intent i = new Intent(Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 12 is the value onActivityResult matches to accept the
                        // picked image.
                        startActivityForResult(i, 12);
                    }
                } else {

                    Intent i = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(i, 12);
                }
            }
        });


    }

    /**
     * The order of the addFragment calls fixes tab positions 0, 1 and 2, which the tab
     * highlighting in loadClubs assumes. The Other fragment is handed the other two fragments, and
     * the fragments get the cities and clubs lists held at this moment.
     */
    public final void setupPagerAdapter(ViewPager viewPager) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        MemberBasicProfileFragment memberBasicProfileFragment=new MemberBasicProfileFragment(editMode,cities);
        MemberContactFragment memberContactFragment=new MemberContactFragment(editMode);
        adapter.addFragment(memberBasicProfileFragment, "Basic Profile");
        adapter.addFragment(memberContactFragment, "Contact");
        adapter.addFragment(new MemberOtherFragment(editMode,clubs,memberBasicProfileFragment,memberContactFragment), "Other");
        viewPager.setAdapter(adapter);

    }

    /**
     * Keeps fragments and titles in two parallel lists, so position n returns the nth added
     * fragment with the nth title; addFragment is the only way to keep them aligned.
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public FragmentTabAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        new InterNet().startStep1(this);
    }

    /**
     * The rationale result is discarded, so the permission request is made directly each time;
     * request code 23 identifies it.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void requestAllPermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
    }


    /**
     * Called directly in the add path and after loadMember in the edit path. Any HTTP response,
     * even one without a "true" status, moves on to loadClubs and keeps the previous cities list
     * in that case; a transport failure only reports the error.
     */
    public final void loadCities(){
        final Dialog dialog= Utils.dialogProgress(this);
        dialog.show();
        WebServiceHelper.getRetrofitWithDist().create(CitiesAPI.class).getCities().enqueue(new Callback<CitiesModel>() {
            @Override
            public void onResponse(Call<CitiesModel> call, Response<CitiesModel> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")){
                    cities=response.body().data;
                }
                loadClubs();

            }

            @Override
            public void onFailure(Call<CitiesModel> call, Throwable t) {
                dialog.dismiss();
                try {
                    // Exceptions from the error report are swallowed, so the callback itself does
                    // not throw.
                    Utils.retroError(LionsConnectActivity.getActivity(), t);
                }catch (Exception e){}

            }
        });

    }

    public final void loadClubs(){
        // Reset first so clubs is non-null even when the response is unusable.
        clubs =new ArrayList<>();
        final Dialog dialog= Utils.dialogProgress(this);
        dialog.show();
        WebServiceHelper.getRetrofitWithDist().create(ClubAPI.class).getClubList().enqueue(new Callback<ClubsModel>() {
            @Override
            public void onResponse(Call<ClubsModel> call, Response<ClubsModel> response) {
                dialog.dismiss();
                // The pager and tabs are set up only on a successful clubs response; otherwise the
                // screen shows only its header.
                if (response.body() != null && response.body().getStatus().equals("true")){
                    clubs=response.body().data;
                   setupPagerAdapter(viewPager);
                    tabLayout.setupWithViewPager(viewPager);
                    viewPager.setCurrentItem(0);
                    // A limit of 3 covers all three tabs, so every fragment stays in memory while
                    // the user switches pages.
                    viewPager.setOffscreenPageLimit(3);
                    // Assumes the TabLayout's first child is the ViewGroup holding the tab views
                    // in tab order; indexes 0 to 2 match the three fragments added in
                    // setupPagerAdapter.
                    final View firstTab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0);
                    final View secondTab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1);
                    final View thirdTab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(2);
                    // The blue rounded shape marks the selected tab and the transparent color
                    // clears the others; tab 0 is marked here because the pager starts there.
                    firstTab.setBackground( getResources().getDrawable(R.drawable.round_button_shape_blue) );
                    secondTab.setBackground( getResources().getDrawable(R.color.transpent) );
                    thirdTab.setBackground( getResources().getDrawable(R.color.transpent) );
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // For example, selecting the Contact tab gives position 1, which shows
                            // page 1, moves the blue shape to secondTab and clears the other two.
                            viewPager.setCurrentItem(tab.getPosition());
                            int position = tab.getPosition();
                            if (position==0){
                                firstTab.setBackground( getResources().getDrawable(R.drawable.round_button_shape_blue) );
                                secondTab.setBackground( getResources().getDrawable(R.color.transpent) );
                                thirdTab.setBackground( getResources().getDrawable(R.color.transpent) );
                            }else if (position==1){
                                firstTab.setBackground( getResources().getDrawable(R.color.transpent) );
                                secondTab.setBackground( getResources().getDrawable(R.drawable.round_button_shape_blue) );
                                thirdTab.setBackground( getResources().getDrawable(R.color.transpent) );
                            }else if (position==2){
                                firstTab.setBackground( getResources().getDrawable(R.color.transpent) );
                                secondTab.setBackground( getResources().getDrawable(R.color.transpent) );
                                thirdTab.setBackground( getResources().getDrawable(R.drawable.round_button_shape_blue) );
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });

                }

            }

            @Override
            public void onFailure(Call<ClubsModel> call, Throwable t) {
                dialog.dismiss();
                try {
                    Utils.retroError(AddEditMemberActivity.this, t);
                }catch (Exception e){}

            }
        });

    }


    /**
     * Uses the token-based Retrofit client, unlike the cities and clubs calls.
     */
    public final void loadMember(final String memberNumber) {
        final Dialog dialog = Utils.dialogProgress(this);
        dialog.show();
        WebServiceHelper.getRetrofitWithToken().create(MemberAPI.class).getSingleMember(memberNumber).enqueue(new Callback<MemberSingleModel>() {
            @Override
            public void onResponse(Call<MemberSingleModel> call, Response<MemberSingleModel> response) {
                dialog.dismiss();
                // The photo value decides the header. An existing local file loads through Glide
                // with full disk caching. Any other non-empty value is treated as a name under
                // Constant.IMAGEMEMBER_URL and also drives the blurred background. No value dims
                // the image to half opacity.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    memberInfoModel = response.body().data;
                    File file;
                    if (memberInfoModel.getMem_photo() != null &&
                            !memberInfoModel.getMem_photo().equals("")) {
                        file = new File(memberInfoModel.getMem_photo());
                    } else {
                        file = new File("");
                    }

                    if (file.exists()) {
                        profileImage.setAlpha(1f);
                        Glide.with(AddEditMemberActivity.this)
                                .load(file)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(profileImage);

                    } else if (memberInfoModel.getMem_photo() != null &&
                            !memberInfoModel.getMem_photo().equals("")) {
                        profileImage.setAlpha(1f);
                        CustomGlide.loadCircleImageView(AddEditMemberActivity.this, Constant.IMAGEMEMBER_URL + memberInfoModel.getMem_photo()
                                , profileImage, progressBar);
                        new BlurredAsynctask(AddEditMemberActivity.this, blurImageView, 25).execute(Constant.IMAGEMEMBER_URL + memberInfoModel.getMem_photo());
                    } else {
                        profileImage.setAlpha(0.5f);
                    }

                }
                // Runs after any HTTP response, so cities and clubs still load and the tabs appear
                // even if the member record was not returned; onFailure does not continue the
                // chain.
                loadCities();

            }

            @Override
            public void onFailure(Call<MemberSingleModel> call, Throwable t) {
                dialog.dismiss();
                try {
                    Utils.retroError(AddEditMemberActivity.this, t);
                } catch (Exception e) {
                }

            }
        });
    }


}
