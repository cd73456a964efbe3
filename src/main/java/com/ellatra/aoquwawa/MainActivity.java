/*
 * Puts MainFragment in the window's content area only on a fresh start, since a restored activity
 * already gets the fragment back from its fragment manager.
 */
package com.ellatra.aoquwawa;

import android.app.Activity;
import android.os.Bundle;

import com.ellatra.aoquwawa.ui.main.MainFragment;

/**
 * The launcher: shows the main page.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commit();
        }
    }
}
