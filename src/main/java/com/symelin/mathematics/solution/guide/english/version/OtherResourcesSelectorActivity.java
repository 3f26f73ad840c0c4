/*
 * Shows a list of two titled groups of entries loaded from string array resources, and opens
 * MWebViewActivity for the tapped entry. onCreateView inflates the layout, then onActivityCreated
 * reads the view's context, builds one ArrayAdapter per group, adds each under a title from
 * otherViewTitleArray, and attaches the combined adapter to the list. The click listener maps the
 * tapped position to an entry of otherViewLinksArray and sends it with matterToLoad set to "http".
 */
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

public class OtherResourcesSelectorActivity extends Fragment {

    /**
     * Fixed to "http" in onActivityCreated and sent as the "matterToLoad" extra on every click.
     */
    private String matterToLoad;
    /**
     * Overwritten on each click, just before the intent is built.
     */
    private String selectedDetail;
    private ListView journalListView;
    private SeparatedListAdapter adapter;
    private String[] sectionTitleArray;
    private String[] SYMELINMattersDisplayArray;
    private String[] calculatorProgramDisplayArray;
    private String[] otherViewLinksArray;
    ArrayAdapter<String> SYMELINMattersDisplayAdapter;
    ArrayAdapter<String> calculatorProgramDisplayAdapter;
    public Context context;

    public static final String ITEM_TITLE = "title";
    public static final String ITEM_CAPTION = "caption";
    /**
     * Returns a new map with title under ITEM_TITLE and caption under ITEM_CAPTION; a null
     * argument is stored as a null value, which HashMap allows.
     */
    public Map<String,?> createItem(String title, String caption) {
        Map<String,String> item = new HashMap<String,String>();
        item.put(ITEM_TITLE, title);
        item.put(ITEM_CAPTION, caption);
        return item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_other_resources_selector, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout; the context is kept for the adapters and for the click listener's intent.
        context = this.getView().getContext();

        matterToLoad = "http";

        // (1) Initialize the ListView
        adapter = new SeparatedListAdapter(context);

        // Needs at least two entries, since index 0 heads the first group and index 1 the second;
        // fewer throws ArrayIndexOutOfBoundsException.
        sectionTitleArray = getResources().getStringArray(R.array.otherViewTitleArray);

        SYMELINMattersDisplayArray = getResources().getStringArray(R.array.SYMELINMattersDisplayArray);
        SYMELINMattersDisplayAdapter = new ArrayAdapter<String>(context, R.layout.list_item, SYMELINMattersDisplayArray);
        adapter.addSection(sectionTitleArray[0], SYMELINMattersDisplayAdapter);

        calculatorProgramDisplayArray = getResources().getStringArray(R.array.calculatorProgramsDisplayArray);
        calculatorProgramDisplayAdapter = new ArrayAdapter<String>(context, R.layout.list_item, calculatorProgramDisplayArray);
        adapter.addSection(sectionTitleArray[1], calculatorProgramDisplayAdapter);

        // Store link array of all sections:
        // (Store in same sequence as above arrays, so that position matches)
        otherViewLinksArray = getResources().getStringArray(R.array.otherViewLinksArray);

        // Instantiate the ListView and add the Adapter to ListView:
        journalListView = getView().findViewById(R.id.list_journal);
        journalListView.setAdapter(adapter);


        // Setup listener for item selection:
        journalListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // The position indexes otherViewLinksArray directly, so a position past
                        // its end throws ArrayIndexOutOfBoundsException.
                        selectedDetail = otherViewLinksArray[position];

                        Intent intent = new Intent(context, MWebViewActivity.class);
                        intent.putExtra("matterToLoad", matterToLoad);
                        // The link goes under the key "selectedDetail", while the formula list
                        // uses "selectedFormula".
                        intent.putExtra("selectedDetail", selectedDetail);
                        startActivity(intent);
                    }
                }
        );
    }
}
