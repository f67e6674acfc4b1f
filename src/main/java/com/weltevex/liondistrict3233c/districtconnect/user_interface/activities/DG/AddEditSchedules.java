/*
 * Screen that either creates a new schedule entry or edits an existing one, chosen by whether the
 * launching intent carries a non-empty "schId" extra. onCreate sets the layout and calls
 * initViews, which calls initData to pick the mode (and in edit mode fetch the record to prefill
 * the form), then setListeners. Both date fields share one Calendar and use the pickerTarget flag
 * to tell the single date listener which field to fill. Dates are kept as strings in fromDate and
 * toDate, while the inputs show the text from Utils.dateFormat. Saving validates the form, then
 * sends an insert or an update, and only a "Success" result closes the screen with RESULT_OK.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.SchedulesAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.DGSchedulesDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddEditSchedules extends LionsConnectActivity {

    public EditText fromDateInput, toDateInput, descInput;
    public TextView saveButton;

    public String scheduleId = "";
    public boolean isEditMode = false;
    /**
     * Holds "from" or "to". A field's click handler sets it just before opening the picker, so the
     * shared dateSetListener knows which field the chosen date belongs to.
     */
    public String pickerTarget = "";
    /**
     * fromDate and toDate hold the value sent to the server, not the displayed text, and empty
     * means not chosen yet; description is copied from its input only inside validateFields.
     */
    public String fromDate = "", toDate = "", description = "";

    /**
     * Shared by both pickers, and onDateSet writes into it, so each picker opens on the date
     * picked last for either field, or on today before any pick.
     */
    public Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_add_edit_dgschedule);

        Utils.fcmAnalytics(mFirebaseAnalytics, this);

        calendar = Calendar.getInstance();

        // Must come after setContentView, or the findViewById lookups in initViews find nothing.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        new InterNet().startStep1(this);
    }

    /**
     * Loads one schedule by id and fills the form. The raw server dates go into fromDate and
     * toDate, so saving without picking new dates sends them back unchanged. A null body or a
     * status other than "true" leaves the form empty, and any exception from the error handler is
     * ignored.
     */
    public void getSchedule(String contentId) {

        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();

        SchedulesAPI api = WebServiceHelper.getRetrofitWithToken().create(SchedulesAPI.class);
        Call<DGSchedulesDetailModel> call = api.getSingleSchedules(contentId);
        call.enqueue(new Callback<DGSchedulesDetailModel>() {
            @Override
            public void onResponse(Call<DGSchedulesDetailModel> call, Response<DGSchedulesDetailModel> response) {
                progressDialog.dismiss();
                // The status arrives as a string, so it is compared with the text "true".
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    descInput.setText(response.body().getData().getSch_desc());
                    fromDateInput.setText(Utils.dateFormat(response.body().getData().getSch_from()));
                    toDateInput.setText(Utils.dateFormat(response.body().getData().getSch_to()));
                    fromDate = response.body().getData().getSch_from ();
                    toDate = response.body().getData().getSch_to ();
                }
            }
            @Override
            public void onFailure(Call<DGSchedulesDetailModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddEditSchedules.this, t);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Sends the values gathered by validateFields. The progress dialog is made non-cancelable, so
     * the user waits for the answer, and every outcome goes through showMessageDialog.
     */
    public final void insertSchedule() {

        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.setCancelable( false );
        progressDialog.show();

        SchedulesAPI api = WebServiceHelper.getRetrofitWithToken().create(SchedulesAPI.class);
        Call<ResponseModel> call = api.insertSchedules( fromDate, toDate, description );
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    // Retrofit gives a null body for an unsuccessful HTTP response, so the HTTP
                    // status message is shown instead of a server message.
                    showMessageDialog( "Error", response.message());
                } else if (response.body().getStatus().equals("true")) {
                    showMessageDialog( "Success", response.body().getMessage ());
                } else {
                    showMessageDialog( "Error", response.body().getMessage ());
                }
            }
            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddEditSchedules.this, t);
                } catch (Exception ignored) {
                }
            }
        });
    }

    public final void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        fromDateInput = findViewById(R.id.edtFromDate);
        toDateInput = findViewById(R.id.edtToDate);
        descInput = findViewById(R.id.edtDesc);
        saveButton = findViewById(R.id.btnSave);

        initData();
        setListeners();
    }

    @SuppressLint("SetTextI18n")
    public final void initData() {
        // This title stays in add mode and is replaced below in edit mode.
        Utils.setToolbar( AddEditSchedules.this, "Add Newsletters" );

        if (getIntent().getExtras() != null) {
            scheduleId = getIntent().getExtras().getString("schId");
        }

        // An empty id means add mode, and any other id means edit mode.
        isEditMode = !scheduleId.equals("");

        if (isEditMode) {
            // The fetch is asynchronous: the title changes at once, but the fields fill only when
            // the response arrives.
            getSchedule(scheduleId);
            Utils.setToolbar( AddEditSchedules.this, "Edit Schedule" );
        }

    }

    public final void setListeners() {

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateFields also copies the description into its field, so it must run before
                // insertSchedule or updateSchedule reads it.
                if (validateFields()) {
                    if (!isEditMode) {
                        insertSchedule();
                    } else {
                        updateSchedule();
                    }
                }
            }
        });

        fromDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerTarget = "from";
                new DatePickerDialog(AddEditSchedules.this, dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        toDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerTarget = "to";
                new DatePickerDialog(AddEditSchedules.this, dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


    }

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {

            // The stored form is yyyy-MM-dd, and Locale.ENGLISH keeps the digits and separators
            // the same on any device locale.
            String myFormat = "yyyy-MM-dd"; //date format you need
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);

            // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);

            // The formatted string is stored for the server, while the field shows the
            // Utils.dateFormat version of it.
            if(pickerTarget.endsWith("from")) {
                fromDate = sdf.format(calendar.getTime());
                fromDateInput.setText( Utils.dateFormat( fromDate ) );
            }
            else if(pickerTarget.equals("to")) {
                toDate = sdf.format(calendar.getTime());
                toDateInput.setText( Utils.dateFormat( toDate ) );
            }
        }
    };

    /**
     * Works like insertSchedule but also sends scheduleId. Unlike insertSchedule, it does not call
     * setCancelable(false) on the progress dialog.
     */
    public final void updateSchedule() {

        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();

        SchedulesAPI api = WebServiceHelper.getRetrofitWithToken().create(SchedulesAPI.class);
        Call<ResponseModel> call = api.updateSchedules( scheduleId, fromDate, toDate, description );
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    showMessageDialog( "Error", response.message());
                } else if (response.body().getStatus().equals("true")) {
                    showMessageDialog( "Success", response.body().getMessage ());
                } else {
                    showMessageDialog( "Error", response.body().getMessage ());
                }
            }
            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddEditSchedules.this, t);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Checks the from date, then the to date, then the description, and toasts only the first one
     * that is missing. The dates must be picked or loaded, and only an empty description fails, so
     * text made only of spaces passes.
     */
    public final boolean validateFields() {

        description = descInput.getText().toString();

        boolean result = true;
        if (fromDate.equals( "" ) ) {
            Toast.makeText(this, "Please select Schedule From Date", Toast.LENGTH_SHORT).show();
            result = false;
        } else if ( toDate.equals( "" ) ) {
            Toast.makeText(this, "Please select Schedule To Date", Toast.LENGTH_SHORT).show();
            result = false;
        } else if (description.equals("")) {
            Toast.makeText(this, "Please enter Description", Toast.LENGTH_SHORT).show();
            result = false;
        }

        return result;
    }

    /**
     * Only the message is shown. The title is checked when OK is pressed, and only "Success"
     * closes the screen.
     */
    public final void showMessageDialog(String title, String message) {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(message);

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                if (title.equals("Success")) {
                    Intent returnIntent = new Intent();
                    // Lets the activity that launched this screen see that the save succeeded.
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }
}
