/*
 * Opens Help through Register's help button, as openFromRegister does for both tests. With FAQS
 * loaded, only active questions are listed, in que_id order, and each answer stays hidden until
 * its row's View more is tapped. With nothing loaded, a dialog shows the no-data text and the list
 * never gets an adapter.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.weltevex.liondistrict3233c.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class HelpTest extends InfoScreenTest {

    /** DATA with three questions out of order, one of them inactive. */
    static final String FAQS = DATA.substring(0, DATA.length() - 1) + ListRows.json(",'faqs':["
            + "{'que_id':'3','que_title':'How do I register?','que_ans':'Give your member and club numbers.','que_active':'1'},"
            + "{'que_id':'2','que_title':'Old question','que_ans':'Gone','que_active':'0'},"
            + "{'que_id':'1','que_title':'Who can sign in?','que_ans':'Every member of the district.','que_active':'1'}]}");

    /**
     * Checks that the tap really started Help before launching Help with that intent.
     */
    static Help openFromRegister() {
        Register register = launch(Register.class);
        register.findViewById(R.id.btnHelp).performClick();
        Intent intent = startedBy(register);
        assertEquals(Help.class.getName(), intent.getComponent().getClassName());
        return launch(Help.class, intent);
    }

    @Test
    public void helpFromRegisterListsTheActiveQuestionsInOrder() throws Exception {
        load(FAQS);
        Help help = openFromRegister();
        // Question 2 is inactive and is dropped, which leaves que_id 1 and 3 as two rows.
        waitFor(() -> help.recyclerView.getChildCount() == 2);
        assertEquals(Arrays.asList("Who can sign in?", "How do I register?"), rows(help.recyclerView, R.id.tvFaqQue));
        TextView answer = help.recyclerView.getChildAt(1).findViewById(R.id.tvFaqAns);
        assertFalse(shown(answer));
        help.recyclerView.getChildAt(1).findViewById(R.id.llViewMore).performClick();
        assertTrue(shown(answer));
        assertEquals("Give your member and club numbers.", answer.getText().toString());
    }

    @Test
    public void noQuestionsShowTheNoDataDialog() {
        Help help = openFromRegister();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.error_text) != null);
        assertEquals(help.getString(R.string.no_data_available),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.error_text)).getText().toString());
        // A null adapter shows that the list was never filled when no questions came back.
        assertEquals(null, help.recyclerView.getAdapter());
    }
}
