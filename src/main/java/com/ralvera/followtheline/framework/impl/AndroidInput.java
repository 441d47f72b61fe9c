/*
 * Implements Input by delegating to one key queue and one touch queue on the same view, passing
 * the scale factors to the touch side so coordinates come out in frame-buffer units.
 */
package com.ralvera.followtheline.framework.impl;

import android.os.Build;
import android.view.View;

import com.ralvera.followtheline.framework.Input;

import java.util.List;

/**
 * Keys through KeyInput; touches through MultiTouchInput, or SingleTouchInput before Android 2.0.
 */
public class AndroidInput implements Input {
	KeyInput keyInput;
	TouchInput touchInput;

	public AndroidInput(View view, float scaleX, float scaleY){
		keyInput = new KeyInput(view);
		if(Build.VERSION.SDK_INT < 5) touchInput = new SingleTouchInput(view, scaleX, scaleY);
		else touchInput = new MultiTouchInput(view, scaleX, scaleY);
	}

	@Override
	public List getTouchEvents(){
		return touchInput.pollEvents();
	}

	@Override
	public List getKeyEvents(){
		return keyInput.pollEvents();
	}

	@Override
	public void update(){
		// The returned list is dropped, so key events can't pile up for a caller that never reads
		// them.
		keyInput.pollEvents();
	}
}
