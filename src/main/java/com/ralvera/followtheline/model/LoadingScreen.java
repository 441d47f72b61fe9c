package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.GameActivity;
import com.ralvera.followtheline.framework.Screen;

/**
 * Loads every shared image, sound and music track in a single update. It then loads the save data
 * and moves to the main menu.
 */
public class LoadingScreen extends Screen
{
	public LoadingScreen(Game game) 
	{
		super(game);
	}

	public void update(float paramFloat) 
	{
		Drawer localDrawer = game.getDrawer();
		// The splash pixmap from SplashScreen is disposed here and reloaded as the last image
		// below, so flagImage never keeps pointing at the disposed pixmap.
		Assets.flagImage.dispose();
		
		// RGB565 has no alpha channel, so it is used for images drawn opaque. The ARGB4444 images
		// keep transparency.
		Assets.backgroundImage = localDrawer.newPixmap("loadingscreenbackground.png", GameActivity.RGB565);
		Assets.backgroundImage = localDrawer.newPixmap("background.png", GameActivity.RGB565);
		Assets.playerImage = localDrawer.newPixmap("nuages.jpg", GameActivity.RGB565);
		Assets.lineBackImage = localDrawer.newPixmap("nuages2.jpg", GameActivity.RGB565);
		Assets.gridImage = localDrawer.newPixmap("nuages3.jpg", GameActivity.RGB565);
		Assets.lineImage = localDrawer.newPixmap("logo.png", GameActivity.ARGB4444);
		Assets.ballImage = localDrawer.newPixmap("mainmenu.png", GameActivity.ARGB4444);
		Assets.curveImage = localDrawer.newPixmap("buttons.png", GameActivity.ARGB4444);
		Assets.resultImage = localDrawer.newPixmap("numbers.png", GameActivity.ARGB4444);
		Assets.digitImage = localDrawer.newPixmap("letters.png", GameActivity.ARGB4444);
		Assets.startImage = localDrawer.newPixmap("ready.png", GameActivity.ARGB4444);
		Assets.endImage = localDrawer.newPixmap("ready2.png", GameActivity.ARGB4444);
		Assets.helpImage = localDrawer.newPixmap("ready3.png", GameActivity.ARGB4444);
		Assets.scoreImage = localDrawer.newPixmap("ready4.png", GameActivity.ARGB4444);
		Assets.bonusImage = localDrawer.newPixmap("ready5.png", GameActivity.ARGB4444);
		Assets.clockImage = localDrawer.newPixmap("onestar.png", GameActivity.ARGB4444);
		Assets.trailImage = localDrawer.newPixmap("twostars.png", GameActivity.ARGB4444);
		Assets.buttonImage = localDrawer.newPixmap("threestars.png", GameActivity.ARGB4444);
		Assets.iconImage = localDrawer.newPixmap("zerostarbig.png", GameActivity.ARGB4444);
		Assets.markerImage = localDrawer.newPixmap("onestarbig.png", GameActivity.ARGB4444);
		Assets.glowImage = localDrawer.newPixmap("twostarsbig.png", GameActivity.ARGB4444);
		Assets.shadowImage = localDrawer.newPixmap("threestarsbig.png", GameActivity.ARGB4444);
		Assets.arrowImage = localDrawer.newPixmap("pausemenu.png", GameActivity.ARGB4444);
		Assets.particleImage = localDrawer.newPixmap("gameover.png", GameActivity.ARGB4444);
		Assets.flagImage = localDrawer.newPixmap("splashscreen.png", GameActivity.RGB565);

		// Field names do not follow the files. crashSound is click.ogg, and it is the sound every
		// screen plays on a tap.
		Assets.crashSound = game.getAudio().newSound("click.ogg");
		Assets.explodeSound = game.getAudio().newSound("eat.ogg");
		Assets.tapSound = game.getAudio().newSound("bitten.ogg");
		
		// Level select graphics. panelImage covers locked levels, and titleImage and footerImage
		// form the level page header and grid.
		Assets.panelImage = localDrawer.newPixmap("sensinterdit.png", GameActivity.ARGB4444);
		Assets.titleImage = localDrawer.newPixmap("leveltext.png", GameActivity.ARGB4444);
		Assets.logoImage = localDrawer.newPixmap("levelnb.png", GameActivity.ARGB4444);
		Assets.hintImage = localDrawer.newPixmap("levelnb2.png", GameActivity.ARGB4444);
		Assets.tipImage = localDrawer.newPixmap("levelnb3.png", GameActivity.ARGB4444);
		Assets.footerImage = localDrawer.newPixmap("levelnb4.png", GameActivity.ARGB4444);

		// These four are Music streams despite their names. MainMenuScreen stops curveAnimation
		// when sound is switched off.
		Assets.curveAnimation = game.getAudio().newMusic("menutheme.mp3");
		Assets.explosionAnimation = game.getAudio().newMusic("theme2country.mp3");
		Assets.winAnimation = game.getAudio().newMusic("theme3electronic.mp3");
		Assets.loseAnimation = game.getAudio().newMusic("theme4aceshigh.mp3");
		
		// Must run before MainMenuScreen, which reads soundOn, and before the level pages, which
		// read unlockedLevels and levelStars.
		SaveData.load(game.getFileIO());
		game.setScreen(new MainMenuScreen(game));
	}

	public void present(float paramFloat) 
	{
		Drawer localDrawer = game.getDrawer();
		localDrawer.drawPixmap(Assets.flagImage, 0, 0);
	}

	public void pause() 
	{
	}

	public void resume() 
	{
	}

	public void dispose() 
	{
	}

	public void backButton() 
	{
	}
}
