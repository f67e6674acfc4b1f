/*
 * Shows one calendar day as text and lets a list of DayDecorator objects restyle it. bind stores
 * the date and decorator list and sets the text to the day of the month. decorate should run after
 * bind: before that the list is null and nothing happens. wordtonum stands apart and uses no view
 * state.
 */
package com.weltevex.liondistrict3233c.district.utills;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class DayView extends TextView {

    /**
     * Set only by bind and read back by getDate, so it stays null until the first bind.
     */
    public Date date;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up in the
     * next decorate.
     */
    public List<DayDecorator> decorators;

    public DayView(Context context) {
        this(context, null);
    }

    public DayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors pass a null AttributeSet and a zero style attribute
     * through to here.
     */
    public DayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE && isInEditMode())
            return;
    }

    public void bind(Date date, List<DayDecorator> decorators) {
        this.date = date;
        this.decorators = decorators;
        // The "d" pattern gives the day of the month without padding: the 5th shows "5" and the
        // 25th shows "25".
        SimpleDateFormat formatter = new SimpleDateFormat("d");
        this.setText(String.valueOf(formatter.format(date)));
    }

    /**
     * Runs each decorator on this view in list order, so a later one's changes land on top of an
     * earlier one's. A null or empty list leaves the view as it is.
     */
    public void decorate() {
        if (decorators != null) {
            for (DayDecorator decorator : decorators) {
                decorator.decorate(this);
            }
        }
    }

    /**
     * Returns the date from the last bind, or null if bind has not run.
     */
    public Date getDate() {
        return date;
    }

    // Converts a number from "1" to "44" into Gujarati digits; anything else gives "".
    public String wordtonum(String month) {
        String s = "";

        // Only exact strings match: "5" has a case but "05" or " 5" falls through and returns "".
        // Numbers from "10" to "44" give two-character results. A null month throws
        // NullPointerException, because a String switch cannot take null.
        switch (month) {

            case "1":
                s = "૧";
                break;
            case "2":
                s = "૨";
                break;
            case "3":
                s = "૩";
                break;
            case "4":
                s = "૪";
                break;
            case "5":
                s = "૫";
                break;
            case "6":
                s = "૬";
                break;
            case "7":
                s = "૭";
                break;
            case "8":
                s = "૮";
                break;
            case "9":
                s = "૯";
                break;
            case "10":
                s = "૧૦";
                break;
            case "11":
                s = "૧૧";
                break;
            case "12":
                s = "૧૨";
                break;

            case "13":
                s = "૧૩";
                break;
            case "14":
                s = "૧૪";
                break;
            case "15":
                s = "૧૫";
                break;
            case "16":
                s = "૧૬";
                break;
            case "17":
                s = "૧૭";
                break;
            case "18":
                s = "૧૮";
                break;
            case "19":
                s = "૧૯";
                break;
            case "20":
                s = "૨૦";
                break;
            case "21":
                s = "૨૧";
                break;
            case "22":
                s = "૨૨";
                break;
            case "23":
                s = "૨૩";
                break;

            case "24":
                s = "૨૪";
                break;
            case "25":
                s = "૨૫";
                break;
            case "26":
                s = "૨૬";
                break;
            case "27":
                s = "૨૭";
                break;
            case "28":
                s = "૨૮";
                break;
            case "29":
                s = "૨૯";
                break;
            case "30":
                s = "૩૦";
                break;
            case "31":
                s = "૩૧";
                break;
            case "32":
                s = "૩૨";
                break;
            case "33":
                s = "૩૩";
                break;
            case "34":
                s = "૩૪";
                break;
            case "35":
                s = "૩૫";
                break;
            case "36":
                s = "૩૬";
                break;
            case "37":
                s = "૩૭";
                break;
            case "38":
                s = "૩૮";
                break;
            case "39":
                s = "૩૯";
                break;
            case "40":
                s = "૪૦";
                break;
            case "41":
                s = "૪૧";
                break;
            case "42":
                s = "૪૨";
                break;
            case "43":
                s = "૪૩";
                break;
            case "44":
                s = "૪૪";
                break;

        }
        return s;
    }
}
