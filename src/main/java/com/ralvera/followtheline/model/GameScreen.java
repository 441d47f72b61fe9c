/*
 * Runs one level as a state machine over GameStatus. update() passes the frame's touch events to
 * the handler for the current status. present() draws the background, curve and tracer every
 * frame, then that status's overlay and the score and ratio digits. The first touch in Ready
 * creates the curve, tracer and scrollers. In Running, touches move the tracer and ScoreTracker
 * scores it until it reports finished, which gives GameOver. Paused and GameOver each offer a
 * button back to the level select page holding this level, and pause() records a finished score
 * once and may unlock the next level.
 */
package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.Image;
import com.ralvera.followtheline.framework.Screen;
import com.ralvera.followtheline.framework.TouchEvent;
import java.util.List;

public class GameScreen extends Screen
{
    /**
     * Within this class only the update handlers and pause() change the status, and update() and
     * present() branch on it every frame.
     */
    GameStatus status = GameStatus.Ready;
    //Importants Game Objects
    private static Scroller scrollLayerTop, scrollLayerBottom;
    /**
     * Holds a single Curve built in createObjects(). It stays null until the first touch and is
     * cleared again by releaseResources(), which is why drawCurves() checks it.
     */
    public Curve[] curves;
    public Ball tracer;
    public int level;
    /**
     * Built for this level in the constructor. Its score, maxScore, finished and rating fields
     * feed the digits, the switch to GameOver, pause() and the star image.
     */
    ScoreTracker track;
    private Image animOne, animTwo, animThree, animFour, animFive;
    /**
     * Plays the five Ready images, each added with 50. tickTimer() advances it by 5 for each Ready
     * frame drawn.
     */
    private Timeline timer;
    /**
     * The int is kept next to its text so the string is rebuilt only when ScoreTracker reports a
     * new value, not on every frame.
     */
    int score = 0;
    String scoreText = "0";
    /**
     * Mirrors track.maxScore. ratioText is the score as a whole percentage of it.
     */
    int moveCount = 0;
    String moveCountText = "0";
    String ratioText = "0";
    String levelText;
    /**
     * Set in pause() before the score is inserted, so a later pause() on this screen records
     * nothing more.
     */
    boolean scoreRecorded;

    /**
     * Only the tracker and the Ready animation are built here. The curve, tracer and scrollers
     * wait for the first touch in startRunning().
     */
    public GameScreen(Game game, int level) {
        super(game);
        this.level = level;
        track = new ScoreTracker(this.level);
      
        animOne = Assets.readyImage;
        animTwo = Assets.ready2Image;
        animThree = Assets.ready3Image;
        animFour = Assets.ready4Image;
        animFive = Assets.ready5Image;
                
        timer = new Timeline();
        
        timer.add(animOne, 50);
        timer.add(animTwo, 50);
        timer.add(animThree, 50);
        timer.add(animFour, 50);
        timer.add(animFive, 50);
    }

    private void drawLayers(int top, int bottom) {

        Drawer g = game.getDrawer();
        // The level picks one of three backgrounds: level 1 uses cloudsImage, 2 uses clouds2Image
        // and 3 uses clouds3Image. A negative level gives a negative remainder and draws nothing.
        switch (level % 3) {
            case 0:
                g.drawImage(Assets.clouds3Image, 0, scrollLayerTop.getPosition());
                g.drawImage(Assets.clouds3Image, 0, scrollLayerBottom.getPosition());
                break;
            case 1:
                g.drawImage(Assets.cloudsImage, 0, scrollLayerTop.getPosition());
                g.drawImage(Assets.cloudsImage, 0, scrollLayerBottom.getPosition());
                break;
            case 2:
                g.drawImage(Assets.clouds2Image, 0, scrollLayerTop.getPosition());
                g.drawImage(Assets.clouds2Image, 0, scrollLayerBottom.getPosition());
                break;
            default:
                break;
        }

    }

    /**
     * Scrolled layers exist only after createObjects(), hence the null check. The curve is drawn
     * and the tracer drawn on every frame, in every state.
     */
    private void onTrackReady(ScoreTracker track) {

        game.getDrawer();

        if (scrollLayerTop != null) {
            drawLayers(scrollLayerTop.getPosition(), scrollLayerBottom.getPosition());
        }

        drawCurves();
        updateTracer();
    }

