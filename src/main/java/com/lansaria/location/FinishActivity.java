package com.lansaria.location;

import android.app.Activity;
import android.os.Bundle;

/**
 * The end of StartScreen's Exit: ends the app by finishing every activity of its task.
 */
public class FinishActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
