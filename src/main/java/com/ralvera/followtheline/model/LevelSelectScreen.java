/*
 * Shows the last page of the level grid, levels 28 to 36, and starts the chosen level. A tap on an
 * unlocked cell only records the level and spawns an explosion at the finger. present then
 * animates that explosion each frame and opens GameScreen once its state reaches 1, so the level
 * starts after the effect ends. A tap on the bottom-left button returns to LevelSelectPage3.
 */
package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.Screen;
import com.ralvera.followtheline.framework.TouchEvent;
import java.util.List;

public class LevelSelectScreen extends Screen
{
	/**
	 * Level picked by the last accepted tap. present reads it when the explosion finishes.
	 */
	public int levelNumber;
	private Explosion [] explosion;
	
	public LevelSelectScreen(Game game) {
		super(game);
		explosion = new Explosion[50];
	}

	@Override
	public void update(float paramFloat) 
	{
		List localList = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		Drawer localDrawer = game.getDrawer();

		int i = localList.size();
		for (int j = 0; j < i; j++) 
		{
			TouchEvent localTouchEvent = (TouchEvent)localList.get(j);
			// Back button: the 128x128 square in the bottom-left corner, the same area where
			// present draws the button tile.
			if ((localTouchEvent.type == 1) && (localTouchEvent.x < 128) && (localTouchEvent.y > localDrawer.getHeight() - 128))
			{
				if(SaveData.soundOn)Assets.clickSound.play(1.0F);
				
				game.setScreen(new LevelSelectPage3(game));
				return;
			}

			if ((localTouchEvent.type == 1) && (localTouchEvent.y >= 160) && (localTouchEvent.y < 700))
			{
				// Cells are 180 px apart starting at x 60 and y 160, and the page's first cell is
				// level 28. Example: a tap at 250,400 gives column 190/180 = 1 and row 240/180 =
				// 1, so 1 + 1 + 3 = 5, plus 27 = level 32. Integer division truncates toward zero,
				// so an x below 60 still counts as column 0.
				int level = (1 + (localTouchEvent.x - 60) / 180 + 3 * ((localTouchEvent.y - 160) / 180));
				level += 27;
				if (level <= SaveData.unlockedLevels)
				{
					this.levelNumber = level;
					this.explosion[0] = new Explosion(100, localTouchEvent.x, localTouchEvent.y);
					if(SaveData.soundOn)Assets.clickSound.play(1.0F);
					return;
				}
			}
		}
	}

	@Override
	public void present(float paramFloat) 
	{
		Drawer localDrawer = game.getDrawer();
		localDrawer.drawImage(Assets.backgroundImage, 0, 0);
		localDrawer.drawImage(Assets.levelTextImage, 150, 20);
		localDrawer.drawImage(Assets.levelNumbers4Image, 60, 160);
		int i = 27;
		for (int j = 0; j < 3; j++)
			for (int k = 0; k < 3; k++) 
			{
				i++;
				// i runs from 28 to 36, so levelStars is read at indexes 27 to 35, the last nine
				// of its 36 entries.
				if (i > SaveData.unlockedLevels)localDrawer.drawImage(Assets.lockImage, 80 + 180 * k, 215 + 160 * j);
				
				if (SaveData.levelStars[(i - 1)] == 1)localDrawer.drawImage(Assets.oneStarImage, 54 + 180 * k, 250 + 160 * j);
				if (SaveData.levelStars[(i - 1)] == 2)localDrawer.drawImage(Assets.twoStarsImage, 54 + 180 * k, 250 + 160 * j);
				if (SaveData.levelStars[(i - 1)] == 3)localDrawer.drawImage(Assets.threeStarsImage, 54 + 180 * k, 250 + 160 * j);
			}

		localDrawer.drawImage(Assets.buttonsImage, 0, -128 + localDrawer.getHeight(), 128, 128, 128, 128);
		
		if (this.explosion[0] != null && this.explosion[0].getState() != 1) 
		{
			this.explosion[0].update();
			this.explosion[0].render(game);
		}
		if (this.explosion[0] != null && this.explosion[0].getState() == 1) 
		{
			if(levelNumber <= SaveData.unlockedLevels && SaveData.soundOn)Assets.clickSound.play(1.0F);
			game.setScreen(new GameScreen(game, this.levelNumber));
		}
		
	}

	@Override
	public void pause() 
	{
	}

	@Override
	public void resume() 
	{
	}

	@Override
	public void dispose() 
	{
	}

	@Override
	public void backButton() 
	{
	}
}
