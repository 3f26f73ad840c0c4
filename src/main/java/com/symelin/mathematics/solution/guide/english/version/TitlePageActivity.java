/*
 * Shows a full-screen, stretched splash image, then after 1.5 seconds a background thread closes
 * this activity and opens the tabbed screen. onDestroy interrupts that thread so the delayed
 * switch can be cancelled.
 */
package com.symelin.mathematics.solution.guide.english.version;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

public class TitlePageActivity extends Activity {

	private ImageView splashImage;
	private Thread timer;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_title_page);

        splashImage = findViewById(R.id.titleImage);
        splashImage.setImageResource(R.drawable.launch_image);

        // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
        splashImage.setScaleType(ImageView.ScaleType.FIT_XY);

        timer = new Thread() {

            @Override
            public void run() {
                // An interrupt during the 1500 ms sleep jumps to the catch, so neither finish nor
                // the next screen runs.
                try {
                    sleep(1500);
                    // Finishing the splash keeps it off the back stack, so Back from the tabs does
                    // not return here.
                    finish();  
                    goToNextScreen();
                } catch (InterruptedException e) { 
                    e.printStackTrace();
                }
            }
        };
        timer.start();
        
    }

    @Override
    protected void onDestroy() {
        // A splash left by Back or rotation must not open the next screen.
        timer.interrupt();
        super.onDestroy();
    }

    protected void goToNextScreen() {
    	
        Intent intent = new Intent(this, TabHostActivity.class);
        startActivity(intent);
        
    }
}
