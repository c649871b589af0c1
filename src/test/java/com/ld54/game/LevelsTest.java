package com.ld54.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Level.Hallway;
import Level.LargeRoom;
import LevelElements.BreakingJailBars;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.utils.Array;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import entities.Ball;
import entities.BigBossMan;
import entities.Player;

class LevelsTest extends GameHarness {

    private void holdUntil(int key, BooleanSupplier done, int limit) {
        input.press(key);
        for (int i = 0; i < limit && !done.getAsBoolean(); i++) {
            frames(1);
        }
        input.release(key);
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
        input.click(Buttons.LEFT);
        frames(1);
        // The ball and its shadow are aimed by two GetDirection calls on the same points.
        Array<Ball> balls = field(screen(), "balls");
        Ball shot = balls.get(player.ammo);
        assertEquals(0, shot.dir.dst(0, 1), 0.01f);
        assertEquals(shot.dir, shot.shadow.dir);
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
        holdUntil(Keys.D, () -> screen() instanceof LargeRoom, 600);
        assertInstanceOf(LargeRoom.class, screen());
        assertTrue(p32.NumberOfHotDogsDestroyed > 0);
        assertEquals(3, p32.GameSettings.getInteger("level"));
    }

    @Test
    void theBossKilledByBallsGivesTheTrueEnding() {
        p32.Health = p32.HealthMax = 1_000_000;
        startAtLevel(3);
        // The balls must first clear a way through the hot dogs; five hits then kill the boss.
        BigBossMan boss = field(screen(), "bigBossMan");
        boss.health = 5;
        input.click(Buttons.LEFT);
        for (int i = 0; i < 10000 && !(screen() instanceof WinScreen); i++) {
            input.x = (int) boss.rect.x + 200;
            input.y = 900 - (int) boss.rect.y - 200;
            frames(1);
        }
        input.releaseButton(Buttons.LEFT);
        assertInstanceOf(WinScreen.class, screen());
        assertEquals("True Ending! You are Victorious!", field(screen(), "message"));
        tap(Keys.ENTER);
        assertInstanceOf(TitleScreen.class, screen());
    }

    @Test
    void healthSpentInTheLargeRoomGivesTheLoseScreen() {
        p32.Health = 0;
        startAtLevel(3);
        for (int i = 0; i < 100 && !(screen() instanceof LoseScreen); i++) {
            frames(1);
        }
        assertInstanceOf(LoseScreen.class, screen());
        tap(Keys.ENTER);
        assertInstanceOf(TitleScreen.class, screen());

        // The ending stored level 0, so the next start shows the title.
        assertEquals(0, p32.GameSettings.getInteger("level"));
        start();
        assertInstanceOf(TitleScreen.class, screen());
    }
}
