/*
 * Loads only the splash picture on its first update and hands over to LoadingScreen, which shows
 * that picture while it loads everything else.
 */
package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.ImageFormat;
import com.ralvera.followtheline.framework.Screen;

public class SplashScreen extends Screen
{
	public SplashScreen(Game game) 
	{
		super(game);
	}

	public void pause() 
	{
	}

	public void update(float paramFloat) 
	{
		Assets.splashImage = game.getDrawer().loadImage("splashscreen.png", ImageFormat.RGB565);
		game.setScreen(new LoadingScreen(game));
	}

	public void resume() 
	{
	}

	public void present(float paramFloat) 
	{
	}

	public void dispose() 
	{
	}

	public void backButton() 
	{
	}
}
