/*
 * Drives each task through whole ticks. Every test builds a scene, stores settings, starts the
 * plug-in, shapes the world and compares the actions recorded in one tick. Tasks run highest
 * priority first, so the order of actions within a tick shows which task ran first, and an empty
 * list marks a tick the plug-in slept through.
 */
package gg.normetro.scurrius;

import static gg.normetro.scurrius.Scene.hidden;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.squire.tasks.AttackBossTask;
import app.squire.tasks.BoneLootTask;
import app.squire.tasks.DrinkPrayerTask;
import app.squire.tasks.EatFoodTask;
import app.squire.tasks.KillingGiantRatsTask;
import app.squire.tasks.LootTask;
import app.squire.tasks.PathToBossTask;
import app.squire.tasks.PrayerRestoreTask;
import app.squire.tasks.ScurriusConstants;
import app.squire.tasks.ScurriusEventHandler;
import app.squire.tasks.SpecGearTask;
import java.util.List;
import java.util.Map;
import net.runelite.api.EnumComposition;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GraphicsObject;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.BankLocation;
import net.runelite.client.plugins.squire.SetupSelection;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;

class TasksTest
{
	/**
	 * The action text recorded when the attack task attacks an NPC, built from entry 1 of that
	 * task's table.
	 */
	private static String attack(NPC npc)
	{
		return "npc " + npc.getName() + ": " + hidden(AttackBossTask.class, "strings", 1);
	}

	@Test
	void runIsTurnedOnOnceThereIsEnergy()
	{
		Scene scene = new Scene(Scene.ARENA).start();
		NPC boss = scene.addBoss();
		scene.client.runEnabled = false;
		// Energy 9 does not turn run on and energy 10 does, so run is switched on at 10 or more.
		scene.client.runEnergy = 9;
		assertEquals(List.of(attack(boss)), scene.host.tick());
		scene.client.runEnergy = 10;
		// Toggling run does not end the tick, so the attack follows in the same list.
		assertEquals(List.of("toggle run", attack(boss)), scene.host.tick());
		assertTrue(scene.client.runEnabled);
	}

	@Test
	void prayerIsRestoredByCloakTeleportThenWalkingToTheAltar()
	{
		Scene scene = new Scene(Scene.SURFACE).set("bankOnStart", true).set("ardyCloak", true).start();
		scene.client.boostedLevels.put(Skill.PRAYER, 10);
		// The cloak's name joins entry 5 of the task's table with the item name.
		Item cloak = new Item(13121, hidden(PrayerRestoreTask.class, "strings", 5) + "Ardougne cloak");
		scene.client.equipment.put(EquipmentInventorySlot.CAPE, cloak);
		// Only the cloak action is recorded even though bankOnStart is set, so prayer restoring
		// comes ahead of banking.
		assertEquals(List.of("item " + cloak.getName() + ": " + hidden(PrayerRestoreTask.class, "strings", 0)
			+ " / " + hidden(PrayerRestoreTask.class, "strings", 1)), scene.host.tick());

		// From thirty tiles west of the spawn point, the next step heads straight for it.
		scene.client.getLocalPlayer().location = ScurriusConstants.spawnPoint.dx(-30);
		assertEquals(List.of("step to " + ScurriusConstants.spawnPoint), scene.host.tick());
	}

	@Test
	void bankingWalksToTheBankThenWithdrawsTheLoadoutAndStopsBanking()
	{
		BankLoadout loadout = new BankLoadout(Map.of(385, 2), new EquipmentSetup(Map.of()));
		Scene scene = new Scene(Scene.SURFACE).set("bankOnStart", true)
			.set("bankLoadout", new SetupSelection("Scurrius", loadout)).start();
		for (int i = 0; i < 3; i++)
		{
			scene.client.bank.add(new Item(385, "Shark"));
		}
		// From the surface the first tick only walks; withdrawing waits until the player stands on
		// the bank tile.
		assertEquals(List.of("walk to " + BankLocation.VARROCK_EAST.getLocation()), scene.host.tick());

		scene.client.getLocalPlayer().location = BankLocation.VARROCK_EAST.getLocation();
		// The loadout asks for two sharks, so two withdrawals are recorded and one of the three
		// sharks stays in the bank.
		assertEquals(List.of("withdraw Shark", "withdraw Shark"), scene.host.tick());
		// the withdrawal sleeps two ticks
		assertEquals(List.of(), scene.host.tick());
		assertEquals(List.of(), scene.host.tick());
		assertEquals(List.of("close bank"), scene.host.tick());
		assertFalse(scene.plugin.isBanking());
		assertEquals(1, scene.client.bank.size());
	}

