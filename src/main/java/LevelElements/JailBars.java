package LevelElements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ld54.game.p32;

/**
 * The closed bars, one 129x109 frame standing over the breakable bars at 707,444 of the cell.
 */
public class JailBars extends Sprite {
    private Texture t1;
    private TextureRegion closed;
    public Color color;
    public Rectangle rect;

    public JailBars(float _x, float _y) {
        rect = new Rectangle();
        rect.x = (int) _x + 707;
        rect.y = (int) _y + 444;
        rect.width = 129;
        rect.height = 109;

        t1 = new Texture(Gdx.files.internal("jailBars.png"));
        closed = new TextureRegion(t1, 0, 0, 129, 109);

        color = Color.WHITE;
        setBounds(0, 0, 129, 109);
        setOriginCenter();
        setRegion(closed);
    }

    public TextureRegion getFrame(OrthographicCamera camera, float dt) {
        return closed;
    }

    /**
     * Draws at the hitbox corner. The caller must have begun the batch.
     */
    public void render(p32 game, OrthographicCamera camera, float dt) {
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
    }

    public void dispose() {
        t1.dispose();
    }
}
