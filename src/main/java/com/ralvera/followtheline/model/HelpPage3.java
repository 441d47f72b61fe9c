/*
 * Last help page, drawing help3Image with next and previous buttons. Next disposes help1Image and
 * help2Image and opens MainMenuScreen. Previous opens HelpPage2 without reloading its image. Any
 * other release above the bottom 128-pixel strip calls game.goBack(). Releases in that strip
 * between the two buttons do nothing.
 */
package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.Screen;
import com.ralvera.followtheline.framework.TouchEvent;
import java.util.List;

public class HelpPage3 extends Screen {
	public HelpPage3(Game game) {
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
                                    // Disposes the images pages 1 and 2 drew. Opening help again
                                    // has to load them anew. help3Image is not disposed here.
                                    Assets.help1Image.dispose();
                                    Assets.help2Image.dispose();
                                    game.setScreen(new MainMenuScreen(game));
                                    if(SaveData.soundOn)
                                    {
                                            Assets.clickSound.play(1);
                                    }
                                    return;
                            }
                            else if (event.x <128 && event.y>g.getHeight()-128)
                            {
                                    // Returns to page 2 without reloading help2Image. This relies
                                    // on the image loaded when page 2 was first entered.
                                    game.setScreen(new HelpPage2(game));
                                    if(SaveData.soundOn)
                                    {
                                            Assets.clickSound.play(1);
                                    }
                                    return;
                            }
                            else if (event.y<g.getHeight()-128)
                            {
                                    game.goBack();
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
		// help3Image was loaded by HelpPage2 on the way to this page.
		g.drawImage(Assets.help3Image, 0, 0);
		g.drawImage(Assets.buttonsImage, g.getWidth()-128, g.getHeight()-128, 0, 128, 128, 128);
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
