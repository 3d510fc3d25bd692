/*
 * Lets the user pick a photo from the gallery and hands it to the editor. The gallery button
 * starts an ACTION_PICK on the external image store under request code PICK_IMAGE.
 * onActivityResult decodes the chosen content URI into the shared Glob.bmp and only then starts
 * Edit_Activity, so the editor finds the bitmap already set when it opens.
 */
package com.nortetec.mirrorphotoreflection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import java.io.IOException;
import java.io.InputStream;

/**
 * Asks the gallery for a photo, puts it in Glob.bmp and opens Edit_Activity.
 */
public class MainActivity extends Activity {
	/**
	 * onActivityResult compares the request code against this, so results from any other request
	 * are ignored.
	 */
	final int PICK_IMAGE = 1;
	Button gallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		gallery = (Button) findViewById(R.id.btngallery);
		gallery.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, PICK_IMAGE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves the screen as it is.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
			try {
				// The picked item's URI comes from the result intent; an IOException here or on
				// close skips starting the editor and only prints the trace.
				InputStream in = getContentResolver().openInputStream(data.getData());
				Glob.bmp = BitmapFactory.decodeStream(in);
				in.close();
				// Runs after Glob.bmp is assigned, which the editor relies on.
				startActivity(new Intent(MainActivity.this, Edit_Activity.class));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
