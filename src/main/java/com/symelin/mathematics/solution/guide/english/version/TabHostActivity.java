/*
 * Builds an icon-only, four-tab screen in which each tab shows its own fragment class inside the
 * realtabcontent container. Tabs are created in onCreate in a fixed order: SYMELIN, HKCEE,
 * Formula, Others. The only difference between the two branches is how the tab icons are loaded,
 * which depends on the device's API level.
 */
package com.symelin.mathematics.solution.guide.english.version;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;

public class TabHostActivity extends FragmentActivity {

	private FragmentTabHost mTabHost;
	private Context context;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_host);

        mTabHost = findViewById(android.R.id.tabhost);
        // setup must run before any addTab call, because it binds the fragment manager and the
        // container id where the selected tab's fragment is placed.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        
        // The two-argument getDrawable(id, theme) exists only from API 21; older devices must use
        // the one-argument form.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
        
	        // The tag names the tab, and the empty label leaves only the icon visible;
	        // FragmentTabHost instantiates the given class as a fragment when the tab is selected,
	        // with null meaning no arguments bundle.
	        mTabHost.addTab(mTabHost.newTabSpec("SYMELIN")
	        		.setIndicator("",getResources().getDrawable(R.drawable.icon_symelin, null)),
					SolutionSelectorActivity_SYMELIN.class, null);
	        mTabHost.addTab(mTabHost.newTabSpec("HKCEE")
	        		.setIndicator("",getResources().getDrawable(R.drawable.icon_hkcee, null)),
	        		 SolutionSelectorActivity_HKCEE.class, null);
	        mTabHost.addTab(mTabHost.newTabSpec("Formula")
	        		.setIndicator("",getResources().getDrawable(R.drawable.icon_formula, null)),
	        		 FormulaSelectorActivity.class, null);
	        mTabHost.addTab(mTabHost.newTabSpec("Others")
	        		.setIndicator("",getResources().getDrawable(R.drawable.icon_others, null)),
	        		 OtherResourcesSelectorActivity.class, null);
        }
        else
        {
        	 // Same tags, classes and order as the API 21 branch, so tab positions match on every
        	 // device.
        	 mTabHost.addTab(mTabHost.newTabSpec("SYMELIN")
	        		.setIndicator("",getResources().getDrawable(R.drawable.icon_symelin)),
					SolutionSelectorActivity_SYMELIN.class, null);
	        mTabHost.addTab(mTabHost.newTabSpec("HKCEE")
	        		.setIndicator("",getResources().getDrawable(R.drawable.icon_hkcee)),
	        		 SolutionSelectorActivity_HKCEE.class, null);
	        mTabHost.addTab(mTabHost.newTabSpec("Formula")
	        		.setIndicator("",getResources().getDrawable(R.drawable.icon_formula)),
	        		 FormulaSelectorActivity.class, null);
	        mTabHost.addTab(mTabHost.newTabSpec("Others")
	        		.setIndicator("",getResources().getDrawable(R.drawable.icon_others)),
	        		 OtherResourcesSelectorActivity.class, null);
        }
        
    }
}
