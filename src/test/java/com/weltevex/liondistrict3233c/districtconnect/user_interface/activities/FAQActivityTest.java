/*
 * Checks that the FAQ screen lists only the active questions, with que_id 1 ahead of 2, and that
 * tapping a question's expand button puts its answer into the list as a new row. The test waits
 * until two rows are laid out, reads their titles, taps expand on the second row and then waits
 * for a third row.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;

import org.junit.Test;

public class FAQActivityTest extends ServerTest {

    /** DATA with two active questions out of order and an inactive one. */
    static final String FAQS = DATA.substring(0, DATA.length() - 1) + (",'faqs':["
            + "{'que_id':'2','que_title':'How do I add an activity?','que_ans':'Use the plus button.','que_active':'1'},"
            + "{'que_id':'3','que_title':'Old question','que_ans':'Gone','que_active':'0'},"
            + "{'que_id':'1','que_title':'Who can sign in?','que_ans':'Officers of the district.','que_active':'1'}]}").replace('\'', '"');

    private static String header(RecyclerView list, int position) {
        // getChildAt counts laid-out child views, not adapter positions, so callers must wait
        // until the rows they read exist.
        return ((TextView) list.getChildAt(position).findViewById(R.id.header_title)).getText().toString();
    }

    @Test
    public void faqListsTheActiveQuestionsThatOpenTheirAnswers() throws Exception {
        load(FAQS);
        FAQActivity faq = launch(FAQActivity.class, new Intent());
        // Two rows, not three, because question 3 has que_active 0.
        waitFor(() -> faq.recyclerView.getAdapter() != null && faq.recyclerView.getChildCount() == 2);
        assertEquals("FAQ", faq.toolbarTitle.getText().toString());
        // Question 1 comes first even though the fixture lists question 2 first.
        assertEquals("Who can sign in?", header(faq.recyclerView, 0));
        assertEquals("How do I add an activity?", header(faq.recyclerView, 1));
        faq.recyclerView.getChildAt(1).findViewById(R.id.btn_expand_toggle).performClick();
        // The answer is inserted right after the expanded question at position 1, so it becomes
        // child 2.
        waitFor(() -> faq.recyclerView.getChildCount() == 3);
        assertEquals("Use the plus button.", ((TextView) faq.recyclerView.getChildAt(2)).getText().toString());
    }
}
