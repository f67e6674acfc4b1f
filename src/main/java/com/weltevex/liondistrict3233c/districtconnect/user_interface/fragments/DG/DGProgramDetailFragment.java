/*
 * Shows the details of one program fetched from the server by its id. The one-argument constructor
 * stores programId. onCreateView binds the views, sets the toolbar title and calls getDgProgram,
 * whose asynchronous Retrofit callback fills the image, title, date, description and "By" line.
 * onResume turns the options menu on and runs the InterNet check, and onPrepareOptionsMenu hides
 * logout.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.DGAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.DGProgramDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DGProgramDetailFragment extends Fragment {

    public TextView titleView, dateView, byView, descView;
    public ImageView programImage;
    public CircleProgressBar progressBar;
    /**
     * Set only by the one-argument constructor; it stays empty when the no-argument constructor is
     * used.
     */
    public String programId = "";

    /**
     * Shows a progress dialog, then requests the detail for programId through the token-carrying
     * Retrofit instance; the views are filled later in the callback.
     */
    public final void getDgProgram() {
        Dialog progress = Utils.dialogProgress(getActivity());
        progress.show();
        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        DGAPI api = retrofit.create(DGAPI.class);
        Call<DGProgramDetailModel> call = api.getDgProgramDetail(programId);
        call.enqueue(new Callback<DGProgramDetailModel>() {
            @Override
            public void onResponse(Call<DGProgramDetailModel> call, Response<DGProgramDetailModel> response) {
                // Dismissed before any check, so the dialog closes on every response path,
                // including the early return below.
                progress.dismiss();
                // The fragment may have been detached while the request was running; with no
                // activity, the views are left alone.
                if (getActivity() == null) {
                    return;
                }
                // Only a body whose status string equals "true" is shown; any other response
                // leaves the views as inflated, with no message.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    if (response.body().getData().getProg_photo() != null) {
                        // The URL is the "lions.server" system property (or the default base),
                        // then "lion_ass/images/", then the photo file name; progressBar goes to
                        // CustomGlide along with the target view.
                        CustomGlide.loadImageView(getActivity(), System.getProperty("lions.server", "https://app.example/") + "lion_ass/images/" + response.body().getData().getProg_photo(), programImage, progressBar);
                    } else {
                        // With no photo name, the district pin drawable is shown instead.
                        programImage.setImageResource(R.drawable.district_pin);
                    }
                    titleView.setText(response.body().getData().getProg_name());
                    dateView.setText(Utils.dateFormat(response.body().getData().getProg_date()));
                    descView.setText(response.body().getData().getProg_desc());
                    String prog_type = response.body().getData().getProg_type();
                    // Only "IP" and "DG" set byView; any other type leaves its text unchanged.
                    if (prog_type.equals("IP")) {
                        byView.setText("By : International President");
                    } else if (prog_type.equals("DG")) {
                        byView.setText("By : District Governor");
                    }

                }
            }

            @Override
            public void onFailure(Call<DGProgramDetailModel> call, Throwable t) {
                progress.dismiss();
                try {
                    // Any exception from retroError is caught, so the failure callback itself
                    // never throws.
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The lint warning is suppressed because this constructor takes an argument; Android recreates
     * fragments with the no-argument constructor, which leaves programId empty.
     */
    @SuppressLint("ValidFragment")
    public DGProgramDetailFragment(String programId) {
        this.programId = programId;
    }


    public DGProgramDetailFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params come from the container.
        View view = inflater.inflate(R.layout.dg_fragment_programdetail, null);
        programImage = view.findViewById(R.id.imgProgram);
        progressBar = view.findViewById(R.id.progressBar);
        titleView = view.findViewById(R.id.tvProgTitle);
        dateView = view.findViewById(R.id.tvProgDate);
        byView = view.findViewById(R.id.tvProgBy);
        descView = view.findViewById(R.id.tvProgDesc);

        MainActivityDG activity = (MainActivityDG) getActivity();
        MainActivityDG.tvToolbarTitle.setText("DG Program");
        // Called only after every view is found, since the callback writes to them.
        getDgProgram();
        setHasOptionsMenu(true);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
        // Runs the connectivity step against the host activity each time the screen resumes.
        new InterNet().startStep1(getActivity());
    }

    // Hides the logout menu item on this screen
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // Wrapped in try because findItem returns null when the menu has no logout item.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }

}
