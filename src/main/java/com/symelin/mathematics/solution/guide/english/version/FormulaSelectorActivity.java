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
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment that lists formulas in three strand sections. Tapping a row opens MWebViewActivity with
 * the formula string for that row.
 */
public class FormulaSelectorActivity extends Fragment {

    private String matterToLoad;
    private String selectedFormula;
    private ListView journalListView;
    private SeparatedListAdapter adapter;
    private String[] sectionTitleArray;
    private String[] strand1DisplayArray;
    private String[] strand2DisplayArray;
    private String[] strand3DisplayArray;
    private String[] formulaArray;
    ArrayAdapter<String> strand1ArrayAdapter;
    ArrayAdapter<String> strand2ArrayAdapter;
    ArrayAdapter<String> strand3ArrayAdapter;
    public Context context;

    public static final String ITEM_TITLE = "title";
    public static final String ITEM_CAPTION = "caption";
    /**
     * Builds a new two-entry map keyed by ITEM_TITLE and ITEM_CAPTION on each call. Null arguments
     * are stored as null values.
     */
    public Map<String,?> createItem(String title, String caption) {
        Map<String,String> item = new HashMap<String,String>();
        item.put(ITEM_TITLE, title);
        item.put(ITEM_CAPTION, caption);
        return item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_formula_selector, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView returned the inflated layout. The
        // adapters and the click intent both use this context.
        context = this.getView().getContext();

        matterToLoad = "formulas";

        // (1) Setup the view components:
        adapter = new SeparatedListAdapter(context);
        // Load the section title (i.e. strand titles):
        sectionTitleArray = getResources().getStringArray(R.array.strandArray);
        // Store display array of Strand 1.
        // Then create a new array adapter of this, and add to list adapter:
        strand1DisplayArray = getResources().getStringArray(R.array.numberAndAlgebraDisplayList);
        ArrayAdapter<String> strand1ArrayAdapter = new ArrayAdapter<String>(context, R.layout.list_item, strand1DisplayArray);
        // strandArray needs at least three entries, because indexes 0 to 2 are read here and
        // below. With fewer, ArrayIndexOutOfBoundsException is thrown.
        adapter.addSection(sectionTitleArray[0], strand1ArrayAdapter);
        // Store display array of Strand 2.
        // Then create a new array adapter of this, and add to list adapter:
        strand2DisplayArray = getResources().getStringArray(R.array.measuresShapeAndSpaceDisplayList);
        ArrayAdapter<String> strand2ArrayAdapter = new ArrayAdapter<String>(context, R.layout.list_item, strand2DisplayArray);
        adapter.addSection(sectionTitleArray[1], strand2ArrayAdapter);
        // Store display array of Strand 3.
        // Then create a new array adapter of this, and add to list adapter:
        strand3DisplayArray = getResources().getStringArray(R.array.dataHandlingDisplayList);
        ArrayAdapter<String> strand3ArrayAdapter = new ArrayAdapter<String>(context, R.layout.list_item, strand3DisplayArray);
        adapter.addSection(sectionTitleArray[2], strand3ArrayAdapter);

        // Store formula array of all strands:
        // (Store in same sequence as above arrays, so that position matches)
        formulaArray  = getResources().getStringArray(R.array.formulaArray);

        // Instantiate the ListView and add the Adapter to ListView:
        journalListView = getView().findViewById(R.id.list_journal);
        journalListView.setAdapter(adapter);


        // Setup listener for formula selection:
        journalListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view,
                                            int position, long id) {
                        // position is the index the list reports for the tapped row. formulaArray
                        // must follow that numbering in both order and length, and a position past
                        // its end throws.
                        selectedFormula = formulaArray[position];

                        Intent intent = new Intent(context, MWebViewActivity.class);
                        // Extras are looked up by these string keys, so the key names and the
                        // value "formulas" are what MWebViewActivity receives.
                        intent.putExtra("matterToLoad", matterToLoad);
                        intent.putExtra("selectedFormula", selectedFormula);
                        startActivity(intent);
                    }
                }
        );
    }
}
