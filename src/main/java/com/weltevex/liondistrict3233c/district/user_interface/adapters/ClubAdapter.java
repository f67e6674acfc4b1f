/*
 * Shows clubs as RecyclerView rows with the club name and member total. The base adapter supplies
 * the layout via getView and builds holders via getViewHolder. setData fills each row and sets a
 * tap on the row to open MemberByClub for that club's number.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.clubResponse.ClubItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.activities.MemberByClub;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.squareup.picasso.Picasso;

public class ClubAdapter extends BaseRecyclerViewAdapter {

    /**
     * Starts empty, and nothing in this class reads or changes it.
     */
    public String searchText = "";

    public ClubAdapter(Context context, BaseAppCompatActivity detailsActivity) {
        super(context);
        Picasso.with(context);
        UiHelper.getDeviceWidthInPercentage(30);

        this.searchText = searchText;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    public void setData(RecyclerView.ViewHolder holder, Object obj, int position) {

        final CustomViewHolder viewHolder = (CustomViewHolder) holder;
        final ClubItem item = (ClubItem) obj;
        viewHolder.bind(item, position);
        // The listener is set again on every bind, so a recycled row always opens the club it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MemberByClub.class);
                // The club number goes in as a String, via "" + concatenation, under the key
                // "clubNo", and "from" marks the caller as "club".
                intent.putExtra("clubNo", "" + item.getClubNo());
                intent.putExtra("from", "club");
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getView() {
        return R.layout.district_adapter_club_mem;
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textName)
        public XTextView textName;

        @BindView(R.id.textCounter)
        public XTextView textCounter;

        public CustomViewHolder(View itemView) {
            super(itemView);
            // Fills textName and textCounter through the generated ViewBinding, so bind must not
            // be called before this constructor has run.
            ButterKnife.bind(this, itemView);
        }

        public void bind(ClubItem item, int position) {
            textName.setText(item.getClubName());
            textCounter.setText(item.getTotalMember());
        }
    }

}
