/*
 * Phases of GameScreen: Ready until the first touch, then Running, Paused and GameOver.
 */
package com.ralvera.followtheline.model;

enum GameStatus {

    Ready,
    Running,
    Paused,
    GameOver
}
