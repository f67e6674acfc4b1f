/*
 * Lists members with a name, the member number in parentheses and a round photo, and records
 * tapped checkboxes by row position. The ViewHolder wires each checkbox to mark its position in
 * selectedMembers and redraw the list. onBindViewHolder fills the text and the photo and hides the
 * checkbox on every bind. The activity passed in is used for loading photos.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInfoModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ViewPayMemberAdapter extends RecyclerView.Adapter<ViewPayMemberAdapter.ViewHolder>{

    public ArrayList<MemberInfoModel> members;

    /**
     * Keys are adapter positions rather than member ids, so entries stop matching members if the
     * list is reordered or changed. Values are only ever set to true, and nothing in this class
     * clears an entry.
     */
    public final SparseBooleanArray selectedMembers = new SparseBooleanArray();

    public Activity activity;

    public ViewPayMemberAdapter(Activity activity, ArrayList<MemberInfoModel> members) {
        this.members = members;
        this.activity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, codeText;

        public CheckBox checkBox;

        public CircleImageView photoImage;

        public ViewHolder(View view) {
            super(view);

            this.nameText = view.findViewById(R.id.tv_mem_name);

            this.codeText = view.findViewById(R.id.tv_mem_code);

            this.checkBox = view.findViewById(R.id.check_member);

            this.photoImage = view.findViewById(R.id.img_mem_photo);

            this.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current place in the adapter, so the mark
                    // is stored under the row's position at tap time.
                    selectedMembers.put(getAdapterPosition(), true);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (members == null) ? 0 : members.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        MemberInfoModel memberInfoModel = members.get(holder.getAdapterPosition());

        holder.nameText.setText(memberInfoModel.getMem_name());

        // For example, member number 1024 shows as "( 1024 )".
        holder.codeText.setText("( "+memberInfoModel.getMem_no()+" )");

        String imagestring = memberInfoModel.getMem_photo();

        if( imagestring==null || imagestring.equals("") ) {
            holder.photoImage.setImageResource(R.drawable.district_pin);
        } else {
            // The base address comes from the "lions.server" system property when it is set, and
            // from a built-in default otherwise. The fixed member image path and the photo name
            // are appended to that base.
            CustomGlide.loadCircleImageView(activity, System.getProperty("lions.server", "https://images.example/") + "lion_ass/images/member/"+memberInfoModel.getMem_photo(), holder.photoImage);
        }

        Log.d("image ", "onBindViewHolder: --->"+ memberInfoModel.getMem_name());

        // The checkbox is hidden on every bind, so no row drawn by this adapter shows it.
        holder.checkBox.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_member_select, viewGroup, false);
        return new ViewPayMemberAdapter.ViewHolder(v);
    }
}
