/*
 * Draws a bar centred over a rectangle and a fixed gap above its top, its width cut to the share
 * value/max of the full width. PowerBar reuses the same drawing with its own image, color and
 * smaller gap. The batch must already be begun by the caller.
 */
package effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.ld54.game.p32;

/**
 * A bar over the player's hitbox, filled by value out of max.
 */
public class HealthBar {
    private Texture texture;
    private TextureRegion region;
    public Color color;
    public Rectangle rect;
    // height above the top of the hitbox
    private float above;

    public HealthBar(float _x, float _y, float _width, float _height) {
        this(_x, _y, _width, _height, "healthBar.png", Color.RED, 12);
    }

    protected HealthBar(float _x, float _y, float _width, float _height, String image, Color color, float above) {
        rect = new Rectangle(_x, _y, _width, _height);
        texture = new Texture(Gdx.files.internal(image));
        region = new TextureRegion(texture);
        this.color = color;
        this.above = above;
    }

    public void render(p32 game, OrthographicCamera camera, float dt, Rectangle player, float value, float max) {
        // Centres the bar on the hitbox: a 40-wide player at x 100 with a 50-wide bar gives x =
        // 100 + 20 - 25 = 95.
        rect.x = player.x + player.width / 2 - rect.width / 2;
        rect.y = player.y + player.height + above;
        game.batch.setColor(color);
        // The share is clamped to 0..1, so value 500 of max 2000 draws a quarter of the width, a
        // negative value draws nothing and a value over max draws no wider than the full bar.
        game.batch.draw(region, rect.x, rect.y, rect.width * MathUtils.clamp(value / max, 0, 1), rect.height);
    }

    public void dispose() {
        texture.dispose();
    }
}
