/*
 * Shows program cards with a photo, a name and an author label, and opens a program's details on
 * tap. Edit starts AddEditProgram. Delete asks for confirmation, calls the DG API and, on a status
 * of "true", removes the program from the shown list and from the filter's snapshot. The adapter
 * renders the list handed to its constructor. The filter, built on first use, rebuilds that same
 * list from a copy taken at that moment, matching names case-insensitively. Tapping a card
 * requires the activity to be a MainActivityDG.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.DG;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.DGAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.DGProgramModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.AddEditProgram;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.DGProgramDetailFragment;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DgProgramAdapter extends RecyclerView.Adapter<DgProgramAdapter.ProgramViewHolder> implements Filterable {

    /**
     * Null until getFilter first runs, which the delete callback checks before updating the
     * filter's snapshot.
     */
    private Filter filter;
    /**
     * The caller's list, held by reference, so filtering and deletes change it in place.
     */
    private ArrayList<DGProgramModel.DGProgram> programs = null;
    private Activity activity;

    public DgProgramAdapter(Activity activity, ArrayList<DGProgramModel.DGProgram> programs) {

        this.programs = programs;
        this.activity = activity;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ProgramFilter(this, programs);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    /**
     * Fills the photo, name and author label for the item at position, and attaches listeners that
     * capture this program.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ProgramViewHolder holder, int position) {
        final DGProgramModel.DGProgram program = programs.get(position);
        // A null or empty photo name shows the placeholder pin instead of starting a network load.
        if (program.getProg_photo() != null && !program.getProg_photo().equals("")) {
            // The lions.server system property, or the built-in default, is followed by
            // lion_ass/images/ and the photo name, so "p1.jpg" gives a URL ending in
            // lion_ass/images/p1.jpg.
            CustomGlide.loadImageView(activity, System.getProperty("lions.server", "https://backend.example/") + "lion_ass/images/"+program.getProg_photo(), holder.image, holder.progressBar);
        } else {
            holder.image.setImageResource(R.drawable.district_pin);
        }
        holder.nameText.setText(program.getProg_name());
        // The type must not be null here, since equals is called on it.
        String type = program.getProg_type();
        // Only "IP" and "DG" set a label. Any other type clears the label.
        if (type.equals("IP")) {
            holder.byText.setText("By : International President");
        }else if (type.equals("DG")) {
            holder.byText.setText("By : District Governor");
        } else {
            holder.byText.setText("");
        }

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddEditProgram.class);
                intent.putExtra("prodId", program.getProg_id());
                // The editor's result comes back to the activity's onActivityResult under request
                // code 22.
                activity.startActivityForResult(intent, 22);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item at the position captured at bind time is removed from the list after
                // the server confirms the delete.
                showConfirmDialog(activity, "Are you sure you want Delete?", program.getProg_id(), position);
            }
        });

        // The detail fragment is opened through the host's loadSubFragment, so this adapter must
        // be used from a MainActivityDG or the cast throws ClassCastException.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivityDG) activity).loadSubFragment(new DGProgramDetailFragment(program.getProg_id()));
            }
        });
    }

    @NonNull
    @Override
    public ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every row; viewType is not used.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dg_cardview_program, parent, false);
        return new ProgramViewHolder(view);
    }

    /**
     * Looks up the card's views once per inflated row; binding only fills them.
     */
    public class ProgramViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, byText;
        LinearLayout editButton, deleteButton;
        CircleProgressBar progressBar;
        ImageView image;

        ProgramViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgProgram);
            editButton = view.findViewById(R.id.llEdit);
            deleteButton = view.findViewById(R.id.llDelete);
            byText = view.findViewById(R.id.tvProgramBy);
            nameText = view.findViewById(R.id.tvProgramName);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Case-insensitive name search over a copy of the programs taken when getFilter first ran.
     */
    class ProgramFilter extends Filter {
        private final DgProgramAdapter adapter;

        private final List<DGProgramModel.DGProgram> originalList;

        private final List<DGProgramModel.DGProgram> filteredList;

        ProgramFilter(DgProgramAdapter adapter, List<DGProgramModel.DGProgram> originalList) {
            this.adapter = adapter;
            // Every query searches this snapshot. Without it, once a query had shrunk the shown
            // list, a broader query could not restore the programs it removed.
            this.originalList = new LinkedList<>(originalList);
            this.filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Each run builds its own result list, so earlier matches are never shared.
            final List<DGProgramModel.DGProgram> filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // An empty query returns every program from the snapshot.
            if (charSequence.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                final String filterPattern = charSequence.toString().toLowerCase();


                // Keeps snapshot order. Both sides are lowercased, so the query "lion" matches a
                // name like "Lions Quest".
                for (final DGProgramModel.DGProgram program : originalList) {
                    if (program.getProg_name().toLowerCase().contains(filterPattern)) {
                        filteredList.add(program);
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread; the shared list is refilled in place so the caller's
            // reference stays valid.
            programs.clear();
            programs.addAll((ArrayList<DGProgramModel.DGProgram>) filterResults.values);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Confirms before deleting; Cancel leaves everything unchanged.
     */
    private void showConfirmDialog(Activity activity, String msg, final String id, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);

        builder.setPositiveButton(activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
                deleteProgram(id, position);
            }
        });
        builder.setNegativeButton(activity.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {

            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Deletes on the server first and changes the local lists only after a successful response;
     * the progress dialog is dismissed on every outcome.
     */
    private void deleteProgram(String id, final int position) {
        final Dialog progressDialog = Utils.dialogProgress(activity);
        progressDialog.show();
        // Held by reference so the later removal matches the same object, even if a filter run
        // changed the list before the response.
        final DGProgramModel.DGProgram removed = programs.get(position);
        DGAPI apiService = WebServiceHelper.getRetrofitWithToken().create(DGAPI.class);
        Call<ResponseModel> call = apiService.removeProgram(id);
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {

                progressDialog.dismiss();
                // A missing body shows the HTTP reason phrase as the error.
                if (response.body() == null) {
                    Utils.showDialog(activity, response.message(), "error");
                } else if (response.body().getStatus().equals("true")) {
                    programs.remove(removed);
                    // The snapshot is updated too, so a later search cannot bring the deleted
                    // program back.
                    if (filter != null) {
                        ((ProgramFilter) filter).originalList.remove(removed);
                    }
                    notifyDataSetChanged();
                    Utils.showDialog(activity, response.body().getMessage(), "success");
                } else {
                    Utils.showDialog(activity, response.body().getMessage(), "error");
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                // An exception raised while reporting the failure is discarded, so the callback
                // returns normally.
                try {
                    Utils.retroError(activity, t);
                } catch (Exception ignored) {

                }
            }
        });
    }
}
