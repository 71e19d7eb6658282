package com.zennevex.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base for the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
}
