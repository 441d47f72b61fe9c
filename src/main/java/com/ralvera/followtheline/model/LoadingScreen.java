package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.ImageFormat;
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
		Assets.backgroundImage = localDrawer.loadImage("loadingscreenbackground.png", ImageFormat.RGB565);
		Assets.backgroundImage = localDrawer.loadImage("background.png", ImageFormat.RGB565);
		Assets.playerImage = localDrawer.loadImage("nuages.jpg", ImageFormat.RGB565);
		Assets.lineBackImage = localDrawer.loadImage("nuages2.jpg", ImageFormat.RGB565);
		Assets.gridImage = localDrawer.loadImage("nuages3.jpg", ImageFormat.RGB565);
		Assets.lineImage = localDrawer.loadImage("logo.png", ImageFormat.ARGB4444);
		Assets.ballImage = localDrawer.loadImage("mainmenu.png", ImageFormat.ARGB4444);
		Assets.curveImage = localDrawer.loadImage("buttons.png", ImageFormat.ARGB4444);
		Assets.resultImage = localDrawer.loadImage("numbers.png", ImageFormat.ARGB4444);
		Assets.digitImage = localDrawer.loadImage("letters.png", ImageFormat.ARGB4444);
		Assets.startImage = localDrawer.loadImage("ready.png", ImageFormat.ARGB4444);
		Assets.endImage = localDrawer.loadImage("ready2.png", ImageFormat.ARGB4444);
		Assets.helpImage = localDrawer.loadImage("ready3.png", ImageFormat.ARGB4444);
		Assets.scoreImage = localDrawer.loadImage("ready4.png", ImageFormat.ARGB4444);
		Assets.bonusImage = localDrawer.loadImage("ready5.png", ImageFormat.ARGB4444);
		Assets.clockImage = localDrawer.loadImage("onestar.png", ImageFormat.ARGB4444);
		Assets.trailImage = localDrawer.loadImage("twostars.png", ImageFormat.ARGB4444);
		Assets.buttonImage = localDrawer.loadImage("threestars.png", ImageFormat.ARGB4444);
		Assets.iconImage = localDrawer.loadImage("zerostarbig.png", ImageFormat.ARGB4444);
		Assets.markerImage = localDrawer.loadImage("onestarbig.png", ImageFormat.ARGB4444);
		Assets.glowImage = localDrawer.loadImage("twostarsbig.png", ImageFormat.ARGB4444);
		Assets.shadowImage = localDrawer.loadImage("threestarsbig.png", ImageFormat.ARGB4444);
		Assets.arrowImage = localDrawer.loadImage("pausemenu.png", ImageFormat.ARGB4444);
		Assets.particleImage = localDrawer.loadImage("gameover.png", ImageFormat.ARGB4444);
		Assets.flagImage = localDrawer.loadImage("splashscreen.png", ImageFormat.RGB565);

		// Field names do not follow the files. crashSound is click.ogg, and it is the sound every
		// screen plays on a tap.
		Assets.crashSound = game.getAudio().newSound("click.ogg");
		Assets.explodeSound = game.getAudio().newSound("eat.ogg");
		Assets.tapSound = game.getAudio().newSound("bitten.ogg");
		
		// Level select graphics. panelImage covers locked levels, and titleImage and footerImage
		// form the level page header and grid.
		Assets.panelImage = localDrawer.loadImage("sensinterdit.png", ImageFormat.ARGB4444);
		Assets.titleImage = localDrawer.loadImage("leveltext.png", ImageFormat.ARGB4444);
		Assets.logoImage = localDrawer.loadImage("levelnb.png", ImageFormat.ARGB4444);
		Assets.hintImage = localDrawer.loadImage("levelnb2.png", ImageFormat.ARGB4444);
		Assets.tipImage = localDrawer.loadImage("levelnb3.png", ImageFormat.ARGB4444);
		Assets.footerImage = localDrawer.loadImage("levelnb4.png", ImageFormat.ARGB4444);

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
		localDrawer.drawImage(Assets.flagImage, 0, 0);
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
