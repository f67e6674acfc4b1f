/*
 * Builds list dialogs from the dlg_listdata layout. listDialog shows plain strings through a
 * standard ArrayAdapter. searchList shows SearchModel items through FilterableAdapter and filters
 * on each keystroke by a case-insensitive substring match on getValue, showing searchLayout when
 * nothing matches. Each call replaces the dialogList, listSearchData, searchEditText and
 * searchLayout fields, so they refer to the most recently built dialog. listDialog attaches no
 * text listener, so its search field does not filter even when visible.
 */
package com.weltevex.liondistrict3233c.districtconnect.Utilities;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.model.SearchModel;

import java.util.ArrayList;
import java.util.List;

public class ListDialog {
    /**
     * These public fields expose the latest dialog and list to callers, for example to dismiss it
     * or set item click handling.
     */
    public AlertDialog dialogList;
    public ListView listSearchData;
    private RelativeLayout searchLayout ;
    private EditText searchEditText;
    Activity activity;
    FilterableAdapter adapter;
    public ListDialog(Activity a) {
        this.activity=a;
    }

    public void listDialog(String tittle, List<String> stringlist, boolean isSearch) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View customView = layoutInflater.inflate(R.layout.dlg_listdata, null);
        dialogBuilder.setView(customView);
        dialogList = dialogBuilder.create();
        dialogList.setTitle(tittle);

        //initialize the list item
        listSearchData = customView.findViewById(R.id.lstData);
        searchEditText = customView.findViewById(R.id.edtSearch);
        // isSearch only shows or hides the field; it attaches no filtering here.
        if (isSearch){
            searchEditText.setVisibility(View.VISIBLE);
        }else {
            searchEditText.setVisibility(View.GONE);
        }

        // searchLayout keeps the visibility set in the layout; this method never changes it.
        searchLayout=customView.findViewById(R.id.relLayDlgSearch);

        // ArrayAdapter writes each element's toString into android.R.id.text1 of the built-in row
        // layout.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_list_item_1, android.R.id.text1, stringlist);
        listSearchData.setAdapter(listAdapter);

        dialogList.show();
    }


    public void searchList(String tittle, ArrayList<SearchModel> arrayList,boolean isSearch) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity. getLayoutInflater();
        View customView = layoutInflater.inflate(R.layout.dlg_listdata, null);
        dialogBuilder.setView(customView);
        dialogList = dialogBuilder.create();
        dialogList.setTitle(tittle);

        //initialize the list item
        listSearchData = customView.findViewById(R.id.lstData);
        searchEditText = customView.findViewById(R.id.edtSearch);

        if (isSearch){
            searchEditText.setVisibility(View.VISIBLE);
        }else {
            searchEditText.setVisibility(View.GONE);
        }
        searchLayout=customView.findViewById(R.id.relLayDlgSearch);

         // Kept in a field so the TextWatcher below can reach the adapter.
         adapter = new FilterableAdapter(activity, android.R.id.text1, arrayList);
        listSearchData.setAdapter(adapter);

        dialogList.show();

        // Add a TextWatcher to the EditText to filter the ListView as the user types
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter runs performFiltering on a worker thread, then calls publishResults and
                // this listener on the UI thread with the new count.
                adapter.getFilter().filter(s.toString(), new Filter.FilterListener() {
                    public void onFilterComplete(int count) {
                        // Typing "zz" when no value contains it gives count 0, so the no-results
                        // layout is shown; any match hides it again.
                        if (count == 0) {
                            searchLayout.setVisibility(View.VISIBLE);
                        } else {
                            searchLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Holds three lists: the caller's list, which is passed to super and which ArrayAdapter's
     * clear and add modify directly; originalItems, a fixed copy that every query filters from;
     * and filteredItems, which getView reads.
     */
    class FilterableAdapter extends ArrayAdapter<SearchModel> implements Filterable {
        private ArrayList<SearchModel> originalItems = null;
        private ArrayList<SearchModel> filteredItems = null;
        private Filter filter;

        public FilterableAdapter(Context context, int textViewResourceId, ArrayList<SearchModel> items) {
            super(context, textViewResourceId, items);
            this.filteredItems = new ArrayList<SearchModel>(items);
            this.originalItems = new ArrayList<SearchModel>(items);
            this.filter = new ItemFilter();
        }

        public Filter getFilter() {
            // The constructor already sets filter, so this only creates one if the field has been
            // set to null.
            if (filter == null) {
                filter = new ItemFilter();
            }
            return filter;
        }

        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Inflates a row only when no recycled view is offered; otherwise the recycled row is
            // reused.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(android.R.layout.simple_list_item_1, null);
            }

            // Rows come from filteredItems while getCount comes from super's list; publishResults
            // keeps both the same size so positions stay in range.
            SearchModel item = filteredItems.get(position);
            if (item != null) {
                TextView text = convertView.findViewById(android.R.id.text1);
                if (text != null) {
                    text.setText(item.getValue());
                }
            }
            return convertView;
        }

        class ItemFilter extends Filter {

            /**
             * An empty query returns a copy of every original item, which restores the full list
             * after the field is cleared.
             */
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                // The query is lowercased once and each value per comparison, so "LE" becomes "le"
                // and matches both "Salem" and "Nellore".
                String filterString = charSequence.toString().toLowerCase();
                if (filterString == null || filterString.length() == 0) {
                    ArrayList<SearchModel> list = new ArrayList<SearchModel>(originalItems);
                    filterResults.values = list;
                    filterResults.count = list.size();
                } else {
                    ArrayList<SearchModel> originalList = new ArrayList<SearchModel>(originalItems);
                    ArrayList<SearchModel> filterableList = new ArrayList<SearchModel>();

                    for (int i = 0, l = originalList.size(); i < l; i++) {
                        SearchModel item = originalList.get(i);
                        String filterableData = "";

                        // getValue must not return null, since its result is lowercased without a
                        // check.
                        filterableData = item.getValue();

                        if (filterableData.toLowerCase().contains(filterString)) {
                            filterableList.add(item);
                        }
                    }

                    filterResults.values = filterableList;
                    filterResults.count = filterableList.size();
                }

                return filterResults;
            }

            /**
             * Runs on the UI thread; it replaces filteredItems and then rebuilds super's list item
             * by item so getCount matches the filtered size.
             */
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredItems = (ArrayList<SearchModel>) filterResults.values;
                notifyDataSetChanged();
                clear();
                for (int i = 0, l = filteredItems.size(); i < l; i++) {
                    add(filteredItems.get(i));
                    notifyDataSetInvalidated();
                }
            }
        }
    }


    /**
     * Static accessor for the no-results layout of the latest searchList dialog.
     */
    public static RelativeLayout getSearchLayout(ListDialog listDialog) {
        return listDialog.searchLayout;
    }
}
