package com.ld54.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Level.Hallway;
import Level.LargeRoom;
import LevelElements.BreakingJailBars;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.Array;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import entities.Ball;
import entities.BigBossMan;
import entities.HotDog;
import entities.Player;

class LevelsTest extends GameHarness {

    private void holdUntil(int key, BooleanSupplier done, int limit) {
        input.press(key);
        for (int i = 0; i < limit && !done.getAsBoolean(); i++) {
            frames(1);
        }
        input.release(key);
    }

    /** Fires the last ball in the gun; the refill on the next frame must keep it in the array. */
    private void fireTheLastBall(Player player, Array<Ball> balls) {
        player.ammo = 1;
        input.click(Buttons.LEFT);
        frames(1);
        Ball last = balls.get(0);
        frames(1);
        assertSame(last, balls.get(0));
    }

    @Test
    void prisonCellBarsBrokenByBallsLeadToTheHallway() {
        enterPrisonCell();
        Player player = field(screen(), "player");
        until("isSpawnGreenCandy", 3000);
        assertTrue((Boolean) field(screen(), "isStatement4Done"));

        holdUntil(Keys.D, () -> player.rect.x > 745, 100);
        holdUntil(Keys.W, () -> player.isGreenCandyEaten, 100);
        assertTrue(player.isGreenCandyEaten);

        BreakingJailBars bars = field(screen(), "breakingJailBars");
        input.x = (int) player.rect.x;
        input.y = 0;
        Array<Ball> balls = field(screen(), "balls");
        fireTheLastBall(player, balls);
        // The ball and its shadow are aimed by two GetDirection calls on the same points.
        Ball shot = balls.get(0);
        assertEquals(0, shot.dir.dst(0, 1), 0.01f);
        assertEquals(shot.dir, shot.shadow.dir);

        // A wider window shows the cell 200 pixels in from the left; the pointer there still aims
        // straight up.
        game.resize(2000, 900);
        input.x += 200;
        for (int i = 0; i < 30 && player.ammo == player.ammoSize; i++) {
            frames(1);
        }
        assertEquals(0, balls.get(player.ammo).dir.dst(0, 1), 0.01f);
        for (int i = 0; i < 3000 && bars.health > 0; i++) {
            frames(1);
        }
        input.releaseButton(Buttons.LEFT);
        assertTrue(bars.health <= 0);

        holdUntil(Keys.W, () -> screen() instanceof Hallway, 100);
        assertInstanceOf(Hallway.class, screen());
        assertEquals(1, p32.GameSettings.getInteger("level"));
    }

    @Test
    void hallwayHotDogsAreCountedAndItsEndLeadsToTheLargeRoom() {
        startAtLevel(1);
        tap(Keys.ENTER);
        Player player = field(screen(), "player");
        Array<HotDog> hotDogs = field(screen(), "hotDogs");
        input.x = 1400;
        input.y = 460;
        fireTheLastBall(player, field(screen(), "balls"));
        input.releaseButton(Buttons.LEFT);

        // Each hot dog wanders on two countdowns in turn, rolling a new heading as each runs out.
        frames(300);
        boolean backOnTheFirstCountdown = false;
        for (HotDog hotDog : hotDogs) {
            backOnTheFirstCountdown |= (Integer) field(hotDog, "rand2") != 0 && (Boolean) field(hotDog, "isTimer1Active");
        }
        assertTrue(backOnTheFirstCountdown);

        // The hot dogs touched on the way are counted and gone.
        int destroyed = p32.NumberOfHotDogsDestroyed, left = hotDogs.size;
        holdUntil(Keys.D, () -> screen() instanceof LargeRoom, 600);
        assertInstanceOf(LargeRoom.class, screen());
        assertTrue(p32.NumberOfHotDogsDestroyed > destroyed);
        assertEquals(left - (p32.NumberOfHotDogsDestroyed - destroyed), hotDogs.size);
        assertEquals(3, p32.GameSettings.getInteger("level"));
    }

    @Test
    void theBossKilledByBallsGivesTheTrueEnding() {
        p32.Health = p32.HealthMax = 1_000_000;
        startAtLevel(3);
        Player player = field(screen(), "player");
        BigBossMan boss = field(screen(), "bigBossMan");

        // Touching the boss costs one health a frame.
        player.rect.setPosition(boss.rect.x + 200, boss.rect.y + 200);
        int health = p32.Health;
        frames(1);
        assertEquals(health - 1, p32.Health);
        player.rect.setPosition(15, 370);

        // The balls must first clear a way through the hot dogs; five hits then kill the boss.
        boss.health = 5;
        input.x = (int) boss.rect.x + 200;
        input.y = 900 - (int) boss.rect.y - 200;
        fireTheLastBall(player, field(screen(), "balls"));
        boolean leftTheFirstCountdown = false, backOnTheFirstCountdown = false;
        for (int i = 0; i < 10000 && !(screen() instanceof WinScreen); i++) {
            input.x = (int) boss.rect.x + 200;
            input.y = 900 - (int) boss.rect.y - 200;
            frames(1);
            // The boss wanders on two countdowns in turn.
            boolean firstCountdown = field(boss, "isTimer1Active");
            leftTheFirstCountdown |= !firstCountdown;
            backOnTheFirstCountdown |= leftTheFirstCountdown && firstCountdown;
        }
        input.releaseButton(Buttons.LEFT);
        assertTrue(backOnTheFirstCountdown);
        assertInstanceOf(WinScreen.class, screen());
        assertEquals("True Ending! You are Victorious!", field(screen(), "message"));
        // A click leaves the win screen as Enter does.
        input.click(Buttons.LEFT);
        input.releaseButton(Buttons.LEFT);
        assertInstanceOf(TitleScreen.class, screen());
    }

    @Test
    void healthSpentInTheLargeRoomGivesTheLoseScreen() {
        p32.Health = 0;
        startAtLevel(3);
        // Q on the last frame of dying restarts the room, which is then lost in its turn.
        Screen room = screen();
        for (int i = 0; i < 100 && (Integer) field(room, "isDeadTimer") > 0; i++) {
            frames(1);
        }
        tap(Keys.Q);
        assertInstanceOf(LargeRoom.class, screen());
        assertNotSame(room, screen());
        for (int i = 0; i < 100 && !(screen() instanceof LoseScreen); i++) {
            frames(1);
        }
        assertInstanceOf(LoseScreen.class, screen());
        // A click leaves the lose screen as Enter does.
        input.click(Buttons.LEFT);
        input.releaseButton(Buttons.LEFT);
        assertInstanceOf(TitleScreen.class, screen());

        // The ending stored level 0, so the next start shows the title.
        assertEquals(0, p32.GameSettings.getInteger("level"));
        start();
        assertInstanceOf(TitleScreen.class, screen());
    }
}
