/*
 * Gathers and sends the last page of a member form held by AddEditMemberActivity. onCreateView
 * finds the views and sets their listeners, and in edit mode fills the fields from the activity's
 * MemberInfoModel, the model that validateAndSave writes and saveMember sends. The pickers put the
 * club number and the two dates into the raw fields clubNo, spouseDob and anniversary, while the
 * screen shows club names and formatted dates. Save calls the basic page's validateAndSave, then
 * the contact page's Next, then this page's own check, and only after all three pass does
 * saveMember post the model and close the activity on success.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.ListDialog;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.MemberAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ClubsModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInfoModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.model.SearchModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.AddEditMemberActivity;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Third page of the member form: club, sponsor, MJF, spouse and anniversary. Its Save runs the
 * checks of the two earlier pages again, so their latest input reaches the model, and then sends
 * the whole member through members/insert, or members/update in edit mode.
 */
@SuppressLint("ValidFragment")
public class MemberOtherFragment extends Fragment {

    /**
     * True in edit mode. It decides whether populateFields runs, whether a club is required, and
     * whether saveMember calls updateMember or insertmember.
     */
    public boolean loadExisting = false;
    /**
     * Source of the club picker; null leaves the picker empty, because the loop that builds it
     * checks for null.
     */
    public ArrayList<ClubsModel.ClubsList> clubs;
    /**
     * Set only by the four-argument constructor; the Save listener calls into both pages without a
     * null check, so they must be given for Save to work.
     */
    public MemberBasicProfileFragment basicProfileFragment;
    public MemberContactFragment contactFragment;

    public EditText edtClub, edtSponsorId, edtSpouseName, edtSpouseDob, edtSpouseBloodGroup, edtAnniversary;
    public AppCompatRadioButton rbMjfYes, rbMjfNo;
    public TextView saveButton;

    /**
     * Raw values as sent. The dates are kept as yyyy-MM-dd while their fields show the
     * Utils.dateFormat text.
     */
    public String clubNo = "", spouseDob = "", anniversary = "";

    /**
     * Rebuilt on each club tap; the item listener reads the clicked position from this same list.
     */
    public ArrayList<SearchModel> searchModels;
    public ListDialog listDialog;
    /**
     * Starts at the current date and takes every picked date, so either date picker opens on the
     * last date picked for either field.
     */
    public Calendar calendar;
    /**
     * Holds "SPOUSEDOB", "ANNIVERSARY" or "". It tells the shared dateSetListener which field the
     * open picker fills.
     */
    public String pickerTarget = "";

    /**
     * Leaves loadExisting false and clubs and both sibling pages null.
     */
    public MemberOtherFragment() {}

