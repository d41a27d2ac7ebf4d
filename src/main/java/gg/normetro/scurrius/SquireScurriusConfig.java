/*
 * Declares the plug-in's settings under the group "squirescurrius", the group the tests write to.
 * Each default applies until a value is stored.
 */
package gg.normetro.scurrius;

import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.plugins.squire.BankLocation;
import net.runelite.client.plugins.squire.SetupSelection;

@ConfigGroup("squirescurrius")
public interface SquireScurriusConfig
{
	@ConfigItem(keyName = "bankOnStart", name = "Bank on start", description = "Start by banking for the loadout")
	default boolean bankOnStart()
	{
		// When true, starting the plug-in turns banking on.
		return false;
	}

	@ConfigItem(keyName = "bankLoadout", name = "Bank loadout", description = "The loadout to withdraw at the bank")
	default SetupSelection bankLoadout()
	{
		return SetupSelection.NONE;
	}

	@ConfigItem(keyName = "bank", name = "Bank", description = "The bank to restock at")
	default BankLocation bank()
	{
		return BankLocation.VARROCK_EAST;
	}

	@ConfigItem(keyName = "lootBigBones", name = "Loot big bones", description = "Bury big bones and pick up bones")
	default boolean lootBigBones()
	{
		return false;
	}

	@ConfigItem(keyName = "highAlch", name = "High alch", description = "High alch loot")
	default boolean highAlch()
	{
		return false;
	}

	@ConfigItem(keyName = "focusRats", name = "Focus rats", description = "Attack giant rats while the boss is up")
	default boolean focusRats()
	{
		return false;
	}

	/**
	 * The comparison is strict: with the default of 3, three food in the inventory keep the fight
	 * going and two start banking.
	 */
	@ConfigItem(keyName = "food", name = "Food", description = "Bank when fewer food than this are left")
	default int food()
	{
		return 3;
	}

	@ConfigItem(keyName = "lootBoosting", name = "Loot boosting", description = "Loot boosting potions")
	default boolean lootBoosting()
	{
		return false;
	}

	@ConfigItem(keyName = "ardyCloak", name = "Ardougne cloak", description = "Restore prayer at the monastery with the cloak")
	default boolean ardyCloak()
	{
		return false;
	}

	/**
	 * The drink happens at or below this level: with 20, prayer at 21 does nothing and prayer at
	 * 20 drinks.
	 */
	@ConfigItem(keyName = "drinkPrayerAt", name = "Drink prayer at", description = "Prayer points to drink at")
	default int drinkPrayerAt()
	{
		return 20;
	}

	/**
	 * Eating happens at or below this level: with 40, hitpoints at 41 do nothing and hitpoints at
	 * 40 eat.
	 */
	@ConfigItem(keyName = "eatAt", name = "Eat at", description = "Hitpoints to eat at")
	default int eatAt()
	{
		return 50;
	}

	/**
	 * The equipment worn for special attacks; the bank loadout's equipment is worn again once
	 * special energy runs short.
	 */
	@ConfigItem(keyName = "specGear", name = "Spec gear", description = "The equipment setup to spec with")
	default SetupSelection specGear()
	{
		return SetupSelection.NONE;
	}
}
