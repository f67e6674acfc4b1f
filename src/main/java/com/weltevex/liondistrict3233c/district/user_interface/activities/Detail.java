/*
 * Shows the profile of a member handed over by the previous screen, with no network request.
 * onCreate reads the serialized DataItem from the "data" extra and the post code from
 * "memberType". populateViews then fills the header and starts the photo load, and setupViewPager
 * builds the two-page pager from the same item. Contact buttons dial, send an SMS, open WhatsApp,
 * send an email or add a contact using the item's fields. The Basic and Contact tabs stay matched
 * with the pager through onViewClicked and the page listener.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.MainPagerAdapter;
import com.weltevex.liondistrict3233c.district.utills.ContactsAction;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class Detail extends BaseAppCompatActivity {
    public Picasso picasso;
    /**
     * Member record from the intent. The views, the pager and the contact buttons all read from
     * it, so the calling screen must supply it.
     */
    public DataItem item;
    @BindView(R.id.userImage)
    public CircleImageView userImage;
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
    @BindView(R.id.layGuest)
    public LinearLayout layGuest;
    public MainPagerAdapter pagerAdapter;
    public LinearLayout toolbarBack;
    /**
     * Post code from the "memberType" extra; it picks the header format. It must not be null,
     * since a switch on a null String throws NullPointerException.
     */
    public String memberType = "";

    /**
     * The adapter is built from item, and the listener restyles both tab headers on every page
     * selection, including swipes.
     */
    public final void setupViewPager() {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), item);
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
                    textBasic.setTextColor(getResources().getColor(R.color.black_color));
                    textContact.setTextColor(getResources().getColor(R.color.white));
                } else {
                    layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    textBasic.setTextColor(getResources().getColor(R.color.white));
                    layContact.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    textContact.setTextColor(getResources().getColor(R.color.black_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * The header line depends on the post code. "rc", "zc" and "dc" join the post name with " - "
     * and the region, zone or port name; "micro" and "core" show the port name alone; any other
     * code shows just the post name. For example, "zc" with zone name Z gives
     * Helper.getPostName("zc") + " - Z".
     */
    public final void populateViews() {
        String name = "";

        switch (memberType) {
            case "rc":
                name = Helper.getPostName(memberType) + " - " + item.getRegionName();
                break;
            case "zc":
                name = Helper.getPostName(memberType) + " - " + item.getZoneName();
                break;
            case "dc":
                name = Helper.getPostName(memberType) + " - " + item.getPortName();
                break;
            case "micro":
                name = item.getPortName();
                break;
            case "core":
                name = item.getPortName();
                break;
            default:
                name = Helper.getPostName(memberType);
        }
        textRegionName.setText(name);
        textClubName.setText(item.getClubName());
        textMemName.setText(Helper.memberName(item.getMemName(), item.getMemIsmjf(), memberType, item.getClubName()));
        Load_Image(userImage, item.getMemPhoto());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_detail);
        ButterKnife.bind(this);
        setUpToolbar();
        // Picasso must exist before populateViews, which starts the photo load through Load_Image.
        picasso = Picasso.with(this);
        item = (DataItem) getIntent().getSerializableExtra("data");
        memberType = getIntent().getStringExtra("memberType");
        updateToolbar(Helper.getPostNameToolbar(memberType));
        toolbarBack = (LinearLayout) getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener((View v) -> {
            this.finish();
        });
        // Both steps read item, so they follow the extras being read; unlike the fetched screen,
        // the pager is built right away.
        populateViews();
        setupViewPager();
    }

    /**
     * Appends the file name to a fixed member-image folder address and loads it with the pin
     * drawable as placeholder; no error image is set and both callbacks are empty.
     */
    public void Load_Image(CircleImageView view, String name) {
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
     * Contact actions read directly from item, which onCreate sets before the views can be tapped.
     * Tab taps give the tapped header the inside drawable and white text, reset the other header,
     * and move the pager to page 0 for Basic or page 1 for Contact.
     */
    @OnClick({R.id.btnCALL, R.id.btnSMS, R.id.btnWP, R.id.btnMAIL, R.id.btnAdd, R.id.layBasic, R.id.layContact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCALL:
                ContactsAction.actionCall(this, item.getMemMobile(), btnCALL);
                break;
            case R.id.btnSMS:
                ContactsAction.sendSms(this, item.getMemMobile(), btnSMS);
                break;
            case R.id.btnWP:
                ContactsAction.sendWhatsApp(this, item.getMemMobile(), btnWP);
                break;
            case R.id.btnMAIL:
                ContactsAction.sendEmail(this, item.getMemEmail(), btnMAIL);
                break;
            case R.id.btnAdd:
                ContactsAction.addContact(this, item.getMemName(), item.getMemMobile(), btnAdd);
                break;
            case R.id.layBasic:
                layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                layContact.setBackgroundResource(R.drawable.district_app_card_drawable);
                textBasic.setTextColor(getResources().getColor(R.color.white));
                textContact.setTextColor(getResources().getColor(R.color.black_color));
                viewpager.setCurrentItem(0);
                break;
            case R.id.layContact:
                layBasic.setBackgroundResource(R.drawable.district_app_card_drawable);
                textBasic.setTextColor(getResources().getColor(R.color.black_color));
                layContact.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                textContact.setTextColor(getResources().getColor(R.color.white));
                viewpager.setCurrentItem(1);
                break;
        }
    }
}
