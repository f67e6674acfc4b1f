/*
 * Shows one office-holder's profile screen. onCreate binds the layout and reads the "type" extra
 * for the toolbar title. When a network is available it calls loadData, which fetches the record
 * through WebServiceHelper.getGovernerDetail. A successful response stores the record in data and
 * runs populateViews, which fills the header texts, starts the Picasso photo load and only then
 * builds the two-page pager from that record. The Basic and Contact tabs and the pager are kept in
 * step by onViewClicked and the page listener, and the contact buttons do nothing until a load has
 * succeeded.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.dgResponse.DGResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.dgResponse.Data;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.MainPagerAdapterGOV;
import com.weltevex.liondistrict3233c.district.utills.ContactsAction;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Response;

public class DG_IPDG extends BaseAppCompatActivity {
    public Picasso picasso;
    /**
     * Record from the last successful response; null until loadData's callback stores it, and read
     * by populateViews, setupViewPager and the contact buttons.
     */
    public Data data;
    @BindView(R.id.userImage)
    public ImageView userImage;
    @BindView(R.id.textRegionName)
    public XTextView textRegionName;
    @BindView(R.id.textMemName)
    public XTextView textMemName;
    @BindView(R.id.textClubName)
    public XTextView textClubName;
    @BindView(R.id.btnCALL)
    public LinearLayout btnCALL;
    @BindView(R.id.btnSMS)
    public LinearLayout btnSMS;
    @BindView(R.id.btnWP)
    public LinearLayout btnWP;
    @BindView(R.id.btnMAIL)
    public LinearLayout btnMAIL;
    @BindView(R.id.btnAdd)
    public LinearLayout btnAdd;
    @BindView(R.id.textBasic)
    public XTextView textBasic;
    @BindView(R.id.layBasic)
    public LinearLayout layBasic;
    @BindView(R.id.textContact)
    public XTextView textContact;
    @BindView(R.id.layContact)
    public LinearLayout layContact;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.lay_guest)
    public LinearLayout layGuest;
    public MainPagerAdapterGOV pagerAdapter;
    public LinearLayout toolbarBack;
    /**
     * Post code from the "type" intent extra, used for the request, the toolbar title and the
     * member name; getStringExtra replaces the empty default with null if the extra is absent.
     */
    public String type = "";

    /**
     * The adapter takes data, so this must run after a record is stored, which is why
     * populateViews calls it last. The listener restyles both tab headers whenever a page becomes
     * selected, including by swiping.
     */
    public final void setupViewPager() {
        pagerAdapter = new MainPagerAdapterGOV(getSupportFragmentManager(), data);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page 1 is Contact; index 0 and any other index fall to the Basic branch.
                if (i == 1) {
                    layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    layContact.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    textBasic.setTextColor(getResources().getColor(R.color.text_color));
                    textContact.setTextColor(getResources().getColor(R.color.white));
                } else {
                    layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    textBasic.setTextColor(getResources().getColor(R.color.white));
                    layContact.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    textContact.setTextColor(getResources().getColor(R.color.text_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    public final void populateViews() {
        textRegionName.setText(Helper.getPostNameToolbar(type));
        textClubName.setText(data.getClubName());
        // The display name is built by Helper from the name, the getMemIsmjf flag, the post type
        // and the club name.
        textMemName.setText(Helper.memberName(data.getMemName(), data.getMemIsmjf(), type, data.getClubName()));
        Load_Image(userImage, data.getGovPhoto());
        setupViewPager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_dg_ipdg);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the inflated layout and wires onViewClicked to them.
        ButterKnife.bind(this);
        setUpToolbar();
        // Picasso is obtained before any request, so Load_Image can use it when the response
        // arrives.
        picasso = Picasso.with(this);
        type = getIntent().getStringExtra("type");
        updateToolbar(Helper.getPostNameToolbar(type));
        toolbarBack = (LinearLayout) getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener((View v) -> {
            this.finish();
        });

        // Without a network only a toast is shown and no request is made, so data stays null and
        // the contact buttons stay inert.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        }

        loadData(type);
    }


    @OnClick({R.id.btnCALL, R.id.btnSMS, R.id.btnWP, R.id.btnMAIL, R.id.btnAdd, R.id.layBasic, R.id.layContact})
    public void onViewClicked(View view) {
        // Contact buttons read data, so before a record arrives their taps are dropped here; for
        // example, tapping Call while the progress is still showing does nothing. The two tab
        // headers pass through because they only restyle views and move the pager.
        if (data == null && view.getId() != R.id.layBasic && view.getId() != R.id.layContact) return;
        switch (view.getId()) {
            case R.id.btnCALL:
                ContactsAction.actionCall(this, data.getMemMobile(), btnCALL);
                break;
            case R.id.btnSMS:
                ContactsAction.sendSms(this, data.getMemMobile(), btnSMS);
                break;
            case R.id.btnWP:
                ContactsAction.sendWhatsApp(this, data.getMemMobile(), btnWP);
                break;
            case R.id.btnMAIL:
                ContactsAction.sendEmail(this, data.getMemEmail(), btnMAIL);
                break;
            case R.id.btnAdd:
                ContactsAction.addContact(this, data.getMemName(), data.getMemMobile(), btnAdd);
                break;
            // Tapping a tab gives it the inside drawable and white text, resets the other tab, and
            // moves the pager to page 0 for Basic or page 1 for Contact.
            case R.id.layBasic:
                layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                layContact.setBackgroundResource(R.drawable.district_app_card_drawable);
                textBasic.setTextColor(getResources().getColor(R.color.white));
                textContact.setTextColor(getResources().getColor(R.color.text_color));
                viewpager.setCurrentItem(0);
                break;
            case R.id.layContact:
                layBasic.setBackgroundResource(R.drawable.district_app_card_drawable);
                textBasic.setTextColor(getResources().getColor(R.color.text_color));
                layContact.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                textContact.setTextColor(getResources().getColor(R.color.white));
                viewpager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Shows progress and then enqueues an asynchronous request for the given post. Retrofit
     * delivers both callbacks on the main thread, and each callback hides the progress first.
     */
    public final void loadData(String type) {
        retrofit2.Callback<DGResponse> responseCallback = new retrofit2.Callback<DGResponse>() {
            @Override
            public void onResponse(Call<DGResponse> call, Response<DGResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    // An HTTP success is not enough: the body's status flag must also be true,
                    // otherwise the server's own message is shown and data keeps its previous
                    // value.
                    if (response.body().isStatus()) {
                        data = response.body().getData();
                        populateViews();
                    } else {
                        error_alert(response.body().getMessage());
                    }
                } else {
                    // Non-2xx status: a generic failure text from resources is shown instead of
                    // the body.
                    error_alert(getString(R.string.ws_failure));
                }
            }

            @Override
            public void onFailure(Call<DGResponse> call, Throwable t) {
                stopProgress();
                // Transport failure, such as no connection or an unparseable body; the throwable's
                // text is shown as a toast.
                toast(t.toString());
            }
        };
        startProgress(false);
        WebServiceHelper.getGovernerDetail(type).enqueue(responseCallback);
    }

    /**
     * Appends the file name to a fixed member-image folder address, logs it, and loads it into
     * view with the pin drawable as placeholder. No error image is set and both callbacks are
     * empty.
     */
    public void Load_Image(CircleImageView view, String name) {
        Log.d("tag", "img_url" + " : " + "https://images.example/lion_ass/images/member/" + name);
        picasso.load("https://images.example/lion_ass/images/member/" + name).placeholder(R.drawable.district_pin).into(view, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Same load for a plain ImageView; populateViews resolves to this overload because userImage
     * is declared as ImageView.
     */
    public void Load_Image(ImageView view, String name) {
        Log.d("tag", "img_url" + " : " + "https://images.example/lion_ass/images/member/" + name);
        picasso.load("https://images.example/lion_ass/images/member/" + name).placeholder(R.drawable.district_pin).into(view, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

    }
}
