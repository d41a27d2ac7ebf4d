/*
 * Checks the plug-in's own state handling: what start and stop reset, how the point list grows and
 * shrinks, and when the player counts as in the zone. It also covers the account-type check, the
 * listener's varbit read and what the two overlays paint.
 */
package gg.normetro.scurrius;

import static gg.normetro.scurrius.Scene.hidden;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.squire.tasks.AttackBossTask;
import app.squire.tasks.ScurriusConstants;
import app.squire.tasks.ScurriusEventHandler;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.List;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldArea;
import net.runelite.client.ui.overlay.Overlay;
import net.unethicalite.api.account.AccountType;
import org.junit.jupiter.api.Test;

class SquireScurriusTest
{
	@Test
	void startSetsUpFromTheSettingsAndStopUndoesIt()
	{
		Scene scene = new Scene(Scene.ARENA).set("bankOnStart", true);
		SquireScurrius plugin = scene.plugin;
		// These stale values, set before start, show that start resets the counter, the active
		// flag and the points.
		plugin.setCounter(4);
		plugin.setActive(true);
		plugin.addPoints(List.of(Scene.ARENA));

		plugin.start();
		assertEquals(2, scene.host.overlayManager.getOverlays().size());
		assertEquals(0, plugin.getCounter());
		assertTrue(plugin.isBanking());
		assertFalse(plugin.isActive());
		assertTrue(plugin.getPoints().isEmpty());

		plugin.stop();
		// With run off, a run task that was still subscribed would record a toggle, so the empty
		// list shows that no task ran after stop.
		scene.client.runEnabled = false;
		assertTrue(scene.host.overlayManager.getOverlays().isEmpty());
		assertEquals(List.of(), scene.host.tick());
	}

	@Test
	void aTaskThatThrowsIsLoggedAndTheTickGoesOn()
	{
		Scene scene = new Scene(Scene.ARENA).start();
		// the stamina task throws on any inventory item; the attack below it still runs
		scene.client.inventory.add(new Item(1, "Rope"));
		NPC boss = scene.addBoss();
		// Only the attack is recorded: the failing task adds no action and does not end the tick.
		assertEquals(List.of("npc " + boss.getName() + ": " + hidden(AttackBossTask.class, "strings", 1)), scene.host.tick());
	}

	@Test
	void pointsAreAddedRemovedAndReplacedByTileAndArea()
	{
		SquireScurrius plugin = new Scene(Scene.ARENA).plugin;
		WorldArea square = new WorldArea(Scene.ARENA, 2, 2);
		plugin.addArea(square);
		plugin.addAreas(List.of(square));
		// The list keeps duplicates: the same four-tile square added twice gives eight points.
		assertEquals(8, plugin.getPoints().size());
		plugin.removeArea(square);
		// Removing the area drops one copy of each tile, which leaves four.
		assertEquals(4, plugin.getPoints().size());
		plugin.removePoints(List.of(Scene.ARENA));
		// Removing a tile drops only one copy, taking the count from four to three.
		assertEquals(3, plugin.getPoints().size());
		// Setting areas replaces the whole list, and a 1 by 1 area adds its single tile.
		plugin.setAreas(List.of(new WorldArea(Scene.BOSS, 1, 1)));
		assertEquals(List.of(Scene.BOSS), plugin.getPoints());
		plugin.clearPoints();
		assertTrue(plugin.getPoints().isEmpty());
	}

	@Test
	void theZoneIsTheArenaOrAnyInstance()
	{
		Scene scene = new Scene(Scene.ARENA);
		assertTrue(scene.plugin.isPlayerInZone());
		// offset(1) grows the arena by one tile on each side, and the first tile of that grown
		// area lies outside the arena.
		scene.client.getLocalPlayer().location = ScurriusConstants.arenaArea.offset(1).toWorldPointList().get(0);
		assertFalse(scene.plugin.isPlayerInZone());
		scene.client.instanced = true;
		assertTrue(scene.plugin.isPlayerInZone());
	}

	@Test
	void ironmanOnlyForIronAndGroupIronAccounts()
	{
		Scene scene = new Scene(Scene.ARENA);
		// A normal account, which is the client's default, is not ironman-only.
		assertFalse(scene.plugin.isIronmanOnly());
		scene.client.accountType = AccountType.GROUP_IRONMAN;
		assertTrue(scene.plugin.isIronmanOnly());
		scene.client.accountType = AccountType.IRONMAN;
		assertTrue(scene.plugin.isIronmanOnly());
	}

	@Test
	void theListenerReadsTheFightVarbitAndResetClearsThePoints()
	{
		Scene scene = new Scene(Scene.ARENA);
		ScurriusEventHandler listener = scene.plugin.getListener();
		// The fight varbit's id is entry 3 of the listener's table, and getState returns that
		// varbit's value.
		scene.client.varbits.put(hidden(ScurriusEventHandler.class, "constants", 3), 7);
		assertEquals(7, listener.getState());
		scene.plugin.addPoints(List.of(Scene.ARENA));
		listener.reset();
		assertTrue(scene.plugin.getPoints().isEmpty());
	}

	@Test
	void theOverlaysOutlineThePointsAndBoxTheCounter()
	{
		Scene scene = new Scene(Scene.ARENA).start();
		scene.plugin.addPoints(List.of(Scene.ARENA));
		scene.plugin.incrementCounter();
		BufferedImage image = new BufferedImage(scene.client.canvasWidth, scene.client.canvasHeight, BufferedImage.TYPE_INT_ARGB);
		List<Overlay> overlays = scene.host.overlayManager.getOverlays();
		// The box is the first overlay and the points overlay is the second, so this indexing
		// depends on the order in which they were registered.
		Dimension box = overlays.get(0).render(image.createGraphics());
		overlays.get(1).render(image.createGraphics());
		assertTrue(box.width > 0 && box.height > 0);
		assertNotEquals(0, image.getRGB(box.width / 2, box.height / 2));
		// the player's own tile is at the centre of the canvas
		assertNotEquals(0, image.getRGB(scene.client.canvasWidth / 2, scene.client.canvasHeight / 2));
		// The pixel twenty to the right of centre stays untouched, so the outline is drawn only
		// close to the player's tile.
		assertEquals(0, image.getRGB(scene.client.canvasWidth / 2 + 20, scene.client.canvasHeight / 2));
	}
}
