/*
 * An activity with no code of its own; the welcome flow starts it.
 */
package com.meldevan.coclootbosterprank.ui;

import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
