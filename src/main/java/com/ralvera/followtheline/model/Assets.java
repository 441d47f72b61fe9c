/*
 * Holds the game's shared images, music tracks and sound players in static fields, so any screen
 * can reach them without passing them around. Every field starts null, since this class only
 * declares them.
 */
package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Image;
import com.ralvera.followtheline.framework.Music;
import com.ralvera.followtheline.framework.SoundPlayer;

public class Assets {
	
	public static Image cloudsImage;
	public static Image clouds2Image;
	public static Image clouds3Image;
	/**
	 * FollowTheLineGame.onPause calls pause on all four music fields, so each must be set before
	 * the activity first pauses.
	 */
	public static Music menuTheme;
	public static Music countryTheme;
	public static Music electronicTheme;
    public static Music acesHighTheme;
	public static Image lockImage;
	public static Image levelTextImage;
	public static Image levelNumbersImage;
	public static Image levelNumbers2Image;
	public static Image levelNumbers3Image;
	public static Image levelNumbers4Image;
	public static Image backgroundImage;
	public static Image logoImage;
	public static Image mainMenuImage;
	public static Image buttonsImage;
	public static Image help1Image;
	public static Image help2Image;
	public static Image help3Image;
	public static Image numbersImage;
	public static Image lettersImage;
	public static Image readyImage;
	public static Image ready2Image;
	public static Image ready3Image;
	public static Image ready4Image;
	public static Image ready5Image;
	public static Image oneStarImage;
	public static Image twoStarsImage;
	public static Image threeStarsImage;
	public static Image zeroStarBigImage;
	public static Image oneStarBigImage;
	public static Image twoStarsBigImage;
	public static Image threeStarsBigImage;
	public static Image pauseMenuImage;
	public static Image gameOverImage;
	public static Image splashImage;
	
	public static SoundPlayer bittenSound;
	public static SoundPlayer clickSound;
	public static SoundPlayer eatSound;
}
