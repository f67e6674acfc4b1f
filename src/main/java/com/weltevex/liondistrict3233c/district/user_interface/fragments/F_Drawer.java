/*
 * Drives a side-menu drawer: it fills a header with the member's name and photo, and turns each
 * menu tap into an activity launch, usually with a "type" extra. onViewCreated first fills the
 * header from stored preferences and uses the guest flag to pick which account buttons show. A
 * Retrofit profile request started in onCreateView later overwrites the name and photo when its
 * reply arrives. The host must call setUp with its DrawerLayout before any menu item is tapped,
 * because onViewClicked closes that drawer first. Logout runs through an ad dialog, then a yes/no
 * dialog, then Utils.logoutService.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.profileResponse.ProfileData;
import com.weltevex.liondistrict3233c.district.retroresponse.profileResponse.ProfileResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseFragment;
import com.weltevex.liondistrict3233c.district.user_interface.activities.ActivityYoutube;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Activity_Gallery;
import com.weltevex.liondistrict3233c.district.user_interface.activities.BloodGroupActivity;
import com.weltevex.liondistrict3233c.district.user_interface.activities.ChangePass;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Club;
import com.weltevex.liondistrict3233c.district.user_interface.activities.DG_IPDG;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Edit;
import com.weltevex.liondistrict3233c.district.user_interface.activities.FlagSalutation;
import com.weltevex.liondistrict3233c.district.user_interface.activities.GlobalList;
import com.weltevex.liondistrict3233c.district.user_interface.activities.GuidingLion;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Language;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Login;
import com.weltevex.liondistrict3233c.district.user_interface.activities.PDG;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Program;
import com.weltevex.liondistrict3233c.district.user_interface.activities.ScheduleGovernor;
import com.weltevex.liondistrict3233c.district.user_interface.activities.VDG;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Response;

public class F_Drawer extends BaseFragment {

    /**
     * Rebuilt on every showLogoutDialog call and kept in a field so the yes and no listeners can
     * dismiss it.
     */
    public Dialog logoutDialog;

    /**
     * Header photo, set by imageTarget from the stored photo name or by Load_Image after the
     * profile reply.
     */
    @BindView(R.id.userImage)
    public CircleImageView userImage;

    @BindView(R.id.userBG)
    public LinearLayout userBG;

    /**
     * onViewClicked routes clicks on these boxes by id; btnBox18 to btnBox24 and btn_ded are
     * handled there without a field here.
     */
    @BindView(R.id.btnBox0)
    public LinearLayout btnBox0;

    @BindView(R.id.btnBox1)
    public LinearLayout btnBox1;

    @BindView(R.id.btnBox2)
    public LinearLayout btnBox2;

    @BindView(R.id.btnBox3)
    public LinearLayout btnBox3;

    @BindView(R.id.btnBox4)
    public LinearLayout btnBox4;

    @BindView(R.id.btnBox5)
    public LinearLayout btnBox5;

    @BindView(R.id.btnBox6)
    public LinearLayout btnBox6;

    @BindView(R.id.btnBox7)
    public LinearLayout btnBox7;

    @BindView(R.id.btnBox8)
    public LinearLayout btnBox8;

    @BindView(R.id.btnBox9)
    public LinearLayout btnBox9;

    @BindView(R.id.btnBox10)
    public LinearLayout btnBox10;

    @BindView(R.id.btnBox11)
    public LinearLayout btnBox11;

    @BindView(R.id.btnBox12)
    public LinearLayout btnBox12;

    @BindView(R.id.btnBox13)
    public LinearLayout btnBox13;

    @BindView(R.id.btnBox14)
    public LinearLayout btnBox14;

    @BindView(R.id.btnBox15)
    public LinearLayout btnBox15;

    @BindView(R.id.btnBox16)
    public LinearLayout btnBox16;

    @BindView(R.id.btnBox17)
    public LinearLayout btnBox17;

    @BindView(R.id.btnBox25)
    public LinearLayout btnBox25;

    @BindView(R.id.btnChangePass)
    public LinearLayout btnChangePass;


    @BindView(R.id.btnEdit)
    public LinearLayout btnEdit;

    /**
     * Visible only for guest sessions, as decided in onViewCreated.
     */
    @BindView(R.id.btnLogin)
    public LinearLayout btnLogin;

    @BindView(R.id.btnLogout)
    public LinearLayout btnLogout;

    @BindView(R.id.btnLanguage)
    public LinearLayout btnLanguage;

    @BindView(R.id.userName)
    public XTextView userName;

    @BindView(R.id.blurimage)
    public ImageView blurimage;

    /**
     * onViewClicked maps taps here to the list with the fixed type "ras".
     */
    @BindView(R.id.rax)
    public LinearLayout rax;

    /**
     * Created in onCreateView and released in onDestroyView. ButterKnife nulls the bound fields on
     * unbind, which is what the profile callback's userName null check detects.
     */
    public Unbinder unbinder;
    /**
     * Assigned after loadProfile enqueues its call. Retrofit delivers the reply on the main thread
     * only after onCreateView returns, so Load_Image sees it set.
     */
    public Picasso picasso;

    public ActionBarDrawerToggle drawerToggle;
    /**
     * Stays null until setUp runs, and onViewClicked dereferences it on every tap.
     */
    public DrawerLayout drawerLayout;

    public F_Drawer() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.district_f_drawer, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Uses the member number stored under "mem_no". The reply comes after onViewCreated, so it
        // overwrites the header values taken from preferences there.
        loadProfile(Helper.getStringValue("mem_no"));
        picasso = Picasso.with(getActivity());
        return view;
    }

    /**
     * Target for the stored-photo load in onViewCreated. Only a successful bitmap changes
     * userImage, and a failure leaves whatever image was there. Picasso holds targets weakly, so
     * keeping this one in a field keeps the load alive.
     */
    public Target imageTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            userImage.setImageBitmap(bitmap);
            Log.d("tag", "bitmap success");
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            Log.d("tag", "bitmap failed");
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            Log.d("tag", "bitmap prepareed");
        }
    };

    /**
     * Appends memphoto to the member image base path and loads it into the given view, showing the
     * district pin until it arrives. Both callbacks are empty, so the outcome changes nothing
     * beyond what Picasso does to the view.
     */
    public void Load_Image(CircleImageView circleImageView, String memphoto) {


        Log.d("tag", "img_url : " + "https://media.example/lion_ass/images/member/" + memphoto);

        picasso.load("https://media.example/lion_ass/images/member/" + memphoto)
                .placeholder(R.drawable.district_pin)
                .into(circleImageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

    }

    /**
     * Starts empty, and only its photo is written here, as the full image address.
     */
    public ProfileData profileData = new ProfileData();

    /**
     * Fetches the profile for member number memNo and fills the header name and photo from the
     * reply.
     */
    public final void loadProfile(String memNo) {
        retrofit2.Callback<ProfileResponse> callback = new retrofit2.Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // Progress is stopped on every reply path, and before the early return, so the
                // indicator started below never stays on screen.
                stopProgress();
                // A null userName means onDestroyView already unbound the views before the reply
                // arrived, so the header is left alone.
                if (userName == null) {
                    return;
                }
                // A non-2xx HTTP reply shows the generic ws_failure text. A 2xx reply whose status
                // is false shows the server's own message instead.
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // A null or empty name keeps the text from onViewCreated. Otherwise
                        // Helper.memberName builds the label from the name, the mjf flag, an empty
                        // string and the club name.
                        if (response.body().getData().getMemName() != null && response.body().getData().getMemName().length() > 0) {
                            userName.setText(Helper.memberName(response.body().getData().getMemName(), response.body().getData().getMemIsmjf(), "", response.body().getData().getClubName()));
                        }
                        // Only a non-empty file name triggers a reload. For example "a.jpg" is
                        // stored in profileData as base path plus "a.jpg", while Load_Image
                        // receives the bare "a.jpg" and adds the path itself.
                        if (response.body().getData().getMemPhoto() != null && response.body().getData().getMemPhoto().length() > 0) {
                            profileData.setMemPhoto("https://media.example/lion_ass/images/member/" + response.body().getData().getMemPhoto());
                            Load_Image(userImage, response.body().getData().getMemPhoto());
                        }


                    } else {
                        error_alert(response.body().getMessage());
                    }
                } else {

                    error_alert(getString(R.string.ws_failure));
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                stopProgress();
                // Transport failures are only logged, so the header keeps its preference values.
                Log.d("tag", "response :: " + t.toString());
            }
        };

        startProgress(false);
        Call<ProfileResponse> profileResponseCall = WebServiceHelper.getData(memNo);
        profileResponseCall.enqueue(callback);
    }


    @Override
    public void onDestroy() {
        // Picasso.with returns the shared instance, so this cancels the load started in
        // onViewCreated before a late bitmap could reach userImage after the views are unbound.
        Picasso.with(getActivity()).cancelRequest(imageTarget);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, releasing the ButterKnife bindings once the view hierarchy is gone.
        unbinder.unbind();
    }

    @OnClick(R.id.btnEdit)
    public void onEditClicked() {

        startActivity(new Intent(getActivity(), Edit.class));
    }

    @OnClick(R.id.btnLanguage)
    public void onLangClicked() {
        Intent intent = new Intent(getActivity(), Language.class);
        // Language is started with the boolean extra isFromSetting set to true.
        intent.putExtra("isFromSetting", true);
        startActivity(intent);
    }

    /*  FOR LOGOUT */
    public void showLogout() {
        // Yes clears all stored preferences and opens Login; no only closes the dialog.
        // setCancelable(false) removes back-press and outside-tap dismissal, so one of the two
        // buttons must be pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getActivity().getResources().getString(R.string.logout_alert));
        builder.setTitle(getActivity().getResources().getString(R.string.logout_title));
        builder.setPositiveButton(getString(android.R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Helper.clearPreferences();
                Intent intent = new Intent(getActivity(), Login.class);
                // NEW_TASK with CLEAR_TASK empties the task, so back cannot return to screens from
                // the old session.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // finish comes after startActivity because the launch still needs getActivity.
                getActivity().finish();
            }
        })
                .setNegativeButton(getString(android.R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


    /* LOGOUT DIALOG */
    public void showLogoutDialog() {
        // setCancelable(false) below means only the two buttons close this dialog.
        logoutDialog = new Dialog(mActivity);
        logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        logoutDialog.setCancelable(false);
        logoutDialog.setContentView(R.layout.district_logout_dialog);

        LinearLayout btnYes = logoutDialog.findViewById(R.id.btnYes);
        LinearLayout btnNo = logoutDialog.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before Utils.logoutService runs with the host activity.
                logoutDialog.dismiss();
                Utils.logoutService(getActivity());
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
            }
        });

        // window and getWindow() are the same object.
        Window window = logoutDialog.getWindow();
        // A transparent window background lets only the layout's own drawing show, centred at full
        // width and wrap-content height.
        logoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        logoutDialog.show();
    }


    /**
     * The id list also covers btnBox18 to btnBox24, btn_ded and btnBox25, which the switch below
     * handles.
     */
    @OnClick({R.id.btnBox0, R.id.btnBox1, R.id.btnBox2, R.id.btnBox3, R.id.btnBox4, R.id.btnBox5, R.id.btnBox6, R.id.btnBox7, R.id.btnBox8, R.id.btnBox9, R.id.btnBox10, R.id.btnBox11, R.id.btnBox12, R.id.btnBox13, R.id.btnBox14, R.id.btnBox15, R.id.btnBox16, R.id.btnBox17, R.id.btnBox18, R.id.btnBox19, R.id.btnBox20, R.id.btnBox21, R.id.btnBox22, R.id.btnBox23, R.id.btnBox24, R.id.btnBox25, R.id.btn_ded, R.id.rax, R.id.btnChangePass, R.id.btnLogout})
    public void onViewClicked(View view) {
        // Every item closes the drawer first, so drawerLayout must already be set by setUp.
        drawerLayout.closeDrawer(GravityCompat.START);
        // For btnBox0 to btnBox17 the index passed to Helper.getMemType equals the box number. For
        // example btnBox4 calls getMemType(4) and opens GlobalList with that string as "type".
        switch (view.getId()) {

            // btnBox0 and btnBox1 both open DG_IPDG and differ only in the type index, 0 or 1.
            case R.id.btnBox0:
                String dgType = Helper.getMemType(0);
                Intent dg = new Intent(getActivity(), DG_IPDG.class);
                dg.putExtra("type", dgType);
                startActivity(dg);
                break;
            case R.id.btnBox1:
                String ipdgType = Helper.getMemType(1);
                Intent ipdg = new Intent(getActivity(), DG_IPDG.class);
                ipdg.putExtra("type", ipdgType);
                startActivity(ipdg);
                break;

            case R.id.btnBox2:
                String type = Helper.getMemType(2);
                openVdg(type);
                break;

            case R.id.btnBox3:
                openPdg(Helper.getMemType(3));
                break;

            case R.id.btnBox4:
                openGlobalListByType(Helper.getMemType(4));

                break;

            case R.id.btnBox5:
                openGlobalListByType(Helper.getMemType(5));

                break;

            case R.id.btnBox6:
                openGlobalListByType(Helper.getMemType(6));
                break;

            case R.id.btnBox7:
                openGlobalListByType(Helper.getMemType(7));
                break;

            case R.id.btnBox8:
                openGlobalListByType(Helper.getMemType(8));

                break;

            case R.id.btnBox9:
                String type_club = Helper.getMemType(9);
                Intent intent_club = new Intent(getActivity(), Club.class);
                intent_club.putExtra("type", type_club);
                startActivity(intent_club);
                break;

            case R.id.btnBox10:
                openGlobalListByType(Helper.getMemType(10));

                break;

            case R.id.btnBox11:
                openGlobalListByType(Helper.getMemType(11));

                break;
            case R.id.btnBox12:
                openGlobalListByType(Helper.getMemType(12));

                break;
            case R.id.btnBox13:
                openGlobalListByType(Helper.getMemType(13));
                break;

            case R.id.btnBox14:
                // This case only calls getMemType(14) and starts no activity; the drawer has
                // already closed.
                Helper.getMemType(14);

                break;

            case R.id.btnBox15:
                String salutationType = Helper.getMemType(15);
                Intent salutationIntent = new Intent(getActivity(), FlagSalutation.class);
                salutationIntent.putExtra("type", salutationType);
                startActivity(salutationIntent);
                break;

            case R.id.btnBox16:
                // The getMemType result is discarded here; Program receives the fixed type "IP",
                // and btnBox17 passes "DG".
                Helper.getMemType(16);
                openProgram("IP");
                break;

            case R.id.btnBox17:
                Helper.getMemType(17);
                openProgram("DG");

                break;

            // rax and btn_ded pass fixed type strings instead of getMemType values.
            case R.id.rax:
                openGlobalListByType("ras");

                break;
            case R.id.btn_ded:
                openGlobalListByType("ded");
                break;
            case R.id.btnBox18:
                String type_magazines = "magazines";
                openGlobalListByType(type_magazines);

                break;


            case R.id.btnBox19:
                // ScheduleGovernor gets the fixed type "schedule".
                String scheduleType = "schedule";
                Intent scheduleIntent = new Intent(getActivity(), ScheduleGovernor.class);
                scheduleIntent.putExtra("type", scheduleType);
                startActivity(scheduleIntent);
                break;
            case R.id.btnBox20:
                openGallery();

                break;
            case R.id.btnBox21:
                openGlobalListFromGat();

                break;
            case R.id.btnBox22:
                openGlobalListByType("district_leodistrict");
                break;
            case R.id.btnBox23:
                openBloodGroup();
                break;

            case R.id.btnBox24:
                String guiding = "Guiding Lion";
                openGuidingLion(guiding);
                break;
            case R.id.btnBox25:
                openYoutube();
                break;

            case R.id.btnChangePass:
                startActivity(new Intent(getActivity(), ChangePass.class));
                break;

            case R.id.btnLogout:

                // Logout opens the ad dialog first; it leads to showLogoutDialog through its close
                // icon or its timer.
                showAdDialog();

                break;
        }
    }

    public final void openGallery() {
        startActivity(new Intent(getActivity(), Activity_Gallery.class));
    }

    public final void openBloodGroup() {
        startActivity(new Intent(getActivity(), BloodGroupActivity.class));
    }

    public final void openGlobalListFromGat() {
        Intent intent = new Intent(getActivity(), GlobalList.class);
        // GlobalList gets the fixed type "fromGAT" here.
        intent.putExtra("type", "fromGAT");
        startActivity(intent);
    }

    /* Ad Dialog */
    public final void showAdDialog() {
        // Not cancelable, so the dialog ends only through the close icon or the autoClose timer,
        // and both paths then open the logout dialog.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.district_ad_dialog);

        RoundedImageView img_close = dialog.findViewById(R.id.img_close);
        final CheckBox box = dialog.findViewById(R.id.chack_time);
        // Created on the main thread inside a click handler, so autoClose runs on the main looper
        // where dialogs may be touched.
        final Handler handler = new Handler();
        final Runnable autoClose = new Runnable() {
            @Override
            public void run() {
                // Runs once the timer is over
                dialog.dismiss();
                showLogoutDialog();
            }
        };


        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the pending autoClose first stops the timer from opening a second
                // logout dialog after this manual close.
                handler.removeCallbacks(autoClose);
                dialog.dismiss();
                showLogoutDialog();

            }
        });

        // Ticking the box saves the choice and starts the same 3000 ms auto-close; unticking
        // clears the saved choice and stops the pending auto-close, leaving the close icon as the
        // way out.
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tick removes any pending run before posting, so repeated ticks leave
                // exactly one autoClose queued, 3000 ms after the latest tick.
                if (box.isChecked()) {

                    Helper.setBoolValue("adclose", true);
                    handler.removeCallbacks(autoClose);
                    handler.postDelayed(autoClose, 3000);

                } else {
                    Helper.setBoolValue("adclose", false);
                    handler.removeCallbacks(autoClose);
                }
            }
        });

        // A saved "adclose" choice auto-closes the dialog 3000 ms after opening; without it the
        // user must tap the close icon.
        if (Helper.getBoolValue("adclose")) {
            // setChecked does not fire the box's OnClickListener, so this does not post a second
            // autoClose.
            box.setChecked(true);
            handler.postDelayed(autoClose, 3000);
        } else {
            box.setChecked(false);
        }

        // Same centred, full-width, transparent window setup as the logout dialog.
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /* GET All VDG*/
    public final void openVdg(String type) {
        Intent intent = new Intent(getActivity(), VDG.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    /* To get All Committee*/
    public final void openGlobalListByType(String type) {
        // GlobalList backs many menu items, and the type extra selects the content. Values come
        // from getMemType or fixed strings such as "ras", "ded", "magazines" and
        // "district_leodistrict".
        Intent intent = new Intent(getActivity(), GlobalList.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /* To get All PDG*/
    public final void openPdg(String type) {
        Intent intent = new Intent(getActivity(), PDG.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /* To OPEN Program*/
    public final void openProgram(String type) {
        Intent intent = new Intent(getActivity(), Program.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /* To open Guiding Lion */
    public final void openGuidingLion(String type) {
        Intent intent = new Intent(getActivity(), GuidingLion.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public final void openYoutube() {
        startActivity(new Intent(getActivity(), ActivityYoutube.class));
    }

    /*  For show GuestLogin Butn */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Guest sessions hide change password, logout and edit and show the login button; member
        // sessions get the reverse.
        if (Helper.getBoolValue("IS_GUEST_LOGIN")) {

            btnChangePass.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);

        } else {

            btnChangePass.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
        }

        // The stored name is shown at once, before the profile reply replaces it.
        if (Helper.getStringValue("mem_name") != null && Helper.getStringValue("mem_name").length() > 0) {
            userName.setText(Helper.getStringValue("mem_name"));
        }
        // With a stored photo name the image loads through imageTarget. Without one the pin image
        // is shown and the welcome-guest text replaces any stored name set just above.
        if (Helper.getStringValue("mem_photo") != null && Helper.getStringValue("mem_photo").length() > 0) {
            Log.d("tag", "url :: " + "https://media.example/lion_ass/images/member/" + Helper.getStringValue("mem_photo"));

            Picasso.with(getActivity())

                    .load("https://media.example/lion_ass/images/member/" + Helper.getStringValue("mem_photo"))
                    .into(imageTarget);
        } else {
            userImage.setImageResource(R.drawable.district_pin);
            userName.setText(getActivity().getResources().getString(R.string.welcome_guest));
        }


    }

    /**
     * Opens LoginActivity from the districtconnect package, not the Login activity used by
     * showLogout.
     */
    @OnClick(R.id.btnLogin)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }


    /*  Side Menu */

    public void setUp(int f_DrawerContainer, DrawerLayout drawerLayout, final Toolbar toolbar) {
        getActivity().findViewById(f_DrawerContainer);
        // Stored for onViewClicked, which closes this drawer on every menu tap.
        this.drawerLayout = drawerLayout;


        // The toggle links the toolbar's navigation icon to the drawer; the open and close strings
        // are its accessibility descriptions.
        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {


            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Asks the activity to rebuild its options menu on each open and close.
                getActivity().invalidateOptionsMenu();

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The toolbar fades to half opacity as the drawer opens: offset 0 gives alpha 1,
                // offset 0.5 gives 0.75, and fully open (1) gives 0.5.
                toolbar.setAlpha(1 - slideOffset / 2);

            }


        };

        // setDrawerListener replaces any listener set earlier on this DrawerLayout.
        this.drawerLayout.setDrawerListener(drawerToggle);
        // syncState is posted so it runs after the layout pass, when the drawer's restored open or
        // closed state is known.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });

        // Tints the toggle's hamburger and arrow icon with the white colour resource.
        drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));

    }
}