	@Test
	void thePathLeadsToTheLairAnswersItsDialogAndStopsWhenActiveOutside()
	{
		Scene scene = new Scene(Scene.SURFACE).start();
		// From the surface the first leg walks to (3276, 9870, 0), the tile where the player is
		// then placed to meet the dialog.
		assertEquals(List.of("walk to (3276, 9870, 0)"), scene.host.tick());

		String option = hidden(PathToBossTask.class, "strings", 0);
		scene.client.getLocalPlayer().location = new WorldPoint(3276, 9870, 0);
		scene.client.dialogOptions.add(option);
		// The option is entry 0 of the path task's table, and choosing it removes it from the
		// client's options.
		assertEquals(List.of("choose option " + option), scene.host.tick());
		assertTrue(scene.client.dialogOptions.isEmpty());

		// Being active outside the zone makes the next tick stop the plug-in, and stopping removes
		// both overlays.
		scene.plugin.setActive(true);
		scene.host.tick();
		assertFalse(scene.plugin.isStarted());
		assertTrue(scene.host.overlayManager.getOverlays().isEmpty());
	}

	@Test
	void specGearIsWornAndSpecToggledOnlyWhileEnergyCoversItsCost()
	{
		EquipmentSetup spec = new EquipmentSetup(Map.of(EquipmentInventorySlot.WEAPON, 1215));
		EquipmentSetup main = new EquipmentSetup(Map.of(EquipmentInventorySlot.WEAPON, 4151));
		// The spec setup's name is built from entry 0 of that task's table; the main weapon comes
		// from the bank loadout.
		Scene scene = new Scene(Scene.ARENA)
			.set("specGear", new SetupSelection(hidden(SpecGearTask.class, "strings", 0) + " setup", spec))
			.set("bankLoadout", new SetupSelection("Main", new BankLoadout(Map.of(), main))).start();
		// Enum 906 maps the dagger's id to 250. The default energy of 100 passes the check and 24
		// fails it, so energy and this value are not compared on the same scale.
		scene.client.enums.put(906, new EnumComposition(Map.of(1215, 250)));
		scene.client.varbits.put(hidden(ScurriusEventHandler.class, "constants", 3), 40);
		scene.client.inventory.add(new Item(1215, "Dragon dagger"));
		scene.client.equipment.put(EquipmentInventorySlot.WEAPON, new Item(4151, "Abyssal whip"));
		NPC boss = scene.addBoss();
		// All three actions fit in one tick: equipping the special weapon, switching the special
		// on, then the attack.
		assertEquals(List.of("equip Dragon dagger", "toggle special attack", attack(boss)), scene.host.tick());

		scene.client.specialAttackEnergy = 24;
		// At energy 24 the main weapon is worn again and no special is switched on.
		assertEquals(List.of("equip Abyssal whip", attack(boss)), scene.host.tick());
	}

	@Test
	void lootIsAlchedWhenTheBossIsGone()
	{
		Scene scene = new Scene(Scene.ARENA).set("highAlch", true).start();
		scene.client.levels.put(Skill.MAGIC, 55);
		scene.client.inventory.add(new Item(561, "Nature rune"));
		scene.client.inventory.add(new Item(1, ScurriusConstants.alchNames.get(0)));
		// The spell is cast first and then aimed at the item, and one of the two inventory items
		// is gone afterwards.
		assertEquals(List.of("cast HIGH_LEVEL_ALCHEMY", "item " + ScurriusConstants.alchNames.get(0) + ": HIGH_LEVEL_ALCHEMY"),
			scene.host.tick());
		assertEquals(1, scene.client.inventory.size());
	}

	@Test
	void lootIsPickedUp()
	{
		Scene scene = new Scene(Scene.ARENA).start();
		String name = ScurriusConstants.lootNames.get(0);
		scene.client.groundItems.add(new TileItem(2, name, Scene.ARENA.dx(1)));
		// The ground item lies one tile east, and picking it up puts it in the first inventory
		// slot.
		assertEquals(List.of("ground item " + name + ": " + hidden(LootTask.class, "actionStrings", 3)), scene.host.tick());
		assertEquals(name, scene.client.inventory.get(0).getName());
	}

	@Test
	void bigBonesAreBuried()
	{
		Scene scene = new Scene(Scene.ARENA).set("lootBigBones", true).start();
		// The bones' id is entry 2 of the task's integer table, and marking them consumable lets
		// the bury action take them out of the inventory.
		Item bones = new Item(hidden(BoneLootTask.class, "intConstants", 2), "Big bones");
		bones.consumable = true;
		scene.client.inventory.add(bones);
		assertEquals(List.of("item Big bones: " + hidden(BoneLootTask.class, "actionStrings", 1)), scene.host.tick());
		assertTrue(scene.client.inventory.isEmpty());
	}

	@Test
	void aBoostingPotionIsDrunkInTheFight()
	{
		Scene scene = new Scene(Scene.ARENA).start();
		scene.client.inventory.add(new Item(12695, "Super combat potion(4)"));
		NPC boss = scene.addBoss();
		assertEquals(List.of("drink Super combat potion(4)", attack(boss)), scene.host.tick());
	}

