/*
 * Loads every shared image, sound and music track into the static Assets fields in a single update
 * call, reads the saved progress, and then switches to the main menu. Opaque full-screen pictures
 * use RGB565, which has no alpha channel. Overlays that need transparency use ARGB4444. Meanwhile,
 * present keeps showing the splash image that SplashScreen loaded before handing over.
 */
package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.ImageFormat;
import com.ralvera.followtheline.framework.Screen;

public class LoadingScreen extends Screen
{
	public LoadingScreen(Game game) 
	{
		super(game);
	}

	/**
	 * All the work happens in the first update, so the next screen is set before any later frame.
	 * Nothing here is spread over several frames or reports progress.
	 */
	public void update(float paramFloat) 
	{
		Drawer localDrawer = game.getDrawer();
		// The splash image from SplashScreen is disposed here and reloaded as the last image
		// below, so splashImage never keeps pointing at the disposed image.
		Assets.splashImage.dispose();
		
		Assets.backgroundImage = localDrawer.loadImage("loadingscreenbackground.png", ImageFormat.RGB565);
		// backgroundImage is the full-screen backdrop that the menu and level-select screens draw
		// first.
		Assets.backgroundImage = localDrawer.loadImage("background.png", ImageFormat.RGB565);
		Assets.cloudsImage = localDrawer.loadImage("nuages.jpg", ImageFormat.RGB565);
		Assets.clouds2Image = localDrawer.loadImage("nuages2.jpg", ImageFormat.RGB565);
		Assets.clouds3Image = localDrawer.loadImage("nuages3.jpg", ImageFormat.RGB565);
		Assets.logoImage = localDrawer.loadImage("logo.png", ImageFormat.ARGB4444);
		Assets.mainMenuImage = localDrawer.loadImage("mainmenu.png", ImageFormat.ARGB4444);
		Assets.buttonsImage = localDrawer.loadImage("buttons.png", ImageFormat.ARGB4444);
		Assets.numbersImage = localDrawer.loadImage("numbers.png", ImageFormat.ARGB4444);
		Assets.lettersImage = localDrawer.loadImage("letters.png", ImageFormat.ARGB4444);
		Assets.readyImage = localDrawer.loadImage("ready.png", ImageFormat.ARGB4444);
		Assets.ready2Image = localDrawer.loadImage("ready2.png", ImageFormat.ARGB4444);
		Assets.ready3Image = localDrawer.loadImage("ready3.png", ImageFormat.ARGB4444);
		Assets.ready4Image = localDrawer.loadImage("ready4.png", ImageFormat.ARGB4444);
		Assets.ready5Image = localDrawer.loadImage("ready5.png", ImageFormat.ARGB4444);
		// The small star images mark each level's best rating under its grid cell on the
		// level-select pages. LevelSelectScreen picks one by the value 1, 2 or 3 in
		// SaveData.levelStars.
		Assets.oneStarImage = localDrawer.loadImage("onestar.png", ImageFormat.ARGB4444);
		Assets.twoStarsImage = localDrawer.loadImage("twostars.png", ImageFormat.ARGB4444);
		Assets.threeStarsImage = localDrawer.loadImage("threestars.png", ImageFormat.ARGB4444);
		Assets.zeroStarBigImage = localDrawer.loadImage("zerostarbig.png", ImageFormat.ARGB4444);
		Assets.oneStarBigImage = localDrawer.loadImage("onestarbig.png", ImageFormat.ARGB4444);
		Assets.twoStarsBigImage = localDrawer.loadImage("twostarsbig.png", ImageFormat.ARGB4444);
		Assets.threeStarsBigImage = localDrawer.loadImage("threestarsbig.png", ImageFormat.ARGB4444);
		Assets.pauseMenuImage = localDrawer.loadImage("pausemenu.png", ImageFormat.ARGB4444);
		Assets.gameOverImage = localDrawer.loadImage("gameover.png", ImageFormat.ARGB4444);
		Assets.splashImage = localDrawer.loadImage("splashscreen.png", ImageFormat.RGB565);

		// clickSound is the sound every screen plays on a tap.
		Assets.clickSound = game.getAudio().newSound("click.ogg");
		// eatSound and bittenSound are created here with clickSound, so every sound exists before
		// any game screen starts.
		Assets.eatSound = game.getAudio().newSound("eat.ogg");
		Assets.bittenSound = game.getAudio().newSound("bitten.ogg");
		
		// Level select graphics. lockImage covers locked levels, levelTextImage is the level page
		// header and the four levelNumbers images are the pages' grids.
		Assets.lockImage = localDrawer.loadImage("sensinterdit.png", ImageFormat.ARGB4444);
		Assets.levelTextImage = localDrawer.loadImage("leveltext.png", ImageFormat.ARGB4444);
		Assets.levelNumbersImage = localDrawer.loadImage("levelnb.png", ImageFormat.ARGB4444);
		Assets.levelNumbers2Image = localDrawer.loadImage("levelnb2.png", ImageFormat.ARGB4444);
		Assets.levelNumbers3Image = localDrawer.loadImage("levelnb3.png", ImageFormat.ARGB4444);
		Assets.levelNumbers4Image = localDrawer.loadImage("levelnb4.png", ImageFormat.ARGB4444);

		// MainMenuScreen stops menuTheme when sound is switched off.
		Assets.menuTheme = game.getAudio().newMusic("menutheme.mp3");
		Assets.countryTheme = game.getAudio().newMusic("theme2country.mp3");
		Assets.electronicTheme = game.getAudio().newMusic("theme3electronic.mp3");
		Assets.acesHighTheme = game.getAudio().newMusic("theme4aceshigh.mp3");
		
		// Saved settings and progress are read before the main menu is built. The menu draws its
		// sound button from SaveData.soundOn, and the level pages read unlockedLevels and
		// levelStars.
		SaveData.load(game.getFileIO());
		game.setScreen(new MainMenuScreen(game));
	}

	public void present(float paramFloat) 
	{
		Drawer localDrawer = game.getDrawer();
		// The splash is drawn unscaled at the origin. The loading screen shows nothing else.
		localDrawer.drawImage(Assets.splashImage, 0, 0);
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
