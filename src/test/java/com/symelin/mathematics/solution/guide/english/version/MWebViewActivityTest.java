/*
 * Checks the address MWebViewActivity loads for each kind of request, and that every formula and
 * solution page named in the app's string arrays is a bundled asset. The load helper starts the
 * activity with the given extras and reads the loaded URL from the Robolectric shadow of its
 * WebView. assertBundled opens the matching asset and fails with an IOException if it is absent.
 */
package com.symelin.mathematics.solution.guide.english.version;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MWebViewActivityTest {

    /**
     * Prefix shared by the activity's page addresses; assertBundled strips it to get the asset
     * path.
     */
    private static final String ASSETS = "file:///android_asset/";

    /** Opens the viewer with these extras (name, value, ...) and returns the address it loaded. */
    private static String load(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MWebViewActivity.class);
        // Extras are read two at a time: extras[i] is the name and extras[i + 1] is its value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        MWebViewActivity viewer = Robolectric.buildActivity(MWebViewActivity.class, intent).setup().get();
        // setContentView puts the WebView as the only child of android.R.id.content, so child 0 is
        // that WebView.
        ViewGroup content = viewer.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    /** Fails unless the page behind a file:///android_asset/ address is bundled. */
    private static void assertBundled(String url) throws IOException {
        RuntimeEnvironment.getApplication().getAssets().open(url.substring(ASSETS.length())).close();
    }

    @Test
    public void loadsTheLinkFormulaOrSolutionItWasOpenedFor() throws IOException {
        assertEquals("https://example.org/page",
                load("matterToLoad", "http", "selectedDetail", "https://example.org/page"));

        String formula = load("matterToLoad", "formulas", "selectedFormula", "circle_area");
        assertEquals(ASSETS + "formulas/circle_area.html", formula);
        assertBundled(formula);

        String solution = load("matterToLoad", "solutions", "selectedExam", "HKCEE", "selectedYear", "2010",
                "selectedPaper", "II", "selectedQuestion", "Q5");
        assertEquals(ASSETS + "solutions/HKCEE/2010/PaperII/Q5.html", solution);
        assertBundled(solution);
    }

    @Test
    public void everyPageTheListsNameIsBundled() throws IOException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Years come from year<exam>Array, for example yearHKCEEArray. The question list name
        // _<year>Paper<paper>QuestionList holds no exam, so both exams look up their lists by year
        // and paper alone. An array that does not exist fails through getStringArray.
        for (String exam : new String[] {"SYMELIN", "HKCEE"}) {
            for (String year : resources.getStringArray(
                    resources.getIdentifier("year" + exam + "Array", "array", packageName))) {
                for (String paper : resources.getStringArray(R.array.paperArray)) {
                    int id = resources.getIdentifier("_" + year + "Paper" + paper + "QuestionList", "array", packageName);
                    for (String question : resources.getStringArray(id)) {
                        assertBundled(ASSETS + "solutions/" + exam + "/" + year + "/Paper" + paper + "/" + question + ".html");
                    }
                }
            }
        }
        for (String formula : resources.getStringArray(R.array.formulaArray)) {
            // Empty entries in formulaArray are skipped rather than checked.
            if (!formula.isEmpty()) {
                assertBundled(ASSETS + "formulas/" + formula + ".html");
            }
        }
    }
}
