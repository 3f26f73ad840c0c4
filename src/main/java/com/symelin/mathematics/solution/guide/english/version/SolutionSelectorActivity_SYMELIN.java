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
 * Spinners choose year, paper and question of an SYMELIN paper. Pressing confirm passes the held
 * selection to MWebViewActivity.
 */
public class SolutionSelectorActivity_SYMELIN extends Fragment {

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)

    {
        return inflater.inflate(R.layout.activity_solution_selector_symelin, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Default selection: Year = 2015, Paper = I, Question = Answer
        selectedYear = "2015";
        // The default year and paper form the first lookup name, _2015PaperIQuestionList, which
        // must exist as an array resource or setup throws. After layout, each spinner reports its
        // initial selection, so these values are then replaced by the first entries of the spinner
        // arrays.
        selectedPaper = "I";
        selectedQuestion = "Answer";

        matterToLoad = "solutions";

        context = this.getView().getContext();

        // Called after the defaults because it builds the first question list from selectedYear
        // and selectedPaper.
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
        String[] yearList = getResources().getStringArray(R.array.yearSYMELINArray);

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
        // Example: "2015" and "I" give "_2015PaperIQuestionList". The underscore comes first
        // because resource names cannot begin with a digit. A missing name makes getIdentifier
        // return 0, and getStringArray(0) throws Resources.NotFoundException.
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

        // chooseQuestion and the selection listeners are created by field initializers at
        // construction, so none of them is null when attached.
        confirmButton.setOnClickListener(chooseQuestion);
    }

    private AdapterView.OnItemSelectedListener selectYearListener
            = new AdapterView.OnItemSelectedListener() {

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The shown year text is used as part of the resource name. Each yearSYMELINArray entry
            // needs a question list for every paper in paperArray.
            selectedYear = parent.getSelectedItem().toString();

            // Reconstruct question array list based on new year selection:
            String questionListName = "_" + selectedYear + "Paper" + selectedPaper + "QuestionList";
            // Same name rule as the setup code, so an unmatched year and paper pair throws when
            // selected. Swapping in a new adapter returns the question spinner to its first entry,
            // and selectedQuestion follows only once that spinner reports a selection.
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
            // The paper string, e.g. "I", fills the slot after "Paper". paperArray entries must
            // match the resource names exactly, including case.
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
            // Stores the display text rather than the index. This string is the question value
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
            // matterToLoad is "solutions" on both solution screens. This extra alone marks the
            // request as SYMELIN rather than HKCEE.
            intent.putExtra("selectedExam", "SYMELIN");
            intent.putExtra("selectedYear", selectedYear);
            intent.putExtra("selectedPaper", selectedPaper);
            intent.putExtra("selectedQuestion", selectedQuestion);
            startActivity(intent);
        }
    };
}
