package com.symelin.mathematics.solution.guide.english.version;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

/**
 * Three spinners pick the year, paper and question of an HKCEE paper. The confirm button sends the
 * current choice to MWebViewActivity.
 */
public class SolutionSelectorActivity_HKCEE extends Fragment {

    private String matterToLoad;
    private String selectedYear;
    private String selectedPaper;
    private String selectedQuestion;
    private Context context;
    private Spinner yearSpinner;
    private Spinner paperSpinner;
    private Spinner questionSpinner;
    private Button confirmButton;
    ArrayAdapter<String> yearArrayAdapter;
    ArrayAdapter<String> paperArrayAdapter;
    ArrayAdapter<String> questionArrayAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_solution_selector_hkcee, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Default selection: Year = 2011, Paper = I, Question = Answer
        selectedYear = "2011";
        // These defaults build the first question-list name, so the pair must name an existing
        // array resource (_2011PaperIQuestionList), or setupViewComponent throws. Once laid out,
        // each spinner reports its initial selection to its listener, so the held values then
        // follow the spinners' first entries.
        selectedPaper = "I";
        selectedQuestion = "Answer";

        matterToLoad = "solutions";
        context = this.getView().getContext();
        // Must run after the defaults are set, because it reads selectedYear and selectedPaper to
        // pick the first question list.
        setupViewComponent();
    }

    // Setup the View components (i.e. year spinner, paper spinner and question spinner:
    private void setupViewComponent() {

        // (A) Relation between "construct spinner" and "Spinner ID":
        // Construct       : yearSpinner           ***************************************************
        //                              |
        //                              V
        // Layout xml file : <Spinner android:id="@+id/yearSpinner" />
        yearSpinner = getView().findViewById(R.id.yearSpinner);

        // Construct       : paperSpinner          ***************************************************
        //                              |
        //                              V
        // Layout xml file : <Spinner android:id="@+id/paperSpinner" />
        paperSpinner = getView().findViewById(R.id.paperSpinner);

        // Construct       : questionSpinner          ***************************************************
        //                              |
        //                              V
        // Layout xml file : <Spinner android:id="@+id/questionSpinner" />
        questionSpinner = getView().findViewById(R.id.questionSpinner);

        // Construct       : confirmButton          ***************************************************
        //                              |
        //                              V
        // Layout xml file : <Button android:id="@+id/confirmButton" />
        confirmButton = getView().findViewById(R.id.confirmButton);

        // Create new adapter for yearSpinner:   **************************************************
        String[] yearList = getResources().getStringArray(R.array.yearHKCEEArray);

        // Create an ArrayAdapter by using yearList array;
        yearArrayAdapter = new ArrayAdapter<>(getView().getContext(), android.R.layout.simple_spinner_item, yearList);

        // Define the dropdown layout for style:
        yearArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the yearSpinner
        yearSpinner.setAdapter(yearArrayAdapter);

        // Set listener when year is selected:
        yearSpinner.setOnItemSelectedListener(selectYearListener);


        // Create new adapter for paperSpinner:   **************************************************
        String[] paperList = getResources().getStringArray(R.array.paperArray);

        // Create an ArrayAdapter by using paperList array;
        paperArrayAdapter = new ArrayAdapter<>(getView().getContext(), android.R.layout.simple_spinner_item, paperList);

        // Define the dropdown layout for style:
        paperArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the paperSpinner
        paperSpinner.setAdapter(paperArrayAdapter);

        // Set listener when paper is selected:
        paperSpinner.setOnItemSelectedListener(selectPaperListener);


        // Create new adapter for questionSpinner:   **************************************************
        // Dynamically load questionList array based on selectedPaper and selectedYear
        String questionListName = "_" + selectedYear + "Paper" + selectedPaper + "QuestionList";
        // Example: year "2011" and paper "I" give "_2011PaperIQuestionList". The leading
        // underscore is needed because a resource name cannot start with a digit. getIdentifier
        // returns 0 for an unknown name, and getStringArray(0) then throws
        // Resources.NotFoundException.
        int questionListId = getResources().getIdentifier(questionListName, "array", getActivity().getPackageName());
        String[] questionList = getResources().getStringArray(questionListId);

        // Create an ArrayAdapter by using questionList array;
        questionArrayAdapter = new ArrayAdapter<>(getView().getContext(), android.R.layout.simple_spinner_item, questionList);

        // Define the dropdown layout for style:
        questionArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the questionSpinner
        questionSpinner.setAdapter(questionArrayAdapter);

        // Set listener when question is selected:
        questionSpinner.setOnItemSelectedListener(selectQuestionListener);

        // The listener fields are set by field initializers when the fragment is constructed, so
        // they are non-null by the time they are attached here.
        confirmButton.setOnClickListener(chooseQuestion);
    }

    private AdapterView.OnItemSelectedListener selectYearListener
            = new AdapterView.OnItemSelectedListener() {

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The displayed text goes straight into the resource name. Every entry of
            // yearHKCEEArray therefore needs a question list for each entry of paperArray.
            selectedYear = parent.getSelectedItem().toString();

            // Reconstruct question array list based on new year selection:
            String questionListName = "_" + selectedYear + "Paper" + selectedPaper + "QuestionList";
            // This uses the same naming rule as setupViewComponent. Selecting a pair with no
            // question list throws here. The new adapter puts the question spinner back on its
            // first entry, and selectedQuestion changes only when that spinner reports a
            // selection.
            int questionListId = getResources().getIdentifier(questionListName, "array", getActivity().getPackageName());
            String[] questionList = getResources().getStringArray(questionListId);

            // Recreate an ArrayAdapter by using newly swapped questionList array;
            questionArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, questionList);

            // Define the dropdown layout for style:
            questionArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Apply the newly recreated adapter to the questionSpinner
            questionSpinner.setAdapter(questionArrayAdapter);
        }
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private AdapterView.OnItemSelectedListener selectPaperListener
            = new AdapterView.OnItemSelectedListener() {

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The paper text, e.g. "I", becomes the part after "Paper" in the name. Each
            // paperArray entry must match the resource names exactly, case included.
            selectedPaper = parent.getSelectedItem().toString();

            // Reconstruct question array list based on new paper selection:
            String questionListName = "_" + selectedYear + "Paper" + selectedPaper + "QuestionList";
            int questionListId = getResources().getIdentifier(questionListName, "array", getActivity().getPackageName());
            String[] questionList = getResources().getStringArray(questionListId);
            // Recreate an ArrayAdapter by using newly swapped questionList array;
            questionArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, questionList);

            // Define the dropdown layout for style:
            questionArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Apply the newly recreated adapter to the questionSpinner
            questionSpinner.setAdapter(questionArrayAdapter);
        }
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private AdapterView.OnItemSelectedListener selectQuestionListener
            = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // selectedQuestion holds the display text, not the position. That text is what gets
            // sent on confirm.
            selectedQuestion = parent.getSelectedItem().toString();
        }
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private View.OnClickListener chooseQuestion = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, MWebViewActivity.class);
            intent.putExtra("matterToLoad", matterToLoad);
            // Both solution screens send matterToLoad "solutions", so this extra is what tells an
            // HKCEE request from an SYMELIN one.
            intent.putExtra("selectedExam", "HKCEE");
            intent.putExtra("selectedYear", selectedYear);
            intent.putExtra("selectedPaper", selectedPaper);
            intent.putExtra("selectedQuestion", selectedQuestion);
            startActivity(intent);
        }
    };
}
