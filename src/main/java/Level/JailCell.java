package Level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * PrisonCell's 1600x900 background, drawn from its corner. The other levels' backgrounds are the
 * same with their own image.
 */
public class JailCell {
    private Texture texture;
    private TextureRegion region;
    public Rectangle rect;

    public JailCell(float _x, float _y) {
        this(_x, _y, "jailCell.png");
    }

    protected JailCell(float _x, float _y, String image) {
        texture = new Texture(Gdx.files.internal(image));
        region = new TextureRegion(texture, 0, 0, 1600, 900);
        rect = new Rectangle(_x, _y, 1600, 900);
    }

    public TextureRegion getTextureRegion() {
        return region;
    }

    public void dispose() {
        texture.dispose();
    }
}
