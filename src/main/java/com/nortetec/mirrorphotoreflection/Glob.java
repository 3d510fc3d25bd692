package com.nortetec.mirrorphotoreflection;

import android.graphics.Bitmap;

/**
 * Values shared by the activities: the photo being edited, the app's name (also the folder that
 * save and share write to) and its package.
 */
public class Glob {
	public static Bitmap bmp;
	public static String app_name = "MirrorPhoto";
	public static String packge_name = "com.nortetec.mirrorphotoreflection";
}
