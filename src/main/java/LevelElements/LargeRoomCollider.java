package LevelElements;

import com.badlogic.gdx.math.Rectangle;

/**
 * The hallway's end: from its point to the right edge, 100 units high, across the band y 429 to
 * 454 that the player walks in.
 */
public class LargeRoomCollider {
    public Rectangle rect;

    public LargeRoomCollider(float _x, float _y) {
        rect = new Rectangle(_x, _y, 1600 - _x, 100);
    }
}