    /**
     * A touch event of any type leaves Ready. curves and tracer stay null until then.
     */
    private void startRunning(List touches) {

        // createObjects() runs before the music starts and before updateRunning() sees these same
        // touches later in this frame.
        if (touches.size() > 0) {
            status = GameStatus.Running;
            createObjects();
            if (SaveData.soundOn) {
                startMusic();
            }
        }
    }

    private void updateRunning(List touches, float deltaTime) {

        // Events are handled in order, so the last one in the list decides the tracer's state for
        // the frame. Types 0 and 2 move the tracer to the touch point with state 0, and any other
        // event outside the pause corner gives state 1.
        int len = touches.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = ((TouchEvent) touches.get(i));
            // Releasing a touch in the top-left corner pauses the game
            if (event.type == 1
                    && event.x < 128 && event.y < 128) {
                if (SaveData.soundOn) {
                    Assets.clickSound.play(1);
                }
                stopMusic();
                status = GameStatus.Paused;
                // Returning skips scrolling and track.update(), so the frame that pauses adds
                // nothing to the score.
                return;
            } else if (event.type == 2 || event.type
                    == 0) {
                tracer.setPosX(event.x);
                tracer.setPosY(event.y);
                tracer.setState(0);
            } else {
                tracer.setState(1);
            }
        }

        // The scroller fields are static and cleared by releaseResources(), hence the checks
        // before each advance.
        if (scrollLayerTop != null) {
            scrollLayerTop.advance();
        }
        if (scrollLayerBottom != null) {
            scrollLayerBottom.advance();
        }

        // ScoreTracker does the scoring from the curves, the tracer and the level. This screen
        // only reads its fields afterwards.
        track.update(deltaTime, curves, tracer, level);

        if (track.finished) {
            if (SaveData.soundOn) {
                Assets.bittenSound.play(1);
            }
            // update() tests GameOver after Running, so updateGameOver() already runs in this same
            // frame.
            status = GameStatus.GameOver;
        }

        if (score != track.score) {
            score = track.score;
            scoreText = "" + score;
        }

