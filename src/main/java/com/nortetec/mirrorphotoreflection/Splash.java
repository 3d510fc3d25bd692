/*
 * Launcher screen that fills the shared Festival_List from res/raw/festival_list.json and opens
 * MainActivity from its start button. The resource is read whole, parsed as a JSON array, and each
 * object becomes a map of its keys to string values. Festival_List is static and is loaded only
 * while empty, so later creations of Splash in the same process neither reload nor duplicate
 * entries.
 */
package com.nortetec.mirrorphotoreflection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

/**
 * The launcher. Fills Festival_List once from res/raw/festival_list.json, the maker's apps, and
 * opens MainActivity from its start button.
 */
public class Splash extends Activity {
	/**
	 * Key of the link held in each entry; the editor's more button opens entry 0's value under
	 * this key.
	 */
	public static final String TAG_ACCOUNT_LINK = "account_link";
	public static ArrayList<HashMap<String, String>> Festival_List = new ArrayList<HashMap<String, String>>();
	Button start;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// The guard keeps repeat visits from appending the same entries again.
		if (Festival_List.isEmpty()) {
			Scanner s = new Scanner(getResources().openRawResource(R.raw.festival_list), "UTF-8");
			try {
				// The "\A" delimiter matches only the start of input, so next() returns the whole
				// resource as one string.
				JSONArray apps = new JSONArray(s.useDelimiter("\\A").next());
				for (int i = 0; i < apps.length(); i++) {
					JSONObject app = apps.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					Iterator<String> keys = app.keys();
					while (keys.hasNext()) {
						String key = keys.next();
						map.put(key, app.getString(key));
					}
					Festival_List.add(map);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Closing the scanner also closes the raw resource stream it wraps.
			s.close();
		}

		start = (Button) findViewById(R.id.btnstart);
		start.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Splash.this, MainActivity.class));
			}
		});
	}
}
