/*
 * Middle help page. It draws help2Image with a next button at the bottom right and a previous
 * button at the bottom left, each 128 by 128. Releasing on next loads help3.png and opens
 * HelpPage3. Releasing on previous reloads help1.png and opens HelpPage1. Other touches do
 * nothing. Each page's image is loaded by the page that leads to it, so the loading for both
 * neighbours happens here.
 */
package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.ImageFormat;
import com.ralvera.followtheline.framework.Screen;
import com.ralvera.followtheline.framework.TouchEvent;
import java.util.List;

public class HelpPage2 extends Screen {
	public HelpPage2(Game game) {
		super(game);
	}

	@Override
	public void pause() {

	}

	@Override
	public void update(float deltaTime)
	{
		List touchEvents=game.getInput().getTouchEvents();
		game.getInput().update();
		
		Drawer g = game.getDrawer();
		int length=touchEvents.size();
		for(int i=0; i<length; i++)
		{
			TouchEvent event=(TouchEvent) touchEvents.get(i);
			
			if(event.type == 1)
			{
                            if (event.x >g.getWidth()-128 && event.y>g.getHeight()-128)
                            {
					// Page 3 draws help3Image, so help3.png is loaded into it before switching, in
					// place of the image an earlier visit loaded.
					if(Assets.help3Image != null) Assets.help3Image.dispose();
					Assets.help3Image=g.loadImage
							("help3.png", ImageFormat.ARGB4444);
					game.setScreen(new HelpPage3(game));
					if(SaveData.soundOn)
					{
						Assets.clickSound.play(1);
					}
					// The click sound plays after setScreen(), and returning skips the rest of the
					// batch.
					return;
                            }
                            else if (event.x <128 && event.y>g.getHeight()-128)
                            {
					// Page 1 draws help1Image, so help1.png is loaded into it again before
					// returning, in place of the one it held.
					Assets.help1Image.dispose();
					Assets.help1Image=g.loadImage
							("help1.png", ImageFormat.ARGB4444);
					game.setScreen(new HelpPage1(game));
					if(SaveData.soundOn)
					{
						Assets.clickSound.play(1);
					}
					return;
                            }
			}
		}
	}
	@Override
	public void resume() {

	}
	@Override
	public void present(float deltaTime) 
	{
		Drawer g = game.getDrawer();
		g.drawImage(Assets.backgroundImage,0, 0);
		g.drawImage(Assets.help2Image, 0, 0);
		g.drawImage(Assets.buttonsImage, g.getWidth()-128, g.getHeight()-128, 0, 128, 128, 128);
		// The previous button is the tile at source 128,128, the same tile the level select pages
		// draw for back.
		g.drawImage(Assets.buttonsImage, 0, g.getHeight()-128, 128, 128, 128, 128);
	}
	@Override
	public void dispose() {

	}
        @Override
        public void backButton()
        {
            
        }
}