        if (moveCount != track.maxScore) {
            moveCount = track.maxScore;
            moveCountText = "" + moveCount;
            // Integer percentage: a score of 7 with a moveCount of 10 gives 700 / 10 = 70, shown
            // as "70". A moveCount of 0 gives "0" instead of a division by zero. This text is
            // recomputed only when maxScore changes.
            ratioText = "" + (moveCount > 0 ? (score * 100) / moveCount : 0);
        }
    }

    /**
     * The pause overlay is drawn at 160,200 and is 320 by 192. A release with x from 161 to 480
     * and y from 201 to 296 resumes, and one with y from 301 to 399 leaves for level select.
     */
    private void updatePaused(List touches) {

        int len = touches.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = ((TouchEvent) touches.get(i));
            if (event.type == 1) {
                if (event.x > 160 && event.x <= 480) {
                    if (event.y > 200 && event.y <= 296) {
                        if (SaveData.soundOn) {
                            Assets.clickSound.play(1);
                            // The music restarts only together with the click sound, when sound is
                            // on.
                            startMusic();
                        }
                        status = GameStatus.Running;
                        return;
                    }
                    if (event.y > 300 && event.y < 400) {
                        if (SaveData.soundOn) {
                            Assets.clickSound.play(1);
                        }
                        if (SaveData.soundOn) {
                            stopMusic();
                        }
                        if (level % 1 == 0) {
                            game.nextLevel();
                        }
                        // Returns to the page whose grid shows this level: 1 to 9 go to page 1, 10
                        // to 18 to page 2, 19 to 27 to page 3, and 28 to 36 to LevelSelectScreen.
                        // For example, level 12 opens LevelSelectPage2.
                        if (level < 10) {
                            game.setScreen(new LevelSelectPage1(game));
                            // Runs after setScreen() and clears this screen's static scrollers,
                            // intro images, curves and timer.
                            releaseResources();
                        } else if (level < 19) {
                            game.setScreen(new LevelSelectPage2(game));
                            releaseResources();
                        } else if (level < 28) {
                            game.setScreen(new LevelSelectPage3(game));
                            releaseResources();
                        } else if (level < 37) {
                            game.setScreen(new LevelSelectScreen(game));
                            releaseResources();
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * The save runs on every GameOver frame, whether or not any touch arrives.
     */
    private void updateGameOver(List touches) {
        SaveData.save(game.getFileIO());
        int len = touches.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = (TouchEvent) touches.get(i);
            if (event.type == 1) {
                // This box is the 128 by 128 button that drawGameOverScreen() draws at width / 2 -
                // 64, 550. On a 600-wide drawer that is x 236 to 364 and y 550 to 678.
                if (event.x >= 236 && event.x <= 364) {
                    if (event.y >= 550 && event.y <= 678) {
                        // Unlike the pause menu, this path stops the music whether sound is on or
                        // not.
                        stopMusic();
                        if (SaveData.soundOn) {
                            Assets.clickSound.play(1);
                        }
                        if (level % 1 == 0) {
                            game.nextLevel();
                        }
                        // Same level-to-page mapping as in updatePaused().
                        if (level < 10) {
                            game.setScreen(new LevelSelectPage1(game));
                            releaseResources();
                        } else if (level < 19) {
                            game.setScreen(new LevelSelectPage2(game));
                            releaseResources();
                        } else if (level < 28) {
                            game.setScreen(new LevelSelectPage3(game));
                            releaseResources();
                        } else if (level < 37) {
                            game.setScreen(new LevelSelectScreen(game));
                            releaseResources();
                        }
                        return;
                    }
                }
            }
        }
    }

    private void startMusic() {
        // Cycles through four themes starting at level 1: level 1 plays countryTheme, 2 menuTheme,
        // 3 electronicTheme, 4 acesHighTheme, and 5 countryTheme again. A level of 0 or less gives
        // a negative remainder, so nothing plays.
        switch ((level - 1) % 4) {
            case 0:
                // The theme is stopped before looping is set and it is started again.
                Assets.countryTheme.stop();
                Assets.countryTheme.setLooping(true);
                Assets.countryTheme.start();
                break;
            case 1:
                Assets.menuTheme.stop();
                Assets.menuTheme.setLooping(true);
                Assets.menuTheme.start();
                break;
            case 2:
                Assets.electronicTheme.stop();
                Assets.electronicTheme.setLooping(true);
                Assets.electronicTheme.start();
                break;
            case 3:
                Assets.acesHighTheme.stop();
                Assets.acesHighTheme.setLooping(true);
                Assets.acesHighTheme.start();
                break;
        }
    }

    private void stopMusic() {
        // Uses the same mapping as startMusic(), so it stops the theme that was started for this
        // level.
        switch ((level - 1) % 4) {
            case 0:
                Assets.countryTheme.stop();
                break;
            case 1:
                Assets.menuTheme.stop();
                break;
            case 2:
                Assets.electronicTheme.stop();
                break;
            case 3:
                Assets.acesHighTheme.stop();
                break;
        }
    }

    private void createObjects() {
        curves = new Curve[1];
        // The array has room for exactly one curve, built from the level number.
        curves[0] = new Curve(100, 100, 100, game, level);
        tracer = new Ball(200, 200, game);

        // These fields are static, so assigning them here replaces any scrollers another
        // GameScreen left. They start 1600 apart, the same offsets that drawScrollLayers() uses
        // for its fixed copies.
        scrollLayerTop = new Scroller(0, 0);
        scrollLayerBottom = new Scroller(0, 1600);
        
    }

    /**
     * Draws two fixed copies of the level's background at y 0 and 1600 each frame, under the
     * scrolled copies that onTrackReady() draws. level % 3 picks the image as in drawLayers().
     */
    private void drawScrollLayers() {
        Drawer g = game.getDrawer();
        switch (level % 3) {
            case 0:
                g.drawImage(Assets.clouds3Image, 0, 0);
                g.drawImage(Assets.clouds3Image, 0, 1600);
                break;
            case 1:
                g.drawImage(Assets.cloudsImage, 0, 0);
                g.drawImage(Assets.cloudsImage, 0, 1600);
                break;
            case 2:
                g.drawImage(Assets.clouds2Image, 0, 0);
                g.drawImage(Assets.clouds2Image, 0, 1600);
                break;
            default:
                break;
        }
    }

    private void updateTracer() {
        // Only draws the tracer, which stays null until the first touch.
        if (tracer != null) {
            tracer.draw();
        }
    }

    private void drawCurves() {
        if (curves != null && curves[0] != null) {
            curves[0].draw();
        }
    }

    private void drawReadyScreen() {
        Drawer g = game.getDrawer();
        drawScrollLayers();
        // Intro images cycle on a timer
		g.drawImage(timer.currentResource(), 0, 200);
		// The timer moves only when the Ready screen is drawn, so the animation follows drawn
		// frames, not deltaTime.
		tickTimer();
                
        drawLevelNumber();
        g.drawLine(0, 650, 600, 650, 0xffcccccc);
    }

    private void drawRunningScreen() {
        Drawer g = game.getDrawer();
        // The tile at source 128,256 of buttonsImage, 128 by 128, is drawn in the top-left corner
        // that updateRunning() treats as the pause button.
        g.drawImage(Assets.buttonsImage, 0, 0, 128, 256, 128, 128);
		
        g.drawLine(0, 650, 600, 650, 0xffcccccc);
        drawLevelNumber();
    }
    private void drawLevelNumber()
    {
          Drawer g = game.getDrawer();
          // Right-aligns the level digits 20 pixels from the edge and puts a 40-wide lettersImage
          // glyph just left of them. On a 600-wide drawer, level 12 draws the glyph at 460 and the
          // digits from 500 to 580.
          levelText = "" + level;
          // The source row level % 3 * 64 is the same row that drawText() picks for this level.
          g.drawImage(Assets.lettersImage, g.getWidth() - levelText.length() * 40 - 60, 0, 40 , level % 3 * 64, 40, 64);
          drawText(g, levelText, g.getWidth() - levelText.length() * 40 - 20, 0);
        
    }
    private void drawPausedScreen() {
        Drawer g = game.getDrawer();
        // The source row level % 3 * 192 picks this level's variant. The 320 by 192 image covers x
        // 160 to 480 and y 200 to 392.
        g.drawImage(Assets.pauseMenuImage, 160, 200, 0, level % 3 * 192, 320, 192);
        g.drawLine(0, 650, 600, 650, 0xffcccccc);
        drawLevelNumber();
    }

    private void drawGameOverScreen() {
        Drawer g = game.getDrawer();
        // Each banner row is 46 pixels high, so level % 3 picks one of three rows.
        g.drawImage(Assets.gameOverImage, 76, 250, 0, (level % 3) * 46, 448, 46);
        // width / 2 - 64 centres the 128-wide button, and its area is the box that
        // updateGameOver() tests.
        g.drawImage(Assets.buttonsImage, g.getWidth() / 2 - 64, 550, 0, 256, 128, 128);
        drawLevelNumber();
        g.drawLine(0, 650, 600, 650, 0xffcccccc);
        // track.rating 0 to 3 picks the big star image, and any other value draws none.
        switch (track.rating) {
            case 0:
                g.drawImage(Assets.zeroStarBigImage, 200, 250);
                break;
            case 1:
                g.drawImage(Assets.oneStarBigImage, 200, 250);
                break;
            case 2:
                g.drawImage(Assets.twoStarsBigImage, 200, 250);
                break;
            case 3:
                g.drawImage(Assets.threeStarsBigImage, 200, 250);
                break;
            default:
                break;
        }
    }

    /**
     * Drops the references to this level's objects, including the static scrollers shared by every
     * GameScreen, then asks the JVM to collect garbage.
     */
    private void releaseResources() {
        scrollLayerTop = null;
        scrollLayerBottom = null;
		
        animOne = null;
        animTwo = null;
        animThree = null;
        animFour = null;
        animFive = null;
		
        curves = null;
        timer = null;
        System.gc();
    }

    /**
     * Also called by backButton(). Running becomes Paused. When the track is finished the score is
     * recorded, once, whether the activity's pause or the continue button comes first.
     */
    @Override
    public void pause() {
        if (status == GameStatus.Running)
        {
            status = GameStatus.Paused;
        }
        if (track.finished && !scoreRecorded) 
        {
            scoreRecorded = true;
            SaveData.insertScore(track.score);
            // The next level unlocks only when this is the highest unlocked level, fewer than 36
            // are unlocked, and this level has at least one star. The save and stopMusic() happen
            // only in this branch.
            if (SaveData.unlockedLevels == level)
            {
                // levelStars is indexed from zero, so level 5 reads levelStars[4].
                if((SaveData.unlockedLevels<36)&&(SaveData.levelStars[level-1]> 0))
                {
                    SaveData.unlockedLevels++;
                }
                SaveData.save(game.getFileIO());
                stopMusic();
            }
        }
    }

    @Override
    public void update(float deltaTime) {
        // The events are fetched before game.getInput().update() is called.
        List touches = game.getInput().getTouchEvents();
        game.getInput().update();

        // The status checks are separate ifs, not else-ifs, so a handler that changes the status
        // hands the same touches to the next handler in this frame. The first touch in Ready also
        // places the tracer in Running, and a pause tap then reaches updatePaused(), where it lies
        // outside the menu.
        if (status == GameStatus.Ready) {
            startRunning(touches);
        }
        if (status == GameStatus.Running) {
            updateRunning(touches, deltaTime);
        }
        if (status == GameStatus.Paused) {
            updatePaused(touches);
        }
        if (status == GameStatus.GameOver) {
            updateGameOver(touches);
        }

    }

    /**
     * Glyphs come from numbersImage. Digit d is at x = d * 40 and is 40 wide, '.' is at 400 and 20
     * wide, and a space advances 40 without drawing. Only these characters have a mapping.
     */
    public void drawText(Drawer g, String line, int x, int y) {
        int len = line.length();
        for (int i = 0; i < len; i++) {
            char character = line.charAt(i);

            if (character == ' ') {
                x += 40;
                continue;
            }

            int srcX = 0;
            int srcWidth = 0;
            if (character == '.') {
                srcX = 400;
                srcWidth = 20;
            } else {
                // For example, '7' gives srcX 7 * 40 = 280.
                srcX = (character - '0') * 40;
                srcWidth = 40;
            }
            // The row level % 3 * 64 picks one of three 64-high glyph sets.
            g.drawImage(Assets.numbersImage, x, y, srcX, level % 3 * 64, srcWidth, 64);
            // x advances by the glyph's width, so a '.' takes 20 pixels and a digit takes 40.
            x += srcWidth;
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void present(float deltaTime) {
        // The draw order sets the layering: fixed background, scrolled background, curve and
        // tracer, then the status overlay, and last the score and ratio digits on top.
        Drawer g = game.getDrawer();
        drawScrollLayers();
        onTrackReady(track);

        if (status == GameStatus.Ready) {
            drawReadyScreen();
        }
        if (status == GameStatus.Running) {
            drawRunningScreen();
        }
        if (status == GameStatus.Paused) {
            drawPausedScreen();
        }
        if (status == GameStatus.GameOver) {
            drawGameOverScreen();
        }
        // The score is right-aligned 20 pixels from the edge at y 60.
        drawText(g, scoreText, g.getWidth() - scoreText.length() * 40 - 20, 60);
        // The ratio ends at width - 60, where the glyph drawn next begins. For example, "70" on a
        // 600-wide drawer spans 460 to 540.
        drawText(g, ratioText, g.getWidth() - ratioText.length() * 40 - 60, 120);
        // The first 40 by 64 glyph of lettersImage in this level's row, covering width - 60 to
        // width - 20.
        g.drawImage(Assets.lettersImage, g.getWidth() - 60, 120, 0, level % 3 * 64, 40, 64);
    }

    @Override
    public void dispose() {

    }

    @Override
    public void backButton() {
        // The back button pauses a running game and, once the track is finished, records its score
        // through pause().
        pause();
    }

    public void tickTimer() {
        timer.advance(5);
    }
}
