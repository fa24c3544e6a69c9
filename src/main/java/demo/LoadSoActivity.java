/*
 * Declares an Activity with no behaviour of its own; the splash screen hands over to it.
 */
package demo;

import android.app.Activity;

public class LoadSoActivity extends Activity {
}
