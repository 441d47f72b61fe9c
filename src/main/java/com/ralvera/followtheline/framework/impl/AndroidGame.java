package com.ralvera.followtheline.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.ralvera.followtheline.framework.Audio;
import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.FileIO;
import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.Input;
import com.ralvera.followtheline.framework.Screen;

/**
 * The activity that hosts the game: a 600x1000 frame buffer shown by a RenderView, whose every
 * draw runs one frame of the current screen. The manifest's theme shows it without a title bar.
 */
public abstract class AndroidGame extends Activity implements Game {
	RenderView renderView;
	Drawer drawer;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		Bitmap frameBuffer = Bitmap.createBitmap(600, 1000, Bitmap.Config.RGB_565);
		// The view fills the display, so touches scale from the display's size to the frame buffer.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float scaleX = (float)frameBuffer.getWidth() / metrics.widthPixels;
		float scaleY = (float)frameBuffer.getHeight() / metrics.heightPixels;

		renderView = new RenderView(this, frameBuffer);
		drawer = new CanvasDrawer(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(renderView, scaleX, scaleY);
		screen = createScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume(){
		super.onResume();
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause(){
		super.onPause();
		renderView.pause();
		screen.pause();
		if(isFinishing()) screen.dispose();
	}

	public abstract Screen createScreen();

	@Override
	public Drawer getDrawer(){
		return drawer;
	}

	@Override
	public Audio getAudio(){
		return audio;
	}

	@Override
	public FileIO getFileIO(){
		return fileIO;
	}

	@Override
	public Input getInput(){
		return input;
	}

	@Override
	public void setScreen(Screen screen){
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen(){
		return screen;
	}

	@Override
	public void exit(){
		finish();
	}

	@Override
	public void nextLevel(){
		screen.pause();
	}

	@Override
	public void goBack(){
		onBackPressed();
	}
}