    public MemberOtherFragment(boolean loadExisting, ArrayList<ClubsModel.ClubsList> clubs,
                               MemberBasicProfileFragment basicProfileFragment, MemberContactFragment contactFragment) {
        this.loadExisting = loadExisting;
        this.clubs = clubs;
        this.basicProfileFragment = basicProfileFragment;
        this.contactFragment = contactFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_member_other, null);
        // Created before bindViews so that it exists when the date listeners set there run.
        calendar = Calendar.getInstance();
        bindViews(root);
        return root;
    }

    /**
     * Assumes the host is AddEditMemberActivity; any other host makes this cast throw
     * ClassCastException.
     */
    public final AddEditMemberActivity getMemberActivity() {
        return (AddEditMemberActivity) getActivity();
    }

    public final void bindViews(View root) {
        edtClub = root.findViewById(R.id.edtClub);
        edtSponsorId = root.findViewById(R.id.edtSponsorId);
        edtSpouseName = root.findViewById(R.id.edtSpouseName);
        edtSpouseDob = root.findViewById(R.id.edtSpouseDob);
        edtSpouseBloodGroup = root.findViewById(R.id.edtSpouseBloodGroup);
        edtAnniversary = root.findViewById(R.id.edtAnniversary);
        rbMjfYes = root.findViewById(R.id.rbMjfYes);
        rbMjfNo = root.findViewById(R.id.rbMjfNo);
        saveButton = root.findViewById(R.id.btnSave);

        // One dialog serves both the club and the blood group pickers; each tap sets a fresh item
        // listener on its list.
        listDialog = new ListDialog(getActivity());

        bindClickListeners();

        // Runs after every view is found, because it writes into them; for a new member the fields
        // stay empty.
        if (loadExisting) populateFields();
    }

    public final void bindClickListeners() {

        edtClub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each club becomes key club_no and value club_name; for a club numbered 2001,
                // choosing its row shows the name in the field and stores 2001 in clubNo.
                searchModels = new ArrayList<>();
                for (int i = 0; clubs != null && i < clubs.size(); i++) {
                    searchModels.add(new SearchModel(clubs.get(i).getClub_no(), clubs.get(i).getClub_name()));
                }

                listDialog.searchList("Select Club", searchModels, true);

                listDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listDialog.dialogList.dismiss();
                        SearchModel model = searchModels.get(position);
                        edtClub.setText(model.getValue());
                        // Apart from populateFields this is the only place clubNo is set, and
                        // validateAndSave refuses a new member while it is still empty.
                        clubNo = model.getKey();
                    }
                });
            }
        });

        edtSpouseDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared dateSetListener reads this after the user picks, so it must be set
                // before the dialog is shown.
                pickerTarget = "SPOUSEDOB";
                new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        edtAnniversary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerTarget = "ANNIVERSARY";
                new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Read once when the listeners are bound; the dialog shows this list and the click handler
        // indexes the same list by position.
        final List<String> bloodGroups = Arrays.asList(getResources().getStringArray(R.array.blood_group));

        edtSpouseBloodGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the club, the chosen text itself is the stored value, since
                // validateAndSave reads it straight from the field.
                listDialog.listDialog("Select Bloodgroup", bloodGroups, false);
                listDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listDialog.dialogList.dismiss();
                        edtSpouseBloodGroup.setText(bloodGroups.get(position));
                    }
                });
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The earlier pages may have been left through the tabs without their Next, so
                // their checks run again here and write their fields into the model. A page that
                // fails is shown with its message.
                if (!basicProfileFragment.validateAndSave(v)) {
                    getMemberActivity().viewPager.setCurrentItem(0);
                    return;
                }
                // performClick returns no check result, so the email the contact page holds is
                // tested here to decide whether to stop on page index 1.
                contactFragment.nextButton.performClick();
                if (contactFragment.emailText.equals("") || !Utils.isValidEmail(contactFragment.emailText)) {
                    getMemberActivity().viewPager.setCurrentItem(1);
                    return;
                }
                // This page's fields are written last, so saveMember sends a model holding the
                // input of all three pages.
                if (validateAndSave(v)) saveMember();
            }
        });
    }

    /**
     * Fills the fields from the activity's model. The club cannot be changed here, because
     * members/update takes no club.
     */
    public final void populateFields() {
        // In edit mode the activity's model is read as it stands; nothing here loads it.
        MemberInfoModel memberInfoModel = getMemberActivity().memberInfoModel;

        clubNo = memberInfoModel.getMem_clubno();
        edtClub.setText(memberInfoModel.getClub_name());
        edtClub.setEnabled(false);

        edtSponsorId.setText(memberInfoModel.getMem_sponsorid());

        // Any value but "1", such as "0" or an empty string, checks No.
        if (memberInfoModel.getMem_ismjf().equals("1"))
            rbMjfYes.setChecked(true);
        else rbMjfNo.setChecked(true);

        edtSpouseName.setText(memberInfoModel.getMem_spouse_name());

        // The raw value is kept so it is sent unchanged unless the user picks a new date.
        spouseDob = memberInfoModel.getMem_spouse_dob();
        edtSpouseDob.setText(Utils.dateFormat(spouseDob));

        edtSpouseBloodGroup.setText(memberInfoModel.getMem_spouse_bloodgroup());

        anniversary = memberInfoModel.getMem_anniversary();
        edtAnniversary.setText(Utils.dateFormat(anniversary));
    }

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The calendar is kept in step so the next picker opens here. Picking 5 March 1990
            // gives monthOfYear 2, which is zero-based, and the string "1990-03-05".
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Locale.ENGLISH keeps the digits and format the same whatever the device locale is.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
            if (pickerTarget.equals("SPOUSEDOB")) {
                spouseDob = date;
                edtSpouseDob.setText(Utils.dateFormat(date));
            } else if (pickerTarget.equals("ANNIVERSARY")) {
                anniversary = date;
                edtAnniversary.setText(Utils.dateFormat(date));
            }
            // Cleared so that a callback with no target set writes neither field.
            pickerTarget = "";
        }
    };

    /**
     * Only a new member needs a club. The other fields here are optional and are stored as they
     * are; MJF is "1" for Yes and "0" for No.
     */
    public final boolean validateAndSave(View view) {
        // In edit mode the club is fixed, so the check is skipped; for a new member the Snackbar
        // is attached to the clicked view and nothing is written.
        if (!loadExisting && clubNo.equals("")) {
            Snackbar.make(view, "Please Select Club", Snackbar.LENGTH_LONG).show();
            return false;
        }

        MemberInfoModel memberInfoModel = getMemberActivity().memberInfoModel;
        // In edit mode clubNo holds the model's own club number, so this writes it back unchanged.
        memberInfoModel.setMem_clubno(clubNo);
        memberInfoModel.setMem_sponsorid(edtSponsorId.getText().toString());
        memberInfoModel.setMem_ismjf(rbMjfYes.isChecked() ? "1" : "0");
        memberInfoModel.setMem_spouse_name(edtSpouseName.getText().toString());
        memberInfoModel.setMem_spouse_dob(spouseDob);
        memberInfoModel.setMem_spouse_bloodgroup(edtSpouseBloodGroup.getText().toString());
        memberInfoModel.setMem_anniversary(anniversary);
        return true;
    }

    /**
     * Wraps each plain value of both calls as its own text part.
     */
    public static RequestBody textPart(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * Sends the activity's model. The name goes as stored, not through getMem_name, which adds a
     * title. A mem_photo naming a local file (a newly picked, compressed JPEG) goes as the "photo"
     * part; a server file name sends no photo. On a "true" status the activity closes with
     * RESULT_OK.
     */
    public final void saveMember() {
        // The model that the three pages' checks have just filled.
        MemberInfoModel m = getMemberActivity().memberInfoModel;

        // When no local file exists the part stays null, and Retrofit leaves a null part out of
        // the request.
        MultipartBody.Part photo = null;
        File file = new File(m.getMem_photo());
        if (file.exists()) {
            photo = MultipartBody.Part.createFormData("photo", file.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), file));
        }

        // Update identifies the member by mem_id and sends no club or member number; insert starts
        // with the club number and the member number instead.
        MemberAPI memberAPI = WebServiceHelper.getRetrofitWithToken().create(MemberAPI.class);
        Call<ResponseModel> call;
        // Both calls take their parts in this exact order; see MemberAPI.
        if (loadExisting) {
            call = memberAPI.updateMember(textPart(m.getMem_id()), textPart(m.mem_name), textPart(m.getMem_gender()),
                    textPart(m.getMem_address()), textPart(m.getMem_cityid()), textPart(m.getMem_pincode()),
                    textPart(m.getMem_bloodgroup()), textPart(m.getMem_dob()), textPart(m.getMem_joindate()),
                    textPart(m.getMem_email()), textPart(m.getMem_homephone()), textPart(m.getMem_mobile()),
                    textPart(m.getMem_workphone()), textPart(m.getMem_website()), textPart(m.getMem_occupation()),
                    textPart(m.getMem_oaddress()), textPart(m.getMem_spouse_name()), textPart(m.getMem_spouse_dob()),
                    textPart(m.getMem_spouse_bloodgroup()), textPart(m.getMem_anniversary()), textPart(m.getMem_sponsorid()),
                    textPart(m.getMem_ismjf()), textPart(m.getMem_type()), photo);
        } else {
            call = memberAPI.insertmember(textPart(m.getMem_clubno()), textPart(m.getMem_no()), textPart(m.mem_name),
                    textPart(m.getMem_gender()), textPart(m.getMem_address()), textPart(m.getMem_cityid()),
                    textPart(m.getMem_pincode()), textPart(m.getMem_bloodgroup()), textPart(m.getMem_dob()),
                    textPart(m.getMem_joindate()), textPart(m.getMem_email()), textPart(m.getMem_homephone()),
                    textPart(m.getMem_mobile()), textPart(m.getMem_workphone()), textPart(m.getMem_website()),
                    textPart(m.getMem_occupation()), textPart(m.getMem_oaddress()), textPart(m.getMem_spouse_name()),
                    textPart(m.getMem_spouse_dob()), textPart(m.getMem_spouse_bloodgroup()), textPart(m.getMem_anniversary()),
                    textPart(m.getMem_sponsorid()), textPart(m.getMem_ismjf()), textPart(m.getMem_type()), photo);
        }

        // The progress dialog is shown before the call and dismissed first in both callbacks, so
        // it closes on any answer or failure.
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                dialog.dismiss();
                // Retrofit gives a null body for a non-2xx reply, so the HTTP reason phrase is
                // shown instead.
                if (response.body() == null) {
                    Utils.showDialog(getActivity(), response.message(), "error");
                } else if (response.body().getStatus().equals("true")) {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // The starting activity receives RESULT_OK with an empty intent.
                    getActivity().setResult(Activity.RESULT_OK, new Intent());
                    getActivity().finish();
                } else {
                    Utils.showDialog(getActivity(), response.body().getMessage(), "error");
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                dialog.dismiss();
                // Exceptions thrown while reporting the failure are caught, so the callback ends;
                // the dialog is already closed by then.
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // findItem returns null when the menu has no logout item, and the catch then ignores
            // the resulting exception.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume so this fragment's onPrepareOptionsMenu runs for the menu.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }
}
