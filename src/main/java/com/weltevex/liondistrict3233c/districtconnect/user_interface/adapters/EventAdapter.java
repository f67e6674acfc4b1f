/*
 * Lists events with a photo, title, registration fee and start day and month. A tap on the note
 * area opens PaymentFragment in frameLayoutMain with the fee and title. A tap on the detail card
 * starts Event_Single with the event's fields and formatted dates. As a Filterable, it builds an
 * ItemFilter that copies the list once, matches titles case-insensitively, and then clears and
 * refills items in place before notifying the adapter. The two date helpers work as a pair:
 * formatFullDate produces "dd MMM yyyy", and formatPart parses that text back to pull out the day
 * or the month.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomImageView;
import com.weltevex.liondistrict3233c.districtconnect.model.EventResponce.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Event_Single;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.PaymentFragment;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> implements Filterable {

    /**
     * This is the caller's list object. Filtering clears and refills it in place, so the caller
     * sees the filtered contents too.
     */
    public ArrayList<DataItem> items = null;
    public FragmentActivity activity;
    /**
     * Holds the class name of the fragment this adapter last committed. It is used to skip loading
     * the same fragment class twice in a row.
     */
    public String fragmentNavClass = "";
    public Filter filter;

    public EventAdapter(FragmentActivity activity, ArrayList<DataItem> items) {
        this.items = items;
        this.activity = activity;
    }


    @Override
    public Filter getFilter() {
        // The filter is built only once, so its copy of the events is the list as it stood on the
        // first call. Events added later are not searched, but filtering can still restore the
        // full snapshot after earlier filters shrank items.
        if (filter == null) {
            filter = new ItemFilter(this, items);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void loadNavFragment(Fragment fragment, String rupee, String title) {
        // If the last fragment this adapter committed has the same class, the request is ignored.
        // The name is set only in this method, so a second PaymentFragment request from the same
        // adapter is skipped.
        if (!fragmentNavClass.equals(fragment.getClass().getName())) {

            // The transaction is begun before the fee is checked. If the fee is invalid, the early
            // return leaves it uncommitted, so nothing changes on screen.
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("from", "event");
            // The fee must be an integer string: "500" works, while "500.00" or "" is logged and
            // the payment screen is not opened.
            try {
                bundle.putInt("rupee", Integer.parseInt(rupee));
            } catch (NumberFormatException e) {
                Log.e("EventAdapter", "loadNavFragment: invalid fees value: " + rupee, e);
                return;
            }
            bundle.putString("title", title);
            fragment.setArguments(bundle);
            ft.replace(R.id.frameLayoutMain, fragment);
            // The name is recorded only after the fee parsed, so an invalid fee does not block a
            // later valid attempt.
            fragmentNavClass = fragment.getClass().getName();
            // The back-stack entry carries the fragment's class name, so Back returns to the
            // screen that held this list.
            ft.addToBackStack(fragmentNavClass);
            ft.commit();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {

        final DataItem item = items.get(position);

        // The image URL is built from the lions.server system property, or its default, followed
        // by the districtEvents image path and the photo file name. The progress bar is handed to
        // CustomGlide together with the image view.
        if (item.getEventPhoto()!=null && !item.getEventPhoto().equals("")){
            CustomGlide.loadCustomImageView(activity,System.getProperty("lions.server", "https://media.example/") + "lion_ass/images/districtEvents/" + item.getEventPhoto(),
                    holder.eventImage,holder.progressBar);

        }else {
            // Setting the pin placeholder when there is no photo also replaces any image left in a
            // recycled holder.
            holder.eventImage.setImageResource(R.drawable.district_pin);
        }

        holder.title.setText(item.getEventTitle());
        holder.fees.setText(item.getRegFees());
        // The start date is converted twice. formatFullDate turns yyyy-MM-dd into "dd MMM yyyy",
        // and formatPart parses that back to extract the two-digit day, with its leading zero kept
        // (as in "07"), or the month abbreviation.
        holder.day.setText(formatPart(formatFullDate(item.getStartedDate()),1));
        holder.month.setText(formatPart(formatFullDate(item.getStartedDate()),2));


        // The fee and title come from the item captured at bind time. The tap therefore acts on
        // the event this holder showed when it was last bound.
        holder.noteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentFragment fragment = new PaymentFragment();
                loadNavFragment(fragment, item.getRegFees(), item.getEventTitle());
            }
        });

        holder.seeDetailCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dates are sent already in "dd MMM yyyy" form. The image extra is the bare
                // photo file name, not the full URL built for the list.
                Intent intent = new Intent(activity, Event_Single.class);
                intent.putExtra("title", item.getEventTitle());
                intent.putExtra("fees", item.getRegFees());
                intent.putExtra("city", item.getVenue());
                intent.putExtra("sdate", formatFullDate(item.getStartedDate()));
                intent.putExtra("edate", formatFullDate(item.getEndDate()));
                intent.putExtra("desc", item.getDescription());
                intent.putExtra("image", item.getEventPhoto());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adpt_event_list, parent, false);

        return new EventViewHolder(view);
    }

    /**
     * Parses yyyy-MM-dd and formats it as "dd MMM yyyy", using the default locale for the month
     * name.
     */
    public final String formatFullDate(String date){
        DateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        Date convertedDate = null;

        try {
            convertedDate = inputDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputFormat.format(convertedDate);
    }

    // flag 1 returns the day of month, any other value the month abbreviation
    public final String formatPart(String date, int flag){
        // The input pattern must match formatFullDate's output. Both use the default locale, so
        // the month abbreviation parses back to the same month.
        DateFormat inputDateFormat = new SimpleDateFormat("dd MMM yyyy");
        DateFormat outputFormat;

        if (flag == 1)
             outputFormat = new SimpleDateFormat("dd");
        else
             outputFormat = new SimpleDateFormat("MMM");
        Date convertedDate = null;

        try {
            convertedDate = inputDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputFormat.format(convertedDate);
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout noteLayout;
        public TextView day, month;
        public TextView title, fees;
        public CardView seeDetailCard;
        public CustomImageView eventImage;
        public CircleProgressBar progressBar;

        public EventViewHolder(View itemView) {
            super(itemView);
            eventImage = itemView.findViewById(R.id.imgevent);
            progressBar = itemView.findViewById(R.id.progressBar);
            title = itemView.findViewById(R.id.tvEventTitle);
            fees = itemView.findViewById(R.id.tvEventFees);
            seeDetailCard = itemView.findViewById(R.id.card_see_detail);
            noteLayout = itemView.findViewById(R.id.ll_note);
            day = itemView.findViewById(R.id.tv_event_date);
            month = itemView.findViewById(R.id.tv_event_month);
        }
    }


    /**
     * Inner filter bound to this adapter. Filtering runs off the main thread, and publishResults
     * runs on the main thread, as the Filter class arranges.
     */
    public class ItemFilter extends Filter {
        public final EventAdapter owner;
        public final List<DataItem> original;
        public final List<DataItem> filtered;

        public ItemFilter(EventAdapter owner, List<DataItem> list) {
            this.owner = owner;
            // A separate copy is needed so that clearing items in publishResults does not also
            // empty the source the filter searches.
            original = new LinkedList<>(list);
            filtered = new ArrayList<>();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A new filtered list is built on every run, and results.values points to it.
            final ArrayList<DataItem> filtered = new ArrayList<>();
            FilterResults results = new FilterResults();
            // An empty query returns the whole snapshot, which restores the full list after a
            // narrower search.
            if (constraint.length() == 0) {
                filtered.addAll(original);
            } else {
                // Matching is a case-insensitive substring test on the event title. For example,
                // "gala" matches "Annual GALA Night".
                final String filterPattern = constraint.toString().toLowerCase();
                for (DataItem item : original) {
                    if (item.getEventTitle().toLowerCase().contains(filterPattern)) {
                        filtered.add(item);
                    }
                }
            }
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The adapter's list is replaced in place on the main thread, and then the owner is
            // told to rebind every row.
            items.clear();
            items.addAll((ArrayList<DataItem>) results.values);
            owner.notifyDataSetChanged();
        }
    }

}
