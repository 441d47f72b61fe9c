/*
 * Wraps an Android Bitmap and its ImageFormat as an Image, and frees the pixel memory on dispose
 * by recycling the bitmap, after which it can no longer be drawn.
 */
package com.ralvera.followtheline.framework.impl;

import android.graphics.Bitmap;

import com.ralvera.followtheline.framework.Image;
import com.ralvera.followtheline.framework.ImageFormat;

public class BitmapResource implements Image{
	Bitmap bitmap;
	ImageFormat format;
	
	public BitmapResource(Bitmap bitmap, ImageFormat format){
		this.bitmap = bitmap;
		this.format = format;
	}
	
	@Override
	public void dispose() {		
		this.bitmap.recycle();
	}
}
