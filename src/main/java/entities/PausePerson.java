package entities;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ld54.game.p32;

import java.util.List;
import java.util.function.Supplier;

import u.UIDe;
import u.Uinput;

/**
 * The pause menu: the pause figure, then the sound, music and key-bindings items, or the
 * key-bindings page. Every screen draws it while Global_2.IsPaused, inside the batch it began.
 */
public class PausePerson extends Sprite {
    // sound, music, key bindings
    private static final int ITEMS = 3;
    // in the order of Uinput.ACTIONS
    private static final List<Supplier<String>> MASTERS = List.of(Uinput::PPMasterLeft, Uinput::PPMasterRight,
            Uinput::PPMasterUp, Uinput::PPMasterDown, Uinput::PPMasterFire, Uinput::PPMasterJump,
            Uinput::PPMasterInventory, Uinput::PPMasterCrouch, Uinput::PPMasterSprint, Uinput::PPMasterSelect,
            Uinput::PPMasterStart);

    /**
     * Set by a screen when ESCAPE leaves the key-bindings page; the menu goes back to the pause
     * page as it was and clears it.
     */
    public boolean IsSwitchingToKeyBindings;
    public Color color;
    public Rectangle rect;
    private Texture texture;
    private TextureRegion figure;

    private int item;
    private int action;

    public PausePerson(float _x, float _y) {
        rect = new Rectangle(_x, _y, 420, 200);
        texture = new Texture(Gdx.files.internal("pausePerson.png"));
        figure = new TextureRegion(texture, 0, 0, 420, 200);
        color = Color.WHITE;
        setBounds(0, 0, 420, 200);
        setRegion(figure);
    }

    /**
     * Runs inside the batch the screen began and ends it.
     */
    public void RenderEntirePauseMenu(float dt, p32 game, BitmapFont font, Music music, OrthographicCamera camera) {
        if (IsSwitchingToKeyBindings) {
            IsSwitchingToKeyBindings = false;
            action = 0;
        }
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.setColor(color);
        game.batch.draw(figure, rect.x, rect.y);
        font.getData().setScale(1);
        if (Global_2.IsKeyBindings) {
            renderKeyBindings(font, game);
        } else {
            renderPausePage(font, game, music);
        }
        game.batch.end();
    }

    private void renderPausePage(BitmapFont font, p32 game, Music music) {
        item = move(item, ITEMS);
        if (UIDe.JustPressed(Uinput.PPMasterSelect())) {
            if (item == 0) {
                Global_2.SetVolumeToZero = !Global_2.SetVolumeToZero;
                p32.GameSettings.putBoolean("isSoundMuted", Global_2.SetVolumeToZero);
            } else if (item == 1) {
                Global_2.IsMusicPaused = !Global_2.IsMusicPaused;
                p32.GameSettings.putBoolean("isMusicPaused", Global_2.IsMusicPaused);
                if (Global_2.IsMusicPaused) {
                    music.pause();
                } else {
                    music.play();
                }
            } else {
                Global_2.IsKeyBindings = true;
            }
            p32.GameSettings.flush();
        }
        String[] labels = {"Sound: " + (Global_2.SetVolumeToZero ? "Off" : "On"),
                "Music: " + (Global_2.IsMusicPaused ? "Off" : "On"), "Key Bindings"};
        font.setColor(Color.WHITE);
        font.draw(game.batch, "PAUSED  (ESCAPE to resume)", rect.x, rect.y - 20);
        for (int i = 0; i < ITEMS; i++) {
            font.setColor(i == item ? Color.GREEN : Color.WHITE);
            font.draw(game.batch, labels[i], rect.x, rect.y - 80 - 40 * i);
        }
    }

    /**
     * While a key is being set, the capture runs every frame until it binds something. It starts
     * once the Select binding is let go, so the press that chose the action is not taken.
     */
    private void renderKeyBindings(BitmapFont font, p32 game) {
        if (Global_2.IsSetKey) {
            if (!UIDe.Pressed(Uinput.PPMasterSelect()) && UIDe.GetAnyKeyMouseOrButton(Uinput.ACTIONS[action].toLowerCase() + "_key")) {
                Global_2.IsSetKey = false;
                // A pad button stays down after it is bound; reading it here keeps it from acting at once.
                UIDe.JustPressed(MASTERS.get(action).get());
            }
        } else {
            action = move(action, Uinput.ACTIONS.length);
            Global_2.IsSetKey = UIDe.JustPressed(Uinput.PPMasterSelect());
        }
        font.setColor(Color.WHITE);
        font.draw(game.batch, Global_2.IsSetKey ? "Press the new input for " + Uinput.ACTIONS[action] + "  (ESCAPE to cancel)"
                : "KEY BINDINGS  (ESCAPE to go back)", rect.x, rect.y - 20);
        for (int i = 0; i < Uinput.ACTIONS.length; i++) {
            font.setColor(i == action ? Color.GREEN : Color.WHITE);
            font.draw(game.batch, Uinput.ACTIONS[i] + ": " + UIDe.GetMappedKey(MASTERS.get(i).get()), rect.x, rect.y - 60 - 36 * i);
        }
    }

    private static int move(int selected, int count) {
        if (UIDe.JustPressed(Uinput.PPMasterUp())) {
            selected = (selected + count - 1) % count;
        }
        if (UIDe.JustPressed(Uinput.PPMasterDown())) {
            selected = (selected + 1) % count;
        }
        return selected;
    }
}
