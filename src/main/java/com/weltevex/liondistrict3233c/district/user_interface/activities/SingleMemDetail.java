/*
 * Shows one member's profile. onCreate sets up the toolbar, checks connectivity, reads the member
 * number from the launching Intent and queues a Retrofit request for it. The main-thread callback
 * passes the returned Data to fillMemberDetails. That method copies each field into the views
 * bound by ButterKnife, loads the photo through Picasso, and wires two things: a switch between
 * the basic and contact sections, and call, SMS, WhatsApp, mail and add-contact buttons that hand
 * the member's number or address to ContactsAction. The pending request is kept in memberCall so
 * onDestroy can cancel it before the view bindings are released.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.SingleMember.Data;
import com.weltevex.liondistrict3233c.district.retroresponse.SingleMember.SingleMemResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.utills.ContactsAction;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Response;

public class SingleMemDetail extends BaseAppCompatActivity {
    /**
     * Not a ButterKnife binding: onCreate finds it inside the view returned by getToolbar() and
     * gives it a listener that finishes the activity.
     */
    public LinearLayout toolbar_back;
    @BindView(R.id.userImage) public CircleImageView userImage;
    @BindView(R.id.textRegionName) public XTextView textRegionName;
    @BindView(R.id.textMemName) public XTextView textMemName;
    @BindView(R.id.textClubName) public XTextView textClubName;
    @BindView(R.id.btnCALL) public LinearLayout btnCALL;
    @BindView(R.id.btnSMS) public LinearLayout btnSMS;
    @BindView(R.id.btnWP) public LinearLayout btnWP;
    @BindView(R.id.btnMAIL) public LinearLayout btnMAIL;
    @BindView(R.id.btnAdd) public LinearLayout btnAdd;

    /**
     * layBasic and layContact act as the two tab headers, with textBasic and textContact as their
     * labels. Their click listeners choose whether layBasicMain or layConMain is visible.
     */
    @BindView(R.id.textBasic) public XTextView textBasic;
    @BindView(R.id.layBasic) public LinearLayout layBasic;
    @BindView(R.id.textContact) public XTextView textContact;
    @BindView(R.id.layContact) public LinearLayout layContact;
    @BindView(R.id.lay_guest) public LinearLayout layGuest;

    @BindView(R.id.textMemNo) public XTextView textMemNo;
    @BindView(R.id.textSince) public XTextView textSince;
    @BindView(R.id.textOccupation) public XTextView textOccupation;
    @BindView(R.id.textBirthDate) public XTextView textBirthDate;
    @BindView(R.id.textJoinLion) public XTextView textJoinLion;
    @BindView(R.id.textCardHome) public XTextView textCardHome;
    @BindView(R.id.textBloodGroup) public XTextView textBloodGroup;
    @BindView(R.id.textMarriageDate) public XTextView textMarriageDate;
    @BindView(R.id.textSpouseName) public XTextView textSpouseName;
    @BindView(R.id.textSpouseBdate) public XTextView textSpouseBdate;
    @BindView(R.id.textSpouseBlood) public XTextView textSpouseBlood;
    @BindView(R.id.layBasicMain) public LinearLayout layBasicMain;
    @BindView(R.id.textHomeAdd) public XTextView textHomeAdd;
    @BindView(R.id.textMoNo) public XTextView textMoNo;
    @BindView(R.id.textHomeNo) public XTextView textHomeNo;
    @BindView(R.id.textEmail) public XTextView textEmail;
    @BindView(R.id.textWebsite) public XTextView textWebsite;
    @BindView(R.id.layConMain) public LinearLayout layConMain;

    /**
     * Set only after the network check in onCreate passes. Load_Image is reached only from a
     * successful response, so it always finds this set.
     */
    public Picasso picasso;

    /**
     * memNamePrefix is never changed in this class and is passed to Helper.memberName as an empty
     * string. memNo holds the "mem_no" extra, or an empty string when the extra is absent.
     */
    public String memNamePrefix = "", memNo;
    public Unbinder unbinder;
    /**
     * Stays null when onCreate returns early for lack of network, which is why onDestroy checks it
     * before cancelling.
     */
    private Call<SingleMemResponse> memberCall;

    /**
     * Appends img_url to a fixed member-image base address. Picasso shows the district_pin
     * placeholder while loading, and its callback does nothing on success or error.
     */
    public void Load_Image(CircleImageView view, String img_url) {
        Log.d("tag", "img_url : https://media-host.example/lion_ass/images/member/" + img_url);
        Callback callback_img = new Callback() {
            @Override
            public void onSuccess() { }
            @Override
            public void onError() { }
        };
        picasso.load("https://media-host.example/lion_ass/images/member/" + img_url).placeholder(R.drawable.district_pin).into(view, callback_img);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_single_mem_detail);
        // Must come after setContentView, because the view lookups search the layout that was just
        // inflated. The Unbinder is kept so onDestroy can release the fields.
        unbinder = ButterKnife.bind(this);
        setUpToolbar();
        updateToolbar(getResources().getString(R.string.member_detail));
        toolbar_back = (LinearLayout) getToolbar().findViewById(R.id.toolbar_back);
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Without network the screen stays open with empty fields and no request is sent, so
        // picasso and memberCall both stay null.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        }
        picasso = Picasso.with(mActivity);
        // getExtras() is read without a check, so the launching Intent must carry extras. A
        // missing mem_no becomes an empty string and is still sent in the request.
        memNo = getIntent().getExtras().getString("mem_no", "");
        String from = getIntent().getExtras().getString("from", "");
        // Retrofit runs these callbacks on the main thread, so they can touch views directly. The
        // progress indicator is stopped on every path except a call cancelled in onDestroy.
        retrofit2.Callback<SingleMemResponse> callback = new retrofit2.Callback<SingleMemResponse>() {
            @Override
            public void onResponse(Call<SingleMemResponse> call, Response<SingleMemResponse> response) {
                stopProgress();
                // A successful HTTP response whose status is false fills nothing and shows no
                // message. A non-2xx response shows the ws_failure alert instead.
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        showMemberDetails(SingleMemDetail.this, response.body().getData());
                    }
                } else error_alert(getString(R.string.ws_failure));
            }
            @Override
            public void onFailure(Call<SingleMemResponse> call, Throwable t) {
                // For any failure other than cancellation, the exception's own text is shown in
                // the toast.
                if (call.isCanceled()) return;
                stopProgress();
                toast(t.toString());
            }
        };
        // The indicator is started before enqueue so that it is already up when a callback arrives
        // to stop it.
        startProgress(false);
        memberCall = WebServiceHelper.getSingleMember(memNo);
        memberCall.enqueue(callback);
    }

    /**
     * Static entry used by the response callback; it only forwards the data to the given
     * instance's fillMemberDetails.
     */
    public static void showMemberDetails(SingleMemDetail mainInstance, Data data) {
        mainInstance.fillMemberDetails(data);
    }
    /**
     * Writes to views directly, so it must run on the main thread while the bindings exist. Each
     * call replaces every listener set by an earlier call.
     */
    public final void fillMemberDetails(Data data) {
        textRegionName.setText(data.getMemType());
        textClubName.setText(data.getClubName());
        textMemName.setText(Helper.memberName(data.getMemName(), data.getMemIsmjf(), memNamePrefix, data.getClubName()));
        Load_Image(userImage, data.getMemPhoto());
        // Tapping Basic shows layBasicMain and hides layConMain. It gives layBasic the inside card
        // background and a white label, and returns layContact to the white card and normal text
        // colour. The Contact listener below is the mirror image.
        layBasic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("tag", "bas :: ");
                layBasicMain.setVisibility(View.VISIBLE);
                layConMain.setVisibility(View.GONE);
                layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                layContact.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                textBasic.setTextColor(mActivity.getResources().getColor(R.color.white));
                textContact.setTextColor(mActivity.getResources().getColor(R.color.text_color));
            }
        });
        layContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("tag", "con :: ");
                layBasicMain.setVisibility(View.GONE);
                layConMain.setVisibility(View.VISIBLE);
                layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                textBasic.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                layContact.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                textContact.setTextColor(mActivity.getResources().getColor(R.color.white));
            }
        });

        textMemNo.setText(data.getMemNo());
        // Null or empty dates are skipped, so getDate never receives them and the view keeps the
        // text from the layout. The same guard applies to the anniversary and the spouse's birth
        // date.
        if(data.getMemDob()!=null && !data.getMemDob().equals(""))
            textBirthDate.setText(mActivity.getDate(data.getMemDob()));
        textBloodGroup.setText(data.getMemBloodgroup());
        textOccupation.setText(data.getMemOccupation());
        // The join date fills both textSince and textJoinLion. Unlike the other dates, it goes to
        // receiveDateDDMMYYYY without an empty check.
        textSince.setText(mActivity.receiveDateDDMMYYYY(data.getMemJoindate()));
        textJoinLion.setText(mActivity.receiveDateDDMMYYYY(data.getMemJoindate()));
        textSpouseName.setText(data.getMemSpouseName());
        if(data.getMemAnniversary()!=null && !data.getMemAnniversary().equals(""))
            textMarriageDate.setText(mActivity.getDate(data.getMemAnniversary()));
        if(data.getMemSpouseDob()!=null && !data.getMemSpouseDob().equals(""))
            textSpouseBdate.setText(mActivity.getDate(data.getMemSpouseDob()));
        textSpouseBlood.setText(data.getMemSpouseBloodgroup());
        // textCardHome repeats the club name that textClubName already shows.
        textCardHome.setText(data.getClubName());
        textHomeAdd.setText(data.getMemAddress());
        textEmail.setText(data.getMemEmail());
        textHomeNo.setText(data.getMemHomephone());
        textMoNo.setText(data.getMemMobile());
        textWebsite.setText(data.getMemWebsite());


        // Each action listener captures this call's data, so a tap uses the member loaded here.
        // Call, SMS, WhatsApp and add-contact all use the mobile number, while mail uses the email
        // address. Each passes its own button to ContactsAction.
        btnCALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("tag", "call");
                ContactsAction.actionCall(mActivity, data.getMemMobile(), btnCALL);
            }
        });

        btnSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("tag", "sms");
                ContactsAction.sendSms(mActivity, data.getMemMobile(), btnSMS);
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("tag", "add");
                ContactsAction.addContact(mActivity, data.getMemName(), data.getMemMobile(), btnAdd);
            }
        });

        btnMAIL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactsAction.sendEmail(mActivity, data.getMemEmail(), btnMAIL);
            }
        });

        btnWP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("tag", "wp");
                ContactsAction.sendWhatsApp(mActivity, data.getMemMobile(), btnWP);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (memberCall != null) memberCall.cancel();
        unbinder.unbind();
    }
}
