package com.ralvera.followtheline.framework.impl;

import android.graphics.Bitmap;

import com.ralvera.followtheline.framework.Disposable;
import com.ralvera.followtheline.framework.GameActivity;

public class BitmapResource implements Disposable{
	Bitmap bitmap;
	GameActivity game;
	
	public BitmapResource(Bitmap bitmap, GameActivity game){
		this.bitmap = bitmap;
		this.game = game;
	}
	
	/**
	 * Recycling frees the bitmap's pixel memory, so it must not be drawn after this call.
	 */
	@Override
	public void dispose() {		
		this.bitmap.recycle();
	}
}
