/*
 * Level select for levels 1 to 9. It draws a 3 by 3 grid with a lock on each level above
 * SaveData.unlockedLevels and the star image each level has earned, plus back (main menu) and
 * forward (page 2) buttons in the bottom corners. Releasing on an unlocked cell stores tappedLevel
 * and starts a tap effect at the touch point. present() steps the effect and, once its state
 * reaches 1, opens a GameScreen for that level. The level therefore starts when the effect ends,
 * not on the tap itself.
 */
package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.Screen;
import com.ralvera.followtheline.framework.TouchEvent;
import java.util.List;

public class LevelSelectPage1 extends Screen {
    public int tappedLevel;
    private Explosion[] markers;

    public LevelSelectPage1(Game game) {
        super(game);
        // Only index 0 is used, and each new valid tap replaces it.
        markers = new Explosion[5];
    }

    @Override
    public void pause() {
    }

    @Override
    public void update(float deltaTime) {

        List touchEvents = game.getInput().getTouchEvents();
        game.getInput().update();

        Drawer g = game.getDrawer();

        int length = touchEvents.size();
        for (int i = 0; i < length; i++) {
            TouchEvent event = (TouchEvent) touchEvents.get(i);

            if (event.type == 1) {
                // The button checks come before the grid test and return at once.
                if (event.x < 128 && event.y > g.getHeight() - 128) {
                    if (SaveData.soundOn) {
                        Assets.clickSound.play(1);
                    }
                    game.setScreen(new MainMenuScreen(game));
                    return;
                }
                if (event.x > g.getWidth() - 128 && event.y > g.getHeight() - 128) {
                    game.setScreen(new LevelSelectPage2(game));
                    if (SaveData.soundOn) {
                        Assets.clickSound.play(1);
                    }
                    return;
                }
            }
            if (event.type == 1 && event.y >= 160 && event.y < 700) {
                // Levels are laid out in a 3x3 grid of 180px cells
                int level = ((event.x - 60) / 180 + ((event.y - 160) / 180) * 3) + 1;
                // Taps on locked cells are ignored, and the loop goes on to the next event.
                if (level <= SaveData.unlockedLevels) {
                    tappedLevel = level;
                    markers[0] = new Explosion(100, event.x, event.y);
                    if (SaveData.soundOn) {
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
    public void present(float deltaTime) {
        Drawer g = game.getDrawer();
        g.drawImage(Assets.backgroundImage, 0, 0);
        g.drawImage(Assets.levelTextImage, 150, 20);
        g.drawImage(Assets.levelNumbersImage, 60, 160);
        // levelCount runs from 1 to 9 row by row, the same order in which the tap formula numbers
        // the cells.
        int levelCount = 0;
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 3; k++) {
                levelCount++;
                if (levelCount > SaveData.unlockedLevels) {
                    // Locks sit at 80 plus 180 per column and 215 plus 160 per row.
                    g.drawImage(Assets.lockImage, 80 + k * 180, 160 + 55 + j * 160);
                }
                // levelStars is zero-based, so level 1 reads index 0. A count of 0 draws no star.
                int starCount = SaveData.levelStars[levelCount - 1];
                if (starCount == 1) {
                    g.drawImage(Assets.oneStarImage, 54 + k * 180, 160 + 90 + j * 160);
                }
                if (starCount == 2) {
                    g.drawImage(Assets.twoStarsImage, 54 + k * 180, 160 + 90 + j * 160);
                }
                if (starCount == 3) {
                    g.drawImage(Assets.threeStarsImage, 54 + k * 180, 160 + 90 + j * 160);
                }
            }
        }
        g.drawImage(Assets.buttonsImage, 0, g.getHeight() - 128, 128, 128, 128, 128);
        g.drawImage(Assets.buttonsImage, g.getWidth() - 128, g.getHeight() - 128, 0, 128, 128, 128);

        // The effect is stepped here once per drawn frame, with no deltaTime.
        if (markers[0] != null && markers[0].getState() != 1) {
            markers[0].update();
            markers[0].render(game);
        }
        if(markers[0] != null && markers[0].getState() == 1)
        {
            // A second click sound marks the start of the level.
            if(tappedLevel<=SaveData.unlockedLevels)
            {
                if(SaveData.soundOn)
                {
                    Assets.clickSound.play(1);
                }
            }
            // markers[0] is set only by a valid tap, so a GameScreen opens only after one, and it
            // replaces this screen in this frame.
            game.setScreen(new GameScreen(game,tappedLevel));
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
