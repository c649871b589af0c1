/*
 * Loads the hallway image as a 1600x900 background through JailCell.
 */
package LevelElements;

import Level.JailCell;

/**
 * Hallway's 1600x900 background.
 */
public class TheeHallway extends JailCell {

    public TheeHallway(float _x, float _y) {
        super(_x, _y, "theeHallway.png");
    }
}
