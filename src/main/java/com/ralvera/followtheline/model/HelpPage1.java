/*
 * First of three help pages. It draws the background, help1Image and a next button in the
 * bottom-right 128 by 128 corner. A released touch anywhere starts a tap effect at that point. One
 * inside the corner loads help2.png and switches to HelpPage2. The back button does nothing here.
 */
package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.ImageFormat;
import com.ralvera.followtheline.framework.Screen;
import com.ralvera.followtheline.framework.TouchEvent;
import java.util.List;

public class HelpPage1 extends Screen {
	private Explosion[] dots;
	public HelpPage1(Game game) {
		super(game);
		// Only index 0 is used, and each release replaces the effect stored there.
		dots = new Explosion[100];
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
				// Each release restarts the effect at the touch point, even if the previous one is
				// still running.
				dots[0] = new Explosion(100, event.x, event.y);
				if (event.x >g.getWidth()-128 && event.y>g.getHeight()-128)
				{
					// Page 2 draws help2Image, so help2.png is loaded into it before switching, in
					// place of the image an earlier visit loaded.
					if(Assets.help2Image != null) Assets.help2Image.dispose();
					Assets.help2Image=g.loadImage
							("help2.png", ImageFormat.ARGB4444);
					game.setScreen(new HelpPage2(game));
					if(SaveData.soundOn)
					{
						Assets.clickSound.play(1);
					}
					// Returning leaves any later events in this batch unprocessed once the screen
					// has changed.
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
		g.drawImage(Assets.help1Image, 0, 0);
		// The next button is the 128 by 128 tile at source 0,128 of buttonsImage.
		g.drawImage(Assets.buttonsImage, g.getWidth()-128, g.getHeight()-128, 0, 128, 128, 128);
		// The effect is stepped from present(), once per drawn frame, until its state reaches 1.
		// After that it is no longer drawn.
		if(dots[0] != null && dots[0].getState() != 1)
		{
			dots[0].update();
			dots[0].render(game);
		}
		
	}
	@Override
	public void dispose() {

	}
        @Override
        public void backButton()
        {
            
        }
}