	@Test
	void prayerIsDrunkAtTheSetPoints()
	{
		Scene scene = new Scene(Scene.ARENA).start();
		NPC boss = scene.addBoss();
		Item potion = new Item(2434, hidden(DrinkPrayerTask.class, "strings", 1) + "(4)");
		scene.client.inventory.add(potion);
		scene.client.boostedLevels.put(Skill.PRAYER, 21);
		// At 21 prayer, one point above the default of 20, nothing is drunk.
		assertEquals(List.of(attack(boss)), scene.host.tick());
		scene.client.boostedLevels.put(Skill.PRAYER, 20);
		assertEquals(List.of("item " + potion.getName() + ": " + hidden(DrinkPrayerTask.class, "strings", 0), attack(boss)),
			scene.host.tick());
	}

	@Test
	void foodIsEatenAtTheSetHealthThenBankingWhenNoneIsLeft()
	{
		Scene scene = new Scene(Scene.ARENA).set("eatAt", 40).start();
		// The shark's third argument is entry 2 of the eating task's table.
		Item shark = new Item(385, "Shark", Scene.<String>hidden(EatFoodTask.class, "strings", 2));
		shark.consumable = true;
		scene.client.inventory.add(shark);
		scene.client.boostedLevels.put(Skill.HITPOINTS, 41);
		NPC boss = scene.addBoss();
		assertEquals(List.of(attack(boss)), scene.host.tick());

		scene.client.boostedLevels.put(Skill.HITPOINTS, 40);
		assertEquals(List.of("item Shark: " + hidden(EatFoodTask.class, "strings", 1), attack(boss)), scene.host.tick());
		// Three ticks with no actions follow the meal; the tick after them finds no food left and
		// starts banking.
		for (int i = 0; i < 3; i++)
		{
			assertEquals(List.of(), scene.host.tick());
		}
		assertFalse(scene.plugin.isBanking());
		scene.host.tick();
		assertTrue(scene.plugin.isBanking());
	}

	@Test
	void ratsAreAttackedAndBankingStartsWhenFoodRunsLow()
	{
		Scene scene = new Scene(Scene.ARENA).start();
		NPC rat = new NPC(hidden(KillingGiantRatsTask.class, "lookupStrings", 3), Scene.ARENA.dx(2));
		scene.client.npcs.add(rat);
		assertEquals(List.of("npc " + rat.getName() + ": " + hidden(KillingGiantRatsTask.class, "lookupStrings", 1)),
			scene.host.tick());
		assertSame(rat, scene.client.getLocalPlayer().getInteracting());

		rat.dead = true;
		for (int i = 0; i < 3; i++)
		{
			scene.client.inventory.add(new Item(385, "Shark", Scene.<String>hidden(KillingGiantRatsTask.class, "lookupStrings", 2)));
		}
		// With the rat dead, three sharks keep the plug-in from banking; removing one leaves two,
		// fewer than the default of three, and banking starts.
		scene.host.tick();
		assertFalse(scene.plugin.isBanking());
		scene.client.inventory.remove(0);
		scene.host.tick();
		assertTrue(scene.plugin.isBanking());
	}

	@Test
	void fallingRocksAreDodgedNextToTheBossElseNearThePlayer()
	{
		Scene scene = new Scene(Scene.ARENA).start();
		NPC boss = scene.addBoss();
		scene.client.graphicsObjects.add(new GraphicsObject(ScurriusConstants.rockfallGraphicId, Scene.ARENA));
		// This tile is one south of the boss's south-west corner, just outside its 3 by 3 area.
		WorldPoint besideBoss = Scene.BOSS.dy(-1);
		assertEquals(List.of("step to " + besideBoss), scene.host.tick());

		// The first tick left a destination, and the world steps before the tick is posted, so
		// clearing it keeps the player on the arena tile for the second pick.
		scene.client.getLocalPlayer().destination = null;
		// Blocking the whole ring around the boss forces the fallback, which is the tile
		// diagonally south-west of the player.
		scene.client.blocked.addAll(boss.getWorldArea().offset(1).toWorldPointList());
		assertEquals(List.of("step to " + Scene.ARENA.dx(-1).dy(-1)), scene.host.tick());
	}

	@Test
	void theBossIsAttacked()
	{
		Scene scene = new Scene(Scene.ARENA).start();
		NPC boss = scene.addBoss();
		assertEquals(List.of(attack(boss)), scene.host.tick());
		assertSame(boss, scene.client.getLocalPlayer().getInteracting());
	}

	@Test
	void pointsAreResetOnlyOutsideTheZone()
	{
		Scene scene = new Scene(Scene.ARENA).start();
		scene.plugin.addPoints(List.of(Scene.BOSS));
		// Inside the zone the reset task leaves the points alone.
		scene.host.tick();
		assertEquals(List.of(Scene.BOSS), scene.plugin.getPoints());
		scene.client.getLocalPlayer().location = Scene.SURFACE;
		scene.host.tick();
		// Outside the zone the listener reset clears them.
		assertTrue(scene.plugin.getPoints().isEmpty());
	}
}
