/*
 * Drives the SYMELIN and HKCEE selector tabs as a user would. After each year or paper change, the
 * question spinner must list exactly the _<year>Paper<paper>QuestionList array. Pressing confirm
 * must start MWebViewActivity with a solutions request for the chosen exam, year, paper and
 * question.
 */
package com.symelin.mathematics.solution.guide.english.version;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Adapter;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolutionSelectorActivityTest {

    @Test
    public void symelinScreenSendsThePickedPaperQuestion() {
        // The years give the year expected at spinner position 0 and then at position 1.
        pickAndConfirm("SYMELIN", new String[] {"2015", "2014"});
    }

    @Test
    public void hkceeScreenSendsThePickedPaperQuestion() {
        pickAndConfirm("HKCEE", new String[] {"2011", "2010"});
    }

    private static void pickAndConfirm(String exam, String[] years) {
        Fragment screen = TabHostActivityTest.openTab(exam);
        Spinner year = screen.getView().findViewById(R.id.yearSpinner);
        Spinner paper = screen.getView().findViewById(R.id.paperSpinner);
        Spinner question = screen.getView().findViewById(R.id.questionSpinner);
        assertQuestions(screen, question, years[0], "I");

        select(year, 1);
        assertQuestions(screen, question, years[1], "I");
        select(paper, 1);
        // Changing the paper alone must also refill the question list.
        assertQuestions(screen, question, years[1], "II");
        // Position 2 is expected to be sent as Q2, as asserted below.
        select(question, 2);
        screen.getView().findViewById(R.id.confirmButton).performClick();

        Intent intent = shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals(MWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("solutions", intent.getStringExtra("matterToLoad"));
        assertEquals(exam, intent.getStringExtra("selectedExam"));
        assertEquals(years[1], intent.getStringExtra("selectedYear"));
        assertEquals("II", intent.getStringExtra("selectedPaper"));
        assertEquals("Q2", intent.getStringExtra("selectedQuestion"));
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Idling lets the selection listener run and refill the dependent spinner before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares item by item against the resource array, so both the order and the count of
     * questions must match.
     */
    private static void assertQuestions(Fragment screen, Spinner question, String year, String paper) {
        int id = screen.getResources().getIdentifier(
                "_" + year + "Paper" + paper + "QuestionList", "array", screen.getActivity().getPackageName());
        Adapter shown = question.getAdapter();
        String[] items = new String[shown.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (String) shown.getItem(i);
        }
        assertArrayEquals(screen.getResources().getStringArray(id), items);
    }
}
