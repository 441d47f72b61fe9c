package com.ralvera.followtheline.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Each onDraw is one frame: the current screen's update and present with the seconds since the
 * last frame, then the frame buffer scaled onto the view. It asks for the next frame while running.
 */
public class RenderView extends View {
	AndroidGame game;
	Bitmap frameBuffer;
	Rect dstRect = new Rect();
	long startTime;
	boolean running = false;

	public RenderView(AndroidGame game, Bitmap frameBuffer){
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		this.startTime = System.nanoTime();
	}

	public void resume(){
		running = true;
		startTime = System.nanoTime();
		invalidate();
	}

	public void pause(){
		running = false;
	}

	@Override
	protected void onDraw(Canvas canvas){
		float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
		startTime = System.nanoTime();

		game.getCurrentScreen().update(deltaTime);
		game.getCurrentScreen().present(deltaTime);

		dstRect.set(0, 0, getWidth(), getHeight());
		canvas.drawBitmap(frameBuffer, null, dstRect, null);
		if(running) invalidate();
	}
}
