/*
 * Lets a user request a club activity report from the server. The user either picks one month from
 * a spinner that runs July to June, or picks a custom from/to range within July 1 of the year
 * stored in prefs to June 30 of the next year. Club choices come from an asynchronous club-list
 * call, except for origin "pst", where the member's own club number is used. Listeners write
 * shared fields (clubNo, fromDate, toDate and "1"/"0" switch flags), which Generate checks in
 * isInputValid and then sends as a multipart request. A success dialog follows a "true" status.
 * onViewCreated must bind the views before it attaches listeners, and it installs the spinner
 * listener that the mode switch later calls.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.ListDialog;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ClubAPI;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.RCAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyClubListModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.model.SearchModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenerateReportFragment extends Fragment {

    /**
     * Checked means custom from/to range mode, unchecked means single-month mode; its listener
     * also keeps reportType in step.
     */
    public SwitchCompat selectSwitch;
    public SwitchCompat clubInfoSwitch;
    public SwitchCompat titlePageSwitch;
    public SwitchCompat activitySummarySwitch;
    public SwitchCompat withoutPhotoSwitch;
    public SwitchCompat descriptionSwitch;
    public Spinner monthSpinner;
    public LinearLayout singleLayout;
    public LinearLayout multiLayout;
    public LinearLayout clubSelectLayout;
    public LinearLayout customLayout;
    public LinearLayout monthlyLayout;
    public EditText clubSelectEditText;
    public EditText dateFromEditText;
    public EditText dateToEditText;
    public Button generateButton;
    public Calendar pickerCalendar;
    /**
     * 1 means month mode and 0 means custom range; the spinner listener recomputes fromDate/toDate
     * only while this is 1, so picking a spinner month in custom mode changes nothing.
     */
    public int reportType = 1;
    /**
     * Sent as the title-page flag; starts as "1" and is replaced by the title switch listener's
     * "1"/"0" on each toggle.
     */
    public String titleSwitchValue = "1";
    public String clubInfo;
    public String activitySummary;
    public String withoutPhoto = "0";
    public String description = "0";
    public String selectMode;
    /**
     * Club sent with the report: set by the club picker, or from prefs when origin is "pst";
     * isInputValid requires it only outside "pst".
     */
    public String clubNo;
    public String month;
    /**
     * Dates are kept as yyyy-MM-dd strings, the form sent to the server; the edit texts show a
     * separately formatted copy.
     */
    public String fromDate;
    public String toDate;
    /**
     * Rebuilt from clubs each time the picker opens, so an item click's position is looked up in
     * this same list.
     */
    public ArrayList<SearchModel> clubSearchList;
    /**
     * Empty until loadMyClubs succeeds; if the picker is opened before the response arrives, it
     * lists no clubs.
     */
    public ArrayList<RCMyClubListModel.MyClub> clubs;
    public ListDialog clubListDialog;
    public String origin = "";
    public final Calendar today = Calendar.getInstance();
    private int year = today.get(Calendar.YEAR),
            month1 = today.get(Calendar.MONTH),
            day = today.get(Calendar.DATE);
    /**
     * Lower and upper bounds for both date pickers, filled in onViewCreated from the year stored
     * in prefs.
     */
    public Calendar minDate = Calendar.getInstance();
    public Calendar maxDate = Calendar.getInstance();

    /**
     * Origin is also put in the arguments because onViewCreated reads it back from there, so it
     * survives the system recreating the fragment.
     */
    public GenerateReportFragment(String origin) {
        this.origin = origin;
        Bundle arguments = new Bundle();
        arguments.putString("origin", origin);
        setArguments(arguments);
    }

    /**
     * The system recreates fragments through this no-argument constructor, and hands back the
     * arguments that hold origin.
     */
    public GenerateReportFragment() {

    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_generate_report, container, false);
    }

    /**
     * findItem returns null when the menu has no logout item; the catch absorbs the resulting
     * exception so the menu is still prepared.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hide the logout item
        try {
            MenuItem item = menu.findItem(R.id.action_logout);
            item.setVisible(false);
        } catch (Exception ignored) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering for the options menu here makes the host call onPrepareOptionsMenu, which
        // hides logout.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from arguments, not the field, so a fragment rebuilt through the no-argument
        // constructor gets its origin back.
        origin = getArguments().getString("origin");
        clubs = new ArrayList<>();
        clubListDialog = new ListDialog(getActivity());
        pickerCalendar = Calendar.getInstance();
        // Starts the club request before the views are bound; the result lands in clubs later and
        // is only read when the picker opens.
        loadMyClubs();

        bindViews(view);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar months are zero-based, so 6 is July: with a prefs year of "2024" the range is
        // 2024-07-01 to 2025-06-30. A year that fails to parse falls back to the current year.
        minDate.set(Calendar.MONTH, 6);
        minDate.set(Calendar.DAY_OF_MONTH, 1);
        try {
            minDate.set(Calendar.YEAR, Integer.parseInt(LionsConnectActivity.myPrefs.getYearName()));
        } catch (Exception e) {
            e.printStackTrace();
            minDate.set(Calendar.YEAR, year);
        }
        // Month 5 is June; the end year is the prefs year plus one, or the current year plus one
        // when parsing fails.
        maxDate.set(Calendar.MONTH, 5);
        maxDate.set(Calendar.DAY_OF_MONTH, 30);
        try {
            maxDate.set(Calendar.YEAR, Integer.parseInt(LionsConnectActivity.myPrefs.getYearName()) + 1);
        } catch (Exception e) {
            e.printStackTrace();
            maxDate.set(Calendar.YEAR, year + 1);
        }


        // "pst" hides the club picker and fills clubNo from the member's stored club, using the
        // Helper value if the prefs lookup throws.
        if (origin.equals("pst")) {
            clubSelectLayout.setVisibility(View.GONE);
            try {
                clubNo = LionsConnectActivity.myPrefs.getMemberClubNo();
            } catch (Exception e) {
                e.printStackTrace();
                clubNo = Helper.getStringValue("mem_clubno");
            }
        } else {
            clubSelectLayout.setVisibility(View.VISIBLE);
        }
        // Listeners come first; the spinner listener that selectSwitch re-invokes is installed
        // right after by setUpMonthSpinner.
        setUpListeners();
        setUpMonthSpinner();
    }

    public final void setUpListeners() {
        // Validation shows a toast and stops on the first missing value; only valid input reaches
        // requestReport.
        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateFragment(GenerateReportFragment.this)) {
                    requestReportFor(GenerateReportFragment.this);
                }
            }
        });

        selectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the custom from/to pickers; unchecked shows the month spinner and
                // takes the dates of the month that it shows again.
                if (isChecked) {
                    monthlyLayout.setVisibility(View.GONE);
                    customLayout.setVisibility(View.VISIBLE);
                    selectMode = "1";
                    reportType = 0;
                } else {
                    monthlyLayout.setVisibility(View.VISIBLE);
                    customLayout.setVisibility(View.GONE);
                    selectMode = "0";
                    reportType = 1;
                    // Replays the current spinner selection so fromDate/toDate return to that
                    // month's bounds after custom dates were picked. reportType is set to 1 first
                    // because the listener ignores selections otherwise.
                    monthSpinner.getOnItemSelectedListener().onItemSelected(monthSpinner, monthSpinner.getSelectedView(), monthSpinner.getSelectedItemPosition(), monthSpinner.getSelectedItemId());
                }
            }
        });

        // Each switch below stores its state as the string "1" or "0" in a field that is read when
        // the report is requested.
        titlePageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    titleSwitchValue = "1";
                } else {
                    titleSwitchValue = "0";
                }
            }
        });
        clubInfoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    clubInfo = "1";
                } else {
                    clubInfo = "0";
                }
            }
        });
        activitySummarySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    activitySummary = "1";
                } else {
                    activitySummary = "0";
                }
            }
        });
        // This flag is sent as the image flag of the report request.
        withoutPhotoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    withoutPhoto = "1";
                } else {
                    withoutPhoto = "0";
                }
            }
        });
        // Sent as the description flag of the report request.
        descriptionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    description = "1";
                } else {
                    description = "0";
                }

            }
        });

        // Single-month mode. Unchecking selectSwitch also fires its listener, which sets
        // selectMode to "0", applies the same visibility and takes the shown month's dates.
        singleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSwitch.setChecked(false);
                monthlyLayout.setVisibility(View.VISIBLE);
                customLayout.setVisibility(View.GONE);
                reportType = 1;

            }
        });
        // Checking selectSwitch fires its listener, which sets selectMode to "1". fromDate/toDate
        // keep the last month's values until a picker sets new ones, so validation can pass
        // without touching the pickers.
        multiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSwitch.setChecked(true);
                monthlyLayout.setVisibility(View.GONE);
                customLayout.setVisibility(View.VISIBLE);
                reportType = 0;
            }
        });
        dateFromEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pickers open at pickerCalendar, which holds the last date picked in either,
                // and are limited to minDate..maxDate.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), fromDateListener, pickerCalendar.get(Calendar.YEAR), pickerCalendar.get(Calendar.MONTH), pickerCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                datePickerDialog.show();
            }
        });
        dateToEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), toDateListener, pickerCalendar.get(Calendar.YEAR), pickerCalendar.get(Calendar.MONTH), pickerCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                datePickerDialog.show();
            }
        });
        // Converts clubs into key/value search rows (club number, club name) each time, so clubs
        // loaded after the first open show up on the next open.
        clubSelectEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clubSearchList = new ArrayList<>();
                for (int i = 0; i < clubs.size(); i++) {
                    SearchModel model = new SearchModel(clubs.get(i).getClub_no(), clubs.get(i).getClub_name());
                    clubSearchList.add(model);
                }

                clubListDialog.searchList("Select Club", clubSearchList, true);
                // Attached after searchList has shown the dialog; the click closes the dialog,
                // shows the club name and stores its number in clubNo.
                clubListDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        clubListDialog.dialogList.dismiss();
                        SearchModel dataModel = clubSearchList.get(i);
                        clubSelectEditText.setText(dataModel.getValue());
                        clubNo = dataModel.getKey();
                        Log.d("club no : ", dataModel.getKey());
                    }
                });
            }
        });
    }

    /**
     * Each value becomes a multipart text part, in the order the getClubReport method takes them,
     * and the request is sent with the stored auth token. clubInfo and activitySummary are not
     * part of this request.
     */
    public final void requestReport() {
        Log.d("generateReport : ", "clubno " + clubNo + "\n" + "fromdate : " + fromDate + "\n"+"todate : "+ toDate +"\n isTitle : " + titleSwitchValue + "\n isDescription :" + description + "\n" + "isImage : " + withoutPhoto);
        RequestBody reqClubNo = RequestBody.create(MediaType.parse("multipart/form-data"), clubNo);
        RequestBody reqFromDate = RequestBody.create(MediaType.parse("multipart/form-data"), fromDate);
        RequestBody reqToDate = RequestBody.create(MediaType.parse("multipart/form-data"), toDate);
        RequestBody reqIsImg = RequestBody.create(MediaType.parse("multipart/form-data"), withoutPhoto);
        RequestBody reqIsTitle = RequestBody.create(MediaType.parse("multipart/form-data"), titleSwitchValue);
        RequestBody reqIsDescription = RequestBody.create(MediaType.parse("multipart/form-data"), description);

        ClubAPI apiService = WebServiceHelper.getRetrofitWithToken().create(ClubAPI.class);
        Call<ResponseModel> call = apiService.getClubReport(reqClubNo, reqFromDate, reqToDate, reqIsImg, reqIsTitle, reqIsDescription);
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                // The response can arrive after the fragment has left its activity; returning
                // early avoids toasts or dialogs with no context.
                if (!isAdded()) return;
                // Success is shown only for status "true"; otherwise the server's message.
                if (response.body() != null && "true".equals(response.body().getStatus())) {
                    displayDialog();
                } else {
                    // With no parsed body, the HTTP status message is shown instead of the
                    // server's message.
                    Toast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                // Network errors go to the shared error handler; any exception it throws, for
                // example with no activity, is swallowed.
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Shows a progress dialog until the club list call ends either way. The list is replaced only
     * when the status is "true" and data is non-empty, so an empty answer keeps the previous
     * clubs.
     */
    public final void loadMyClubs() {
        final Dialog progress = Utils.dialogProgress(getActivity());
        progress.show();

        RCAPI apiService = WebServiceHelper.getRetrofitWithToken().create(RCAPI.class);
        Call<RCMyClubListModel> call = apiService.getMyClub("");
        call.enqueue(new Callback<RCMyClubListModel>() {
            @Override
            public void onFailure(Call<RCMyClubListModel> call, Throwable t) {
                progress.dismiss();
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(Call<RCMyClubListModel> call, Response<RCMyClubListModel> response) {
                progress.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    if (!response.body().data.isEmpty()) {
                        clubs.clear();
                        clubs.addAll(response.body().data);
                    }
                }
            }
        });
    }

    /**************************************************************  MONTH OPERATIONS *************************************************************/
    public final void setUpMonthSpinner() {
        // Rows use the spin_month layout, with each name from months_array placed in its txtRole
        // text view.
        ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter(this.getActivity(), R.layout.spin_month, R.id.txtRole, getResources().getStringArray(R.array.months_array));
        this.monthSpinner.setAdapter(arrayAdapter);
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int currentMonth = instance.get(Calendar.MONTH) + 1;
        // Until a spinner selection fires, fromDate/toDate cover the current calendar month, so
        // month mode always has dates.
        setToMonthStart(instance);
        this.fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(instance.getTime());
        setToMonthEnd(instance);
        this.toDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(instance.getTime());
        // A one-element array lets the anonymous listener below write the chosen month number.
        final int[] monthHolder = new int[1];
        // The spinner lists months starting from July
        if (currentMonth == 1) {
            this.monthSpinner.setSelection(6);
        } else if (currentMonth == 2) {
            this.monthSpinner.setSelection(7);
        } else if (currentMonth == 3) {
            this.monthSpinner.setSelection(8);
        } else if (currentMonth == 4) {
            this.monthSpinner.setSelection(9);
        } else if (currentMonth == 5) {
            this.monthSpinner.setSelection(10);
        } else if (currentMonth == 6) {
            this.monthSpinner.setSelection(11);
        } else if (currentMonth == 7) {
            this.monthSpinner.setSelection(0);
        } else if (currentMonth == 8) {
            this.monthSpinner.setSelection(1);
        } else if (currentMonth == 9) {
            this.monthSpinner.setSelection(2);
        } else if (currentMonth == 10) {
            this.monthSpinner.setSelection(3);
        } else if (currentMonth == 11) {
            this.monthSpinner.setSelection(4);
        } else if (currentMonth == 12) {
            this.monthSpinner.setSelection(5);
        }
        // The listener closes over year, currentMonth and instance from this call, so every later
        // selection is measured from the day the spinner was set up.
        this.monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Reverse mapping: position i gives month (i + 6) % 12 + 1, for example position 8
                // gives 3 (March) and position 0 gives 7 (July).
                if (reportType == 1) {
                    switch (i) {
                        case 0:
                            monthHolder[0] = 7;
                            break;
                        case 1:
                            monthHolder[0] = 8;
                            break;
                        case 2:
                            monthHolder[0] = 9;
                            break;
                        case 3:
                            monthHolder[0] = 10;
                            break;
                        case 4:
                            monthHolder[0] = 11;
                            break;
                        case 5:
                            monthHolder[0] = 12;
                            break;
                        case 6:
                            monthHolder[0] = 1;
                            break;
                        case 7:
                            monthHolder[0] = 2;
                            break;
                        case 8:
                            monthHolder[0] = 3;
                            break;
                        case 9:
                            monthHolder[0] = 4;
                            break;
                        case 10:
                            monthHolder[0] = 5;
                            break;
                        case 11:
                            monthHolder[0] = 6;
                            break;
                    }
                    month = "" + monthHolder[0];
                    Log.d("onCreate", "onCreate: --->" + year + "-" + monthHolder[0]);
                    month = String.valueOf(monthHolder[0]);
                    // The year is that of the month in the July-to-June year of the day the
                    // spinner was set up: in December 2026, March gives 2027 and July 2026. The
                    // same Calendar instance is reused on every selection. Setting year, month and
                    // day together keeps the month from rolling over. For example, month 2 in 2024
                    // gives 2024-02-01 to 2024-02-29.
                    int julyYear = year - (currentMonth < 7 ? 1 : 0);
                    instance.set(monthHolder[0] < 7 ? julyYear + 1 : julyYear, Integer.parseInt(month) - 1, 1);
                    // Start and end are taken from the same instance: the start zeroes the time,
                    // then the end moves to the last day, so toDate stays in the month fromDate
                    // began.
                    monthStart(instance);
                    fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(instance.getTime());
                    Log.d("strDateFrom", " --->" + fromDate);
                    monthEnd(instance);
                    toDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(instance.getTime());
                    Log.d("strDateTo", " --->" + toDate);
                }
            }
        });
        Log.d("onCreate", "onCreate: --->" + year + ":" + currentMonth);
        // Holds the current month's number until the listener replaces it with the selected one.
        month = String.valueOf(currentMonth);
    }

    /**
     * Wrapper used by the spinner listener; it behaves exactly like setToMonthStart.
     */
    public static void monthStart(Calendar calendar) {
        setToMonthStart(calendar);
    }

    /**
     * Wrapper used by the spinner listener; it behaves exactly like setToMonthEnd.
     */
    public static void monthEnd(Calendar calendar) {
        setToMonthEnd(calendar);
    }

    /**
     * Moves the calendar to the first day of its current month at 00:00:00.000, leaving year and
     * month as they are.
     */
    public static void setToMonthStart(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * getActualMaximum follows the month and leap years: February 2024 gives the 29th and April
     * gives the 30th, at 23:59:59.999.
     */
    public static void setToMonthEnd(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    /**
     * pickerCalendar is read only when a date is set, by which time onViewCreated has created it.
     * The chosen day is also kept there so the next dialog opens on it.
     */
    public DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            pickerCalendar.set(Calendar.YEAR, year);
            pickerCalendar.set(Calendar.MONTH, monthOfYear);
            pickerCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat ddMMyyyy = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            fromDate = yyyyMMdd.format(pickerCalendar.getTime());
            dateFromEditText.setText(Utils.dateFormat(yyyyMMdd.format(pickerCalendar.getTime())));

        }
    };
    /**
     * Same as fromDateListener, but it writes toDate and the To field; both listeners share
     * pickerCalendar.
     */
    public DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            pickerCalendar.set(Calendar.YEAR, year);
            pickerCalendar.set(Calendar.MONTH, monthOfYear);
            pickerCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat ddMMyyyy = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            toDate = yyyyMMdd.format(pickerCalendar.getTime());
            dateToEditText.setText(Utils.dateFormat(yyyyMMdd.format(pickerCalendar.getTime())));

        }
    };


    /**
     * Must run before setUpListeners, which dereferences every field set here.
     */
    public final void bindViews(View view) {
        selectSwitch = view.findViewById(R.id.switch_select);
        clubInfoSwitch = view.findViewById(R.id.switch_club_info);
        titlePageSwitch = view.findViewById(R.id.switch_title_page);
        activitySummarySwitch = view.findViewById(R.id.switch_activity_summary);
        withoutPhotoSwitch = view.findViewById(R.id.switch_acti_without_photo);
        descriptionSwitch = view.findViewById(R.id.switch_acti_descrip);
        monthSpinner = view.findViewById(R.id.spinner_month);

        LinearLayout reportDataLayout = view.findViewById(R.id.ll_report_data);
        singleLayout = view.findViewById(R.id.ll_single);
        multiLayout = view.findViewById(R.id.ll_multi);
        clubSelectLayout = view.findViewById(R.id.ll_club_select);
        customLayout = view.findViewById(R.id.ll_custom);
        monthlyLayout = view.findViewById(R.id.ll_monthly);

        clubSelectEditText = view.findViewById(R.id.edtclubselect);
        dateFromEditText = view.findViewById(R.id.edtdatefrom);
        dateToEditText = view.findViewById(R.id.edtdateto);

        generateButton = view.findViewById(R.id.btn_generate);
        WebView webView = view.findViewById(R.id.webview);



    }
    /**
     * The dialog cannot be cancelled by back or an outside tap, so only OK closes it. It uses
     * getActivity(), which requestReport's isAdded check keeps non-null.
     */
    public void displayDialog()
    {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dlg_message);
        TextView txtMessage = dialog.findViewById(R.id.txtMessage);
        TextView btnOk = dialog.findViewById(R.id.btnOk);
        ImageView img =  dialog.findViewById(R.id.imgDialog);
        img.setBackground(getActivity().getResources().getDrawable(R.drawable.ic_done));
        txtMessage.setText(getActivity().getResources().getString(R.string.generate_report_sucess));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /************************** REPORT VALIDATION **************************/
    public static boolean validateFragment(GenerateReportFragment fragment) {
        // A static entry that lets the Generate click handler call isInputValid on the given
        // fragment.
        return fragment.isInputValid();
    }

    public static void requestReportFor(GenerateReportFragment fragment) {
        // A static entry that sends the request for the given fragment; it is called only after
        // validateFragment returns true.
        fragment.requestReport();
    }

    /**
     * Checks run in order (club outside "pst", then start date, then end date), and the first
     * failure shows its toast and returns false. In month mode the dates are already set, so the
     * club check is usually the one that fails.
     */
    public final boolean isInputValid() {
        if (!origin.equals("pst")) {
            if (clubNo == null || clubNo.equals("")) {
                Toast.makeText(getActivity(), "Please Select Club", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        if (fromDate == null || fromDate.equals("")) {
            Toast.makeText(getActivity(), "Please Select Start Date", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (toDate == null || toDate.equals("")) {
            Toast.makeText(getActivity(), "Please Select End Date", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

}
