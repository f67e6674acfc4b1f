/*
 * Shows one member card per DataItem as a page of a ViewPager. For each page, instantiateItem
 * inflates the card layout, stores the card's views in the adapter's public fields and sets
 * currentItem. It then wires the two tab listeners that switch between the basic and contact
 * sections, and calls bindCard, which fills those fields and hands on to bindDetails and
 * bindContactInfo. Because the fields and currentItem always point at the most recently
 * instantiated card, the bind methods only work right after instantiateItem has assigned them.
 * Each page's key is its own root view, which destroyItem removes from the container.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PageAdapter extends PagerAdapter {

    /**
     * Every view field below is reassigned on each inflate, so it refers to the card that was
     * instantiated last, not necessarily the card on screen.
     */
    public Picasso picasso;
    public LinearLayout contactLayout;
    public LinearLayout basicTab;
    public LinearLayout contactLayoutMain;
    public LinearLayout basicLayoutMain;
    public XTextView basicLabel;
    public XTextView contactLabel;
    public XTextView website;
    public XTextView email;
    public XTextView homePhone;
    public XTextView mobileNo;
    public XTextView homeAddress;
    public XTextView spouseBloodGroup;
    public XTextView spouseBirthDate;
    public XTextView spouseName;
    public XTextView marriageDate;
    public XTextView bloodGroup;
    public XTextView cardHome;
    public XTextView birthDate;
    public XTextView occupation;
    public XTextView sinceDate;
    public XTextView memberNo;
    public XTextView clubName;
    public XTextView memberName;
    public XTextView regionName;
    public CircleImageView userImage;
    public Context context;
    /**
     * Chooses the heading format in bindCard and is passed to Helper.memberName; the constructor
     * replaces the empty default.
     */
    public String postType = "";
    /**
     * Set in instantiateItem just before bindCard reads it, so the bind methods describe the page
     * most recently created.
     */
    public DataItem currentItem;
    public LayoutInflater layoutInflater;

    /**
     * Indexed by page position; instantiateItem reuses an entry only when the list is longer than
     * the position and that entry is non-null.
     */
    public ArrayList<ViewGroup> cachedViews;
    public ArrayList<DataItem> items;



    /**
     * Picasso loads the photo name appended to a fixed base path and shows the district_pin
     * drawable while loading; the empty callbacks take no action on success or on error.
     */
    public void Load_Image(CircleImageView userImage, String photo){

        picasso.load("https://members.example/images/member/"+photo)
                .placeholder(R.drawable.district_pin).into(userImage, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * context and items must be non-null, because the constructor calls getSystemService on one
     * and size on the other.
     */
    public PageAdapter(Context context, ArrayList<DataItem> items, String postType) {
        this.context = context;
        this.items = items;
        this.postType = postType;
        picasso = Picasso.with(this.context);
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The argument sets only the initial capacity; the list itself starts empty.
        cachedViews = new ArrayList<>(this.items.size());

    }

    @Override
    public int getCount() {
        // The adapter keeps the caller's list rather than a copy, so a change to that list only
        // reaches the pager once notifyDataSetChanged is called.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This identity test works because instantiateItem returns the inflated root view itself
        // as the page key.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The cast needs the page key, which is the card's root view, to be a LinearLayout;
        // otherwise a ClassCastException is thrown.
        container.removeView((LinearLayout) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Every position gets an empty title, so an attached tab strip shows no text.
        return "";
    }

    @Nullable
    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        Log.e("MyViewPagerAdapter", "instantiateItem for " + position);

        ViewGroup itemView;

        // cachedViews is never filled, so a new card is inflated for every page
        if (cachedViews.size() > position && cachedViews.get(position) != null) {

            Log.e("MyViewPagerAdapter", "instantiateItem views.get(position) " + cachedViews.get(position));

            itemView = cachedViews.get(position);

        }else {

            // There is no bounds check, so position must be below items.size().
            currentItem = items.get(position);

            // attachToRoot is false because container.addView attaches the card further down;
            // attaching it twice would throw an IllegalStateException.
            itemView = (ViewGroup) layoutInflater.inflate(R.layout.district_adapter_member_card, container, false);



            // Each lookup expects the id to exist in the card layout; a missing id leaves the
            // field null, and the later setText or image load then throws.
            userImage = (CircleImageView) itemView.findViewById(R.id.userImage);
            regionName = (XTextView) itemView.findViewById(R.id.textRegionName);
            memberName = (XTextView) itemView.findViewById(R.id.textMemName);
            clubName = (XTextView) itemView.findViewById(R.id.textClubName);
            memberNo = (XTextView) itemView.findViewById(R.id.textMemNo);
            sinceDate = (XTextView) itemView.findViewById(R.id.textSince);
            occupation = (XTextView) itemView.findViewById(R.id.textOccupation);
            birthDate = (XTextView) itemView.findViewById(R.id.textBirthDate);
            XTextView join = (XTextView) itemView.findViewById(R.id.textJoinLion);
            cardHome = (XTextView) itemView.findViewById(R.id.textCardHome);
            bloodGroup = (XTextView) itemView.findViewById(R.id.textBloodGroup);
            marriageDate = (XTextView) itemView.findViewById(R.id.textMarriageDate);
            spouseName = (XTextView) itemView.findViewById(R.id.textSpouseName);
            spouseBirthDate = (XTextView) itemView.findViewById(R.id.textSpouseBdate);
            spouseBloodGroup = (XTextView) itemView.findViewById(R.id.textSpouseBlood);
            homeAddress = (XTextView) itemView.findViewById(R.id.textHomeAdd);
            mobileNo = (XTextView) itemView.findViewById(R.id.textMoNo);
            homePhone = (XTextView) itemView.findViewById(R.id.textHomeNo);
            email = (XTextView) itemView.findViewById(R.id.textEmail);
            website = (XTextView) itemView.findViewById(R.id.textWebsite);
            basicLabel = (XTextView) itemView.findViewById(R.id.textBasic);
            contactLabel = (XTextView) itemView.findViewById(R.id.textContact);

            LinearLayout call = (LinearLayout) itemView.findViewById(R.id.btnCALL);
            LinearLayout sms = (LinearLayout) itemView.findViewById(R.id.btnSMS);
            LinearLayout wp = (LinearLayout) itemView.findViewById(R.id.btnWP);
            LinearLayout mail = (LinearLayout) itemView.findViewById(R.id.btnMAIL);
            LinearLayout userAdd = (LinearLayout) itemView.findViewById(R.id.btnAdd);

            basicLayoutMain = (LinearLayout) itemView.findViewById(R.id.layBasicMain);
            contactLayoutMain = (LinearLayout) itemView.findViewById(R.id.layConMain);
            basicTab = (LinearLayout) itemView.findViewById(R.id.layBasic);
            contactLayout = (LinearLayout) itemView.findViewById(R.id.layContact);
            // Final copies of this card's views let its two listeners keep acting on their own
            // card after the next inflate overwrites the shared fields.
            final LinearLayout cardBasicMain = basicLayoutMain, cardContactMain = contactLayoutMain, cardBasicTab = basicTab, cardContactTab = contactLayout;
            final XTextView cardBasicLabel = basicLabel, cardContactLabel = contactLabel;

            // Tapping the basic tab shows the basic section, hides the contact section, puts the
            // inside drawable and a white label on the basic tab, and puts the white drawable and
            // text_color on the contact tab.
            basicTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d("tag", "bas :: ");

                    cardBasicMain.setVisibility(View.VISIBLE);
                    cardContactMain.setVisibility(View.GONE);

                    cardBasicTab.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    cardContactTab.setBackgroundResource(R.drawable.district_app_card_drawable_white);

                    cardBasicLabel.setTextColor(context.getResources().getColor(R.color.white));
                    cardContactLabel.setTextColor(context.getResources().getColor(R.color.text_color));


                }
            });

            // This mirrors the basic-tab listener: the contact section is shown and the two tabs
            // swap their drawables and label colours.
            contactLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d("tag", "con :: ");

                    cardBasicMain.setVisibility(View.GONE);
                    cardContactMain.setVisibility(View.VISIBLE);

                    cardBasicTab.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    cardBasicLabel.setTextColor(context.getResources().getColor(R.color.text_color));
                    cardContactTab.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    cardContactLabel.setTextColor(context.getResources().getColor(R.color.white));
                }
            });
        }


        // This fills the fields assigned above from currentItem, so it must come after the
        // lookups.
        bindCard();

        // The card is attached here before it is returned, as a ViewPager expects of
        // instantiateItem.
        container.addView(itemView);


        return itemView;
    }


    /**
     * Builds the heading from postType. For example, "rc" gives the post name plus " - " plus the
     * region name, "zc" uses the zone name and "dc" uses the port name. "micro" and "core" show
     * only the port name, and any other value shows only the post name. A null postType throws a
     * NullPointerException at the switch.
     */
    public final void bindCard() {

        String name =  "";

        switch (postType) {

            case "rc":

                name = Helper.getPostName(postType) + " - "+currentItem.getRegionName();

                break;

            case "zc":

                name = Helper.getPostName(postType) + " - "+currentItem.getZoneName();

                break;

            case "dc":

                name =  Helper.getPostName(postType) + " - "+currentItem.getPortName();

                break;

            case "micro":

                name =  currentItem.getPortName();

                break;

            case "core":

                name =  currentItem.getPortName();

                break;

            default:

                name =  Helper.getPostName(postType);

                break;
        }

        regionName.setText(name);

        clubName.setText(currentItem.getClubName());

        // Helper.memberName gets the name, the mjf flag, the post type and the club, and returns
        // the text to display.
        memberName.setText(Helper.memberName(currentItem.getMemName(),currentItem.getMemIsmjf(),postType, currentItem.getClubName()));

        Load_Image(userImage, currentItem.getMemPhoto());

        // The detail and contact sections are filled after the header, and also read currentItem.
        bindDetails();
        bindContactInfo();


    }

    public final void bindContactInfo() {

        homeAddress.setText(currentItem.getMemAddress());

        email.setText(currentItem.getMemEmail());

        homePhone.setText(currentItem.getMemHomephone());

        mobileNo.setText(currentItem.getMemMobile());

        website.setText(currentItem.getMemWebsite());

    }

    public final void bindDetails() {

        memberNo.setText(currentItem.getMemNo());

        birthDate.setText(currentItem.getMemDob());

        bloodGroup.setText(currentItem.getMemBloodgroup());

        occupation.setText(currentItem.getMemOccupation());

        sinceDate.setText(currentItem.getMemJoindate());

        marriageDate.setText(currentItem.getMemAnniversary());

        spouseName.setText(currentItem.getMemSpouseName());

        spouseBirthDate.setText(currentItem.getMemSpouseDob());

        spouseBloodGroup.setText(currentItem.getMemSpouseBloodgroup());

        // The card's home line shows the club name again, the same value used in clubName.
        cardHome.setText(currentItem.getClubName());

    }


}
