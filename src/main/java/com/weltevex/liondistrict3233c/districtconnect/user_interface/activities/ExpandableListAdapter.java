/*
 * Shows a flat list of header and child rows in a RecyclerView, where each header can hide and
 * reveal the child rows that follow it. The list passed in is kept as the backing store and is
 * edited in place. Collapsing a header moves the consecutive CHILD items after it into the
 * header's invisibleChildren list. Expanding puts them back at the same place. A header whose
 * invisibleChildren is null counts as expanded and shows the minus icon. A non-null list, even an
 * empty one, counts as collapsed and shows the plus icon.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType; they are read straight from Item.type, so
     * every item must carry one of these two.
     */
    public static final int HEADER = 0;
    public static final int CHILD = 1;

    public List<Item> items;

    public ExpandableListAdapter(List<Item> items) {
        this.items = items;
    }

    /**
     * Returns the adapter's live backing list, not a copy, as a raw List.
     */
    public static List getItems(ExpandableListAdapter adapter) {
        return adapter.items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {


        final Item item = items.get(position);
        switch (item.type) {
            case HEADER:
                // HEADER items are bound to the HeaderViewHolder that onCreateViewHolder creates
                // for the same type. The holder remembers its item so the click handler can find
                // the header's current index.
                final HeaderViewHolder itemController = (HeaderViewHolder) holder;
                itemController.item = item;
                itemController.headerTitle.setText(item.text);
                if (item.invisibleChildren == null) {
                    itemController.expandToggle.setImageResource(R.drawable.circle_minus);
                } else {
                    itemController.expandToggle.setImageResource(R.drawable.circle_plus);
                }
                // A fresh listener is set on every bind and captures this item, so a recycled
                // holder acts on the header it is bound to now.
                itemController.expandToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.invisibleChildren == null) {
                            // collapse: move the following child rows into the header
                            item.invisibleChildren = new ArrayList<Item>();
                            int count = 0;
                            // The position is looked up at click time rather than taken from the
                            // bind argument, because earlier collapses and expansions shift
                            // indices. indexOf matches by reference, since Item does not override
                            // equals.
                            int pos = items.indexOf(itemController.item);
                            String tag = items.get(pos + 1).type + "";
                            // Removes child rows one at a time at the same index until it reaches
                            // a non-CHILD item or the end of the list. With the header at 2 and
                            // children at 3, 4 and 5, three removals happen at index 3, then
                            // notifyItemRangeRemoved(3, 3) follows.
                            while (items.size() > pos + 1 && items.get(pos + 1).type == CHILD) {
                                item.invisibleChildren.add(items.remove(pos + 1));
                                count++;
                            }
                            notifyItemRangeRemoved(pos + 1, count);
                            itemController.expandToggle.setImageResource(R.drawable.circle_plus);
                        } else {
                            // expand: put the hidden child rows back after the header
                            int pos = items.indexOf(itemController.item);
                            int index = pos + 1;
                            // Reinserts the hidden rows in their stored order. index ends one past
                            // the last insertion: for a header at 2 with three hidden rows it runs
                            // from 3 to 6, and the inserted count is 6 - 2 - 1 = 3.
                            for (Item i : item.invisibleChildren) {
                                items.add(index, i);
                                index++;
                            }
                            notifyItemRangeInserted(pos + 1, index - pos - 1);
                            itemController.expandToggle.setImageResource(R.drawable.circle_minus);
                            // Resetting to null marks the header as expanded again for the next
                            // bind and the next click.
                            item.invisibleChildren = null;
                        }
                    }
                });
                break;
            case CHILD:
                // Child holders wrap a bare TextView, so itemView is the TextView itself.
                TextView textView = (TextView) holder.itemView;
                // The margins and text size are reapplied on each bind. The margin values are raw
                // pixels, while setTextSize defaults to scaled pixels.
                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 40, 20, 40);
                textView.setText(item.textans);
                textView.setTextSize(13);
                textView.setLayoutParams(params);
                textView.requestLayout();
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v;
        Context context = parent.getContext();
        // Padding is given in dp and converted with the display density: at density 2.0 a child
        // gets 36 px left padding and 10 px top and bottom padding.
        float dp = context.getResources().getDisplayMetrics().density;
        int padding = (int) (18 * dp);
        int paddingv = (int) (5 * dp);
        switch (type) {
            case HEADER:
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.list_header, parent, false);
                return new HeaderViewHolder(v);
            case CHILD:
                TextView tv = new TextView(context);
                tv.setPadding(padding, paddingv, 0, paddingv);
                // ARGB colour: black with partial alpha, so the answer text shows greyed.
                tv.setTextColor(0x88000000);
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(tv) {
                };
        }
        return null;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerTitle;
        public ImageView expandToggle;
        public Item item;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerTitle = (TextView) itemView.findViewById(R.id.header_title);
            expandToggle = (ImageView) itemView.findViewById(R.id.btn_expand_toggle);
        }
    }

    /**
     * One row of the flat list: headers use text, children use textans, and the shown code touches
     * invisibleChildren only on headers.
     */
    public static class Item {
        public int type;
        public String text;
        public String textans;
        public List<Item> invisibleChildren;

        public Item() {
        }

        public Item(int type, String text, String textans) {
            this.type = type;
            this.text = text;
            this.textans = textans;
        }
    }
}
