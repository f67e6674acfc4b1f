/*
 * One adapter shows three kinds of list as cards, chosen by the listType string: "1" language
 * salutations, "2" pledges and "3" resource links. The constructor keeps only the list matching
 * listType, and onBindViewHolder and getItemCount branch on the same string. Language and pledge
 * cards expand and collapse an HTML answer, with the open state stored on each item. Resource
 * cards open their link instead. Each bind also passes its item to the matching DAO's addData on
 * BaseAppCompatActivity.myAppDatabase.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;

import java.util.List;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.FaqViewHolder> {

    /**
     * Only the list matching listType is stored. The other two stay null for the adapter's
     * lifetime.
     */
    public List<com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse.DataItem> languageItems = null;
    public List<com.weltevex.liondistrict3233c.district.retroresponse.AllPledge.DataItem> pledgeItems = null;
    public List<com.weltevex.liondistrict3233c.district.retroresponse.AllResources.DataItem> resourceItems = null;
    /**
     * Set in onCreateViewHolder and used by resource clicks to start an activity. A holder always
     * exists before its card can be clicked, so it is set by then.
     */
    public Context context;

    public String listType;


    public LanguageListAdapter(String listType,List<com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse.DataItem> languageItems,
                               List<com.weltevex.liondistrict3233c.district.retroresponse.AllPledge.DataItem> pledgeItems,
                               List<com.weltevex.liondistrict3233c.district.retroresponse.AllResources.DataItem> resourceItems) {

        this.listType = listType;
        // listType must not be null, since equals is called on it. A value other than "1", "2" or
        // "3" leaves all three lists null.
        if (listType.equals("1")){
            this.languageItems = languageItems;
        }else if (listType.equals("2")){ this.pledgeItems = pledgeItems;
        }else if (listType.equals("3")){ this.resourceItems = resourceItems;
        }

    }


    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stores the parent's context for later startActivity calls. Each new holder overwrites it
        // with the same RecyclerView's context.
        context = viewGroup.getContext();
        View layoutView =

                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.district_cardview_faq, viewGroup, false);
        return new FaqViewHolder(layoutView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {

        if (listType.equals("1")){
            DataItem item = languageItems.get(position);

            // The question shows the salutation language and the answer shows its description as
            // HTML. Both are trimmed, so a null from either getter throws.
            holder.question.setText((item.getFlagsalutationLang().trim()));
            // Html.FROM_HTML_MODE_LEGACY exists only from API 24 (N). Older devices use the
            // one-argument fromHtml.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.answer.setText(Html.fromHtml((item.getFlagsalutationDesc().trim()) + "\n", Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.answer.setText(Html.fromHtml((item.getFlagsalutationDesc().trim()) + "\n"));
            }

            // The expanded state lives on the item through isView, not on the holder. Bind sets
            // the answer's visibility and arrow from isView, so a recycled holder shows the state
            // of its current item.
            holder.answer.setVisibility(item.isView() ? View.VISIBLE : View.GONE);
            holder.viewMoreIcon.setImageResource(item.isView() ? R.drawable.ic_keyboard_arrow_up_help : R.drawable.ic_keyboard_arrow_down_help);
            // Each click flips both the view and item.isView together, so the next bind of this
            // item restores what the user last chose.
            holder.viewMoreCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.isView()) {
                        holder.answer.setVisibility(View.GONE);
                        holder.viewMoreIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_help);
                        item.setView(false);
                    } else {
                        holder.answer.setVisibility(View.VISIBLE);
                        holder.viewMoreIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_help);
                        item.setView(true);
                    }
                }
            });

            // Runs on every bind, including re-binds while scrolling, so the same item can be
            // passed to addData many times.
            BaseAppCompatActivity.myAppDatabase.myDaoLanguage().addData(item);

        }else if (listType.equals("2")) {
            com.weltevex.liondistrict3233c.district.retroresponse.AllPledge.DataItem item = pledgeItems.get(position);

            holder.question.setText((item.getPledgeTitle().trim()));
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.answer.setText(Html.fromHtml((item.getPledgeDescription().trim()) + "\n", Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.answer.setText(Html.fromHtml((item.getPledgeDescription().trim()) + "\n"));
            }

            // Same expand state as the language branch, held by isView on the pledge item.
            holder.answer.setVisibility(item.isView() ? View.VISIBLE : View.GONE);
            holder.viewMoreIcon.setImageResource(item.isView() ? R.drawable.ic_keyboard_arrow_up_help : R.drawable.ic_keyboard_arrow_down_help);
            holder.viewMoreCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.isView()) {
                        holder.answer.setVisibility(View.GONE);
                        holder.viewMoreIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_help);
                        item.setView(false);
                    } else {
                        holder.answer.setVisibility(View.VISIBLE);
                        holder.viewMoreIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_help);
                        item.setView(true);
                    }
                }
            });

            BaseAppCompatActivity.myAppDatabase.myDaoPledge().addData(item);

        }else if (listType.equals("3")) {
            com.weltevex.liondistrict3233c.district.retroresponse.AllResources.DataItem item = resourceItems.get(position);

            holder.question.setText((item.getResourceTitle().trim()));

            holder.answer.setText(item.getResourceLink().trim());
            // Resource cards have nothing to expand, so the arrow is hidden and a click opens the
            // link instead.
            holder.viewMoreIcon.setVisibility(View.GONE);
            holder.viewMoreCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The trimmed link is parsed as a URI and sent as ACTION_VIEW, letting any app
                    // that can view it respond.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getResourceLink().trim()));
                    try {
                        // Without the catch, a link no installed app can handle would throw
                        // ActivityNotFoundException and crash the click.
                        context.startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        // No app can open this link.
                    }
                }
            });

            BaseAppCompatActivity.myAppDatabase.myDaoResource().addData(item);
        }


    }

    @Override
    public int getItemCount() {

        // The count uses the same branch as binding. For example, listType "2" with 5 pledges
        // gives 5 rows, each bound from pledgeItems.
        if (listType.equals("1")){
            return languageItems.size();
        }else if (listType.equals("2")) {
            return pledgeItems.size();
        } else if (listType.equals("3")) {
            return resourceItems.size();
        } else
            return languageItems.size();


    }

    /**
     * Shared by all three list types. Its fields are looked up once here and reused on every bind.
     */
    public class FaqViewHolder extends RecyclerView.ViewHolder {

        public TextView question,answer;
        public CardView viewMoreCard;
        public ImageView viewMoreIcon;

        public FaqViewHolder(View itemView) {
            super(itemView);

            question = itemView.findViewById(R.id.tvFaqQue);
            answer = itemView.findViewById(R.id.tvFaqAns);
            viewMoreCard = itemView.findViewById(R.id.llViewMore);



            viewMoreIcon = itemView.findViewById(R.id.imgViewMore);
            // Starts collapsed. Language and pledge binds then set visibility from isView, while
            // the resource branch never changes it.
            answer.setVisibility(View.GONE);


        }
    }
}
