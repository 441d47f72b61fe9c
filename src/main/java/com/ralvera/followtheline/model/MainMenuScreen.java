/*
 * Runs the title menu: it draws the logo, the three-button menu image and a sound toggle, and maps
 * taps of type 1 onto those areas. The top button opens LevelSelectPage1, the middle one loads the
 * first help picture and opens HelpPage1, and the bottom one exits. Settings are written to
 * storage whenever the screen pauses.
 */
package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.ImageFormat;
import com.ralvera.followtheline.framework.Screen;
import com.ralvera.followtheline.framework.TouchEvent;
import java.util.List;

public class MainMenuScreen extends Screen
{
	public MainMenuScreen(Game parameterGame)
	{
		super(parameterGame);
	}

	private boolean isInside(TouchEvent parameterTouchEvent, int parameterInt1, int parameterInt2,
			int parameterInt3, int parameterInt4) 
	{
		// Bounds are exclusive on both sides. For 100,300,400,100 a tap counts only for x 101 to
		// 498 and y 301 to 398, so the edge pixels of each button are left out.
		return (parameterTouchEvent.x > parameterInt1) && (parameterTouchEvent.x < -1 + (parameterInt1 + parameterInt3))
				&& (parameterTouchEvent.y > parameterInt2) && (parameterTouchEvent.y < -1 + (parameterInt2 + parameterInt4));
	}

	public void pause() 
	{
		// Saving on pause keeps the sound setting when the app goes to the background.
		SaveData.save(game.getFileIO());
	}

	public void update(float parameterFloat) 
	{
		Drawer imageDrawer = game.getDrawer();
		List events = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int size = events.size();
		
		for (int i = 0; i < size; i++) 
		{
			TouchEvent event = (TouchEvent)events.get(i);
			if (event.type == 1) 
			{
				if (isInside(event, 0, -128 + imageDrawer.getHeight(), 128, 128)) 
				{
					// The toggle does not return, so later events in the same batch are still
					// checked against the other buttons.
					SaveData.soundOn = !SaveData.soundOn;
					if(SaveData.soundOn)Assets.clickSound.play(1.0F);
					else Assets.menuTheme.stop();
				}
				
				if (isInside(event, 100, 300, 400, 100)) 
				{
					game.setScreen(new LevelSelectPage1(game));
					if (SaveData.soundOn)Assets.clickSound.play(1.0F);
					
					return;
				}
				
				if (isInside(event, 100, 500, 400, 100)) 
				{
					game.exit();
					if (SaveData.soundOn)Assets.clickSound.play(1.0F);
					return;
				}
				
				if (isInside(event, 100, 400, 400, 100))
				{
					// help1Image is loaded on each tap of this button, right before HelpPage1
					// needs it.
					Assets.help1Image = imageDrawer.loadImage("help1.png", ImageFormat.ARGB4444);
					game.setScreen(new HelpPage1(game));
					if (SaveData.soundOn)Assets.clickSound.play(1.0F);
					return;
				}
			}
		}
	}

	public void resume() 
	{
	}

	public void present(float parameterFloat) 
	{
		Drawer imageDrawer = game.getDrawer();
		imageDrawer.drawImage(Assets.backgroundImage, 0, 0);
		imageDrawer.drawImage(Assets.logoImage, 0, 20);
		imageDrawer.drawImage(Assets.mainMenuImage, 100, 300);
		// buttonsImage holds two 128x128 sound icons side by side. The left one shows sound on, the
		// right one sound off.
		if (SaveData.soundOn)imageDrawer.drawImage(Assets.buttonsImage, 0, -128 + imageDrawer.getHeight(), 0, 0, 128, 128);
		else imageDrawer.drawImage(Assets.buttonsImage, 0, -128 + imageDrawer.getHeight(), 128, 0, 128, 128);
	}

	public void dispose() 
	{
	}

	public void backButton() 
	{
	}
}
