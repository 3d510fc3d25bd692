/*
 * Shows the image held in Glob.bmp in one of four containers (the plain original, a two-cell row,
 * a two-cell bottom pair, or a four-cell grid) and fills the cells with mirrored, flipped or
 * rotated copies that it builds with Matrix scale transforms. Every arrangement handler reads
 * Glob.bmp and hides the other three containers, so which container is visible is the shared state
 * that the save and share handlers later read. Save and share render the visible container through
 * its drawing cache and write it as a PNG under a folder named Glob.app_name in external storage.
 * The remaining handlers load an interstitial ad, open a link, or move back to Splash or
 * MainActivity.
 */
package com.nortetec.mirrorphotoreflection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The four containers main, flipbottomlayout, flipbothlayout and fliprightlayout form a set in
 * which the arrangement handlers keep exactly one visible. They do this by setting three to GONE
 * and one to VISIBLE. Any new arrangement handler has to do the same, or save and share will
 * capture whichever container comes first in their visibility chain.
 */
public class Edit_Activity extends Activity {
	public static Bitmap mirroredBitmap;
	Bitmap bm;
	LinearLayout fliprightlayout,flipbottomlayout,flipbothlayout;
	HorizontalScrollView flipeefects,photoeffects;
	LinearLayout main;
	ImageView ivmain,ivright,ivmainbottom,ivflipbottom,ivmainboth1,ivmainboth2,ivrightboth1,ivrightboth2;
	ImageView FLIPright,flipbottom,flipboth,FLIPright1,flipbottom1,flipboth1,FLIPright2,flipbottom2,flipboth2,FLIPright4,flipbottom4,flipboth4,flipbottom5,flipboth5,FLIPright5,flipbottom6,flipboth6,flipboth7,flipboth8,flipboth9,FLIPright6,btnoriginal;
	/**
	 * Hold the drawing-cache captures taken by save and share. b1 is for main, b2 for
	 * flipbottomlayout, b4 for flipbothlayout and b5 for fliprightlayout. Each one is filled only
	 * when its container is the visible one at the moment of the click.
	 */
	Bitmap b1 = null, b2 = null,b4=null,b5=null;
	ImageView flipbutton,home,back,save,share,more;
	ImageView bmp3cutter,bsunserwall,bvalentinelove,bnetworkbooster,bchristmas,bnewyear,bkites,bvalentineday,bcollaps,originalimage;
	Animation animbounce;
	Dialog d;
	final int PIC_CROP = 1;
	RelativeLayout buttonlayout;
	int mode = 0;	
	/**
	 * Called when the activity is first created.
	 */
	
		
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_activity);
		
		
		// These three containers, together with main, are the arrangements the handlers switch
		// between. flipeefects is the scroll strip of effect buttons that flipbutton shows and
		// hides.
		fliprightlayout=(LinearLayout)findViewById(R.id.fliprightlayout);
		flipbottomlayout=(LinearLayout)findViewById(R.id.flipbottomlayout);
		flipbothlayout=(LinearLayout)findViewById(R.id.flipbothlayout);
		flipeefects=(HorizontalScrollView)findViewById(R.id.flipeffects);
		
		main=(LinearLayout)findViewById(R.id.main);
		
		originalimage=(ImageView)findViewById(R.id.ivoriginalimage);
		
		// ivmain and ivright are the two cells of fliprightlayout, and ivmainbottom and
		// ivflipbottom are the two cells of flipbottomlayout.
		ivmain=(ImageView)findViewById(R.id.ivmain);
		ivright=(ImageView)findViewById(R.id.ivright);
		ivmainbottom=(ImageView)findViewById(R.id.ivmainbottom);
		ivflipbottom=(ImageView)findViewById(R.id.ivflipbottom);
		
		// The four cells of flipbothlayout. Each four-cell handler fills every one of these with
		// some mix of the original, a horizontal mirror, a vertical flip and a 180 degree
		// rotation.
		ivmainboth1=(ImageView)findViewById(R.id.ivmainboth1);
		ivmainboth2=(ImageView)findViewById(R.id.ivmainboth2);
		ivrightboth1=(ImageView)findViewById(R.id.ivrightboth1);
		ivrightboth2=(ImageView)findViewById(R.id.ivrightboth2);
		btnoriginal=(ImageView)findViewById(R.id.btnoriginal);
		
		
		FLIPright=(ImageView)findViewById(R.id.btnflip1);
		flipbottom=(ImageView)findViewById(R.id.btnflipbottom);
		flipboth=(ImageView)findViewById(R.id.flipboth);
	
		
		FLIPright1=(ImageView)findViewById(R.id.btnflip2);
		flipbottom1=(ImageView)findViewById(R.id.btnflipbottom2);
		flipboth1=(ImageView)findViewById(R.id.flipboth2);
		
		FLIPright2=(ImageView)findViewById(R.id.btnflip3);
		flipbottom2=(ImageView)findViewById(R.id.btnflipbottom3);
		flipboth2=(ImageView)findViewById(R.id.flipboth3);
		
		FLIPright4=(ImageView)findViewById(R.id.btnflip4);
		flipbottom4=(ImageView)findViewById(R.id.btnflipbottom4);
		flipboth4=(ImageView)findViewById(R.id.flipboth4);
		
		FLIPright5=(ImageView)findViewById(R.id.btnflip5);
		flipbottom5=(ImageView)findViewById(R.id.btnflipbottom5);
		flipboth5=(ImageView)findViewById(R.id.flipboth5);
		
		FLIPright6=(ImageView)findViewById(R.id.btnflip6);
		flipbottom6=(ImageView)findViewById(R.id.btnflipbottom6);
		flipboth6=(ImageView)findViewById(R.id.flipboth6);
		
		flipboth7=(ImageView)findViewById(R.id.flipboth7);
		flipboth8=(ImageView)findViewById(R.id.flipboth8);
		flipboth9=(ImageView)findViewById(R.id.flipboth9);
		
		flipbutton=(ImageView)findViewById(R.id.btnflip);
		save = (ImageView) findViewById(R.id.btnsave);
		share = (ImageView)findViewById(R.id.btnshare);
		more = (ImageView)findViewById(R.id.btnmore);
		home = (ImageView) findViewById(R.id.home);
		back = (ImageView) findViewById(R.id.back);
		
		// mirror() reads the container and cell fields, so it has to run after every findViewById
		// above. Because of this call the screen opens in the two-cell row, with the original
		// image on the left cell and its mirror on the right.
		mirror();
		
		// The interstitial loads asynchronously. The onAdLoaded callback below shows it once the
		// request finishes, and a failed load is ignored, so the rest of the screen never waits on
		// the ad.
		final InterstitialAd interstitialAd = new InterstitialAd(this);
	      // Insert the Ad Unit ID
	      interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	      

	      // The request marks the emulator and one hashed device ID as test devices. Those devices
	      // receive test ads instead of live ones.
	      AdRequest adRequest=new AdRequest.Builder()
	      .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	      .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	      .build();
	     interstitialAd.loadAd(adRequest);

	      if (interstitialAd.isLoaded()) {
	         interstitialAd.show();
	      }
	      // Prepare an Interstitial Ad Listener
	      interstitialAd.setAdListener(new AdListener() {
	         @Override
	         public void onAdLoaded() {
	            if (interstitialAd.isLoaded()) {
	    	         interstitialAd.show();
	    	      }
	         }

	         @Override
	         public void onAdFailedToLoad(int errorCode) {
	         }
	      });
		
		// Goes to Splash. FLAG_ACTIVITY_CLEAR_TOP closes the activities above Splash if Splash is
		// already in the task. The custom enter and exit animations need startActivity(Intent,
		// Bundle), which is the API level that the NewApi suppression covers.
		home.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), Splash.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle localBundle = ActivityOptions
						.makeCustomAnimation(getApplicationContext(),
								R.anim.animation3, R.anim.animation4)
						.toBundle();
				startActivity(i, localBundle);
			}
		});
		// Same pattern as home, but it goes to MainActivity, exactly as onBackPressed does.
		back.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						MainActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle localBundle = ActivityOptions
						.makeCustomAnimation(getApplicationContext(),
								R.anim.animation3, R.anim.animation4)
						.toBundle();
				startActivity(i, localBundle);

			}
		});
	
		
		
		more.setOnClickListener(new OnClickListener() {
			
			

			@Override
			public void onClick(View v) {
				
				// The link is opened only when isOnline() reports a connected or connecting
				// network. Otherwise the user gets a toast and nothing else happens.
				if (isOnline()) {

					try {
						// Takes the value stored under Splash.TAG_ACCOUNT_LINK in the first entry
						// of Splash.Festival_List. If the list is empty, the entry is missing or
						// no app can handle the view intent, the catch below swallows the
						// exception and the tap silently does nothing.
						String st = Splash.Festival_List.get(0)
								.get(Splash.TAG_ACCOUNT_LINK).toString();
						
						final Uri uri = Uri.parse(st);
						final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					} catch (Exception e) {
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"No Internet Conection Available", Toast.LENGTH_SHORT)
							.show();
				}

			  
			}
		});
		// Saves the visible container as a new, timestamped PNG. It first captures the container,
		// then resolves the target file, and only then writes and closes the stream.
		save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The chain checks main, then flipbottomlayout, then flipbothlayout, then
				// fliprightlayout. The first visible container is rendered into its drawing cache,
				// and the cache stays enabled afterwards.
				if (main.getVisibility() == View.VISIBLE) {
					main.setDrawingCacheEnabled(true);
					b1 = main.getDrawingCache();
				} else if (flipbottomlayout.getVisibility() == View.VISIBLE) {
					flipbottomlayout.setDrawingCacheEnabled(true);
					b2 = flipbottomlayout.getDrawingCache();
				}
				else if (flipbothlayout.getVisibility() == View.VISIBLE) {
					flipbothlayout.setDrawingCacheEnabled(true);
					b4 = flipbothlayout.getDrawingCache();
				}
				else if (fliprightlayout.getVisibility() == View.VISIBLE) {
					fliprightlayout.setDrawingCacheEnabled(true);
					b5 = fliprightlayout.getDrawingCache();
				}

				
				File f = null;
				// A file is chosen only when external storage is mounted. In any other state f
				// stays null, and the null check on the stream below reports "Save failed".
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					File file = new File(
							Environment.getExternalStorageDirectory(), Glob.app_name);
					if (!file.exists()) {
						// makesure the dir is exist
						file.mkdirs();
					}
					// The millisecond timestamp gives each save its own file, named "Mirror", then
					// the current millis, then ".png". Two saves in the same millisecond would
					// share a name.
					f = new File(file, "Mirror" + System.currentTimeMillis() + ".png");
				}
				AppRater.rateNow(Edit_Activity.this);
				
				FileOutputStream ostream = null;
				try {
					if (f != null)
						ostream = new FileOutputStream(f);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				// This covers both the unmounted case and a FileOutputStream that could not be
				// opened. Returning here means no bitmap is compressed and no success toast
				// appears.
				if (ostream == null) {
					Toast.makeText(getApplicationContext(), "Save failed",
							Toast.LENGTH_SHORT).show();
					return;
				}

				// This repeats the same visibility order as the capture step, so the bitmap
				// written is the one captured a moment earlier. That holds as long as the
				// visibility did not change between the two checks.
				if (main.getVisibility() == View.VISIBLE) {
					b1.compress(CompressFormat.PNG, 10, ostream);
				} else if (flipbottomlayout.getVisibility() == View.VISIBLE) {
					b2.compress(CompressFormat.PNG, 10, ostream);
				}
				else if (flipbothlayout.getVisibility() == View.VISIBLE) {
					b4.compress(CompressFormat.PNG, 10, ostream);
				}
				else if (fliprightlayout.getVisibility() == View.VISIBLE) {
					b5.compress(CompressFormat.PNG, 10, ostream);
				}

				

				
				Toast.makeText(getApplicationContext(), "Save Successfully",
						Toast.LENGTH_SHORT).show();

				// The stream is closed after the toast. A close failure is only logged and does
				// not change the message the user already saw.
				try {
					ostream.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});
		// Shares the visible container. It writes the image to one fixed file, Mirror.png, in the
		// same folder that save uses, and then hands that file to a chooser.
		share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// This is the same capture order as in save: main, flipbottomlayout,
				// flipbothlayout, then fliprightlayout.
				if (main.getVisibility() == View.VISIBLE) {
					main.setDrawingCacheEnabled(true);
					b1 = main.getDrawingCache();
				} else if (flipbottomlayout.getVisibility() == View.VISIBLE) {
					flipbottomlayout.setDrawingCacheEnabled(true);
					b2 = flipbottomlayout.getDrawingCache();
				}
				else if (flipbothlayout.getVisibility() == View.VISIBLE) {
					flipbothlayout.setDrawingCacheEnabled(true);
					b4 = flipbothlayout.getDrawingCache();
				}
				else if (fliprightlayout.getVisibility() == View.VISIBLE) {
					fliprightlayout.setDrawingCacheEnabled(true);
					b5 = fliprightlayout.getDrawingCache();
				}

				String root = Environment.getExternalStorageDirectory()
						.toString();
				// mkdirs is called without checking storage state or the return value. If the
				// folder cannot be created, the FileOutputStream below throws and the handler
				// returns through the catch.
				File myDir = new File(root + "/" + Glob.app_name);
				myDir.mkdirs();
				File file = new File(myDir, "Mirror.png");
				Toast.makeText(getApplicationContext(), "Share image",
						Toast.LENGTH_SHORT).show();

				// Deleting and recreating the file means each share overwrites the previous
				// Mirror.png instead of adding a new file. The saved timestamped files are left
				// untouched.
				if (file.exists()) {
					file.delete();
				}

				try {

					if (!file.exists())
						file.createNewFile();
					FileOutputStream ostream = new FileOutputStream(file);

					if (main.getVisibility() == View.VISIBLE) {
						b1.compress(CompressFormat.PNG, 10, ostream);
					} else if (flipbottomlayout.getVisibility() == View.VISIBLE) {
						b2.compress(CompressFormat.PNG, 10, ostream);
					}
					else if (flipbothlayout.getVisibility() == View.VISIBLE) {
						b4.compress(CompressFormat.PNG, 10, ostream);
					}
					else if (fliprightlayout.getVisibility() == View.VISIBLE) {
						b5.compress(CompressFormat.PNG, 10, ostream);
					}

					
					ostream.close();

				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				Uri screenshotUri = Uri.fromFile(file);
				intent.setType("image/*");
				intent.putExtra(
						Intent.EXTRA_TEXT,
						Glob.app_name + " Create By : "
								+ Glob.packge_name);
				intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				Intent openInChooser = Intent.createChooser(intent,
						"Share image using");
				startActivity(openInChooser);

			}

		});
		// Returns to the untransformed view. It shows main, hides the three flip containers, and
		// puts Glob.bmp into originalimage unchanged.
		btnoriginal.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				flipbothlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.GONE);
				main.setVisibility(View.VISIBLE);
				originalimage.setImageBitmap(Glob.bmp);	
				
			}
		});
		// Only toggles the effects strip between VISIBLE and GONE. It does not change which
		// arrangement is shown, so save and share are unaffected.
		flipbutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(flipeefects.getVisibility() == View.VISIBLE)
					flipeefects.setVisibility(View.GONE);
				else
					flipeefects.setVisibility(View.VISIBLE);
				
			}
		});
		// Four-cell mode. Each handler of this kind fills ivmainboth1, ivmainboth2, ivrightboth1
		// and ivrightboth2 with a different mix of flips.
		flipboth.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.VISIBLE);
				
				
				// Result of this handler: the top-left cell is the original, ivrightboth1 is the
				// horizontal mirror, ivrightboth2 is the mirror flipped vertically (a 180 degree
				// rotation), and ivmainboth2 is the vertical flip.
				ivmainboth1.setImageBitmap(Glob.bmp);
				
				Bitmap current = Glob.bmp;   
				Matrix lMatrix = new Matrix();
			    // preScale(-1, 1) negates x, and createBitmap moves the transformed bounds back to
			    // start at 0. For a 400 by 300 image, the pixel at column 10 ends up at column 389
			    // (400 - 1 - 10), while its row stays the same.
			    lMatrix.preScale(-1.0f, 1.0f);
			    Bitmap ret = Bitmap.createBitmap(current, 0, 0,
			                current.getWidth(), current.getHeight(), lMatrix, false);
			    
			    
				
				ivrightboth1.setImageBitmap(ret);
				
				 // This vertical flip is applied to ret, which is already mirrored. Negating both
				 // axes gives a 180 degree rotation: pixel (10, 20) of a 400 by 300 image lands at
				 // (389, 279).
				 Matrix matrix = new Matrix();
				    matrix.preScale(1.0f, -1.0f);
				 Bitmap flip = Bitmap.createBitmap(ret, 0, 0,
			                ret.getWidth(), ret.getHeight(), matrix, false);
			    ivrightboth2.setImageBitmap(flip);
				
				
			    
			    Matrix matrix1 = new Matrix();
			    matrix1.preScale(1.0f, -1.0f);
			    Bitmap flipsecond = Bitmap.createBitmap(current, 0, 0,
			                current.getWidth(), current.getHeight(), matrix1, false);
				
				ivmainboth2.setImageBitmap(flipsecond);
				
				
			}
		});
		// Restores the opening arrangement by running mirror() again.
		FLIPright.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mirror();	
			}
		});
		// Bottom pair: ivmainbottom gets the original and ivflipbottom gets its vertical flip.
		flipbottom.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.VISIBLE);
				
				
				ivmainbottom.setImageBitmap(Glob.bmp);
				
				Bitmap bm = Glob.bmp;
				Matrix matrix = new Matrix();
			    matrix.preScale(1.0f, -1.0f);
			    Bitmap flip = Bitmap.createBitmap(bm, 0, 0,
			                bm.getWidth(), bm.getHeight(), matrix, false);
			    ivflipbottom.setImageBitmap(flip);
			}
		});
		
		// Runs mirrorright(), which is mirror() with the two cells swapped.
		FLIPright1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mirrorright();
				
			}
		});
		// Runs mirrorright1(), which puts a vertical flip in the right cell instead of a
		// horizontal mirror.
		FLIPright2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mirrorright1();
				
			}
		});
		flipbottom2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mirrorright2();
				
			}
		});
		// Result: ivmainboth1 is the original, ivrightboth2 is the vertical flip, ivmainboth2 is
		// the 180 degree rotation, and ivrightboth1 is the horizontal mirror. The horizontal
		// mirror is built from current, not from ret, so it is not rotated.
		flipboth2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.VISIBLE);
				
				ivmainboth1.setImageBitmap(Glob.bmp);
				
				Bitmap current = Glob.bmp;   
				Matrix lMatrix = new Matrix();
			    lMatrix.preScale(1.0f, -1.0f);
			    Bitmap ret = Bitmap.createBitmap(current, 0, 0,
			                current.getWidth(), current.getHeight(), lMatrix, false);
			    
			    ivrightboth2.setImageBitmap(ret);
			    
			    
			
			    Matrix matrix = new Matrix();
			    matrix.preScale(-1.0f, 1.0f);
			    Bitmap flip = Bitmap.createBitmap(ret, 0, 0,
			                ret.getWidth(), ret.getHeight(), matrix, false);
				
				// A vertical flip followed by a horizontal one makes this cell a 180 degree
				// rotation.
				ivmainboth2.setImageBitmap(flip);
				
				Matrix matrix1 = new Matrix();
			    matrix1.preScale(-1.0f, 1.0f);
			    Bitmap flipsecond = Bitmap.createBitmap(current, 0, 0,
			                current.getWidth(), current.getHeight(), matrix1, false);
				    ivrightboth1.setImageBitmap(flipsecond);
				
			}
		});
		// This builds the same top-left, bottom-right and bottom-left cells as flipboth2. The
		// difference is that ivrightboth1 shows the original Glob.bmp, so the top row repeats the
		// image without mirroring it.
		flipboth8.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.VISIBLE);
				
				ivmainboth1.setImageBitmap(Glob.bmp);
				
				Bitmap current = Glob.bmp;   
				Matrix lMatrix = new Matrix();
			    lMatrix.preScale(1.0f, -1.0f);
			    Bitmap ret = Bitmap.createBitmap(current, 0, 0,
			                current.getWidth(), current.getHeight(), lMatrix, false);
			    
			    ivrightboth2.setImageBitmap(ret);
			    
			    
			
			    Matrix matrix = new Matrix();
			    matrix.preScale(-1.0f, 1.0f);
			    Bitmap flip = Bitmap.createBitmap(ret, 0, 0,
			                ret.getWidth(), ret.getHeight(), matrix, false);
				    // As in flipboth2, ivmainboth2 ends up rotated 180 degrees.
				    ivmainboth2.setImageBitmap(flip);
				    
				   ivrightboth1.setImageBitmap(Glob.bmp);
				
			}
		});
		// This is the flipbottom handler with the cells swapped: the original goes to ivflipbottom
		// and the vertical flip goes to ivmainbottom.
		flipbottom1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.VISIBLE);
				
				
				ivflipbottom.setImageBitmap(Glob.bmp);
				
				Bitmap bm = Glob.bmp;
				Matrix matrix = new Matrix();
			    matrix.preScale(1.0f, -1.0f);
			    Bitmap flip = Bitmap.createBitmap(bm, 0, 0,
			                bm.getWidth(), bm.getHeight(), matrix, false);
			    ivmainbottom.setImageBitmap(flip);
			}
		});
		// Result: ivrightboth2 is the original, ivmainboth2 is the horizontal mirror, ivmainboth1
		// is the vertical flip of that mirror (a 180 degree rotation), and ivrightboth1 is the
		// vertical flip of the original.
		flipboth1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.VISIBLE);
				
				ivrightboth2.setImageBitmap(Glob.bmp);
				
				Bitmap bm = Glob.bmp;
				Matrix matrix = new Matrix();
			    matrix.preScale(-1.0f, 1.0f);
			    Bitmap flip = Bitmap.createBitmap(bm, 0, 0,
			                bm.getWidth(), bm.getHeight(), matrix, false);
			    ivmainboth2.setImageBitmap(flip);
			    
			
			    Matrix matrix1 = new Matrix();
			    matrix1.preScale(1.0f, -1.0f);
			    Bitmap flip1 = Bitmap.createBitmap(flip, 0, 0,
			                flip.getWidth(), flip.getHeight(), matrix1, false);
				    ivmainboth1.setImageBitmap(flip1);
				    
				
				    Matrix matrix2 = new Matrix();
				    matrix2.preScale(1.0f, -1.0f);
				    Bitmap flip2 = Bitmap.createBitmap(bm, 0, 0,
				                bm.getWidth(), bm.getHeight(), matrix2, false);
			    ivrightboth1.setImageBitmap(flip2);
			    
			    
			}
		});
		// The (-1, -1) scale rotates by 180 degrees, and applying it to ret a second time gives
		// back the upright image. Trace: ivmainboth2, ivmainboth1 and ivrightboth2 are rotated,
		// and ivrightboth1 is upright. In a 400 by 300 image, a pixel at (0, 0) goes to (399, 299)
		// and then back to (0, 0).
		flipboth4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.VISIBLE);
				
				Bitmap current = Glob.bmp;   
				Matrix lMatrix = new Matrix();
			    lMatrix.preScale(-1.0f, -1.0f);
			    Bitmap ret = Bitmap.createBitmap(current, 0, 0,
			                current.getWidth(), current.getHeight(), lMatrix, false);
			    
			    ivmainboth2.setImageBitmap(ret);
			    
			
			    Matrix matrix = new Matrix();
			    matrix.preScale(-1.0f, -1.0f);
			    Bitmap flip = Bitmap.createBitmap(ret, 0, 0,
			                ret.getWidth(), ret.getHeight(), matrix, false);
				    ivrightboth1.setImageBitmap(flip);
				
			
			    Matrix matrix1 = new Matrix();
			    matrix1.preScale(-1.0f, -1.0f);
			    Bitmap flip1 = Bitmap.createBitmap(current, 0, 0,
			                current.getWidth(), current.getHeight(), matrix1, false);
			    ivmainboth1.setImageBitmap(flip1);
			    
			    
				Matrix lMatrix2 = new Matrix();
			    lMatrix2.preScale(-1.0f, -1.0f);
			    Bitmap ret2 = Bitmap.createBitmap(current, 0, 0,
			                current.getWidth(), current.getHeight(), lMatrix2, false);
			    ivrightboth2.setImageBitmap(ret2);
				
			}
		});
		// Both row cells show the untransformed Glob.bmp, so the row is a plain repeat of the
		// image.
		FLIPright4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.VISIBLE);
				
				ivmain.setImageBitmap(Glob.bmp);
				ivright.setImageBitmap(Glob.bmp);
			}
		});
		// All four cells are given the same bitmap instance, so there is no copy or transform. It
		// is a two-by-two tiling of the original.
		flipboth5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.VISIBLE);
				
				ivrightboth2.setImageBitmap(Glob.bmp);
				ivmainboth2.setImageBitmap(Glob.bmp);
				ivrightboth1.setImageBitmap(Glob.bmp);
				ivmainboth1.setImageBitmap(Glob.bmp);
				
				
			}
		});
		FLIPright4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.VISIBLE);
				
				ivmain.setImageBitmap(Glob.bmp);
				ivright.setImageBitmap(Glob.bmp);
			}
		});
		// Bottom pair with a horizontal mirror in ivmainbottom above the original in ivflipbottom.
		flipbottom5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.VISIBLE);
				
				ivflipbottom.setImageBitmap(Glob.bmp);
				
				Bitmap current = Glob.bmp;   
				Matrix lMatrix = new Matrix();
			    lMatrix.preScale(-1.0f, 1.0f);
			    Bitmap ret = Bitmap.createBitmap(current, 0, 0,
			                current.getWidth(), current.getHeight(), lMatrix, false);
			    ivmainbottom.setImageBitmap(ret);
				
			}
		});
		// A single mirrored bitmap is created and set on both cells, so both cells share one
		// instance.
		FLIPright5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.VISIBLE);
				
				Bitmap current = Glob.bmp;   
				Matrix lMatrix = new Matrix();
			    lMatrix.preScale(-1.0f, 1.0f);
			    Bitmap ret = Bitmap.createBitmap(current, 0, 0,
			                current.getWidth(), current.getHeight(), lMatrix, false);
			    
			    ivmain.setImageBitmap(ret);
			    ivright.setImageBitmap(ret);
				
			}
		});
		// Both bottom cells show the untransformed Glob.bmp.
		flipbottom4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.VISIBLE);
				
				ivflipbottom.setImageBitmap(Glob.bmp);
				ivmainbottom.setImageBitmap(Glob.bmp);
				
				
				
			}
		});
		// Result: the left column (ivmainboth1 and ivrightboth1) follows the pattern mirror, then
		// original, and the right column (ivmainboth2 and ivrightboth2) follows original, then
		// mirror. flip2 and flip3 are two separate bitmaps with identical content.
		flipboth6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.VISIBLE);
				
			    Bitmap bm  =Glob.bmp;
			    
			    ivmainboth2.setImageBitmap(Glob.bmp);
			
			    Matrix matrix2 = new Matrix();
			    matrix2.preScale(-1.0f, 1.0f);
			    Bitmap flip2 = Bitmap.createBitmap(bm, 0, 0,
			                bm.getWidth(), bm.getHeight(), matrix2, false);
				    ivmainboth1.setImageBitmap(flip2);
				
				ivrightboth1.setImageBitmap(Glob.bmp);
			
			    Matrix matrix3 = new Matrix();
			    matrix3.preScale(-1.0f, 1.0f);
			    Bitmap flip3 = Bitmap.createBitmap(bm, 0, 0,
			                bm.getWidth(), bm.getHeight(), matrix3, false);
			    ivrightboth2.setImageBitmap(flip3);
				
				
			}
		});
		// Each row pairs the original with its horizontal mirror. The top row is original then
		// mirror, and the second row is mirror then original, going by which cell gets flip3.
		flipboth7.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.VISIBLE);
			    
			    ivmainboth1.setImageBitmap(Glob.bmp);
			    
			    Bitmap bm  =Glob.bmp;
			
			    Matrix matrix2 = new Matrix();
			    matrix2.preScale(-1.0f, 1.0f);
			    Bitmap flip2 = Bitmap.createBitmap(bm, 0, 0,
			                bm.getWidth(), bm.getHeight(), matrix2, false);
				    ivmainboth2.setImageBitmap(flip2);
				
			    
			    ivrightboth2.setImageBitmap(Glob.bmp);
			    
			
			    Matrix matrix3 = new Matrix();
			    matrix3.preScale(-1.0f, 1.0f);
			    Bitmap flip3 = Bitmap.createBitmap(bm, 0, 0,
			                bm.getWidth(), bm.getHeight(), matrix3, false);
				    ivrightboth1.setImageBitmap(flip3);
				
			}
		});
		// Two separately created vertical flips go into ivmain and ivright, so both row cells show
		// the image upside down without mirroring it.
		FLIPright6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.VISIBLE);
				
				Bitmap current  =Glob.bmp;
			
			    Matrix matrix = new Matrix();
			    matrix.preScale(1.0f, -1.0f);
			    Bitmap flip = Bitmap.createBitmap(current, 0, 0,
			                current.getWidth(), current.getHeight(), matrix, false);
				    ivmain.setImageBitmap(flip);
			
			    Matrix matrix1 = new Matrix();
			    matrix1.preScale(1.0f, -1.0f);
			    Bitmap flip1 = Bitmap.createBitmap(current, 0, 0,
			                current.getWidth(), current.getHeight(), matrix1, false);
				    ivright.setImageBitmap(flip1);
				
			}
		});
		// Bottom pair: ivflipbottom gets the horizontal mirror and ivmainbottom gets the original.
		flipbottom2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.VISIBLE);
				
				Bitmap bm  =Glob.bmp;
			
			    Matrix matrix1 = new Matrix();
			    matrix1.preScale(-1.0f, 1.0f);
			    Bitmap flip1 = Bitmap.createBitmap(bm, 0, 0,
			                bm.getWidth(), bm.getHeight(), matrix1, false);
				    ivflipbottom.setImageBitmap(flip1);
				    
					   
					    ivmainbottom.setImageBitmap(Glob.bmp);
				
				
			}
		});
		// One 180 degree rotated bitmap is created and shared by all four cells.
		flipboth9.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.VISIBLE);
				
				Bitmap bm  =Glob.bmp;
			
			    Matrix matrix2 = new Matrix();
			    matrix2.preScale(-1.0f, -1.0f);
			    Bitmap flip2 = Bitmap.createBitmap(bm, 0, 0,
			                bm.getWidth(), bm.getHeight(), matrix2, false);
				    ivmainboth2.setImageBitmap(flip2);
				
				    ivmainboth1.setImageBitmap(flip2);
				    
				ivrightboth2.setImageBitmap(flip2);	    
				ivrightboth1.setImageBitmap(flip2);
				
			}
		});
		// The two bottom cells get different transforms: ivflipbottom is the horizontal mirror and
		// ivmainbottom is the vertical flip. Neither cell shows the original.
		flipbottom6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setVisibility(View.GONE);
				flipbothlayout.setVisibility(View.GONE);
				fliprightlayout.setVisibility(View.GONE);
				flipbottomlayout.setVisibility(View.VISIBLE);
				
				Bitmap bm  =Glob.bmp;
			
			    Matrix matrix = new Matrix();
			    matrix.preScale(-1.0f, 1.0f);
			    Bitmap flip = Bitmap.createBitmap(bm, 0, 0,
			                bm.getWidth(), bm.getHeight(), matrix, false);
				    ivflipbottom.setImageBitmap(flip);
			
			    Matrix matrix1 = new Matrix();
			    matrix1.preScale(1.0f, -1.0f);
			    Bitmap flip1 = Bitmap.createBitmap(bm, 0, 0,
			                bm.getWidth(), bm.getHeight(), matrix1, false);
				    ivmainbottom.setImageBitmap(flip1);

			}
		});

		
		
	}

	/**
	 * Shows the two-cell row with the original in ivmain and its horizontal mirror in ivright. It
	 * reads Glob.bmp each time, so it reflects whatever image that holds at the moment of the
	 * call.
	 */
	private void mirror()
	{
		main.setVisibility(View.GONE);
		flipbothlayout.setVisibility(View.GONE);
		flipbottomlayout.setVisibility(View.GONE);
		fliprightlayout.setVisibility(View.VISIBLE);
		
		ivmain.setImageBitmap(Glob.bmp);
		
		Bitmap current  =Glob.bmp;
		
		    Matrix matrix = new Matrix();
		    matrix.preScale(-1.0f, 1.0f);
		    Bitmap ret = Bitmap.createBitmap(current, 0, 0,
		                current.getWidth(), current.getHeight(), matrix, false);
			    ivright.setImageBitmap(ret);
				    
		}
	/**
	 * Same as mirror() with the cells swapped: the original goes to ivright and the mirror goes to
	 * ivmain.
	 */
	private void mirrorright()
	{
		main.setVisibility(View.GONE);
		flipbothlayout.setVisibility(View.GONE);
		flipbottomlayout.setVisibility(View.GONE);
		fliprightlayout.setVisibility(View.VISIBLE);
		
		ivright.setImageBitmap(Glob.bmp);
		
		Bitmap current  =Glob.bmp;
		
		    Matrix matrix = new Matrix();
		    matrix.preScale(-1.0f, 1.0f);
		    Bitmap ret = Bitmap.createBitmap(current, 0, 0,
		                current.getWidth(), current.getHeight(), matrix, false);
			    ivmain.setImageBitmap(ret);
				    
		}
	/**
	 * Two-cell row with the original in ivmain and a vertical (top to bottom) flip in ivright.
	 */
	private void mirrorright1()
	{
		main.setVisibility(View.GONE);
		flipbothlayout.setVisibility(View.GONE);
		flipbottomlayout.setVisibility(View.GONE);
		fliprightlayout.setVisibility(View.VISIBLE);
		
		ivmain.setImageBitmap(Glob.bmp);
		
		Bitmap current  =Glob.bmp;
		
		    Matrix matrix = new Matrix();
		    matrix.preScale(1.0f, -1.0f);
		    Bitmap ret = Bitmap.createBitmap(current, 0, 0,
		                current.getWidth(), current.getHeight(), matrix, false);
			    ivright.setImageBitmap(ret);
				    
		}
	/**
	 * Switches to the bottom pair. ivmainbottom gets a horizontal mirror, and ivflipbottom gets a
	 * second bitmap built after the matrix is scaled by (-1, 1) again, which is why it matches the
	 * original.
	 */
	private void mirrorright2()
	{
		main.setVisibility(View.GONE);
		flipbothlayout.setVisibility(View.GONE);
		fliprightlayout.setVisibility(View.GONE);
		flipbottomlayout.setVisibility(View.VISIBLE);
		
		
		
		Bitmap current  =Glob.bmp;
		
		    Matrix matrix = new Matrix();
		    matrix.preScale(-1.0f, 1.0f);
		    Bitmap ret = Bitmap.createBitmap(current, 0, 0,
		                current.getWidth(), current.getHeight(), matrix, false);
			    ivmainbottom.setImageBitmap(ret);
			    
			    // a second horizontal flip on the same matrix cancels the first
			    matrix.preScale(-1.0f, 1.0f);
			    Bitmap ret1 = Bitmap.createBitmap(current, 0, 0,
			                current.getWidth(), current.getHeight(), matrix, false);
				    ivflipbottom.setImageBitmap(ret1);
				    
		}

	/**
	 * Returns false when there is no active network. isConnectedOrConnecting also counts a network
	 * that is still connecting, so true does not guarantee that traffic can pass yet.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}
	/**
	 * Back works like the back button in the layout: it starts MainActivity with CLEAR_TOP and the
	 * same animations. super is not called, so this activity's default back behavior of finishing
	 * does not run here.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle localBundle = ActivityOptions.makeCustomAnimation(
				getApplicationContext(), R.anim.animation3, R.anim.animation4)
				.toBundle();
		startActivity(i, localBundle);
	}
			
			}
