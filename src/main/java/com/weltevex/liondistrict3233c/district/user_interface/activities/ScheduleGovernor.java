/*
 * Shows a month calendar of schedule entries and a list of the entries for a tapped day. Each
 * month requested is fetched for the range from its first moment to its last. The result replaces
 * the in-memory list, is saved item by item to the local database and is passed to the calendar
 * view. Tapping a date filters that list by start date into the adapter, and changing the month
 * clears the list and fetches the new month.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.AllSchedules.DataItem;
import com.weltevex.liondistrict3233c.district.retroresponse.AllSchedules.ScheduleResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.ScheduleAdapter;
import com.weltevex.liondistrict3233c.district.utills.CalendarListener;
import com.weltevex.liondistrict3233c.district.utills.CustomCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleGovernor extends BaseAppCompatActivity {
    @BindView(R.id.recycle_schedules)
    public RecyclerView recycle_schedules;
    /**
     * Holds only the most recently loaded month, so a tap made before the first reply arrives
     * shows nothing.
     */
    public ArrayList<DataItem> scheduleItems;
    @BindView(R.id.calendar_view)
    public CustomCalendarView calendarView;
    public ScheduleAdapter scheduleAdapter;

    public static Calendar calendar;

    /**
     * Both helpers change the given calendar in place and keep its date, moving only the time to
     * the first or last millisecond of that day.
     */
    public static void setStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static void setEndOfDay(final Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    @SuppressLint("InflateParams")
    public void dialogProgress(final Context mContext) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.district_dlg_vadibooking);
        ImageView imag = (ImageView) dialog.findViewById(R.id.imgcancel);
        imag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public LinearLayout toolbarBack;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_schedule_governor);
        ButterKnife.bind(this);
        scheduleItems = new ArrayList<>();
        scheduleAdapter = new ScheduleAdapter(getApplicationContext());
        recycle_schedules.setLayoutManager(new LinearLayoutManager(this));
        setUpToolbar();
        updateToolbar(getResources().getString(R.string.menu_box19));
        toolbarBack = getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String type = getIntent().getExtras().getString("type", "");
        calendar = Calendar.getInstance(Locale.getDefault());
        calendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        // Moving to day 1 keeps the month and gives the calendar view and loadMonthSchedules a
        // fixed start date.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendarView.setShowOverflowDate(false);
        calendarView.refreshCalendar(calendar);

        // Without a network, the method returns before the calendar listener is set, so taps on
        // dates and month changes are not handled in that case.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        }

        loadMonthSchedules(calendar.getTime());


        calendarView.setCalendarListener(new CalendarListener() {
            @Override
            public void onDateSelected(Date date) {
                // The selected date is formatted as yyyy-MM-dd and compared by exact string
                // equality with each item's getSchFrom; a value in any other form never matches.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Log.d(TAG, "onDateSelected: ----------> " + simpleDateFormat.format(date));

                ArrayList<DataItem> newScheduleItems = new ArrayList<>();

                for (int i = 0; i < scheduleItems.size(); i++) {
                    if (scheduleItems.get(i).getSchFrom().equals(simpleDateFormat.format(date))) {
                        newScheduleItems.add(scheduleItems.get(i));
                    }
                }

                if (recycle_schedules != null) {
                    // The adapter is attached again on every tap, and clearing before adding
                    // replaces the previous day's entries.
                    recycle_schedules.setAdapter(scheduleAdapter);
                    scheduleAdapter.clear();
                    scheduleAdapter.addAll(newScheduleItems);
                }
            }

            @Override
            public void onMonthChanged(Date date) {
                // The request is asynchronous, so the list is cleared at once and stays empty
                // until a date is tapped.
                loadMonthSchedules(date);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Log.d(TAG, "onDateSelected: ----------> " + simpleDateFormat.format(date));
                scheduleAdapter.clear();
            }
        });
    }

    public final Date getFirstMomentOfMonth(final Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        setStartOfDay(calendar);
        return calendar.getTime();
    }

    public final Date getLastMomentOfMonth(final Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        setEndOfDay(calendar);
        return calendar.getTime();
    }


    public final void loadMonthSchedules(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(date);
        // Order matters: both helpers change cal in place, and the start Date is read before the
        // end helper moves it. For a 30-day month, the range runs from day 1 at 00:00:00.000 to
        // day 30 at 23:59:59.999.
        Date startDate = getFirstMomentOfMonth(cal);
        Date endDate = getLastMomentOfMonth(cal);
        // The range is formatted as dd-MM-yyyy and then passed through mActivity.sendDateYYYYMMDD
        // before it is sent.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String start_date = sdf.format(startDate);
        String end_date = sdf.format(endDate);


        Callback<ScheduleResponse> getSchedulesResponseCallback = new Callback<ScheduleResponse>() {
            @Override
            public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    // A false status changes nothing except hiding the progress indicator.
                    if (response.body().isStatus()) {
                        // Replaces the in-memory list and writes every item to the local schedules
                        // table before the calendar view gets the list and marks the selected day.
                        scheduleItems = (ArrayList<DataItem>) response.body().getData();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            myAppDatabase.myDaoSchedules().addData(scheduleItems.get(i));
                        }
                        calendarView.getItemList(scheduleItems);
                        CustomCalendarView.markDayAsSelectedDay();
                        stopProgress();
                    }


                } else {
                    errorDialog(getString(R.string.ws_failure));
                }
            }

            @Override
            public void onFailure(Call<ScheduleResponse> call, Throwable th) {
                stopProgress();
                toast(th.toString());
            }
        };
        startProgress(false);
        WebServiceHelper.AllSchedule(mActivity.sendDateYYYYMMDD(start_date), mActivity.sendDateYYYYMMDD(end_date)).enqueue(getSchedulesResponseCallback);
    }

}
