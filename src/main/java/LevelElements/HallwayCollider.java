package LevelElements;

import com.badlogic.gdx.math.Rectangle;

/**
 * The way out of the cell, where the breakable bars stood. It reaches 30 units below them so the
 * player, kept under y 421 in the cell, walks into it.
 */
public class HallwayCollider {
    public Rectangle rect;

    public HallwayCollider(float _x, float _y) {
        rect = new Rectangle(_x, _y - 30, 129, 139);
    }
}
