/*
 * Loads the large room's image as a 1600x900 background, placed like JailCell's.
 */
package LevelElements;

import Level.JailCell;

/**
 * LargeRoom's 1600x900 background.
 */
public class TheeLargeRoom extends JailCell {

    public TheeLargeRoom(float _x, float _y) {
        super(_x, _y, "theeLargeRoom.png");
    }
}
