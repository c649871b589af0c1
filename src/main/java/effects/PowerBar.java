package effects;

import com.badlogic.gdx.graphics.Color;

/**
 * The player's power, drawn like the health bar just under it.
 */
public class PowerBar extends HealthBar {

    public PowerBar(float _x, float _y, float _width, float _height) {
        super(_x, _y, _width, _height, "powerBar.png", Color.YELLOW, 6);
    }
}
